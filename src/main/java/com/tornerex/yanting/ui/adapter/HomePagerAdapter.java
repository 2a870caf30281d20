/*
 * Feeds a ViewPager one fragment per home column, chosen by the column's type and given the
 * column's url as an argument. It keeps its own copy of the columns and tracks which fragments are
 * currently instantiated, by position. When the columns are replaced, it forces every page to be
 * rebuilt.
 */
package com.tornerex.yanting.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanting.ui.fragment.GreatestFragment;
import com.tornerex.yanting.ui.fragment.LiveFragment;
import com.tornerex.yanting.ui.fragment.RadioNewFragment;
import com.tornerex.yanting.ui.fragment.TVNewFragment;
import com.tornerex.yanting.ui.fragment.TvFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the home columns, one per column, titled with the column's name; each page gets its column's url
 * (argument "ex_url"). The page of a column comes from its type (createPage).
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * A copy of the caller's list, so replacing the columns goes through setData.
     */
    protected final List<FocusColumn> columns = new ArrayList<>();
    /**
     * Holds only the pages currently instantiated, by position; filled in instantiateItem and
     * emptied in destroyItem.
     */
    private final SparseArray<ColumnBaseFragment> pages = new SparseArray<>();
    private int topHeight;

    public HomePagerAdapter(FragmentManager fm, List<FocusColumn> columns) {
        super(fm);
        if (columns != null) this.columns.addAll(columns);
    }

    /**
     * The columns that can be shown as pages: those with a name and a type.
     */
    public static List<FocusColumn> handleColumn(List<FocusColumn> data) {
        // Drops null columns and those with an empty name or type. It never returns null: a null
        // input gives an empty list.
        List<FocusColumn> list = new ArrayList<>();
        if (data == null) return list;
        for (FocusColumn column : data) {
            if (column != null && !TextUtils.isEmpty(column.getChannelName()) && !TextUtils.isEmpty(column.getChannelType())) {
                list.add(column);
            }
        }
        return list;
    }

    public void setData(List<FocusColumn> data) {
        columns.clear();
        if (data != null) columns.addAll(data);
        // Together with POSITION_NONE below, this makes the pager rebuild every page for the new
        // columns.
        notifyDataSetChanged();
    }

    /**
     * The height above the pages (title and tabs), which pages with a floating player keep clear of.
     */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made whenever the pager asks for a page, and its url argument is
        // read from the same column.
        ColumnBaseFragment fragment = createPage(columns.get(position));
        Bundle args = new Bundle();
        args.putString(ColumnBaseFragment.EX_URL, columns.get(position).getChannelUrl());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page of each column type: "2" live (LiveFragment), "3" TV and
     * radio, "4" the TV channels, "5" the radio channels; every other type is a news column, as are the specials
     * "12" (GreatestFragment).
     */
    protected ColumnBaseFragment createPage(FocusColumn column) {
        // String.valueOf turns a null type into "null", which falls to default instead of throwing
        // in the switch.
        switch (String.valueOf(column.getChannelType())) {
            case "2":
                return new LiveFragment();
            case "3":
                return new TvFragment();
            case "4":
                return new TVNewFragment();
            case "5":
                return new RadioNewFragment();
            default:
                return new GreatestFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page comes from getItem, so the cast to ColumnBaseFragment holds.
        Object item = super.instantiateItem(container, position);
        pages.put(position, (ColumnBaseFragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as gone, so notifyDataSetChanged recreates all of them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return columns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns.get(position).getChannelName();
    }

    public ColumnBaseFragment getFragmentByPos(int position) {
        // Returns null for a position whose page is not currently instantiated.
        return pages.get(position);
    }

    /**
     * The position of the first column of the type, or -1.
     */
    public int getPosCurrentPage(String type) {
        for (int i = 0; i < columns.size(); i++) {
            // TextUtils.equals is null-safe, so a null type finds the first column whose type is
            // null, if there is one.
            if (TextUtils.equals(type, columns.get(i).getChannelType())) return i;
        }
        return -1;
    }
}
