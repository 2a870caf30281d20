/*
 * Keeps the signed-in user's UserInfo in storage through MMKVHelper and exposes login state, token
 * strings and profile fields. Each accessor reads the record again through getUserInfo instead of
 * caching it. Non-null getters fall back to a default, while the OrNull variants return the raw
 * field. updateUserInfo is the write path: it reads the record, mutates it and saves it back.
 */
package com.welmenia.media.utils

import com.welmenia.media.extensions.emptyString
import com.welmenia.media.model.UserInfo

object UserSaved {

    @JvmStatic//保存用户信息
    fun saveUserInfo(userInfo: UserInfo) = MMKVHelper.getInstance().setUserInfo(userInfo)

    @JvmStatic//获取用户信息
    fun getUserInfo(): UserInfo? = MMKVHelper.getInstance().getUserInfo()
    @JvmStatic//是否已登录
    fun isLogin(): Boolean {

        // Being logged in only means a record is stored; the token is not checked.
        return getUserInfo() != null
    }

    @JvmStatic
    fun getToken(): String {
        // A token "abc" yields "Bearer abc", while a null record, null token or empty token yields
        // emptyString().
        return if (!getUserInfo()?.token.isNullOrEmpty()) "Bearer ${getUserInfo()?.token}" else emptyString()
    }

    fun getBaseToken(): String {
        // This uses the same emptiness check as getToken but omits the "Bearer " prefix.
        return if (!getUserInfo()?.token.isNullOrEmpty()) "${getUserInfo()?.token}" else emptyString()
    }



    @JvmStatic
    fun getTokenOrNull(): String? {
        // This variant returns null instead of emptyString() when no usable token exists.
        return if (!getUserInfo()?.token.isNullOrEmpty()) "Bearer ${getUserInfo()?.token}" else null
    }

    fun getOrginToken(): String? {
        return getUserInfo()?.token
    }

    fun getRefreshToken():String? {
        return  getUserInfo()?.refreshToken
    }

    @JvmStatic
    fun getUserId(): String {
        return getUserInfo()?.userId ?: ""
    }

    /**
     * JvmName keeps the Java getter for this property from clashing with the getUserId() function.
     */
    val userId: String
        @JvmName("userId") get() = getUserId()

    val phone: String
        @JvmName("phone") get() = getPhone()

    val avatar: String
        @JvmName("avatar") get() = getAvatar()

    val nickName: String
        @JvmName("nickName") get() = getNickName()

    @JvmStatic
    fun getUserIdOrNull(): String? {
        return getUserInfo()?.userId
    }

    @JvmStatic
    fun getAvatar(): String {

        return getUserInfo()?.avatar ?: ""
    }

    @JvmStatic
    fun getAvatarOrNull(): String? {

        return getUserInfo()?.avatar
    }

    @JvmStatic
    fun getPhone():String {

        return getUserInfo()?.phone ?: ""
    }

    @JvmStatic
    fun getPhoneOrNull():String? {

        return getUserInfo()?.phone
    }

    @JvmStatic
    fun getSex():String {
        return getUserInfo()?.sexDesc ?: ""
    }

    @JvmStatic
    fun getSexOrNull():String? {
        return getUserInfo()?.sexDesc
    }


    @JvmStatic
    fun isOpenLive():Boolean {
        // A missing record reads as not live.
        return getUserInfo()?.isLive ?: false
    }

    @JvmStatic
    fun getNickName():String{
        return getUserInfo()?.nickName ?: ""
    }

    @JvmStatic
    fun getNickNameOrNull():String?{
        return getUserInfo()?.nickName
    }

    @JvmStatic
    fun getAttribution():String {

        // Unlike the other getters, a missing value falls back to a fixed placeholder text rather
        // than an empty string.
        val res = getUserInfo()?.attribution ?:"未知"

        return res
    }

    /**
     * 第三方绑定
     */
    fun isThirdBind(name: String): Boolean = getUserInfo()?.thirdPartyInfo?.isNotEmpty() == true
            && getUserInfo()?.thirdPartyInfo?.filter { it.openType == name }.isNullOrEmpty().not()
            && (getUserInfo()?.thirdPartyInfo?.filter { it.openType == name }?.getOrNull(0)?.isBinding == true)

    /**
     * The call does nothing when no record is stored, and the block's changes persist only through
     * the saveUserInfo call that follows.
     */
    fun updateUserInfo(block: UserInfo.() -> Unit) {
        val userInfo = UserSaved.getUserInfo()
        if (userInfo != null) {
            block.invoke(userInfo)
            saveUserInfo(userInfo)
        }
    }


}
