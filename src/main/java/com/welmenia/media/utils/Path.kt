package com.welmenia.media.utils

/** 相对地址补全为完整地址 */
fun String?.absolutePath(): String = PathUtils.absolutePath(this)
