/*
 * Feeds a banner of invitation pages, one per image URL in list. Each page shows the saved user's
 * avatar and nickname, an invite line built from string resources and the app name, the page
 * image, and a QR code of code. Bound page roots are kept by position so a caller can fetch a
 * page's view through getViewHolder.
 */
package com.welmenia.media.center.ui.adapter

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterCodeItemBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.utils.UserSaved
import com.youth.banner.adapter.BannerAdapter

class InvitationCodeAdapter(val list: List<String>, val code: String) :
    BannerAdapter<String, InvitationCodeAdapter.ViewHolder>(list) {

    /**
     * Keyed by the position that onBindView receives. Rebinding a position replaces its entry.
     */
    private val viewHolders = SparseArray<ViewGroup>()

    /**
     * Converts through getRealPosition so the key matches what onBindView stored. A position not
     * yet bound returns null.
     */
    fun getViewHolder(position: Int) = viewHolders[getRealPosition(position)]

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.layoutInflater(R.layout.center_code_item))
    }

    override fun onBindView(holder: ViewHolder?, data: String?, position: Int, size: Int) {
        holder?.itemView?.let {
            val binding = CenterCodeItemBinding.bind(it)
            // An empty avatar skips loading, leaving whatever image the view already shows.
            if (UserSaved.avatar.isNotEmpty())
                imageLoaderOf().loadImage(binding.avatar, UserSaved.avatar)
            binding.title.text = toText(R.string.center_i_am) + UserSaved.nickName
            binding.subTitle.text =
                toText(R.string.center_i_am_using) + AppUtils.getAppName() + toText(R.string.center_i_am_inviting)
            imageLoaderOf().loadImage(binding.imageView, data)

            // The QR bitmap is regenerated from code on every bind, at 52dp converted to pixels.
            val bitmap: Bitmap = CodeUtils.createQRCode(code, 52f.dp2px().toInt())
            binding.codeView.setImageBitmap(bitmap)
            viewHolders.put(position, binding.root)
        }
    }
}
