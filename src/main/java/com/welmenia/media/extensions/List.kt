/*
 * Reorders a list in place: for example, [a, b, c] with only c matching becomes [c, a, b], and
 * later matches stay where they are.
 */
package com.welmenia.media.extensions

/**
 * 把第一个满足条件的元素移到最前；有这样的元素时为 true
 */
fun <T> MutableList<T>.topping(predicate: (T) -> Boolean): Boolean {
    val index = indexOfFirst(predicate)
    if (index < 0) return false
    add(0, removeAt(index))
    return true
}
