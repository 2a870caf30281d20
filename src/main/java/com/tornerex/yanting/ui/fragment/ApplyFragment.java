/*
 * Narrows ShareFragment's list. It fixes type 0 before the parent's onCreate runs, and switches to
 * all three types plus the inherited mine flag when the "my" argument is set. It then picks a row
 * holder by view type and names the two activities the parent opens.
 */
package com.tornerex.yanting.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.activities.ApplyDetailActivity;
import com.tornerex.yanting.ui.activities.RebllionCommitActivity;
import com.tornerex.yanting.ui.adapter.holder.BaseRebllionHolder;
import com.tornerex.yanting.ui.adapter.holder.RebllionPicHolder;
import com.tornerex.yanting.ui.adapter.holder.ReportHolder;

import java.util.Arrays;
import java.util.List;

/**
 * The appeals, reports or news tips of a tip-off column (type 0, 1, 2 as in ShareFragment), or, with the argument
 * "my" = "my" (RebllionActivity), the user's own of all three: an appeal or a report in its row with how far it is
 * handled, a news tip with its comments; a row opens ApplyDetailActivity, the add button RebllionCommitActivity.
 */
public class ApplyFragment extends ShareFragment {
    private boolean my;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already 0 while ShareFragment's onCreate
        // runs.
        type = 0;
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and any value other than "my" both leave my false. types()
        // then falls back to the parent's list.
        my = getArguments() != null && "my".equals(getArguments().getString("my"));
        if (my) mine = true;
    }

    @Override
    protected List<Integer> types() {
        return my ? Arrays.asList(0, 1, 2) : super.types();
    }

    @Override
    protected BaseRebllionHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Only view type 2 gets the picture row. Every other type, 0 and 1 included, gets the
        // report row.
        if (viewType == 2) return new RebllionPicHolder(getContext(), inflater.inflate(R.layout.item_rebllion_pic, parent, false));
        return new ReportHolder(getContext(), inflater.inflate(R.layout.item_report, parent, false));
    }

    @Override
    protected Class<?> commitActivity() {
        return RebllionCommitActivity.class;
    }

    @Override
    protected Class<?> detailActivity() {
        return ApplyDetailActivity.class;
    }
}
