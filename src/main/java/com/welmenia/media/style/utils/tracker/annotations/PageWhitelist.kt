package com.welmenia.media.style.utils.tracker.annotations

/**
 * 埋点页面白名单：标注的页面按页面统计
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageWhitelist
