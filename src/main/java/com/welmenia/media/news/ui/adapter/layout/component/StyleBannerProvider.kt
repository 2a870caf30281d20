/*
 * Binds a carousel component from a multi-type list. Each bind gives the banner a new image
 * adapter over dataList, ties its playback to the given LifecycleOwner and sets a circle
 * indicator. When the host list is a staggered grid, the row spans all columns.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.ui.adapter.layout.BannerImageAdapter
import com.welmenia.media.style.databinding.AppBannerItemBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.youth.banner.indicator.CircleIndicator

/**
 * 轮播组件：随页面生命周期自动轮播
 */
class StyleBannerProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val prop = item.propValue
        // A null dataList becomes an empty list through orEmpty; the column id and name and
        // imgRatio go to BannerImageAdapter along with showItemTitle.
        AppBannerItemBinding.bind(helper.itemView).banner
            .setAdapter(BannerImageAdapter(prop.showItemTitle, prop.dataList.orEmpty(), columnId, columnName, prop.imgRatio))
            .addBannerLifecycleObserver(lifecycleOwner)
            .setIndicator(CircleIndicator(context))
    }
}
