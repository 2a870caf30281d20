/*
 * Builds the third-party login entries and binds them to a RecyclerView through ThirdPartyBuilder.
 * It also runs a ShareSDK authorization by platform name and keeps the saved user's bind flags in
 * step. Lists are rebuilt from GlobalConfig on every call, and a tapped index is mapped back by
 * building the same list again. The flags therefore must not change while a list is shown.
 */
package com.welmenia.media.style.share

import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK

import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.utils.UserSaved

/**
 * The order is fixed: WeChat first, then Weibo and QQ when enabled, then the phone-account entry
 * last. With Weibo off and QQ on, the list is WX, QQ, ACCOUNT, so index 2 is the phone entry.
 */
private fun getLoginItems(): MutableList<SharePlatform> {
    val list = mutableListOf<SharePlatform>()
    list.add(SharePlatform(R.mipmap.pic_login_wx, R.string.txt_wx.toText(), SharePlatformType.SHARE_WX))
    // Weibo and QQ appear only when GlobalConfig enables them, so positions shift with that
    // config.
    if (GlobalConfig.instance.isAuthWeibo) {
        list.add(SharePlatform(R.mipmap.pic_login_wb, R.string.txt_wb.toText(), SharePlatformType.SHARE_WB))
    }
    if (GlobalConfig.instance.isAuthQQ) {
        list.add(SharePlatform(R.mipmap.pic_login_qq, R.string.qq_friends.toText(), SharePlatformType.SHARE_QQ))
    }
    list.add(
        SharePlatform(
            R.mipmap.pic_login_phone,
            R.string.other_phone_num.toText(),
            SharePlatformType.SHARE_ACCOUNT
        )
    )
    return list
}

/**
 * The phone-account entry is dropped, leaving only the third-party platforms.
 */
private fun getLoginCommonItems(): MutableList<SharePlatform> = getLoginItems().filter {
    it.type != SharePlatformType.SHARE_ACCOUNT
}.toMutableList()

/**
 * Shows only the third-party entries, 60dp apart, with 6dp icon padding and text size 14. The
 * expression returns whatever buildInPageRecyclerView returns.
 */
fun thirdLogin(
    recyclerView: RecyclerView,
    action: (item: SharePlatform) -> Unit
) = getLoginCommonItems().map {
    ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
}.let { list ->
    ThirdPartyBuilder.Builder()
        .add(list)
        .drawablePadding(6f.dp2px().toInt())
        .textSize(14)
        .spacing(60f.dp2px().toInt())
        .build()
        .buildInPageRecyclerView(recyclerView) {
            // The tapped position is mapped back by rebuilding the same filtered list, so its
            // order must match the list shown.
            action.invoke(getLoginCommonItems()[it])
        }
}

/**
 * Same as thirdLogin, but it keeps the phone entry and uses a tighter 5dp spacing.
 */
fun thirdLoginWithPhone(
    recyclerView: RecyclerView,
    action: (item: SharePlatform) -> Unit
) = getLoginItems().map {
    ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
}.let { list ->
    ThirdPartyBuilder.Builder()
        .add(list)
        .drawablePadding(6f.dp2px().toInt())
        .textSize(14)
        .spacing(5f.dp2px().toInt())
        .build()
        .buildInPageRecyclerView(recyclerView) {
            // Index lookup relies on getLoginItems returning the same order as when the items were
            // built.
            action.invoke(getLoginItems()[it])
        }
}


/**
 * The name goes straight to ShareSDK.getPlatform. onComplete's user map is not passed on, and
 * cancel and error both report false, so the caller cannot tell them apart.
 */
fun thirdLoginWithName(name: String, action: (success: Boolean, authorizePlayer: Platform) -> Unit) {
    ShareSDK.getPlatform(name).apply {
        // Clears any cached authorization so the user must authorize again.
        removeAccount(true)
        SSOSetting(false)

        // The listener is attached before showUser starts the flow, so the outcome reaches action.
        setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, code: Int, hashMap: HashMap<String, Any>) {
                action.invoke(true, platform)
            }

            override fun onCancel(platform: Platform, code: Int) {
                action.invoke(false, platform)
            }

            override fun onError(platform: Platform, code: Int, throwable: Throwable) {
                action.invoke(false, platform)
            }
        })
        // 获取授权用户资料
        showUser(null)
    }
}

// The same, called on the list or on the platform's name.
@JvmName("thirdLoginOf")
fun RecyclerView.thirdLogin(action: (item: SharePlatform) -> Unit) = thirdLogin(this, action)

@JvmName("thirdLoginWithPhoneOf")
fun RecyclerView.thirdLoginWithPhone(action: (item: SharePlatform) -> Unit) = thirdLoginWithPhone(this, action)

@JvmName("thirdLoginWithNameOf")
fun String.thirdLoginWithName(action: (success: Boolean, authorizePlayer: Platform) -> Unit) = thirdLoginWithName(this, action)

/**
 * Sets bind to isBind on every thirdPartyInfo entry whose openType matches, then saves the whole
 * user info again, even when nothing matched. Nothing happens when no user info is saved.
 */
fun bindOrUnbind(openType: String, isBind: String) {
    UserSaved.getUserInfo()?.apply {
        thirdPartyInfo?.forEach {
            if (it.openType.equals(openType)) {
                it.bind = isBind
            }
        }
    }?.let {
        UserSaved.saveUserInfo(it)
    }
}

/**
 * SHARE_ACCOUNT and any other type map to an empty string.
 */
fun SharePlatform.mapToServiceType() = when (this.type) {
    SharePlatformType.SHARE_WX -> "weixin"
    SharePlatformType.SHARE_WB -> "weibo"
    SharePlatformType.SHARE_QQ -> "qq"
    else -> ""
}
