/*
 * Adds nothing to the dynamics row but its view binding: initInject binds this holder's annotated
 * fields to views in itemView with ButterKnife.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * An anchor's dynamic after the first.
 */
public class AnchorCommentDynamicsHolder extends BaseDynamicsHolder {

    public AnchorCommentDynamicsHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }
}
