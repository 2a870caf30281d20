/*
 * Fills a share row through showContent, the override of the base hook, with the share text and
 * two comment views. The other bound views are left as the layout has them.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.beans.FRebellion;

/**
 * A share of the sharing column: its text and its comments.
 */
public class ShareHolder extends BaseRebllionHolder {
    protected TextView content;
    protected CustomFontTextView tv_anchor_comment;
    protected CustomFontTextView tv_comments_type_new;
    protected LinearLayout llComment;
    protected CustomFontTextView tv_report;
    protected RelativeLayout re_tougao;
    protected View div_view;
    protected ImageView iv_reward;

    public ShareHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void showContent(FRebellion data) {
        content.setText(data.getDiscloseText());
        // The button shows the count when there are comments and otherwise the word 评论. The line
        // beside it shows the count with its suffix, or nothing.
        tv_anchor_comment.setText(data.getCountComment() > 0 ? String.valueOf(data.getCountComment()) : "评论");
        tv_comments_type_new.setText(data.getCountComment() > 0 ? data.getCountComment() + "条评论" : "");
    }
}
