/*
 * Binds each AddressBean to an address row. The "default" tag is visible only when isDefault_2 is
 * true. Name and phone are joined by a space, and province, city, region and street are joined
 * with no separators. Tapping the edit icon starts AddressActivity through the launcher the caller
 * supplies, with the item passed as the "intent_data" extra, so the caller's result callback
 * receives whatever that screen returns.
 */
package com.welmenia.media.mall.ui.adapter

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressItemBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.activity.AddressActivity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme

/**
 * 收货地址适配器
 * @property launcher ActivityResultLauncher<Intent>
 */
class AddressAdapter(val launcher: ActivityResultLauncher<Intent>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.mall_address_item) {
    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        val binding = MallAddressItemBinding.bind(holder.itemView)
        // The tag gets a tinted background with 4F rounded corners at 0.08 alpha, and its text
        // uses the skin's primary color.
        binding.tvDefault.drawableBackground(alpha = 0.08F, cornersRadius = CornersRadius(4F))
        binding.tvDefault.setTextColor(SkinTheme.colorPrimary())

        binding.tvDefault.visibility = if(item.isDefault_2) View.VISIBLE else View.GONE

        binding.tvName.text = "${item.receiverName} ${item.receiverPhone}"
        binding.tvAddress.text =
            "${item.receiverProvince}${item.receiverCity}${item.receiverRegion}${item.receiverAddress}"
        binding.ivEdit.throttleClick {
            // throttleClick wraps the listener. The item is put in the Intent under the key
            // "intent_data".
            launcher.launch(Intent(it.context, AddressActivity::class.java).apply {
                this.putExtra("intent_data", item)
            })
        }
    }
}
