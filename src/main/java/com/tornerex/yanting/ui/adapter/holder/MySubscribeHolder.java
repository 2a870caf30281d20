/*
 * Shows one live-stream booking in a list row and handles its two taps. setData binds the image,
 * title, formatted start time and a subscribe button whose background and text follow isSubscribe.
 * A tap on the button goes to the OnItemInternalClick set through setOnItemInternalClick, with the
 * item attached to the row as a tag. A tap on the image opens LivingActivity directly with the
 * stream URL, image, title and start time.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FSubscribe;
import com.tornerex.yanting.ui.activities.LivingActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MySubscribeHolder extends BaseRecylerHolder<FSubscribe> {
    @BindView(R.id.item_live_item_img)
    protected CustomEXImageView subscribe_img;
    @BindView(R.id.item_mysubscribe_title)
    protected CustomFontTextView subscribe_title;
    @BindView(R.id.item_item_mysubscribe_status)
    protected CustomFontTextView subscribe_status;
    @BindView(R.id.item_item_mysubscribe_time)
    protected CustomFontTextView subscribe_time;

    /**
     * Set through setOnItemInternalClick. This field, not the base class callback, receives button
     * taps, and while it is null those taps do nothing.
     */
    private OnItemInternalClick onItemInternalClick;
    /**
     * The item last passed to setData. The image branch calls its getters without a null check, so
     * setData must run before a tap.
     */
    private FSubscribe subscribe;

    public MySubscribeHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FSubscribe data) {
        this.subscribe = data;
        // With no image URL the default image is set, so a recycled view drops the image of its
        // previous item.
        if (!TextUtils.isEmpty(data.getLiveImage())) {
            GlideUtil.loadImgLarge169Def(context, data.getLiveImage(), subscribe_img);
        } else {
            subscribe_img.setImageResource(R.mipmap.icon_def_16_9_l);
        }
        subscribe_title.setText(TextUtils.isEmpty(data.getLiveTitle()) ? "" : data.getLiveTitle());
        subscribe_time.setText(TextUtils.isEmpty(data.getLiveTime()) ? "" : DateUtils.formatDate(DateUtils.getDataDate(data), "MM-dd HH:mm"));
        // Subscribed items get the gray background and the already_subscribe text, and others get
        // the red background and the subscribe text. Setting both every time undoes any state left
        // by a recycled row.
        subscribe_status.setBackgroundResource(data.isSubscribe() ? R.drawable.bg_subscribe_bt_gray : R.drawable.bg_subscribe_bt_red);
        subscribe_status.setText(data.isSubscribe() ? context.getString(R.string.already_subscribe) : context.getString(R.string.subscribe));
    }

    /**
     * Pairs copied into the extra map on each image tap. The map keeps one value per key, the last
     * one added.
     */
    protected ArrayList<Pair<String, String>> pairs = new ArrayList<>();

    /**
     * Both ids are routed here, and the tapped view's id picks the branch.
     */
    @OnClick({R.id.item_item_mysubscribe_status, R.id.item_live_item_img})
    public void subscribeClick(View v) {
        if (v.getId() == R.id.item_item_mysubscribe_status) {
            if (onItemInternalClick != null) {
                itemView.setTag(R.id.adapter_item_data_key, subscribe);
                onItemInternalClick.onItemInternalClick(itemView, v, getAdapterPosition());
            }
        } else if (v.getId() == R.id.item_live_item_img) {
            Intent intent = new Intent(context, LivingActivity.class);
            intent.putExtra("ex_url", subscribe.getLiveUrl());
            intent.putExtra("ex_data", subscribe.getLiveImage());
            intent.putExtra("advance_type", true);
            intent.putExtra("advance_title", subscribe.getLiveTitle());
            intent.putExtra("advance_image_url", subscribe.getLiveImage());
            intent.putExtra("advance_start_time", subscribe.getLiveTime());
            // The fixed pair is appended to pairs on every image tap before the map is built.
            pairs.add(new Pair<>("位置","直播预约"));
            HashMap<String, String> params = new HashMap<>();
            for (Pair<String, String> pair : pairs) {
                params.put(pair.first, pair.second);
            }
            // HashMap is Serializable, so the whole map travels as a single extra under TAG.
            intent.putExtra("TAG", params);
            context.startActivity(intent);
        }
    }

    public OnItemInternalClick getOnItemInternalClick() {
        return onItemInternalClick;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public MySubscribeHolder setOnItemInternalClick(OnItemInternalClick onItemInternalClick) {
        this.onItemInternalClick = onItemInternalClick;
        return this;
    }
}
