/*
 * Shows a news item as a title and picture in a list and reports taps on the whole row to the
 * click callback held by the base holder. setData stores the item, and onClick later attaches that
 * stored item to the row view as a tag before calling the callback, so the listener can read which
 * item was tapped.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;

public class SpecialFrgHolder extends BaseRecylerHolder<NewsItem> implements View.OnClickListener {

    @BindView(R.id.iv_item_special)
    protected CustomEXImageView img;
    @BindView(R.id.tv_item_special)
    protected CustomFontTextView title;
    private NewsItem mNewsItem;

    /**
     * The whole row is the click target, with this holder as its listener.
     */
    public SpecialFrgHolder(Context context, View view) {
        super(context, view);
        view.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NewsItem data) {
        this.mNewsItem = data;
        // A null or empty title becomes an empty string, so a recycled row does not keep the
        // previous item's text.
        title.setText(TextUtils.isEmpty(data.getNewsTitle()) ? "" :
                data.getNewsTitle());
        // With no image URL the default image is set, so a recycled holder does not show another
        // item's picture.
        if (!TextUtils.isEmpty(data.getNewsImage())) {
            GlideUtil.getGlideWithMid169DefNoFit(context,
                    data.getNewsImage())
                    .into(img);
        } else {
            img.setImageResource(R.mipmap.icon_def_16_9_m);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback set the tap is ignored; getAdapterPosition can be NO_POSITION (-1)
        // while the row is being removed or rebound.
        if (null != internalClick) {
            itemView.setTag(R.id.adapter_item_data_key, mNewsItem);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
