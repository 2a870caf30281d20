/*
 * Registers itself with the hosting IListContainer activity on every resume, and on pause clears
 * that slot only if it still holds this fragment.
 */
package com.welmenia.media.base

import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController

/**
 * 列表页：可见时登记为所在容器（底部导航）的列表控制者，再次点击已选中的栏目时 onReturnTop
 */
abstract class BaseListControllerFragment : BaseLazyFragment, IListController {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onResume() {
        super.onResume()
        (activity as? IListContainer)?.controller = this
    }

    override fun onPause() {
        super.onPause()
        (activity as? IListContainer)?.let { if (it.controller === this) it.controller = null }
    }
}
