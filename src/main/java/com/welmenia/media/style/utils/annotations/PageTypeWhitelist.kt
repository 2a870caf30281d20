package com.welmenia.media.style.utils.annotations

/**
 * 页面类型白名单：标注的页面是栏目页
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageTypeWhitelist
