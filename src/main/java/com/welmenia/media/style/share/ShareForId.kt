package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity

/**
 * Stand-ins until the share job brings style/share/ShareSDKKt.kt (the share sheet and the real
 * thirdShareForId, thirdShareVideoForId, sharePoster and shareSnapshot; ShareScreenDialog.kt its screenshotToShare) into the build: there is no sheet yet, so a
 * share button does nothing. Delete this file then.
 */
fun thirdShareForId(
    context: Context,
    contentId: String?,
    shareData: ShareModel?,
    isShield: Boolean = false,
    contentType: Int? = null,
    action: ((Boolean, SharePlatform) -> Unit)? = null
) = Unit

fun sharePoster(context: Context, imageUrl: String?) = Unit

fun shareSnapshot(activity: FragmentActivity, snapBitmap: Bitmap, qrBitmap: Bitmap) = Unit

fun thirdShareVideoForId(
    context: Context,
    contentId: String?,
    shareData: ShareModel?,
    contentType: Int? = null,
    action: (Boolean) -> Unit
) = Unit

fun screenshotToShare(context: Context, bitmap: Bitmap?) = Unit
