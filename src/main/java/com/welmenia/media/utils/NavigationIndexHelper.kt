/*
 * Keeps a global registry that maps bottom-tab positions to their jump id and content type, plus
 * the tab to select at start. Tabs are registered through addIndex and addSelected, looked up
 * through obtainIndex, and wiped by clear.
 */
package com.welmenia.media.utils

/**
 * 底部栏目下标：按 jumpId / jumpContentType 找到栏目位置，以及启动时默认选中的栏目
 */
object NavigationIndexHelper {
    /**
     * Holds at most one entry per index, because addIndex first removes any entry with the same
     * index.
     */
    private val indexes = mutableListOf<Triple<Int, String?, String?>>()
    private var selected: Int? = null

    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        indexes.removeAll { it.first == index }
        indexes.add(Triple(index, jumpId, jumpContentType))
    }

    fun addSelected(index: Int) {
        selected = index
    }

    /**
     * Finds the tab for the jump (jumpId first, then jumpContentType); without a jump target it is the tab marked
     * to start on. Nothing found, nothing is called.
     */
    fun obtainIndex(jumpId: String?, jumpContentType: String?, block: (Int) -> Unit) {
        // An empty jumpId counts as absent and falls through to jumpContentType; a non-empty
        // jumpId with no match does not fall back, so block is never called.
        val index = when {
            // When several tabs share a jumpId, the one registered first wins.
            !jumpId.isNullOrEmpty() -> indexes.firstOrNull { it.second == jumpId }?.first
            !jumpContentType.isNullOrEmpty() -> indexes.firstOrNull { it.third == jumpContentType }?.first
            else -> selected
        }
        index?.let(block)
    }

    fun clear() {
        indexes.clear()
        selected = null
    }
}
