package com.welmenia.media.extensions

import com.blankj.utilcode.util.StringUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * int转换字符
 */
fun Int.toText(): String = StringUtils.getString(this)

/**
 * The same, called with the id as argument.
 */
@JvmName("toTextOf")
fun toText(id: Int): String = id.toText()



/**
 * Only spaces and plus signs are escaped; every other character is left unchanged.
 */
fun String.urlEncode(): String {
    return this.replace(" ", "%20").replace("+", "%2B")
}

/**
 * "a/b.pdf" gives "pdf"; with no dot, lastIndexOf is -1, so the whole string is returned.
 */
fun String.parseFormat() = substring(lastIndexOf(".") + 1)

/**
 * "abc  " with isWhitespace gives "abc"; if every character matches, the result is "".
 */
fun String.dropLastWhileCompat(predicate: (Char) -> Boolean): String {
    var position = lastIndex
    while (position >= 0 && predicate(get(position))) {
        position--
    }
    return subSequence(0, position + 1).toString()
}

fun emptyString(): String = ""

/**
 * The address with what block adds (query parameters...): "https://a/b".toUrl { addQueryParameter("k", "v") } gives
 * "https://a/b?k=v"; text that is no http(s) address is returned as it is.
 */
fun String.toUrl(block: HttpUrl.Builder.() -> Unit): String =
    toHttpUrlOrNull()?.newBuilder()?.apply(block)?.build()?.toString() ?: this
