/*
 * Shows one message. It sets the layout and the title, then fills the time and text views from the
 * two string extras of the starting intent.
 */
package com.tornerex.yanting.ui.activities;

import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.ui.utils.TitleUtils;

/**
 * One message of the message centre: its time (extra message_info_time) and text (message_info_content).
 */
public class MessageInfoActivity extends BaseActivity {

    @Override
    protected void initInject() {
        // The layout must be set before the views below are looked up. An absent extra leaves its
        // view empty.
        setContentView(R.layout.activity_message_info);
        new TitleUtils(this).useAndSetTxTitle(R.string.message_detail);
        ((TextView) findViewById(R.id.message_info_time)).setText(getIntent().getStringExtra("message_info_time"));
        ((TextView) findViewById(R.id.message_info_content)).setText(getIntent().getStringExtra("message_info_content"));
    }
}
