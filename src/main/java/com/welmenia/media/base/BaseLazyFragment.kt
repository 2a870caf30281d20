/*
 * isLoaded lets lazyInit run once for each view; onDestroyView clears it, so a rebuilt view loads
 * again.
 */
package com.welmenia.media.base

/**
 * 懒加载 Fragment：视图创建后 init，第一次可见（onResume）时 lazyInit；视图重建后再次可见时重新 lazyInit
 */
abstract class BaseLazyFragment : BaseFragment {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        // A hidden fragment is skipped here and loads on a later onResume while visible.
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    abstract fun lazyInit()
}
