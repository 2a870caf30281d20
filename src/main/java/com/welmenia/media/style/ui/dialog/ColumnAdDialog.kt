/*
 * Fetches the popup configured for a column and decides whether to show it. If openType is 1, a
 * stored timestamp limits it to once per calendar day. Any other openType limits it to once per
 * column per process, using an in-memory set. When allowed, build shows it as a non-draggable
 * XPopup hosting ColumnAdPopupView. A null columnId skips the request.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.utils.MMKVHelper

/**
 * des：栏目页广告
 */
object ColumnAdDialog {
    /**
     * Column ids already shown under the per-run rule; it is never cleared, so a column shows
     * again only after the process restarts.
     */
    private val columnIds = mutableSetOf<String>()

    @JvmStatic
    fun show(context: Context, columnId: String?) {
        columnId?.let {
            DefaultApiRepository.getInstance().getPopupByNodeId(it) { model ->
                model?.also {
                    if (it.openType == 1) {
                        // 每天第一次打开显示
                        if (TimeUtils.isToday(MMKVHelper.getInstance().getColumnPopupAdMills(columnId))) {
                            // Leaves the callback without building, so a popup already shown today
                            // is skipped and its timestamp is not refreshed.
                            return@getPopupByNodeId
                        }
                        build(context, model)
                        MMKVHelper.getInstance().putColumnPopupAdMills(columnId, TimeUtils.getNowMills())
                    } else { //本次运行期间每个栏目只显示一次
                        if (!columnIds.contains(columnId)) {
                            columnIds.add(columnId)
                            build(context, model)
                        }
                    }
                }
            }
        }
    }

    private fun build(context: Context, model: ColumnPopupModel) {
        XPopup.Builder(context)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(ColumnAdPopupView(context, model))
                .show()
    }

}
