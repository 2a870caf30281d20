/*
 * Lists a county home page's news in the related-news row and turns a tap on a row into opening
 * that news url on the county news screen.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.activities.CountyNewsDetailActivity;
import com.tornerex.yanting.ui.adapter.holder.RelateHolder;

import java.util.List;

/**
 * The dynamics of a county's home page, one news row each; a tapped dynamic opens as a county news.
 */
public class CityStaHomepageAdapter extends BaseHolderAbsAdapter<NewsItem, RelateHolder> {

    public CityStaHomepageAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public RelateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelateHolder holder = new RelateHolder(context, LayoutInflater.from(context).inflate(R.layout.item_relate, parent, false));
        // The adapter itself receives the holder's taps, in onItemInternalClick below.
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public void onItemInternalClick(View parent, View clicked, int position) {
        // Positions outside the list, such as -1, are ignored.
        if (position < 0 || position >= data.size()) return;
        // The detail screen is given the news url under "ex_url".
        context.startActivity(new Intent(context, CountyNewsDetailActivity.class).putExtra("ex_url", getItem(position).getNewsUrl()));
    }
}
