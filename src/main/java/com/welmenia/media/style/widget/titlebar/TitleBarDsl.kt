/*
 * Holds the optional click callbacks that bindLayout wires to the title bar. Each public function
 * only stores its block in the matching internal field. Those fields have private setters, so
 * callers set them through these functions, and only code in this module reads them. Calling a
 * function twice keeps the last block, and a callback that is never set stays null, so its click
 * does nothing.
 */
package com.welmenia.media.style.widget.titlebar

import android.view.View
import com.welmenia.media.global.LanguageUse
import com.welmenia.media.style.model.PublishMenu

class TitleBarDsl {
    internal var onSearch: (() -> Unit)? = null
        private set
    internal var onNewsPaper: (() -> Unit)? = null
        private set
    internal var onLocation: (() -> Unit)? = null
        private set
    internal var onAccount: (() -> Unit)? = null
        private set
    internal var onWeather: (() -> Unit)? = null
        private set
    /**
     * Gets the clicked button view and the publish menu list. The list is empty when the entity or
     * its list is null.
     */
    internal var onPublish: ((view: View, list: List<PublishMenu>) -> Unit)? = null
        private set
    internal var onScan: (() -> Unit)? = null
        private set
    internal var onLanguageChange: ((use: LanguageUse) -> Unit)? = null
        private set

    fun onSearch(block: () -> Unit) {
        onSearch = block
    }

    /**
     * 媒体号点击事件
     */
    fun onNewsPaper(block: () -> Unit) {
        onNewsPaper = block
    }

    /**
     * 地图点击
     */
    fun onLocation(block: () -> Unit) {
        onLocation = block
    }

    /**
     * 个人中心
     */
    fun onAccount(block: () -> Unit) {
        onAccount = block
    }

    /**
     * 预报天气
     */
    fun onWeather(block: () -> Unit) {
        onWeather = block
    }

    /**
     * 发布
     */
    fun onPublish(block: (view: View, list: List<PublishMenu>) -> Unit) {
        onPublish = block
    }

    /**
     * 扫一扫
     */
    fun onScan(block: () -> Unit) {
        onScan = block
    }

    /**
     * 海外版切换语言事件
     */
    fun onLanguageChange(block: (use: LanguageUse) -> Unit) {
        onLanguageChange = block
    }
}
