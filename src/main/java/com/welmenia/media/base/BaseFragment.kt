/*
 * Runs TheRouter.inject before init once the view exists, so init can use both the view and the
 * injected route fields.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import com.therouter.TheRouter
import com.welmenia.media.internal.AppFragment

/**
 * Fragment 基类：视图创建后填入路由参数并调用 init
 */
abstract class BaseFragment : AppFragment {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TheRouter.inject(this)
        init()
    }

    abstract fun init()

    /** 返回键：true 表示已处理 */
    open fun onBackClick(): Boolean = false
}
