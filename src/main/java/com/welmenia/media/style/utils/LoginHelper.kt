/*
 * Finishes a login or registration. It closes the verification login page, saves the user, queues
 * a tracking message, broadcasts the user on an event bus and resumes any pending action. Tracking
 * goes through UiMessageUtils, with this object registered as its own listener, and handleMessage
 * chooses login or register tracking by message id.
 */
package com.welmenia.media.style.utils

import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.UiMessageUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.ui.popup.pendingLoginAction
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.UserSaved

object LoginHelper : UiMessageUtils.UiMessageCallback {

    private const val MSG_LOGIN_TRACKER = 1
    private const val MSG_REGISTER_TRACKER = 2

    fun success(
        userInfo: UserInfo?,
        isRegister: Boolean = false,
        block: (() -> Unit)? = null
    ) {
        JVerificationInterface.dismissLoginAuthActivity()
        // A null user or a failed save stops here, after the auth page is already dismissed, so no
        // tracking, broadcast, block or pending action runs.
        if (userInfo == null) return
        if (!UserSaved.saveUserInfo(userInfo)) return
        if (isRegister) {
            UiMessageUtils.getInstance().send(MSG_REGISTER_TRACKER)
        } else {
            UiMessageUtils.getInstance().send(MSG_LOGIN_TRACKER)
        }

        // Observers of this key receive the user after a 50 ms delay.
        LiveEventBus.get("event_key_login_all", UserInfo::class.java).postDelay(userInfo, 50L)
        block?.invoke()
        // The action that asked for the login goes on.
        pendingLoginAction?.also { pendingLoginAction = null }?.invoke()
    }

    /**
     * Calling success first initializes the object, so the listener is registered before any
     * message is sent.
     */
    init {
        UiMessageUtils.getInstance().addListener(this)
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        if (localMessage.id == MSG_LOGIN_TRACKER) {
            TrackerManager.instance.trackerLogin()
            Tracker2Manager.instance.trackerLogin()
        } else if (localMessage.id == MSG_REGISTER_TRACKER) {
            StatisticsManager.instance.trackerUserRegister()
        }
    }

}
