/*
 * Builds the app's common dialogs: MIUI-style bottom menus for picking a media source or arbitrary
 * items, a confirm/cancel message popup, and a loading indicator. The media menus map a clicked
 * row to a permission request. They call back with one of the TAKE_PICTURE, TAKE_VIDEO or ALBUM
 * codes only after that permission is granted. The message popup is returned so callers can keep
 * it, and the waiting helpers delegate to LoadingPopup.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.welmenia.media.dialog.BottomMenu
import com.welmenia.media.dialog.core.DialogSettings
import com.welmenia.media.dialog.core.TextInfo
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.popup.LoadingPopup
import com.welmenia.media.style.utils.permission.requestPermission
import com.welmenia.media.theme.SkinTheme

object DialogManager {
    /**
     * These are codes handed to callbacks, not menu positions: in showPicDialog the album row is
     * index 1 but reports ALBUM (3).
     */
    const val TAKE_PICTURE = 1
    const val TAKE_VIDEO = 2
    const val ALBUM = 3

    /**
     * Every bottom menu here starts from this titleless builder; callers chain style, listener and
     * show().
     */
    private fun createBottomDialogNullTitle(activity: FragmentActivity, menuTexts: Array<String>): BottomMenu {
        return BottomMenu.build(activity)
            .setMenuTextList(menuTexts)
    }

    fun showPicDialog(activity: FragmentActivity, callback: (position: Int) -> Unit) {
        createBottomDialogNullTitle(
            activity,
            arrayOf(
                activity.getString(R.string.txt_photograph),
                activity.getString(R.string.txt_select_from_phone_album)
            )
        ).setStyle(DialogSettings.STYLE.STYLE_MIUI)
            .setOnMenuItemClickListener { text, index ->
                when (index) {
                    // A click goes through requestPermission and only onGranted is handled, so if
                    // the permission is refused the callback is never called.
                    0 -> activity.requestPermission("camera") {
                        onGranted {
                            callback(TAKE_PICTURE)
                        }
                    }
                    1 -> activity.requestPermission("storage") {
                        onGranted {
                            callback(ALBUM)
                        }
                    }
                }
            }
            .show()
    }

    fun showPictureAndCamera(activity: FragmentActivity, callback: (index: Int) -> Unit) {
        createBottomDialogNullTitle(
            activity,
            arrayOf(
                activity.getString(R.string.txt_take_photo), activity.getString(R.string.txt_take_video), activity.getString(
                    R.string.txt_select_from_phone_album
                )
            )
        )
            .setStyle(DialogSettings.STYLE.STYLE_MIUI)
            .setOnMenuItemClickListener { text, index ->
                when (index) {
                    0 -> activity.requestPermission("camera") {
                        onGranted {
                            callback(TAKE_PICTURE)
                        }
                    }
                    // Recording video asks for the same "camera" group as taking a photo; only the
                    // reported code differs (2 vs 1).
                    1 -> activity.requestPermission("camera") {
                        onGranted {
                            callback(TAKE_VIDEO)
                        }
                    }
                    2 -> activity.requestPermission("storage") {
                        onGranted {
                            callback(ALBUM)
                        }
                    }
                }
            }
            .show()
    }

    fun showBottomDialog(
        activity: FragmentActivity,
        items: Array<String>,
        callback: (text: String, position: Int) -> Unit
    ) {
        // Unlike the media menus, no permission is involved: the clicked text and its zero-based
        // index go straight to the callback, and rows are drawn at size 16 in the skin's primary
        // color.
        createBottomDialogNullTitle(activity, items).setStyle(DialogSettings.STYLE.STYLE_MIUI)
            .setMenuTextInfo(
                TextInfo().apply {
                    fontColor = SkinTheme.colorPrimary()
                    fontSize = 16
                }
            )
            .setOnMenuItemClickListener { text, index ->
                callback(text, index)
            }
            .show()
    }

    /**
     * 自定义消息
     * @param message String?
     * @param positiveText String
     * @param negativeText String
     * @param positiveAction Function0<Unit>?
     * @param negativeAction Function0<Unit>?
     * @return BasePopupView
     */
    fun showMessageDialog(
        context: Context,
        message: String?,
        positiveText: String = toText(R.string.confirm),
        negativeText: String = toText(R.string.cancel),
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
    ): BasePopupView {
        // Returns the already-shown view so callers can dismiss it themselves; isDestroyOnDismiss
        // releases it once it closes.
        return XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(MessageDialogView(context, message, positiveText, negativeText, positiveAction, negativeAction))
            .show()
    }

    //等待框
    fun wait(context: Context, message: String? = null) {
        LoadingPopup.show(context, message)
    }

    fun waitDismiss() {
        LoadingPopup.dismiss()
    }

    /**
     * Alias for waitDismiss that closes the loading popup.
     */
    fun dismiss(context: Context) = waitDismiss()

}
