/*
 * Adds no behaviour to BaseAbsHolder; it only groups the anchor row holders under one type.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

/**
 * A row of an anchor's rows: the anchor found by a search, and on the anchor's home page its introduction, columns,
 * recommended programmes and dynamics.
 */
public abstract class BaseAnchorHolder<T> extends BaseAbsHolder<T> {

    public BaseAnchorHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
