/*
 * Holds the asset paths of two bundled font files; setNewFont has an empty body.
 */
package com.welmenia.media.utils

object FontUtils {

    // 思源黑体（中文常规）
    const val FONT_SANS = "fonts/SourceHanSansCN.otf"

    //思源宋体
    const val FONT_SERIF = "fonts/SourceHanSerifCN.otf"

    fun setNewFont() {
    }
}
