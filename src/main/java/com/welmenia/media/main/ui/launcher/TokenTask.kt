/*
 * Decides at construction whether the saved access token needs refreshing, by reading the expiry
 * from the payload segment of the saved access and refresh tokens. It clears all saved data when a
 * token is malformed or the refresh token has expired. refreshToken then either runs the caller's
 * action at once or refreshes first, and runs the action whether the refresh succeeds or fails.
 */
package com.welmenia.media.main.ui.launcher

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved

/**
 * 请求（刷新）接口 token
 */
class TokenTask {

    private var needRefresh = false

    init {
        UserSaved.getOrginToken()?.let {
            val parts = it.split(".")
            // Needs at least three dot-separated segments; anything shorter is ignored and leaves
            // needRefresh false.
            if (parts.isNotEmpty() && parts.size > 2) {
                try {
                    val payload = String(Base64.decode(parts[1], Base64.URL_SAFE))
                    val payloadObject = try {
                        GsonUtils.fromJson(payload, TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    payloadObject?.exp?.let { exp ->
                        if ((exp - 0.8) < System.currentTimeMillis() / 1000) {
                            needRefresh = true
                        }
                    }
                } catch (_: IllegalArgumentException) {
                    needRefresh = false
                    // 有已保存的信息并且格式有问题，那么直接清空不做任何处理
                    MMKVHelper.getInstance().clear()
                }
            }
        }
        // Checked after the access token, so an expired refresh token cancels a pending refresh of
        // the now-cleared storage.
        UserSaved.getRefreshToken()?.let {
            val parts = it.split(".")
            if (parts.isNotEmpty() && parts.size > 2) {
                try {
                    val payload = String(Base64.decode(parts[1], Base64.URL_SAFE))
                    val payloadObject = try {
                        GsonUtils.fromJson(payload, TokenInfo::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    payloadObject?.exp?.let { exp ->
                        if (exp < System.currentTimeMillis() / 1000) {
                            needRefresh = false
                            // 刷新 token 也过期了，那么直接清空不做任何处理
                            MMKVHelper.getInstance().clear()
                        }
                    }
                } catch (_: IllegalArgumentException) {
                    needRefresh = false
                    // 有已保存的信息并且格式有问题，那么直接清空不做任何处理
                    MMKVHelper.getInstance().clear()
                }
            }
        }
    }

    fun refreshToken(action: () -> Unit) {
        if (!needRefresh) {
            action()
            return
        }
        // Saved fields change only when the response is non-null; both callbacks still run action.
        DefaultApiRepository.getInstance().refreshToken(UserSaved.getRefreshToken(), {
            it?.let {
                UserSaved.updateUserInfo {
                    this.token = it.token
                    this.refreshToken = it.refreshToken
                }
            }
            action()
        }, {
            action()
        })
    }

}
