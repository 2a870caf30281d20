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
 * from its top, or when the app asks (autoRefresh), and to load more when the user pulls it up from its bottom
 * (unless loading more is switched off). A content that is no scrolling view says through IScrollView whether it
 * can still scroll where the touch is.
 */
public class CanRefreshLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private float downY;
    private boolean refreshing;
    private boolean loading;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface IScrollView {
        boolean canScrollUp(MotionEvent event);

        boolean canScrollDown(MotionEvent event);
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

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Only clears the flag here; the library also slides its refresh header back out.
     */
    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing) return false;
        float dy = ev.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return dy > slop && atEnd(-1, ev) || dy < -slop && loadMoreEnabled && atEnd(1, ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nothing moves while the content is pulled in this stub; only the release, past an eighth
        // of the height, starts a refresh or load, while the library drags a refresh header or
        // load footer into view as the user pulls.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            float dy = ev.getY() - downY;
            if (dy > getHeight() / 8f) {
                refreshing = true;
                if (onRefreshListener != null) onRefreshListener.onRefresh();
            } else if (-dy > getHeight() / 8f && loadMoreEnabled && onLoadMoreListener != null) {
                loading = true;
                onLoadMoreListener.onLoadMore();
            }
        }
        return true;
    }

    /**
     * Whether the content is at its top (direction -1) or bottom (1).
     */
    private boolean atEnd(int direction, MotionEvent ev) {
        View content = findViewById(getResources().getIdentifier("can_content_view", "id", getContext().getPackageName()));
        if (content instanceof IScrollView) {
            return direction < 0 ? !((IScrollView) content).canScrollUp(ev) : !((IScrollView) content).canScrollDown(ev);
        }
        return content == null || !content.canScrollVertically(direction);
    }
}
