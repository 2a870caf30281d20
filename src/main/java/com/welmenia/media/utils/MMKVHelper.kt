/*
 * Wraps one MMKV store per tenant behind a lazily created singleton and gives typed getters and
 * setters for settings, user data, search histories and cached Parcelable models. initMMKV must
 * run before any other accessor, because each of them goes through getMMKV, which throws while no
 * store is open. Calling initMMKV with another tenant moves every later read and write to that
 * tenant's file. The two search histories are kept as JSON string lists with the newest entry
 * first, written after takeCompat with a limit of 10.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.emptyString
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.UserInfo
import com.tencent.mmkv.MMKV
import com.youzan.androidsdk.YouzanSDK

class MMKVHelper private constructor() {

    /**
     * Key names inside the store; NAME_SUFFIX is not a key but is appended to the tenant to form
     * the store ID.
     */
    object Key {
        const val NAME_SUFFIX = ".mmkv"
        const val SERVICE = "service_record"
        const val FONT_KEY = "font_key"
        const val AGREEMENT_VERSION = "agreementVersion"
        const val USER_PHONE = "user_phone"
        const val FONT_TYPE_KEY = "use_font_type"
        const val PREFERENCES_BOTTOM_TAB_MODEL = "preferences_bottom"
        const val SKIN = "skin"
        const val SEARCH_RECORD = "search_record"
        const val OBJECT_SEARCH_RECORD = "object_search_record"
        const val KEY_MY_INTEGRAL = "my_integral"
        const val USER_INFO = "user_info"
        const val LOGO = "logo"
        const val DOMAIN = "domain"
        const val CONFIGS = "configs"
        const val OFFICIAL_ITEM_HEIGHT = "itemHeight"
    }

    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: MMKVHelper
            @JvmName("instance") get() = getInstance()


        /**
         * Volatile so a thread that reads it outside the lock sees the fully constructed helper.
         */
        @Volatile
        private var sInstance: MMKVHelper? = null

        @JvmStatic
        fun getInstance(): MMKVHelper {
            // Double-checked locking: once the helper exists, the unlocked read skips
            // synchronization, and the second check inside the lock stops two threads that both
            // saw null from creating two helpers.
            return sInstance ?: synchronized(this) {
                sInstance ?: MMKVHelper().also { sInstance = it }
            }
        }
    }

    /**
     * Store for the current tenant; null until initMMKV runs, then replaced only when initMMKV
     * gets a different tenant.
     */
    private var rMMKV: MMKV? = null

    /**
     * Calls the static MMKV.onExit; rMMKV is left holding its reference.
     */
    fun onExit() {

        MMKV.onExit()
    }

    fun initMMKV(tenant: String) {

        rMMKV?.let {
            // Compares mmap IDs so that a repeat call for the same tenant keeps the open instance;
            // for example, tenant "abc" maps to ID "abc.mmkv".
            if (it.mmapID() != "$tenant${Key.NAME_SUFFIX}") {
                rMMKV = MMKV.mmkvWithID("$tenant${Key.NAME_SUFFIX}")
            }
        } ?: let {
            rMMKV = MMKV.mmkvWithID("$tenant${Key.NAME_SUFFIX}")
        }
    }

    /**
     * Single entry point for all accessors, so any of them called before initMMKV fails with
     * IllegalStateException from error().
     */
    fun getMMKV(): MMKV {

        return rMMKV
            ?: error("############################## MMKV未被初始化 #########################")
    }

    /**
     * Removes only the session-bound entries: service record, both search histories, integral and
     * user info. Phone, font size, skin, logo, domain, configs and agreement version are kept.
     */
    fun clear() {

        getMMKV().removeValuesForKeys(
            arrayOf(
                Key.SERVICE,
                Key.SEARCH_RECORD,
                Key.OBJECT_SEARCH_RECORD,
                Key.KEY_MY_INTEGRAL,
                Key.USER_INFO
            )
        )
        // userLogout is only attempted once YouzanSDK reports it is ready.
        if (YouzanSDK.isReady()) {

            YouzanSDK.userLogout(applicationContext())
        }
    }

    fun clearLogo() {

        getMMKV().removeValueForKey(Key.LOGO)
    }

    /**
     * No default is passed, so an absent key yields null.
     */
    fun getAgreementVersion(): String? {

        return getMMKV().decodeString(Key.AGREEMENT_VERSION)
    }

    fun setAgreementVersion(version: String?) {

        getMMKV().encode(Key.AGREEMENT_VERSION, version)
    }

    fun getDomain(): String? {

        return getMMKV().decodeString(Key.DOMAIN)
    }

    fun setDomain(value: String?) {

        getMMKV().encode(Key.DOMAIN, value)
    }

    /**
     * Unlike getDomain, this passes emptyString() as the value returned when the key is absent.
     */
    fun getUserPhone(): String? {

        return getMMKV().decodeString(Key.USER_PHONE, emptyString())
    }

    fun setUserPhone(phone: String?) {

        getMMKV().encode(Key.USER_PHONE, phone)
    }

    /** The same, as a property from Kotlin. */
    var userPhone: String?
        @JvmName("userPhoneOf") get() = getUserPhone()
        @JvmName("userPhoneTo") set(value) = setUserPhone(value)

    /**
     * Yields 100 when nothing has been stored.
     */
    fun getFontSize(): Int = getMMKV().decodeInt(Key.FONT_KEY, 100)

    fun setFontSize(fontKey: Int) {

        getMMKV().encode(Key.FONT_KEY, fontKey)
    }

    /** The same, as a property from Kotlin. */
    var fontSize: Int
        @JvmName("fontSizeOf") get() = getFontSize()
        @JvmName("fontSizeTo") set(value) = setFontSize(value)

    /**
     * Kept as a raw string; callers do any parsing of the columns.
     */
    fun getBottomColumns(): String? {

        return getMMKV().decodeString(Key.PREFERENCES_BOTTOM_TAB_MODEL, emptyString())
    }

    fun setBottomColumns(columns2json: String?) {

        getMMKV().encode(Key.PREFERENCES_BOTTOM_TAB_MODEL, columns2json)
    }

    /**
     * Returns null when no skin has been stored under the key.
     */
    fun getSkin(): SkinModel? {

        return getMMKV().decodeParcelable(Key.SKIN, SkinModel::class.java)
    }

    fun setSkin(skin: SkinModel?) {

        getMMKV().encode(Key.SKIN, skin)
    }

    fun getLogo(): LogoModel? {

        return getMMKV().decodeParcelable(Key.LOGO, LogoModel::class.java)
    }

    fun setLogo(value: LogoModel?) {

        getMMKV().encode(Key.LOGO, value)
    }

    /**
     * docUrl itself is the key, so these entries share the store with the fixed keys and are not
     * removed by clear().
     */
    fun putDocFilePath(docUrl: String?, docPath: String?) {

        getMMKV().encode(docUrl, docPath)
    }

    fun getDocFilePath(docUrl: String?): String? {

        return getMMKV().decodeString(docUrl)
    }

    fun getConfigs(): Configs? {

        return getMMKV().decodeParcelable(Key.CONFIGS, Configs::class.java)
    }

    fun setConfigs(value: Configs?) {

        getMMKV().encode(Key.CONFIGS, value)
    }

    /**
     * Moves data to the front of the history, removing an existing copy first so it appears once;
     * for example, [b, a] plus a becomes [a, b]. A missing or empty stored list is replaced by a
     * new one-item list.
     */
    fun putSearchRecord(data: String) {

        var temp = mutableListOf<String>()
        getSearchRecord()?.let {
            if (!it.isNullOrEmpty()) {
                if (it.contains(data)) {
                    it.remove(data)
                }
                it.add(0, data)
                temp = it
            } else {
                temp = mutableListOf()
                temp.add(data)
            }
        } ?: let {
            temp = mutableListOf()
            temp.add(data)
        }
        // Only the list returned by takeCompat(temp, 10) is written.
        getMMKV().encode(Key.SEARCH_RECORD, GsonUtils.toJson(takeCompat(temp, 10)))
    }

    /**
     * A null result is treated by putSearchRecord as an empty history.
     */
    fun getSearchRecord(): MutableList<String>? {

        return GsonUtils.fromJson(
            getMMKV().decodeString(Key.SEARCH_RECORD),
            GsonUtils.getListType(String::class.java)
        )
    }

    /**
     * Overwrites the key with emptyString() instead of removing it, as clear() does.
     */
    fun deleteSearchRecord() {

        getMMKV().encode(Key.SEARCH_RECORD, emptyString())
    }

    /**
     * Same move-to-front logic as putSearchRecord, applied to the object search history key.
     */
    fun putObjectSearchRecord(data: String) {

        var temp = mutableListOf<String>()
        getObjectSearchRecord()?.let {
            if (!it.isNullOrEmpty()) {
                if (it.contains(data)) {
                    it.remove(data)
                }
                it.add(0, data)
                temp = it
            } else {
                temp = mutableListOf()
                temp.add(data)
            }
        } ?: let {
            temp = mutableListOf()
            temp.add(data)
        }
        getMMKV().encode(Key.OBJECT_SEARCH_RECORD, GsonUtils.toJson(takeCompat(temp, 10)))
    }

    fun getObjectSearchRecord(): MutableList<String>? {

        return GsonUtils.fromJson(
            getMMKV().decodeString(Key.OBJECT_SEARCH_RECORD),
            GsonUtils.getListType(String::class.java)
        )
    }

    fun deleteObjectSearchRecord() {

        getMMKV().encode(Key.OBJECT_SEARCH_RECORD, emptyString())
    }

    /**
     * decodeInt without a default returns 0 when the key is absent.
     */
    fun getMyIntegral(): Int {

        return getMMKV().decodeInt(Key.KEY_MY_INTEGRAL)
    }

    fun setMyIntegral(integral: Int) {

        getMMKV().encode(Key.KEY_MY_INTEGRAL, integral)
    }

    /**
     * Passes back MMKV's encode result so callers can tell whether the write succeeded.
     */
    fun setUserInfo(userInfo: UserInfo?): Boolean {

        return getMMKV().encode(Key.USER_INFO, userInfo)
    }

    fun getUserInfo(): UserInfo? {

        return getMMKV().decodeParcelable(Key.USER_INFO, UserInfo::class.java)
    }

    /**
     * columnKey is used directly as a store key, holding one Long per column.
     */
    fun putColumnPopupAdMills(columnKey: String, mills: Long) {

        getMMKV().encode(columnKey, mills)
    }

    /**
     * Returns 0 when no value is stored for this column.
     */
    fun getColumnPopupAdMills(columnKey: String) = getMMKV().decodeLong(columnKey)

    /**
     * Returns 0 when no height has been stored.
     */
    fun getItemHeight(): Int {
        return getMMKV().decodeInt(Key.OFFICIAL_ITEM_HEIGHT)
    }

    fun setItemHeight(height: Int) {
        getMMKV().encode(Key.OFFICIAL_ITEM_HEIGHT, height)
    }
}
