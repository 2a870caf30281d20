/*
 * Wires themed colors and tap behavior onto custom widgets. It colors expandable text, opens
 * tapped links in the X5 container, opens tapped grid images or an inline video in ViewerHelper,
 * and starts a StateLayout in loading state with a retry block. The grid helpers register a
 * listener only when both activity and images are non-null, so a null argument leaves any earlier
 * listener in place. Video preview pauses inline playback before opening the viewer and resumes it
 * on release only if the viewer last played the same video.
 */
package com.welmenia.media.style.extensions

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.expandabletextview.model.LinkType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

fun SpannableTextView.spannableViewColor() {
    // All four colors come from SkinTheme.colorPrimary(), read once at call time.
    this.setExpandTextColor(SkinTheme.colorPrimary())
    this.setContractTextColor(SkinTheme.colorPrimary())
    this.setSelfTextColor(SkinTheme.colorPrimary())
    this.setExpandableLinkTextColor(SkinTheme.colorPrimary())
}

fun SpannableTextView.spannableViewClicked() {
    // Only LINK_TYPE links react, and linkName, not linkUrl, is what gets opened in the X5
    // container.
    this.setLinkClickListener { linkType, linkName, linkUrl ->
        if (linkType == LinkType.LINK_TYPE) {
            startX5Container(linkName)
        }
    }
}

fun NineGridView.previewModel(activity: FragmentActivity?, images: List<ViewerPhoto>?) {
    if (null != activity && null != images) {
        // The tapped index and view are passed to show, so the viewer opens at that image and can
        // animate from it.
        setOnImageClickListener { index, view ->
            ViewerHelper.Builder()
                .imageUrls(images)
                .build()
                .show(activity, index, view)
        }
    }
}

fun NineGridView.preview(activity: FragmentActivity?, images: MutableList<String>?) {
    if (null != activity && null != images) {
        // Same as previewModel, but takes plain URL strings through imageUrls2.
        setOnImageClickListener { index, view ->
            ViewerHelper.Builder()
                .imageUrls2(images)
                .build()
                .show(activity, index, view)
        }
    }
}

fun SampleCoverVideo.previewVideo(activity: FragmentActivity, coverUrl: String?, videoUrl: String?) {
    // A null or empty videoUrl attaches no click handler at all.
    if (!videoUrl.isNullOrEmpty()) {
        val targetView = this.surfaceContainer
        targetView.throttleClick {
            // Posting defers the work until after the current click event has been handled.
            targetView.post {
                onVideoPause()
                ViewerHelper.Builder()
                    .videos(coverUrl, videoUrl)
                    .onRelease { previousUrl, _ ->
                        if (PathUtils.absolutePath(videoUrl) == previousUrl) {
                            onVideoResume()
                        }
                    }
                    .build()
                    .show(activity, this@previewVideo)
            }
        }
    }
}

/** 首次加载：显示加载中并执行 block，空页、错误页点重试时再执行 */
fun com.welmenia.media.widget.statelayout.StateLayout.firstAndRetry(block: () -> Unit) =
    onRefresh { block() }.showLoading()
