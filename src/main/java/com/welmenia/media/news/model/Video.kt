/*
 * Immutable record of one video or audio news entry, holding its media URLs, display metadata and
 * jump-target fields.
 */
package com.welmenia.media.news.model

data class Video(
	val audioUrl: String,
	val coverImg: String?,
	val id: String,
	val jumpContentType: String?,
	val jumpType: String?,
	val publishTime: String?,
	val title: String,
	val type: Int,
	val videoLength: String?,
	val videoUrl: String?,
	val viewCount: String?,
	val videoStyle: Int?,
	val jumpUrl: String?
)
