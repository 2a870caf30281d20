package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 可预览的图片（爆料、社交内容的附件） */
@Parcelize
data class ViewerPhoto(val url: String?, val width_2: Int = 0, val height_2: Int = 0) : Parcelable
