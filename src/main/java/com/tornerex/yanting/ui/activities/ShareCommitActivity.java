/*
 * Uses the tip-off screen whole, changing only the fixed type, the title and which rows show.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

/**
 * Sends a share (type 4) as RebllionCommitActivity sends a tip-off, with no type to choose and the rules (the
 * user agreement) under it.
 */
public class ShareCommitActivity extends RebllionCommitActivity {
    protected TextView tv_rules;
    protected LinearLayout title_top_logo_layout;
    protected CustomFontTextView title_top_title;
    protected RelativeLayout re_topic;
    protected CustomFontTextView tv_topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it overrides any ex_type and every share is sent as type 4;
        // the tag chooser cannot change it, because its row is hidden.
        type = 4;
        title_top_title.setText(R.string.share_detail_title);
        findViewById(R.id.rebllion_commit_type).setVisibility(View.GONE);
        tv_rules.setVisibility(View.VISIBLE);
    }
}
