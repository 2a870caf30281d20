/*
 * Shows comment rows with one holder type and forwards taps on a row's reply to the listener that
 * the screen supplies.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.adapter.holder.TopicDetailCommentHolder;
import com.tornerex.yanting.ui.util.IListShowData;

/**
 * The comments of a detail screen; a tap on a comment's reply goes to replyClick.
 */
public class CommentDetailAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRecylerHolder> {
    /**
     * Supplied by the screen; every holder gets this same listener.
     */
    private final OnItemInternalClick replyClick;

    public CommentDetailAdapter(Context context, OnItemInternalClick replyClick) {
        // No rows at first; the screen fills them through setData once its comments load.
        super(context, null);
        this.replyClick = replyClick;
    }

    @NonNull
    @Override
    public BaseRecylerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder is handed the adapter's own list and the reply listener.
        return new TopicDetailCommentHolder(context, data,
                LayoutInflater.from(context).inflate(R.layout.item_topic_detail_comment, parent, false))
                .setInternalClick(replyClick);
    }
}
