/*
 * An entry row with two buttons, live TV and radio, each reporting its place in the id array to
 * the OnSelectListener. The row has no data of its own.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.util.IListShowData;

/**
 * The row of the live column that leads to live TV (position 0) and radio (1).
 */
public class TvHolder extends BaseAbsHolder<IListShowData> {

    public interface OnSelectListener {
        void OnSelectListener(int position);
    }

    public TvHolder(Context context, View itemView, final OnSelectListener listener) {
        super(context, itemView);
        // The position is the array index: 0 for TV and 1 for radio. A new button must go at the
        // end to keep those numbers.
        int[] ids = {R.id.live_tv_tv, R.id.live_tv_radio};
        for (int i = 0; i < ids.length; i++) {
            final int position = i;
            itemView.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnSelectListener(position);
                }
            });
        }
    }

    @Override
    public void setData(IListShowData data) {
    }
}
