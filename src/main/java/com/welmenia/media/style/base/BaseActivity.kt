package com.welmenia.media.style.base

import android.os.Bundle
import com.therouter.TheRouter
import com.welmenia.media.internal.AppActivity

/**
 * 页面基类：创建时填入路由参数
 */
open class BaseActivity : AppActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }
}
