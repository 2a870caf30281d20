/*
 * Maps a review status code to the text and colour of a status label, and decides what a user may
 * do with an item in each status. handleStatusColor first sets visibility from the flag and a
 * non-null code. Each recognised code then sets a colour and a ShowStatusText title, while UNKNOWN
 * and unrecognised codes hide the label.
 */
package com.welmenia.media.style.extensions

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

fun AppCompatTextView.handleStatusColor(isVisibleStatus: Boolean, value: Int?, department: String?) {
    // No branch sets visibility back to true, so a recognised code still stays hidden when
    // isVisibleStatus is false.
    this.isVisible = value != null && isVisibleStatus
    when(value) {
        ShowStatusText.UNKNOWN.value -> {
            this.isVisible = false
        }
        ShowStatusText.UNDER_REVIEW.value -> {
            this.setTextColor(SkinTheme.colorPrimary())
            this.text = ShowStatusText.UNDER_REVIEW.title
        }
        ShowStatusText.TO_BE_REPLAYED.value -> {
            this.setTextColor(R.color.color_E07B0E.toColorInt())
            this.text = (ShowStatusText.TO_BE_REPLAYED.title)
        }
        ShowStatusText.REPLAYED.value -> {
            this.setTextColor(R.color.app_main_text_color_60.toColorInt())
            this.text = ShowStatusText.REPLAYED.title
        }
        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> {
            this.setTextColor(R.color.color_E03131.toColorInt())
            this.text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }
        ShowStatusText.REJECT.value -> {
            this.setTextColor(R.color.color_E03131.toColorInt())
            this.text = ShowStatusText.REJECT.title
        }
        ShowStatusText.PROCESSING.value -> {
            this.setTextColor(R.color.app_def_second_color.toColorInt())
            // The department name goes before the processing title; a null department adds
            // nothing, so only the title shows.
            this.text = (department.orEmpty()) + ShowStatusText.PROCESSING.title
        }
        ShowStatusText.PROCESSED.value -> {
            this.setTextColor(R.color.app_main_text_color_60.toColorInt())
            this.text = ShowStatusText.PROCESSED.title
        }
        else -> {
            this.isVisible = false
        }
    }
}

/**
 * Without isMine every code, null included, returns true. For the user's own items, UNDER_REVIEW,
 * REMOVED_FROM_THE_SHELF and REJECT return false.
 */
fun canSeeDetailOrOperate(value: Int?, isMine: Boolean = false): Boolean {
    var see = true
    if (isMine) {
        see = value != ShowStatusText.UNDER_REVIEW.value && value != ShowStatusText.REMOVED_FROM_THE_SHELF.value && value != ShowStatusText.REJECT.value
    }
    return see
}

/**
 * Only UNDER_REVIEW and REJECT block liking; removed items and null still return true.
 */
fun myApplyCanThumbUp(value: Int?): Boolean {
    return (value != ShowStatusText.UNDER_REVIEW.value && value != ShowStatusText.REJECT.value)
}

/**
 * The receiver form compiles to the same JVM parameters as the top-level function, so a distinct
 * JvmName keeps the two signatures apart.
 */
@JvmName("canSeeDetailOrOperateOf")
fun Int?.canSeeDetailOrOperate(isMine: Boolean = false) = canSeeDetailOrOperate(this, isMine)

/**
 * Needs its own JvmName for the same reason as canSeeDetailOrOperateOf.
 */
@JvmName("myApplyCanThumbUpOf")
fun Int?.myApplyCanThumbUp() = myApplyCanThumbUp(this)
