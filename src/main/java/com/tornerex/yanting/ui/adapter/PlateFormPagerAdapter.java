/*
 * Builds the tip-off column pages on top of HomePagerAdapter. createPage picks the fragment class
 * from the column's channel type, and getItem then adds the two arguments to the page that the
 * base class returns.
 */
package com.tornerex.yanting.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.ui.fragment.ApplyFragment;
import com.tornerex.yanting.ui.fragment.ColumnBaseFragment;
import com.tornerex.yanting.ui.fragment.ShareFragment;

import java.util.List;

/**
 * The pages of the tip-off columns (appeals, reports, news tips, sharing), as the home columns, telling each page
 * its column's type (argument "ex_type") and whether it lists the user's own tip-offs (argument "is_mine"): the
 * shares (type 4) in a ShareFragment, the others in an ApplyFragment.
 */
public class PlateFormPagerAdapter extends HomePagerAdapter {
    /**
     * Read only when getItem creates a page, so changing it leaves pages already built with the
     * old value.
     */
    private boolean is_mine;

    public PlateFormPagerAdapter(FragmentManager fm, List<FocusColumn> columns) {
        super(fm, columns);
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    @Override
    protected ColumnBaseFragment createPage(FocusColumn column) {
        // Comparing from the constant means a column with a null channel type gets an
        // ApplyFragment rather than a crash.
        return "4".equals(column.getChannelType()) ? new ShareFragment() : new ApplyFragment();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = super.getItem(position);
        Bundle args = fragment.getArguments();
        args.putBoolean("is_mine", is_mine);
        args.putString("ex_type", columns.get(position).getChannelType());
        return fragment;
    }
}
