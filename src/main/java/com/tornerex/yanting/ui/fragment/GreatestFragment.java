/*
 * Loads a column's parts from its channel url and rebuilds the whole list from each successful
 * answer. A new helper and adapter are made every time, and the parts are sorted by view type into
 * header data for the helper or plain rows placed under them. The first load comes with the first
 * show, because helper is null until a load succeeds. Later loads come from pulling down or
 * tapping the no-data text. A live item tapped in the list is opened through SkipUtil.
 */
package com.tornerex.yanting.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.utils.ListUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.HomeListItem;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.yanting.ui.util.IListShowData;
import com.tornerex.yanting.ui.utils.GreatestDataAddHelper;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A news column of the home tab: loads the column's parts (its url) when it first comes into view or is pulled
 * down, puts the top rows (banner, news flash, live, popular, top news, special, anchor news, entries) through
 * GreatestDataAddHelper and lists the column's news under them; without any, a text that loads again when tapped.
 */
public class GreatestFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        HomeLiveHolder.OnLivePlayingListener {
    private CanRefreshLayout refreshLayout;
    private RecyclerView list;
    private View noData;
    private GreatestDataAddHelper helper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isCoverStatusColor = false;
        return inflater.inflate(R.layout.fragment_greatest, container, false);
    }

    @Override
    protected void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.greatest_refresh);
        list = rootView.findViewById(R.id.can_content_view);
        noData = rootView.findViewById(R.id.greatest_no_data);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(this);
        noData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // Reset on every view creation, so a recreated view loads again on its next show.
        helper = null;
    }

    @Override
    protected boolean onFragmentShow(boolean fromUser, boolean fromColumn) {
        // helper stays null until a load succeeds, so a failed first load is tried again on the
        // next show.
        if (helper == null) load();
        return super.onFragmentShow(fromUser, fromColumn);
    }

    @Override
    public void onRefresh() {
        load();
    }

    private void load() {
        NetUtils.getNetAdapter().getColumnNewsList(getOwnerName(), channelUrl, new AbsListNetCallback<HomeListItem>(null) {
            @Override
            public void onSuc(List<HomeListItem> data) {
                show(data);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // A failed refresh keeps a list that already has data on screen; only an empty
                // screen gets the no-data text.
                if (helper == null || !helper.hasDatas()) noData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                refreshLayout.refreshComplete();
            }
        });
    }

    private void show(List<HomeListItem> parts) {
        // A fresh helper and adapter for every load, so a refresh replaces the old rows instead of
        // appending to them.
        helper = new GreatestDataAddHelper();
        list.setAdapter(helper.getAdapter(getContext(), this, this));
        List<IListShowData> rows = new ArrayList<>();
        // A null answer counts as empty, which ends with the no-data text shown.
        for (HomeListItem part : parts == null ? new ArrayList<HomeListItem>() : parts) {
            int type = part.getDataViewType();
            List<NewsItem> news = part.getNewsItemList();
            // Type 0 parts give their news as plain rows, and type 15 parts become a row
            // themselves. Both are collected and handed to the helper in one call after the loop,
            // in the order of the answer.
            if (type == 0 && news != null) {
                rows.addAll(news);
            } else if (type == 15) {
                rows.add(part);
            } else if (type == 13) {
                // Type 13 hands over the part's dynamics rather than the part.
                helper.setUpDatas(getContext(), part.getDynamics(), type);
            } else if (type == 4 || type >= 9 && type <= 12) {
                // Only the first news item is used, tagged with the part's type. A part with a
                // null or empty news list adds nothing.
                if (!ListUtils.isListValued(news)) continue;
                news.get(0).setViewType(type);
                helper.setUpDatas(getContext(), news.get(0), type);
            } else {
                helper.setUpDatas(getContext(), part, type);
            }
        }
        helper.addOrSet24Datass(getContext(), rows, false);
        noData.setVisibility(helper.hasDatas() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLivePlaying(NewsItem live) {
        // An empty parameter map is passed. When SkipUtil returns false, the data-wrong toast is
        // shown.
        if (!SkipUtil.skipWithNewsItem(getContext(), live, new HashMap<String, String>())) toast(R.string.data_wrong);
    }
}
