/*
 * Shows one saved item in a list row. setData fills the title, time and label texts, loads a
 * thumbnail or falls back to a default image, and picks a media badge from the item's data type. A
 * tap anywhere on the row goes through onClick, which attaches the last bound item to the row view
 * and reports it to the click callback inherited from BaseRecylerHolder.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FCollect;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.UIUtils;

public class MyCollectionHolder extends BaseRecylerHolder<FCollect> implements View.OnClickListener {
    @BindView(R.id.item_tv_title)
    protected CustomFontTextView tvTitle;
    @BindView(R.id.item_tv_time)
    protected CustomFontTextView tvTime;
    @BindView(R.id.item_tv_type)
    protected CustomFontTextView tvType;
    @BindView(R.id.item_iv_img)
    protected CustomEXImageView ivImg;
    @BindView(R.id.item_news_type)
    protected ImageView news_type;
    @BindView(R.id.item_video_play_length)
    protected CustomFontTextView play_length;
    @BindView(R.id.item_iv_img_layout)
    protected RelativeLayout item_iv_img_layout;
    @BindView(R.id.newes_detail_click_count)
    protected CustomFontTextView clickcount;

    /**
     * The last item passed to setData. onClick reads it, so a click reports whatever item the row
     * shows at that moment.
     */
    private FCollect mFCollect;

    public MyCollectionHolder(Context context, View itemView) {
        super(context, itemView);
        // The whole row is the click target, registered here rather than through view binding.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FCollect data) {
        mFCollect = data;
        // The view count is hidden, but its text is still set so it stays current if the view is
        // shown.
        clickcount.setVisibility(View.GONE);
        clickcount.setText(UIUtils.getReadingNumber(data.getViews()));
        tvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tvTime.setText(TextUtils.isEmpty(data.getTime()) ? "" : DateUtils.formatDate(DateUtils.getDataDate(data), ""));
        tvType.setText(TextUtils.isEmpty(data.getLable()) ? "" : data.getLable());
        tvType.setVisibility(View.GONE);
        // With an image, the title may take three lines beside the thumbnail. Without one, the
        // image area is hidden, the default picture replaces any image left by a recycled row, and
        // the title is capped at two lines.
        if (!TextUtils.isEmpty(data.getImg())) {
            GlideUtil.loadImgSmall169Def(context, data.getImg(), ivImg);
            item_iv_img_layout.setVisibility(View.VISIBLE);
            tvTitle.setLines(3);
        } else {
            ivImg.setImageResource(R.mipmap.icon_def_16_9_s);
            item_iv_img_layout.setVisibility(View.GONE);
            tvTitle.setMaxLines(2);
        }
        // Data type 2 shows the voice badge and 3 shows the play badge. Any other value hides the
        // badge, so a recycled row never keeps a stale one.
        if (data.getDataType() == 2) {
            news_type.setImageResource(R.mipmap.icon_home_voice);
            news_type.setVisibility(View.VISIBLE);
        } else if (data.getDataType() == 3) {
            news_type.setImageResource(R.mipmap.icon_home_play);
            news_type.setVisibility(View.VISIBLE);
        } else {
            news_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (super.internalClick != null) {
            // The item is attached to the row view as a tag under adapter_item_data_key, so the
            // callback can read it from the view it receives along with the adapter position.
            itemView.setTag(R.id.adapter_item_data_key, mFCollect);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
