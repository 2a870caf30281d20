/*
 * Immutable group record; only imageUrl, jumpContentType and jumpType may be null.
 */
package com.welmenia.media.news.model

data class Group(
    val id: String,
    val imageUrl :String?,
    val institutionName :String,
    val isFans : Boolean,
    val jumpContentType: String?,
    val jumpType: String?,
    val remark :String
)
