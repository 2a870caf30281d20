/*
 * Saves images for the user. download2Pictures shows a waiting dialog, downloads the URL into the
 * private pictures directory and dismisses the dialog when the download callback runs.
 * saveBitmap2Album writes the bitmap with a snapshot_ prefix and asks the media scanner to index
 * the saved path.
 */
package com.welmenia.media.style.utils

import android.graphics.Bitmap
import android.media.MediaScannerConnection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivatePicturesFileDir

object DownloadToPicturesUtils {
    fun download2Pictures(activity: FragmentActivity?, fileUrl: String?) {
        // A null activity or an empty URL returns before any dialog is shown.
        if (activity == null || fileUrl.isNullOrEmpty()) return
        DialogManager.wait(activity, activity.getString(R.string.txt_saving))
        activity.lifecycleScope.download(fileUrl, PrivatePicturesFileDir) {
            DialogManager.dismiss(activity)
        }
    }
    fun saveBitmap2Album(activity: FragmentActivity, bitmap: Bitmap) {
        bitmap.saveBitmapToDir("snapshot_", StorageUtils.getPicturesPath()) { _, path ->
            MediaScannerConnection.scanFile(activity, arrayOf(path.toString()), null, null)
        }
    }
}
