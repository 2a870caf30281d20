/*
 * Private predicate object whose invocation returns true every time.
 */
package com.welmenia.media.news.viewmodels

private object AlwaysTrue : () -> Boolean {
    override fun invoke() = true
}
