/*
 * A plain holder for a live channel row. Its picture and name views are public for the adapter to
 * fill, and the two methods switch the selected look on and off.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.yanting.R;

/**
 * A row of the live channel list: its picture and name, marked while it is the one playing.
 */
public class RadioLivingHolder extends RecyclerView.ViewHolder {
    public final ImageView img;
    public final TextView name;

    /**
     * Declared here for the adapter's use; this class never calls it itself.
     */
    public interface OnItemClickListener {
        void OnItemClick(RadioLivingHolder holder, int position);
    }

    public RadioLivingHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.radio_living_img);
        name = itemView.findViewById(R.id.radio_living_name);
    }

    /**
     * Holders are reused, so every shown row needs one of these two calls, or it keeps the mark of
     * the row it showed before.
     */
    public void showSelected() {
        itemView.setSelected(true);
        name.setTextColor(itemView.getResources().getColor(R.color.colorRedMain));
    }

    public void resetUnSelected() {
        itemView.setSelected(false);
        name.setTextColor(itemView.getResources().getColor(R.color.colorTabColor));
    }
}
