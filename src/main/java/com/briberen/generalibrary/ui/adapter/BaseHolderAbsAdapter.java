package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by its holder's setData.
 */
public abstract class BaseHolderAbsAdapter<T, H extends BaseRecylerHolder> extends RecyclerView.Adapter<H> {
    protected Context context;
    protected final List<T> data = new ArrayList<>();

    public BaseHolderAbsAdapter(Context context, List<? extends T> data) {
        this.context = context;
        if (data != null) this.data.addAll(data);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public BaseHolderAbsAdapter<T, H> setData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
