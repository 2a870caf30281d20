/*
 * Adds a hidden tip above and below its inflated content and turns a vertical drag past the
 * content's edge into a refresh or load-more request. onInterceptTouchEvent decides from the drag
 * direction and the content's scroll position whether to take over the gesture, and sets
 * pullDirection. onTouchEvent then shows the matching tip. On a long enough release it marks the
 * view refreshing and calls the listener. New pulls are ignored until the owner calls a complete
 * method.
 */
package com.evnoto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的布局：内容（第一个子 View）滚到顶部后下拉、滚到底部后上拉，
 * 拉过一定距离松手即通知监听者；完成后调用 onHeaderRefreshComplete / onFooterRefreshComplete 收起提示。
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * Release threshold in dp; the pixel drag is divided by the display density before comparing.
	 */
	private static final int PULL_DISTANCE_DP = 60;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private TextView headerView, footerView;
	private boolean pullLoadMoreEnabled = true;
	/**
	 * True from a triggered pull until either complete method runs; while set, every touch passes
	 * to the content.
	 */
	private boolean refreshing;
	private float downY;
	private int pullDirection; // 1 下拉，-1 上拉

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		headerView = tip(context, "下拉刷新");
		footerView = tip(context, "上拉加载更多");
	}

	private TextView tip(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not dp.
		tv.setPadding(0, 16, 0, 16);
		tv.setVisibility(GONE);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The header goes in front of the inflated children and the footer after them, so with one
		// content child the order is header, content, footer.
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	/** 是否允许上拉加载更多 */
	public void setEnablePullLoadMoreDataStatus(boolean enable) {
		pullLoadMoreEnabled = enable;
	}

	/**
	 * Clears refreshing whichever pull started it, and restores the header's idle text.
	 */
	public void onHeaderRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
		headerView.setText("下拉刷新");
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
		footerView.setVisibility(GONE);
		footerView.setText("上拉加载更多");
	}

	private View content() {
		// More than two children means at least one content view besides the two tips, and index 1
		// is the first inflated child; otherwise this is null and no pull is detected.
		return getChildCount() > 2 ? getChildAt(1) : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View content = content();
		if (refreshing || content == null) {
			return false;
		}
		// A new gesture records its start height and forgets any earlier direction.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pullDirection = 0;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			// Drags under the system touch slop stay with the content, so taps and slight jitter
			// still reach it.
			if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				// Pulling down counts only when the content is already at its top and a header
				// listener is set; otherwise the content scrolls normally.
				if (dy > 0 && !content.canScrollVertically(-1) && headerListener != null) {
					pullDirection = 1;
				} else if (dy < 0 && !content.canScrollVertically(1) && pullLoadMoreEnabled && footerListener != null) {
					pullDirection = -1;
				}
			}
		}
		// Once a direction is set, returning true takes the rest of the gesture from the content,
		// and later events go to onTouchEvent.
		return pullDirection != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pullDirection == 0) {
			return super.onTouchEvent(ev);
		}
		int action = ev.getActionMasked();
		// Each move during a pull keeps the tip for its direction visible; its size does not
		// follow the finger.
		if (action == MotionEvent.ACTION_MOVE) {
			(pullDirection > 0 ? headerView : footerView).setVisibility(VISIBLE);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Drag length in dp. For example, 200 px at density 3 is about 66.7 dp, which passes
			// 60; 150 px gives 50 dp and is dropped.
			float distance = Math.abs(ev.getY() - downY) / getResources().getDisplayMetrics().density;
			if (action == MotionEvent.ACTION_UP && distance >= PULL_DISTANCE_DP) {
				refreshing = true;
				// The listener here is non-null, because a direction is only set when its listener
				// exists.
				if (pullDirection > 0) {
					headerView.setText("正在刷新...");
					headerListener.onHeaderRefresh(this);
				} else {
					footerView.setText("正在加载...");
					footerListener.onFooterRefresh(this);
				}
			} else {
				// A short or cancelled pull hides both tips and leaves refreshing false.
				headerView.setVisibility(GONE);
				footerView.setVisibility(GONE);
			}
			pullDirection = 0;
		}
		return true;
	}
}
