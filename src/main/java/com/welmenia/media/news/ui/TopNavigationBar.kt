/*
 * Turns a jump content type code into the Fragment that should show it, passing on the id, the
 * title and sometimes the URL as extras. It also maps a top bar style number to its title bar
 * layout. Unknown type codes get the undefined fragment, and unknown styles get layout 1.
 */
package com.welmenia.media.news.ui

import androidx.fragment.app.Fragment
import com.welmenia.media.news.R
import com.welmenia.media.provider.news.startChannel
import com.welmenia.media.provider.news.startCourse
import com.welmenia.media.provider.news.startNavigation
import com.welmenia.media.provider.news.startNewsList
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.common.startX5Fragment

/**
 *  生成不同类型的碎片
 */
fun generateTypeFragment(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String?
): Fragment {
    // A null type is treated as "1", so a missing type opens the news list. A non-null code that
    // matches no branch reaches startUndefined.
    val subType = jumpContentType ?: "1"
    return when (subType) {
        "1", "2", "3" -> {
            startNewsList {
                this.withString("jumpId", jumpId)
                // Types 1 to 3 share one destination, so the resolved type is passed on for it to
                // tell them apart. The value sent is the defaulted one and is never null.
                this.withString("jumpContentType", subType)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        "4" -> {
            startChannel {
                this.withString("jumpId", jumpId)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        "5" -> {
            startCourse {
                this.withString("jumpId", jumpId)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        "6" -> {
            // Navigation receives only the id. jumpTitle and jumpUrl are dropped for this type.
            startNavigation {
                this.withString("jumpId", jumpId)
            }
        }
        "7" -> {
            // Types 7 and 11 both open the web fragment; 11 differs only by its snapshot button.
            startX5Fragment(jumpUrl, jumpId, jumpTitle)
        }
        "8" -> {
            // Types 8, 9 and 10 all send page_origin 2. Types 8 and 9 also send isMine false and
            // isClicked true, while type 10 leaves out both flags.
            startPlatformApply {
                this.withInt("page_origin", 2)
                this.withBoolean("isMine", false)
                this.withBoolean("isClicked", true)
                this.withString("jumpId", jumpId)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        //服务-我要报料
        "9" -> {
            startPlatformReport {
                this.withInt("page_origin", 2)
                this.withBoolean("isMine", false)
                this.withBoolean("isClicked", true)
                this.withString("jumpId", jumpId)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        //服务-服务大厅
        "10" -> {
            startServerMain {
                this.withInt("page_origin", 2)
                this.withString("jumpId", jumpId)
                this.withString("jumpTitle", jumpTitle)
            }
        }
        "11" -> {
            startX5Fragment(
                jumpUrl,
                jumpId,
                jumpTitle,
                snapshotEnable = true
            )
        }

        else -> startUndefined()
    }
}

/**
 * 获取顶部样式对应的布局
 */
fun Int.topStyleToLayout(): Int {
    // Styles outside 1 to 4, such as 0 or 5, fall back to titlebar_multi_tb_1, which is the same
    // layout as style 1.
    return topStyleMap[this] ?: R.layout.titlebar_multi_tb_1
}

private val topStyleMap = mapOf(
    1 to R.layout.titlebar_multi_tb_1,
    2 to R.layout.titlebar_multi_tb_2,
    3 to R.layout.titlebar_multi_tb_3,
    4 to R.layout.titlebar_multi_tb_4
)
