/*
 * Supplies the TV screen's pager from a list of TvItem tabs. Each page is a radio or TV fragment
 * chosen by the item's type and given the channel url held by the owning TvFragment, and
 * getTabView builds the matching custom tab view.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.TvItem;
import com.tornerex.yanting.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanting.ui.fragment.RadioNewFragment;
import com.tornerex.yanting.ui.fragment.TVNewFragment;
import com.tornerex.yanting.ui.fragment.TvFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV page's tabs: TV channels (type 1) and radio (type 2), each a page of its channels read from the TV
 * page's url, with a tab view of icon and name.
 */
public class TVPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final TvFragment tvFragment;
    private final List<TvItem> items = new ArrayList<>();

    public TVPagerAdapter(Context context, TvFragment tvFragment, FragmentManager fm, List<TvItem> items) {
        super(fm);
        this.context = context;
        this.tvFragment = tvFragment;
        // The constructor goes through setData, so a null list gives an empty pager.
        setData(items);
    }

    /**
     * Only swaps the list contents; the pager picks up a new count after notifyDataSetChanged is
     * called on it.
     */
    public void setData(List<TvItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        // Type 2 makes a radio page and every other type a TV page, so type 1 and an unknown 3
        // both give TVNewFragment.
        Fragment fragment = items.get(position).getType() == 2 ? new RadioNewFragment() : new TVNewFragment();
        Bundle args = new Bundle();
        // The url is read from tvFragment each time a page is created, so pages built later see
        // its current value.
        args.putString(ColumnBaseFragment.EX_URL, tvFragment.getChannelUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_tab, null);
        ((ImageView) view.findViewById(R.id.tab_img)).setImageResource(items.get(position).getNormalImg());
        ((TextView) view.findViewById(R.id.tab_text)).setText(items.get(position).getName());
        return view;
    }
}
