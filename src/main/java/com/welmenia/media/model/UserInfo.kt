package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 登录用户信息（本地保存）
 */
@Parcelize
data class UserInfo(
    var userId: String? = null,
    var token: String? = null,
    var refreshToken: String? = null,
    var account: String? = null,
    var avatar: String? = null,
    var live: Boolean? = null,
    var nickName: String? = null,
    var phone: String? = null,
    var sexDesc: String? = null,
    var attribution: String? = null,
    var thirdPartyInfo: List<ThirdPartyInfo>? = null
) : Parcelable {
    val isLive: Boolean get() = live == true
}

@Parcelize
data class ThirdPartyInfo(val openType: String?, val isBinding: Boolean?) : Parcelable
