package com.welmenia.media.expandabletextview.model

/** 正文中可点击的内容：网址 */
enum class LinkType { LINK_TYPE }
