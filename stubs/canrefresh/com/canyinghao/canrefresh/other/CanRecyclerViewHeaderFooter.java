package com.canyinghao.canrefresh.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CanRefresh's list header or footer (not served): here a plain frame that the layout puts next to
 * the list.
 */
public class CanRecyclerViewHeaderFooter extends FrameLayout {

    public CanRecyclerViewHeaderFooter(Context context) {
        super(context);
    }

    public CanRecyclerViewHeaderFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
