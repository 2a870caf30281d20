/*
 * Binds the live-channel list into RadioLivingHolder rows and marks the row whose position equals
 * selectPos. Each tap goes first to the optional internal-click callback and then to the row
 * listener, both with the row's current position.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FChannel;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.RadioLivingHolder;

import java.util.List;

/**
 * The list of live channels; the selected one is marked. A tapped row goes to the internal click (by position)
 * and to the row listener.
 */
public class TvListAdapter extends RecyclerView.Adapter<RadioLivingHolder> {
    private final Context context;
    /**
     * Holds the caller's list itself, not a copy, and setData only swaps the reference, so rows
     * change on screen only after the caller notifies the adapter.
     */
    private List<FChannel> data;
    private final RadioLivingHolder.OnItemClickListener listener;
    private OnItemInternalClick itemInternalClick;
    /**
     * -1 marks no row. setSelectPos does not redraw, so the mark moves only when rows are rebound.
     */
    private int selectPos = -1;

    public TvListAdapter(Context context, List<FChannel> data, RadioLivingHolder.OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public TvListAdapter setItemInternalClick(OnItemInternalClick click) {
        this.itemInternalClick = click;
        return this;
    }

    public void setData(List<FChannel> data) {
        this.data = data;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public RadioLivingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioLivingHolder(LayoutInflater.from(context).inflate(R.layout.item_radio_living, parent, false));
    }

    @Override
    public void onBindViewHolder(final RadioLivingHolder holder, int position) {
        FChannel channel = data.get(position);
        holder.name.setText(channel.getChannelName());
        // An empty image path skips the Glide request.
        if (!TextUtils.isEmpty(channel.getChannelImage())) {
            Glide.with(context).load(UrlUtils.linkUrls(NetUtils.getBaseUrl(), channel.getChannelImage())).into(holder.img);
        }
        // Every bind sets one of the two states, so a recycled holder never keeps another row's
        // selection mark.
        if (position == selectPos) holder.showSelected();
        else holder.resetUnSelected();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after rows are inserted or removed above this one.
                int pos = holder.getAdapterPosition();
                if (itemInternalClick != null) itemInternalClick.onItemInternalClick(holder.itemView, v, pos);
                if (listener != null) listener.OnItemClick(holder, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }
}
