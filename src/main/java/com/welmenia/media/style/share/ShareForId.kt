package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap

/**
 * Stand-in until ShareScreenDialog.kt (the screenshot's share panel and the real screenshotToShare) comes into
 * the build: a screenshot's share does nothing yet. Delete this file then.
 */
fun screenshotToShare(context: Context, bitmap: Bitmap?) = Unit
