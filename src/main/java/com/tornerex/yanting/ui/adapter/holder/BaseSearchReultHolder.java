/*
 * Base row for search results. Its setData does nothing, so a holder of exactly this type shows
 * only its layout, and each result kind overrides setData with its own fields.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;

/**
 * A row of the search results; each kind of result (topic, live) shows its own fields over it.
 */
public class BaseSearchReultHolder<T> extends BaseRecylerHolder<T> {

    public BaseSearchReultHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void setData(T data) {
    }
}
