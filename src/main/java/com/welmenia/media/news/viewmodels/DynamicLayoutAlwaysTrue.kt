/*
 * Constant predicate that always reports true, used as a no-more-data check.
 */
package com.welmenia.media.news.viewmodels

internal object DynamicLayoutAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
