/*
 * Forwards an incoming deep-link URI to TheRouter, using its path plus its query, and then
 * finishes.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import com.welmenia.media.style.base.BaseActivity
import com.therouter.TheRouter

/**
 * Description: 跳转过滤界面
 * <p> deeplink 外跳过滤
 *
 */
class SchemeFilterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        var path = uri?.path
        val query = uri?.query

        // Path "/a/b" with query "id=3" becomes "/a/b?id=3". An empty path is turned into null,
        // and the query is dropped.
        if (path.isNullOrEmpty()) {
            path = null
        } else if (query?.isNotEmpty() == true) {
            path = "$path?$query"
        }

        TheRouter.build(path).navigation()
        finish()
    }

}
