package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for CanRefreshLayout (pull to refresh; not served by the registry), support flavour: holds the content
 * (the child with id can_content_view) and asks its listener to refresh when the user pulls the content down
 * from its top. Loading more can be switched off, which is all the app does with it.
 */
public class CanRefreshLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private boolean loadMoreEnabled = true;
    private float downY;
    private boolean refreshing;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public CanRefreshLayout(Context context) {
        super(context);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && atTop()
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > getHeight() / 8f && !refreshing) {
            refreshing = true;
            if (onRefreshListener != null) onRefreshListener.onRefresh();
        }
        return true;
    }

    private boolean atTop() {
        View content = findViewById(getResources().getIdentifier("can_content_view", "id", getContext().getPackageName()));
        return content == null || !content.canScrollVertically(-1);
    }
}
