/*
 * Parcelable models for the signed-in user, its third-party accounts and the review notice, so
 * they can be passed in a Bundle; every field is nullable.
 */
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
    var thirdPartyInfo: List<ThirdPartyInfo>? = null,
    var nation: Nation? = null
) : Parcelable {
    /**
     * A null live reads as false.
     */
    val isLive: Boolean get() = live == true
}

/** 第三方账号：类型与是否绑定（bind 为 "1" 时已绑定） */
@Parcelize
data class ThirdPartyInfo(val openType: String?, var bind: String?) : Parcelable {
    /**
     * Only the exact string "1" counts as bound; null or any other text is unbound.
     */
    val isBinding: Boolean get() = bind == "1"
}

/** 资料修改的审核提示（data 为提示文字） */
@Parcelize
data class Nation(val data: String?) : Parcelable
