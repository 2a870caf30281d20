/*
 * Binds NewsItem rows to News24Holder views inflated from the 24-hour news item layout, and leaves
 * the per-row binding to the base adapter. Each holder is given this adapter as its internal-click
 * target.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.adapter.holder.News24Holder;

import java.util.List;

public class HomeTopNewsListAdapter extends BaseHolderAbsAdapter<NewsItem, News24Holder> {
    public HomeTopNewsListAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public News24Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_news_24_cl,parent,false);
        News24Holder holder = new News24Holder(context,v);
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public HomeTopNewsListAdapter setItemInternalClick(OnItemInternalClick internalClick) {
        super.setItemInternalClick(internalClick);
        return this;
    }

    @Override
    public void onBindViewHolder(News24Holder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
