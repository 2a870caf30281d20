/*
 * Base class for activities: after the parent's onCreate it runs TheRouter injection, so route
 * fields are filled before a subclass continues past its super.onCreate call.
 */
package com.welmenia.media.style.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.therouter.TheRouter
import com.welmenia.media.extensions.viewBinding as bindingOf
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

    /** 页面布局的绑定（by viewBinding()） */
    protected inline fun <reified T : ViewBinding> viewBinding(): Lazy<T> = bindingOf()
}
