/*
 * Extends the dynamics row with a head section and comment parts, which ButterKnife binds in
 * initInject, and always shows the head.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;

/**
 * The first of an anchor's dynamics, under the dynamics' title.
 */
public class AnchorHomeDynamicsHolder extends BaseDynamicsHolder {
    protected View headView;
    protected ImageView ivHeadView;
    protected CustomFontTextView tvHeadText;
    protected CustomFontTextView tvMore;
    protected CustomFontTextView tvComment;
    protected View vBottomLine;
    protected LinearLayout llComment;

    public AnchorHomeDynamicsHolder(Context context, View itemView) {
        super(context, itemView);
        // headView must already be bound when super returns, or this line throws. The head is made
        // visible once, for the life of the holder.
        headView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }
}
