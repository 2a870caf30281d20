/*
 * Shows a full-screen dialog that saves a screenshot bitmap to the pictures directory, previews it
 * and lists share targets that send the saved file's path. Control runs from onCreate into
 * saveImage, then to the save callback, which fills the preview and binds the share list. Nothing
 * is shareable until the save succeeds. A null bitmap or a failed save only sets the error tip.
 * screenshotToShare builds and shows the dialog.
 */
package com.welmenia.media.style.share

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareScreenBinding
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.saveBitmapToDir

class ShareScreenDialog(context: Context, private val bitmap: Bitmap?) :
    Dialog(context, R.style.BottomDialog) {

    private lateinit var binding: DialogShareScreenBinding

    override fun onStart() {
        super.onStart()
        val layoutParams = window?.attributes
        // This runs on every start, once the window exists; both the layout and the attributes are
        // set to MATCH_PARENT, and the decor padding is cleared so the content reaches the screen
        // edges.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.reAll.throttleClick {
            dismiss()
        }
        // saveImage returns Unit, so the elvis branch runs only when bitmap is null, not when
        // saving fails.
        bitmap?.let { bitmap ->
            saveImage { path ->
                val bytes = ImageUtils.compressByQuality(bitmap, 100)
                imageLoaderOf().loadImage(binding.shareImg, ImageUtils.bytes2Bitmap(bytes))
                // Every share target receives the path of the saved file, not the in-memory
                // bitmap.
                binding.rclShare.bindShareView(false,shareItemCallback = {
                    when (it.type) {
                        SharePlatformType.SHARE_QQ -> {
                            shareImageToQQ(path, false)
                        }
                        SharePlatformType.SHARE_PYQ -> {
                            shareImageToWechatMoment(path, false)
                        }
                        SharePlatformType.SHARE_WB -> {

                        }
                        SharePlatformType.SHARE_WX -> {
                            shareImageToWechat(path, false)
                        }
                    }
                })
            }
        } ?: let {
            binding.shareTip.text = R.string.share_save_image_error.toText()
        }
    }

    /**
     * The action is called only when the save reports success and a non-null path; otherwise the
     * tip shows the save error, so the share list stays unbound.
     */
    private fun saveImage(action: (String) -> Unit) {
        bitmap?.saveBitmapToDir(
            prefix = "video_",
            dirPath = StorageUtils.picturesPath,
            callback = { success: Boolean, path: String? ->
                // hand the saved file on, or tell the user saving failed
                if (success && path != null) {
                    action(path)
                } else {
                    binding.shareTip.text = R.string.share_save_image_error.toText()
                }
            }
        )
    }
}

fun screenshotToShare(context: Context, bitmap: Bitmap?) {
    ShareScreenDialog(context, bitmap).apply {
        // A touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(true)
        show()
    }
}
