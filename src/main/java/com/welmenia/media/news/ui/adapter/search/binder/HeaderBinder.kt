/*
 * Renders a section header row with a title and an optional "more" link that runs the header's
 * onMore callback.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.model.Header
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding

class HeaderBinder : QuickItemBinder<Header>() {

  override fun getLayoutId(): Int = R.layout.app_common_item_header

  override fun convert(holder: BaseViewHolder, data: Header) {
    AppCommonItemHeaderBinding.bind(holder.itemView).run {
      tvTitle.text = data.title
      tvMore.visibility = if (data.isMore) View.VISIBLE else View.GONE
      // The listener is set on every bind, even while the link is hidden. A null onMore makes the
      // tap do nothing.
      tvMore.throttleClick {
        data.onMore?.invoke()
      }
    }
  }
}
