package com.welmenia.media.style.common

/** 评论输入框等弹窗的配色 */
enum class ThemeStyle { DARK, LIGHT }
