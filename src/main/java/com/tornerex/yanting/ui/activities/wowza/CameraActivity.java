/*
 * Reads the live's push settings from the intent and shows them as one line of text instead of a
 * layout.
 */
package com.tornerex.yanting.ui.activities.wowza;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.LiveAdvanceInfo;

/**
 * Plain stand-in for the camera screen that pushes the user's live stream (the camera and the streaming library
 * are a device and cannot be had here): it shows the stream it was handed (extra data: the channel's push
 * address, the bit rate and the size; extra key: the streaming library's key) and pushes nothing.
 */
public class CameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a LiveAdvanceInfo under "data"; the key extra is not
        // read here.
        LiveAdvanceInfo info = (LiveAdvanceInfo) getIntent().getSerializableExtra("data");
        TextView text = new TextView(this);
        // The format string takes, in order, the address, the rate, the width and the height.
        text.setText(getString(R.string.camera_stand_in, info.getAddress(), info.getRate(), info.getWidth(), info.getHeight()));
        setContentView(text);
    }
}
