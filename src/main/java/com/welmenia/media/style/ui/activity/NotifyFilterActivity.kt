/*
 * Handles a tapped notification without showing any UI. It reads the "cn.jpush.android.EXTRA" JSON
 * string, parses it as NotificationExtraKey, and then parses that object's
 * androidNotification_extras_key string as NotificationMsgModel. It passes the resulting jump
 * fields to startDetails and then finishes.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonSyntaxException
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.NotificationExtraKey
import com.welmenia.media.style.model.NotificationMsgModel

/**
 * Description: jpush 消息栏点击通知后得回调
 */
class NotifyFilterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { bundle ->
            val jpushArriveMessage = bundle.getString("cn.jpush.android.EXTRA")
            // Only JsonSyntaxException is caught, and it turns into null, so bad JSON gives null
            // fields instead of a crash.
            val notificationExtra = jpushArriveMessage?.let {
                try {
                    GsonUtils.fromJson(it, NotificationExtraKey::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
            val androidNotificationKey = notificationExtra?.androidNotification_extras_key?.let {
                try {
                    GsonUtils.fromJson(it, NotificationMsgModel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
            // startDetails is still called when either parse fails, and then all four arguments
            // are null.
            startDetails(
                jumpType = androidNotificationKey?.jumpType,
                jumpContentType = androidNotificationKey?.jumpContentType,
                jumpId = androidNotificationKey?.jumpId,
                jumpUrl = androidNotificationKey?.jumpUrl
            )
        }

        // This runs whether or not extras were present, so the activity always closes straight
        // away.
        finish()
    }
}
