package com.welmenia.media.global

/**
 * 海外版切换语言：切到藏文租户，或回到原租户（中文）
 */
enum class LanguageUse { TO_TIBETAN, TO_CHINESE }
