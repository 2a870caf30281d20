/*
 * Keeps every column in one list, columns, and derives both grids from it: columns(chosen) filters
 * by isChoice in list order on every bind and count. A tap goes through toggle, which flips the
 * flag and refreshes both adapters, because the column moves from one grid to the other, while
 * added tracks the last column added. Leaving, by back or by the done button, goes through
 * onBackPressed, which saves and returns the whole list.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FocusColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * The home column editor: the columns of extra column_data, the chosen ones (my columns) above the others; a tap
 * on one of mine takes it away (not the recommended "0" and specials "12" ones, which stay), a tap on another adds
 * it. Leaving keeps the choices under prefs column_list_id and returns them (column) with the position among the
 * chosen of the last added column (select_pos, 0 when none), which the home tab then shows.
 */
public class AddColumnActivity extends BaseActivity {
    /**
     * FocusColumn flags are changed in place, so the saved and returned list carries the choices.
     */
    private final List<FocusColumn> columns = new ArrayList<>();
    private final ColumnAdapter mine = new ColumnAdapter(true);
    private final ColumnAdapter more = new ColumnAdapter(false);
    /**
     * The column most recently added and still chosen, or null.
     */
    private FocusColumn added;

    @SuppressWarnings("unchecked")
    @Override
    protected void initInject() {
        setContentView(R.layout.activity_add_column);
        Object data = getIntent().getSerializableExtra("column_data");
        // Without column_data both grids are empty, and leaving saves an empty list.
        if (data != null) columns.addAll((List<FocusColumn>) data);
        RecyclerView mineList = findViewById(R.id.add_column_mine);
        // Four columns per row in both grids.
        mineList.setLayoutManager(new GridLayoutManager(this, 4));
        mineList.setAdapter(mine);
        RecyclerView moreList = findViewById(R.id.add_column_more);
        moreList.setLayoutManager(new GridLayoutManager(this, 4));
        moreList.setAdapter(more);
        findViewById(R.id.add_column_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private List<FocusColumn> columns(boolean chosen) {
        List<FocusColumn> list = new ArrayList<>();
        for (FocusColumn column : columns) if (column.isChoice() == chosen) list.add(column);
        return list;
    }

    private void toggle(FocusColumn column) {
        // Only chosen columns of the locked types are refused; an unchosen one of those types can
        // still be added.
        if (column.isChoice() && ("0".equals(column.getChannelType()) || "12".equals(column.getChannelType()))) return;
        column.setChoice(!column.isChoice());
        // Adding makes this column the one to show; removing clears added only if it was this
        // column. So add A, add B, remove B leaves null, not A, while add A, add B, remove A keeps
        // B.
        added = column.isChoice() ? column : added == column ? null : added;
        // Both grids change, because the column leaves one and enters the other.
        mine.notifyDataSetChanged();
        more.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Saves the full list, chosen or not, as JSON under column_list_id.
        SharedPreferencesUtil.setParam(this, "column_list_id", new Gson().toJson(columns));
        Intent result = new Intent();
        // ArrayList is Serializable, which this putExtra needs; it holds the same FocusColumn
        // objects.
        result.putExtra("column", new ArrayList<>(columns));
        // The index among the chosen columns in list order: with A, B, C chosen and C added, the
        // result is 2; with no addition it is 0.
        result.putExtra("select_pos", added == null ? 0 : columns(true).indexOf(added));
        setResult(RESULT_OK, result);
        // super.onBackPressed is not called; finish closes the screen after the result is set.
        finish();
    }

    private class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Which grid this adapter shows: the chosen columns or the rest.
         */
        private final boolean chosen;

        ColumnAdapter(boolean chosen) {
            this.chosen = chosen;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root view of item_add_column is cast to TextView in onBindViewHolder.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_add_column, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Recomputes the filtered list on each bind; the position matches because both
            // adapters are notified after every toggle.
            final FocusColumn column = columns(chosen).get(position);
            ((TextView) holder.itemView).setText(column.getChannelName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(column);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts by the same filter, so the count always matches the list that
            // onBindViewHolder indexes into.
            return columns(chosen).size();
        }
    }
}
