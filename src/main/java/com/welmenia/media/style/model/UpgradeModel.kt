package com.welmenia.media.style.model

/**
 * 版本更新信息
 */
data class UpgradeModel(
    val version: String?,
    val apkUrl: String?,
    val content: String?,
    val isAndroidToUpdate: Boolean?,
    val isForcedUpgrade: Boolean
)
