/*
 * Lets a pull-to-refresh layout ask its content whether it can still scroll. The layout then hands
 * both questions on to a delegate that the screen sets.
 */
package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;

/**
 * The app's linear layout; as the content of a pull-to-refresh layout it asks its screen (setiScrollView) whether
 * what it holds can still scroll.
 */
public class CustomLinearLayout extends LinearLayout implements CanRefreshLayout.IScrollView {
    /**
     * The screen's answerer. It stays null until setiScrollView is called.
     */
    private CanRefreshLayout.IScrollView iScrollView;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiScrollView(CanRefreshLayout.IScrollView iScrollView) {
        this.iScrollView = iScrollView;
    }

    @Override
    public boolean canScrollUp(MotionEvent event) {
        // With no delegate set, both checks answer false, as if the content cannot scroll either
        // way.
        return iScrollView != null && iScrollView.canScrollUp(event);
    }

    @Override
    public boolean canScrollDown(MotionEvent event) {
        return iScrollView != null && iScrollView.canScrollDown(event);
    }
}
