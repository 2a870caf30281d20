/*
 * Lists upcoming appointments inside one row. setData inflates one TextView per FSubscribe into
 * the container found in initInject, and a tap anywhere on the row goes to doInternalClick.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FSubscribe;
import com.tornerex.yanting.beans.LiveHomeAdvance;
import com.tornerex.yanting.ui.util.IListShowData;

/**
 * The row of the appointments to come: each one's start time and title; a tap goes to the internal click.
 */
public class LiveHomeAdvanceHolder extends BaseAbsHolder<IListShowData> {
    /**
     * Container of the per-appointment text rows, emptied on every bind.
     */
    private ViewGroup list;

    public LiveHomeAdvanceHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInternalClick(v);
            }
        });
    }

    @Override
    protected void initInject() {
        list = itemView.findViewById(R.id.live_advance_list);
    }

    @Override
    public void setData(IListShowData data) {
        // Cleared first because holders are reused; without this, each bind would add its rows
        // under the previous ones.
        list.removeAllViews();
        // Any other data type, or a null list, leaves the row empty.
        if (!(data instanceof LiveHomeAdvance) || ((LiveHomeAdvance) data).getList() == null) return;
        for (FSubscribe subscribe : ((LiveHomeAdvance) data).getList()) {
            TextView row = (TextView) View.inflate(context, R.layout.item_live_advance_row, null);
            // Each line is the row format string, filled with the start time as month-day
            // hour:minute and then the live title.
            row.setText(context.getString(R.string.live_advance_row,
                    DateUtils.formatDate(DateUtils.getDataDate(subscribe), "MM-dd HH:mm"), subscribe.getLiveTitle()));
            list.addView(row);
        }
    }
}
