/*
 * Sums the byte sizes of several paths and formats the total in binary units with two decimals.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.FileUtils
import java.util.Locale

/**
 * 目录大小
 */
object FileSizeUtils {

    /** 几个目录的总大小，如 "0B"、"12.50KB"、"3.20MB" */
    fun getMultipleDirSize(vararg paths: String): String =
        formatSize(paths.sumOf { FileUtils.getLength(it).coerceAtLeast(0) })

    fun formatSize(size: Long): String {
        val units = listOf("KB", "MB", "GB")
        // Anything under 1024 bytes prints as a whole number, for example 512B.
        if (size < 1024) return "${size}B"
        var value = size / 1024.0
        var unit = 0
        // Divides by 1024 until the value drops below 1024 or GB is reached: 5,242,880 gives
        // 5.00MB, and larger totals stay in GB, for example 2048.00GB.
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
