/*
 * Fallback row provider whose convert binds nothing, so the row shows its layout exactly as
 * inflated, for whatever view type and layout it is built with.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 本版本不认识的组件：显示布局本身的提示
 */
class ComponentCommonProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) = Unit
}
