package com.welmenia.media.style.utils.annotations

/**
 * 详情白名单：标注的页面是内容详情页
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DetailsWhitelist
