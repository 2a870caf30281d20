/*
 * Search result row for a live item. setData fills the title, date, channel and a 16:9 cover
 * image, and remembers the item. A tap on the row opens LivingActivity with the item's content URL
 * and image. onClick reads the remembered item, so it depends on setData having run for this row.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.ui.activities.LivingActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;

public class SearchMoreResultLiveHolder extends BaseSearchReultHolder<LiveItem> implements View.OnClickListener {

    @BindView(R.id.item_live_item_img)
    protected CustomEXImageView img;

    @BindView(R.id.item_live_list_mode)
    protected CustomFontTextView mode;

    @BindView(R.id.item_live_item_title)
    protected CustomFontTextView title;

    @BindView(R.id.item_live_label_date)
    protected CustomFontTextView date;

    @BindView(R.id.item_live_label_channel)
    protected CustomFontTextView channel;

    /**
     * Set by setData and read by onClick to build the intent.
     */
    private LiveItem liveItem;


    public SearchMoreResultLiveHolder(Context context, View itemView) {
        super(context, itemView);
        this.itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setData(LiveItem data) {
        this.liveItem = data;
        // Living items get the living background and text; all others get the review background
        // and text.
        if (data.isLiving()) {
            mode.setBackgroundResource(R.drawable.living_bg);
            mode.setText(R.string.livinging);
        } else {
            mode.setBackgroundResource(R.drawable.live_review_bg);
            mode.setText(R.string.retrospect);
        }
        // The badge is hidden after being styled, so it shows in neither case.
        mode.setVisibility(View.GONE);
        title.setText(data.getTitle());
        // The date comes from DateUtils.getDataDate on the whole item, formatted with an empty
        // pattern argument.
        date.setText(DateUtils.formatDate(DateUtils.getDataDate(data), ""));
        channel.setText(data.getChannelName());
        // When the image url is empty no load is made and the default image is set, so a recycled
        // row does not keep the previous item's image.
        if (!TextUtils.isEmpty(data.getLiveImg())) {
            GlideUtil.loadImgLarge169Def(context, data.getLiveImg(), img);
        } else {
            img.setImageResource(R.mipmap.icon_def_16_9_l);
        }

    }

    @Override
    public void onClick(View view) {
        // Passes the content URL as ex_url and the cover image as ex_data to LivingActivity.
        Intent intent = new Intent(context, LivingActivity.class);
        intent.putExtra("ex_url", liveItem.getLiveContentUrl());
        intent.putExtra("ex_data",  liveItem.getLiveImg());
        context.startActivity(intent);

    }

}
