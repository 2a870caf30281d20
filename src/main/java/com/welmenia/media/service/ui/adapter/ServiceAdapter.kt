/*
 * Adapters for the service pages. Each group row builds its own four-column grid of service icons
 * and sends taps up through the onOpen callback. The contacts adapter draws letter heads and
 * entries from the same item type, using one layout for both.
 */
package com.welmenia.media.service.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemBinding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel

/** 一组最多先显示的服务数，其余点“更多”展开 */
private const val FOLDED_COUNT = 8

/**
 * 服务分组：组名，每行四个服务
 */
class ServiceGroupAdapter(private val onOpen: (ServiceItemModel) -> Unit) :
    BaseQuickAdapter<ServiceDataModel, BaseViewHolder>(R.layout.service_item) {

    /**
     * A fresh inner adapter is built on every bind, so a recycled row never keeps another group's
     * items. A rebound row also starts folded again.
     */
    override fun convert(holder: BaseViewHolder, item: ServiceDataModel) {
        val binding = ServiceItemBinding.bind(holder.itemView)
        val services = item.list.orEmpty()
        binding.tvOutTitle.text = item.name
        binding.recyclerViewItem.layoutManager = GridLayoutManager(context, 4)
        val adapter = ServiceItemAdapter().apply {
            setList(services.take(FOLDED_COUNT))
            setOnItemClickListener { _, _, position -> onOpen(getItem(position)) }
        }
        binding.recyclerViewItem.adapter = adapter
        // Example: a group of 11 services shows the first 8 and a visible More; tapping More swaps
        // in all 11 and hides it. A group of 8 or fewer never shows More.
        binding.tvMore.visibility = if (services.size > FOLDED_COUNT) View.VISIBLE else View.GONE
        binding.tvMore.setOnClickListener {
            adapter.setList(services)
            it.visibility = View.GONE
        }
    }
}

/**
 * 服务：图标与名称
 */
class ServiceItemAdapter : BaseQuickAdapter<ServiceItemModel, BaseViewHolder>(R.layout.service_item_child) {
    override fun convert(holder: BaseViewHolder, item: ServiceItemModel) {
        holder.setText(R.id.tv_name, item.name)
        imageLoaderOf().loadImage(holder.getView<ImageView>(R.id.iv_icon), item.coverUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
    }
}

/**
 * 通讯录：字母头，或名称与电话
 */
class ServiceContactsAdapter : BaseQuickAdapter<ServiceItemModel, BaseViewHolder>(R.layout.service_item_contact) {
    override fun convert(holder: BaseViewHolder, item: ServiceItemModel) {
        // A head shows only tv_letter, which holds its name as the letter. An entry hides
        // tv_letter and shows contact_root with its name and phone.
        holder.setText(R.id.tv_letter, item.name)
            .setGone(R.id.tv_letter, !item.isHead)
            .setGone(R.id.contact_root, item.isHead)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_phone, item.phone)
    }
}
