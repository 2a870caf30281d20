/*
 * Binds the home list's live row from a HomeListItem. setData keeps the first NewsItem of the list
 * in live and fills the title and picture. The click listener, set once in the constructor, later
 * reads that same field. A row with an empty list is hidden, and its click does nothing.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.HomeListItem;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;

/**
 * The live row of the home list: the first live with its picture and title; a tap hands the live to the page
 * (OnLivePlayingListener), which plays it.
 */
public class HomeLiveHolder extends BaseAbsHolder<HomeListItem> implements View.OnClickListener {
    /**
     * May be null, in which case a tap does nothing.
     */
    private final OnLivePlayingListener playingListener;
    private ImageView img;
    private TextView title;
    private NewsItem live;

    public interface OnLivePlayingListener {
        void onLivePlaying(NewsItem live);
    }

    public HomeLiveHolder(Context context, View itemView, OnLivePlayingListener playingListener) {
        super(context, itemView);
        this.playingListener = playingListener;
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.home_live_img);
        title = itemView.findViewById(R.id.home_live_title);
    }

    @Override
    public void setData(HomeListItem data) {
        // Only the first item is used, and the rest of the list is ignored. The field is reset to
        // null on an empty list, so a reused holder does not keep the previous row's live for its
        // click.
        live = ListUtils.isListValued(data.getNewsItemList()) ? data.getNewsItemList().get(0) : null;
        itemView.setVisibility(live == null ? View.GONE : View.VISIBLE);
        // Returns before the views are touched, so a hidden row still holds the text and picture
        // it showed before.
        if (live == null) return;
        title.setText(live.getNewsTitle());
        GlideUtil.loadImgLarge169Def(context, live.getNewsImage(), img);
    }

    @Override
    public void onClick(View v) {
        if (live != null && playingListener != null) playingListener.onLivePlaying(live);
    }
}
