/*
 * Search result row for a topic. setData shows a fixed type label, the title, the publish time and
 * a 16:9 image, and remembers the item. A tap on the row opens TopicDetailActivity with the item's
 * news URL; this needs setData to have run first.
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
import com.tornerex.yanting.beans.TopicItem;
import com.tornerex.yanting.ui.activities.TopicDetailActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;

public class SearchMoreResultTopicHolder extends BaseSearchReultHolder<TopicItem> implements View.OnClickListener {

    @BindView(R.id.item_top_detail_sub_img)
    protected CustomEXImageView img;

    @BindView(R.id.item_top_detail_sub_title)
    protected CustomFontTextView title;

    @BindView(R.id.item_top_detail_sub_time)
    protected CustomFontTextView time;

    @BindView(R.id.item_top_detail_sub_type)
    protected CustomFontTextView type;

    /**
     * Set by setData and read by onClick for the detail URL.
     */
    private TopicItem topicItem;

    public SearchMoreResultTopicHolder(Context context, View itemView) {
        super(context, itemView);
        this.itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setData(TopicItem data) {
        // The base holder's setData runs first; the fields below are then filled from the topic.
        super.setData(data);
        this.topicItem = data;
        // The type label is a fixed string that does not depend on the item.
        type.setText("\u4e13\u9898");

        // An empty title is set explicitly, so a recycled row does not keep the previous topic's
        // title.
        if (!TextUtils.isEmpty(data.getNewsTitle())) {
            title.setText(data.getNewsTitle());
        } else {
            title.setText("");
        }
        // Only the presence of pubTime is checked here; the shown text comes from
        // DateUtils.getDataDate on the whole item.
        if (!TextUtils.isEmpty(data.getPubTime())) {
            time.setText(DateUtils.formatDate(DateUtils.getDataDate(data), ""));
        } else {
            time.setText("");
        }
        // When the image is empty, img gets the default picture, so a recycled row keeps no old
        // picture.
        if (!TextUtils.isEmpty(data.getNewsImage())) {
            // Glide loads the image asynchronously into img, using the 16:9 default configured by
            // GlideUtil.
            GlideUtil.getGlideWithLarge169Def(context, data.getNewsImage()).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_def_16_9_l);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the news URL is passed, under the ex_url key.
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("ex_url", topicItem.getNewsUrl());
        context.startActivity(intent);

    }

}
