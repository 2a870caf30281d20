/*
 * Drives the title bar included in an activity's layout, looking each view up by id on every call
 * instead of keeping references. The constructor makes the back button finish the activity and
 * hides the edit button, so it must be built after the activity's content view holds the bar. Each
 * setter returns this, so a screen can chain its setup, as in new
 * TitleUtils(this).setLogo(false).useAndSetTxTitle(resId).
 */
package com.tornerex.yanting.ui.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tornerex.yanting.R;

/**
 * The title bar of a screen (layout_title_top): its back button closes the screen, the share button stays hidden
 * until the screen shows it, and the title shows a text.
 */
public class TitleUtils {
    private final Activity activity;

    public TitleUtils(final Activity activity) {
        this.activity = activity;
        activity.findViewById(R.id.title_top_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        activity.findViewById(R.id.title_top_layout_edit).setVisibility(View.GONE);
    }

    public TitleUtils setBackVisible(boolean visible) {
        activity.findViewById(R.id.title_top_layout_back).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows the app's logo in the middle of the bar, or not.
     */
    public TitleUtils setLogo(boolean logo) {
        activity.findViewById(R.id.title_top_logo_layout).setVisibility(logo ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Looks up the string resource and hands it to the String overload, which also makes the title
     * visible.
     */
    public TitleUtils useAndSetTxTitle(int resId) {
        return useAndSetTxTitle(activity.getString(resId));
    }

    public TitleUtils useAndSetTxTitle(String title) {
        TextView text = activity.findViewById(R.id.title_top_title);
        text.setVisibility(View.VISIBLE);
        text.setText(title);
        return this;
    }
}
