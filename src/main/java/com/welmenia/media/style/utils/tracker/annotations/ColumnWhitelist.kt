package com.welmenia.media.style.utils.tracker.annotations

/**
 * 埋点栏目白名单：标注的页面按栏目统计
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ColumnWhitelist
