/*
 * Lets a container reach the current list's controller, which may be null, to scroll it back to
 * top.
 */
package com.welmenia.media.callback

/**
 * 持有列表页的容器（底部导航）：点击已选中的栏目时让当前列表回到顶部
 */
interface IListContainer {
    var controller: IListController?
}

interface IListController {
    fun onReturnTop()
}
