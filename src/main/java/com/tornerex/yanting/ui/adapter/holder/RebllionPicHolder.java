/*
 * Fills a tip row through showContent, the override of the base hook. It sets the tip text and the
 * comment count on views bound by ButterKnife.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.tornerex.yanting.beans.FRebellion;

/**
 * A news tip in its column: its text and its comments.
 */
public class RebllionPicHolder extends BaseRebllionHolder {
    protected TextViewExpandableAnimation content;
    protected CustomFontTextView tv_anchor_comment;
    protected CustomFontTextView tv_comments_type;
    protected LinearLayout llComment;

    public RebllionPicHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void showContent(FRebellion data) {
        content.setText(data.getDiscloseText());
        // With comments, the button shows the bare count: 3 gives "3" here and "3条评论" below. With
        // none, it shows the word 评论 and the line below is empty.
        tv_anchor_comment.setText(data.getCountComment() > 0 ? String.valueOf(data.getCountComment()) : "评论");
        tv_comments_type.setText(data.getCountComment() > 0 ? data.getCountComment() + "条评论" : "");
    }
}
