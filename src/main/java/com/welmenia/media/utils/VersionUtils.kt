/*
 * Decides whether a remote dotted version string is newer than the local one.
 */
package com.welmenia.media.utils

/**
 * 版本号比较
 */
object VersionUtils {

    /**
     * True when the remote version is newer than the local one, compared part by part ("1.10" > "1.9"); with no
     * local version any remote version counts as newer, with no remote version nothing does.
     */
    fun checkNeedUpgrade(localVersion: String?, remoteVersion: String?): Boolean {
        if (remoteVersion.isNullOrBlank()) return false
        if (localVersion.isNullOrBlank()) return true
        // A part that is not a plain number counts as 0, so "1.2-beta" reads as 1 and 0.
        val local = localVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val remote = remoteVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        // Missing parts are padded with 0, so "1.2" against "1.2.0" is equal and gives false.
        for (i in 0 until maxOf(local.size, remote.size)) {
            val l = local.getOrElse(i) { 0 }
            val r = remote.getOrElse(i) { 0 }
            // The first differing part decides: "1.10" against "1.9" compares 10 with 9 and
            // returns true.
            if (r != l) return r > l
        }
        return false
    }
}
