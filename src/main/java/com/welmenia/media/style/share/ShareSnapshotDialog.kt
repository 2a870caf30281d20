/*
 * Stacks a screenshot above a centred QR code on a white long bitmap, then shows that bitmap in a
 * bottom popup above a four-column grid of platform buttons. The composite is drawn once, before
 * the popup opens, so the popup only displays it and saves it. Tapping a platform dismisses the
 * popup and saves the bitmap with a "snapshot_" prefix. When the save callback reports a path, the
 * tapped position, that path and the same bitmap go to the caller's action.
 */
package com.welmenia.media.style.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSharePosterBinding
import com.welmenia.media.utils.saveBitmapToDir

/**
 * 截屏长图分享：截屏下方居中拼上二维码；点击平台时存成图片，给出位置、图片路径与长图
 */
object ShareSnapshotDialog {
    fun show(
        activity: FragmentActivity,
        items: List<ThirdPartyBuilder.Item>,
        snapBitmap: Bitmap,
        qrBitmap: Bitmap,
        action: (index: Int, imagePath: String, bitmap: Bitmap) -> Unit
    ) {
        // The gap above and below the QR code is a quarter of its height. For example, a 200px QR
        // code gives a 50px margin, so the canvas is the screenshot height plus 300px.
        val margin = qrBitmap.height / 4
        val long = Bitmap.createBitmap(snapBitmap.width, snapBitmap.height + qrBitmap.height + margin * 2, Bitmap.Config.ARGB_8888)
        Canvas(long).apply {
            // The white fill is what shows in both margins and on either side of the QR code.
            drawColor(Color.WHITE)
            drawBitmap(snapBitmap, 0f, 0f, null)
            // This x offset centres the QR code horizontally. The y offset puts it one margin
            // below the screenshot.
            drawBitmap(qrBitmap, (snapBitmap.width - qrBitmap.width) / 2f, (snapBitmap.height + margin).toFloat(), null)
        }
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(ShareSnapshotPopupView(activity, long, items, action))
            .show()
    }
}

class ShareSnapshotPopupView(
    activity: FragmentActivity,
    private val bitmap: Bitmap,
    private val items: List<ThirdPartyBuilder.Item>,
    private val action: (Int, String, Bitmap) -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share_poster

    override fun onCreate() {
        with(DialogSharePosterBinding.bind(popupImplView)) {
            photoView.setImageBitmap(bitmap)
            ThirdPartyBuilder.Builder().add(items).build().buildDialogRecyclerView(recyclerView) { index ->
                dismiss()
                // The action runs from the save callback with the path it reports, not straight
                // after the tap.
                bitmap.saveBitmapToDir("snapshot_") { _, path -> action(index, path, bitmap) }
            }
            btnCancel.throttleClick { dismiss() }
        }
    }
}
