/*
 * Interface giving the Chinese text that pinyin sorting is based on.
 */
package com.welmenia.media.style.model.pinyin

/**
 * 可按拼音排序的数据：chinese() 给出排序用的中文
 */
interface CN {
    fun chinese(): String
}
