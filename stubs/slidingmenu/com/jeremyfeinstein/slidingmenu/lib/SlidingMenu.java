package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working stand-in for the SlidingMenu library (not served by the registry): a layout with the menu behind and
 * the content above. Showing the menu slides the content to the right by the menu's width, so the menu shows beside
 * it; a horizontal swipe on the content (from the left edge, or anywhere with TOUCH_MODE_FULLSCREEN) opens or closes
 * it, except on views added with addIgnoredView.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCH_MODE_MARGIN = 0;
    public static final int TOUCH_MODE_FULLSCREEN = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private final List<View> ignored = new ArrayList<View>();
    private int behindWidth = -1;
    private int behindOffset;
    private int touchModeAbove = TOUCH_MODE_MARGIN;
    private boolean menuShowing;
    private float downX, downY;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
    }

    public void setContent(View content) {
        above.removeAllViews();
        above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        behind.removeAllViews();
        behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The menu's width in pixels. */
    public void setBehindWidth(int width) {
        behindWidth = width;
        requestLayout();
    }

    /** How much of the content stays visible while the menu shows (the menu takes the rest). */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        behindWidth = -1;
        requestLayout();
    }

    public int getBehindWidth() {
        int total = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return behindWidth >= 0 ? behindWidth : Math.max(0, total - behindOffset);
    }

    /**
     * Shadow settings are ignored, so no shadow is drawn at the menu's edge, unlike SlidingMenu.
     */
    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    /**
     * The fade degree is ignored, so the menu does not fade as it opens, unlike SlidingMenu.
     */
    public void setFadeDegree(float degree) {
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    /** Views (galleries, pagers) whose horizontal swipes belong to them, not to the menu. */
    public void addIgnoredView(View v) {
        ignored.add(v);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /**
     * The content jumps to its new place on the next layout; SlidingMenu animates the slide.
     */
    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(VISIBLE);
        requestLayout();
    }

    public void showContent() {
        menuShowing = false;
        behind.setVisibility(INVISIBLE);
        requestLayout();
    }

    public void toggle() {
        if (menuShowing) showContent();
        else showMenu();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top, menuWidth = getBehindWidth();
        behind.layout(0, 0, menuWidth, h);
        int shift = menuShowing ? menuWidth : 0;
        above.layout(shift, 0, shift + w, h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int menuWidth = Math.min(getBehindWidth(), getMeasuredWidth());
        behind.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = allowedAt(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                return dragging && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The content does not follow the finger during a drag: the menu opens or closes only on
        // release, by the swipe's direction, where SlidingMenu tracks the drag.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX() - downX;
            if (dragging && dx > 0 && !menuShowing) showMenu();
            else if (dragging && dx < 0 && menuShowing) showContent();
            dragging = false;
        }
        return true;
    }

    private boolean allowedAt(MotionEvent ev) {
        if (menuShowing) return ev.getX() >= getBehindWidth();
        for (View v : ignored) {
            Rect r = new Rect();
            if (v.isShown() && v.getGlobalVisibleRect(r)) {
                int[] me = new int[2];
                getLocationOnScreen(me);
                if (r.contains((int) ev.getX() + me[0], (int) ev.getY() + me[1])) return false;
            }
        }
        // The edge band here is a tenth of the width, where SlidingMenu uses its own margin size.
        return touchModeAbove == TOUCH_MODE_FULLSCREEN || ev.getX() < getWidth() / 10f;
    }
}
