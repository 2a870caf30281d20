/*
 * Removes rows of chosen view types from the live fragment's list. It reads the adapter's rows,
 * keeps the others in their order, and gives the kept list back to the adapter. setFragment must
 * be called first; until then, or while the fragment has no view, removal does nothing.
 */
package com.tornerex.yanting.ui.utils;

import android.support.v7.widget.RecyclerView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.adapter.LiveHomeAdapter;
import com.tornerex.yanting.ui.fragment.LiveFragment;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes rows out of the live column's list: the appointments, or the lives with their titles.
 */
public class LiveHomeDataAddHelper {
    private LiveFragment fragment;

    public void setFragment(LiveFragment fragment) {
        this.fragment = fragment;
    }

    public void removeAdvance() {
        remove(LiveHomeAdapter.VIEWTYPE_ADVANCE);
    }

    public void removeLiveDatas() {
        remove(LiveHomeAdapter.VIEWTYPE_TITLE, LiveHomeAdapter.VIEWTYPE_LIVE);
    }

    private void remove(int... viewTypes) {
        if (fragment == null || fragment.getView() == null) return;
        RecyclerView list = fragment.getView().findViewById(R.id.can_content_view);
        // Does nothing if the list's adapter is not a LiveHomeAdapter.
        if (!(list.getAdapter() instanceof LiveHomeAdapter)) return;
        LiveHomeAdapter adapter = (LiveHomeAdapter) list.getAdapter();
        List<IListShowData> kept = new ArrayList<>();
        rows:
        for (int i = 0; i < adapter.getItemCount(); i++) {
            for (int type : viewTypes) {
                // A row matching any listed type is skipped, so removeLiveDatas drops both title
                // rows and live rows.
                if (adapter.getItem(i).getDataViewType() == type) continue rows;
            }
            kept.add(adapter.getItem(i));
        }
        adapter.setData(kept);
    }
}
