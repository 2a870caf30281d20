/*
 * Collects two lists of lives with parallel requests and merges them into one list of rows once
 * both have ended. setLiving and setRetrospect decide beforehand which parts exist, and a null
 * part is not asked for. The requests share the lists slots and the waiting counter, and the last
 * one to end builds the rows: for each non-empty list, a title row and then up to count live rows,
 * with living first.
 */
package com.tornerex.yanting.ui.utils;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.beans.LiveItem;
import com.tornerex.yanting.beans.Titles;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.LiveHomeAdapter;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the rows of a live column's lives: the lives on now under the living title, then the past lives under the
 * review title, each list from its part's url and at most count long.
 */
public class LiveListGetHelper {
    private final BaseFragment fragment;
    private final String livingTitle, reviewTitle;
    private FocusColumn living, retrospect;

    public LiveListGetHelper(BaseFragment fragment, String livingTitle, String reviewTitle) {
        this.fragment = fragment;
        this.livingTitle = livingTitle;
        this.reviewTitle = reviewTitle;
    }

    public void setLiving(FocusColumn living) {
        this.living = living;
    }

    public void setRetrospect(FocusColumn retrospect) {
        this.retrospect = retrospect;
    }

    /**
     * Asks for both lists; once both have answered, callBack gets the rows (onSuc), then onEnd. Answers -1, and
     * asks for nothing, when the column has neither part.
     */
    public int getLiveList(final int count, boolean isEnd, final AbsListNetCallback<IListShowData> callBack) {
        // The order of the parts fixes the slots: 0 is living and 1 is retrospect.
        final FocusColumn[] parts = {living, retrospect};
        final List<List<LiveItem>> lists = new ArrayList<>();
        // Held in an array so the callbacks can change it.
        final int[] waiting = {0};
        for (FocusColumn part : parts) {
            // Every part gets a slot, even a missing one, so lists.get(1) exists when only living
            // is set.
            lists.add(null);
            if (part != null) waiting[0]++;
        }
        if (waiting[0] == 0) return -1;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null) continue;
            final int index = i;
            NetUtils.getNetAdapter().getLiveList(fragment.getOwnerName(), parts[i].getChannelUrl(), new AbsListNetCallback<LiveItem>(null) {
                @Override
                public void onSuc(List<LiveItem> data) {
                    lists.set(index, data);
                }

                @Override
                public void onEnd() {
                    // The countdown sits in onEnd, so a part whose onSuc never runs leaves its
                    // slot null, and addRows then skips it.
                    if (--waiting[0] > 0) return;
                    List<IListShowData> rows = new ArrayList<>();
                    addRows(rows, livingTitle, lists.get(0), true, count);
                    addRows(rows, reviewTitle, lists.get(1), false, count);
                    callBack.onSuc(rows);
                    callBack.onEnd();
                }
            });
        }
        // How many requests are still outstanding at return: 1 or 2 unless some have already
        // ended.
        return waiting[0];
    }

    private static void addRows(List<IListShowData> rows, String title, List<LiveItem> list, boolean living, int count) {
        // An empty or missing list adds no title either.
        if (!ListUtils.isListValued(list)) return;
        Titles t = new Titles();
        t.setTitle(title);
        t.setViewType(LiveHomeAdapter.VIEWTYPE_TITLE);
        rows.add(t);
        // count caps each part separately. With count 3, 5 living lives and 2 past ones give a
        // title, 3 lives, a title, and 2 lives.
        for (int i = 0; i < list.size() && i < count; i++) {
            LiveItem item = list.get(i);
            // Sets the flags on the fetched items in place, so those objects themselves become the
            // rows.
            item.setLiving(living);
            item.setViewType(LiveHomeAdapter.VIEWTYPE_LIVE);
            rows.add(item);
        }
    }
}
