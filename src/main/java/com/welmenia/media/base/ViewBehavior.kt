/*
 * Callbacks a page implements for its load states; the Style enum is declared alongside.
 */
package com.welmenia.media.base

/**
 * 页面状态
 */
interface ViewBehavior {
    fun showLoading(enable: Boolean)
    fun showEmpty()
    fun showError()
    fun finishRefreshLoadmore()
}

enum class Style { Transparent, Dark, Light, CUSTOM }
