/*
 * Builds a CNPinyin for a CN item by converting each character of its chinese() text to uppercase,
 * toneless pinyin with pinyin4j.
 */
package com.welmenia.media.style.model.pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object CNPinyinFactory {

    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * For "a1" the readings are ["A", "1"], the total length is 2, firstChars is "A1" and
     * firstChar is 'A'. For "1a", firstChar is '#'. An empty text gives an empty array, an empty
     * firstChars and '#'.
     */
    fun <T : CN> createCNPinyin(data: T): CNPinyin<T> {
        val pinyins = data.chinese().map(::pinyinOf).toTypedArray()
        return CNPinyin(data).apply {
            this.pinyins = pinyins
            pinyinsTotalLength = pinyins.sumOf { it.length }
            firstChars = pinyins.joinToString("") { it.take(1) }
            firstChar = firstChars.firstOrNull()?.takeIf { it in 'A'..'Z' } ?: '#'
        }
    }

    /** 汉字取第一个读音，其他字符照原样（大写） */
    private fun pinyinOf(c: Char): String =
        PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.uppercaseChar().toString()
}
