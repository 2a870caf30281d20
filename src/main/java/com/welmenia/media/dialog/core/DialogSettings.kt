/*
 * Holds the dialog style choices and the text color and size settings for menus.
 */
package com.welmenia.media.dialog.core

/**
 * 对话框样式
 */
object DialogSettings {
    enum class STYLE { STYLE_MATERIAL, STYLE_IOS, STYLE_MIUI }
}

/**
 * 菜单文字样式：颜色与字号（sp）
 */
class TextInfo {
    var fontColor: Int = 0
    var fontSize: Int = 0
}
