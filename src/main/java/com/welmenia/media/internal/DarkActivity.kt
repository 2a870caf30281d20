/*
 * Base activity that forces the light theme when a subclass's onDarkMode returns false.
 */
package com.welmenia.media.internal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * 深色模式：onDarkMode 返回 false 的页面总用浅色主题
 */
open class DarkActivity : AppCompatActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the forced mode is in place when the activity is created.
        if (!onDarkMode()) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
        super.onCreate(savedInstanceState)
    }

    /** 是否跟随系统深色模式 */
    open fun onDarkMode(): Boolean = true
}
