/*
 * Keeps its own list and copies items into it, so later changes to a list handed in do not reach
 * the adapter. setData replaces everything, while addData and addDatas append and notify only the
 * new range. The adapter is itself an OnItemInternalClick and forwards to the listener from
 * setItemInternalClick, so rows can be given the adapter as their click target.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by its holder's setData; a click inside a row that the adapter is handed as the row's
 * internal click goes on to setItemInternalClick's listener. The page's resume, pause and end reach the rows that
 * have a life of their own through addLife. With setCanSelector the rows show when they are pressed; isReverse
 * says that the list shows its rows last first.
 */
public abstract class BaseHolderAbsAdapter<T, H extends BaseRecylerHolder> extends RecyclerView.Adapter<H>
        implements OnItemInternalClick {
    protected Context context;
    /**
     * Never null in this class: it starts empty and is only cleared or added to.
     */
    protected List<T> data = new ArrayList<>();
    protected boolean isReverse;
    private OnItemInternalClick itemInternalClick;
    private boolean canSelector;

    public BaseHolderAbsAdapter(Context context, List<? extends T> data) {
        this.context = context;
        // A null list gives an empty adapter.
        if (data != null) this.data.addAll(data);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public BaseHolderAbsAdapter<T, H> setData(List<T> list) {
        data.clear();
        // The items are copied in, and null just empties the adapter; a full change is notified
        // because old and new rows are unrelated.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Adds the item at the end; answers its position.
     */
    public int addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
        // Example: with 3 items the new one lands at 3, which is both the position notified and
        // the value returned.
        return data.size() - 1;
    }

    /**
     * Adds the items at the end (a next page).
     */
    public void addDatas(List<? extends T> list) {
        if (list == null) return;
        // The start is taken before adding, so the range begins at the old size: 5 items plus 3
        // notifies positions 5 to 7; a null list changes nothing.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public BaseHolderAbsAdapter<T, H> setItemInternalClick(OnItemInternalClick internalClick) {
        this.itemInternalClick = internalClick;
        return this;
    }

    @Override
    public void onItemInternalClick(View parent, View clicked, int position) {
        // A click is dropped when no listener has been set.
        if (itemInternalClick != null) itemInternalClick.onItemInternalClick(parent, clicked, position);
    }

    public void setCanSelector(boolean canSelector) {
        this.canSelector = canSelector;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestory() {
    }

    protected void addLife(IAndroidLittleLife lifeInf) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.setData(getItem(position));
        if (holder instanceof IAndroidLittleLife) addLife((IAndroidLittleLife) holder);
        // Only rows without a background get the theme's pressed-state drawable; a row that has
        // one, including a recycled row already given it, keeps it.
        if (canSelector && holder.itemView.getBackground() == null) {
            TypedValue pressed = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true);
            holder.itemView.setBackgroundResource(pressed.resourceId);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
