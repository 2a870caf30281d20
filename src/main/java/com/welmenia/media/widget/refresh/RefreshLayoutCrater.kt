/*
 * Registers global default header and footer factories on SmartRefreshLayout, so later layouts get
 * a CustomLottieHeader and a ClassicsFooter.
 */
package com.welmenia.media.widget.refresh

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * work with [SmartRefreshLayout]
 */
@Suppress("unused")
object RefreshLayoutCrater {
    @JvmStatic
    fun create(): RefreshLayoutCrater {
        // Static defaults only affect layouts built after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            CustomLottieHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
        return this
    }
}
