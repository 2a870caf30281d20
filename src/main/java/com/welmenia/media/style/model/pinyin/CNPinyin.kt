/*
 * Holder of a data item and its pinyin fields, which CNPinyinFactory fills in afterwards.
 */
package com.welmenia.media.style.model.pinyin

/**
 * 数据与其拼音：首字母（A-Z，其他为 '#'）、各字的首字母、各字的拼音（大写、无声调）
 */
class CNPinyin<T : CN>(val data: T) {
    var firstChar: Char = '#'
    var firstChars: String = ""
    var pinyins: Array<String> = emptyArray()
    var pinyinsTotalLength: Int = 0
}
