/*
 * Gives each row its Context and an optional internal-click target. initInject runs inside the
 * base constructor, so a subclass's own field initializers have not run yet; it can rely only on
 * itemView and context.
 */
package com.briberen.generalibrary.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briberen.generalibrary.ui.util.OnItemInternalClick;

/**
 * A list row: binds its views in initInject (called once, from the constructor) and shows one item in setData;
 * a click inside it goes to internalClick.
 */
public abstract class BaseRecylerHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected OnItemInternalClick internalClick;

    public BaseRecylerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initInject();
    }

    protected void initInject() {
    }

    public abstract void setData(T data);

    /**
     * Shows the item at its position, selected or not; a row that shows no selection shows just the item.
     */
    public void setData(T data, int position, boolean isSelected) {
        // Here the three-argument form ignores position and selection; a subclass overrides it to
        // show them.
        setData(data);
    }

    public BaseRecylerHolder<T> setInternalClick(OnItemInternalClick internalClick) {
        this.internalClick = internalClick;
        return this;
    }
}
