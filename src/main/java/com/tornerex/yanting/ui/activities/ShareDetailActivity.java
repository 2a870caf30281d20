/*
 * Keeps the tip-off detail screen as it is, except for its title and the comment bar, which it
 * makes visible.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

/**
 * A share (extra "ex_data") as ApplyDetailActivity shows a tip-off, with a bar to comment on it.
 */
public class ShareDetailActivity extends ApplyDetailActivity {
    protected CustomFontTextView tv_comment_count;
    protected CustomFontTextView tv_report;
    protected ImageView iv_reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_top_title.setText(R.string.share_detail_title);
        // Shown after super.onCreate has built the parent's screen.
        findViewById(R.id.comment_write_comment).setVisibility(View.VISIBLE);
    }
}
