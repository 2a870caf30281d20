package com.welmenia.media.style.utils.tracker.annotations

/**
 * 统计白名单：标注的页面计入页面浏览统计
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageWhitelist
