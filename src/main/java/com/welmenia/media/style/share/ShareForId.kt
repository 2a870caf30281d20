package com.welmenia.media.style.share

import android.content.Context

/**
 * Stand-in until the share job brings style/share/ShareSDKKt.kt (the share sheet and the real
 * thirdShareForId) into the build: there is no sheet yet, so a share button does nothing.
 * Delete this file then.
 */
fun thirdShareForId(
    context: Context,
    contentId: String?,
    shareData: ShareModel?,
    isShield: Boolean = false,
    contentType: Int? = null
) = Unit
