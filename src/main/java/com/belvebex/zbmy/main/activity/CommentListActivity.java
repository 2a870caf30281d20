/*
 * Shows the comment list for one piece of content in a screen that closes on a rightward swipe.
 * onCreate loads the layout, then initViews applies the theme to the header, and initListeners
 * reads the content identifiers from the launching Intent and passes them to the
 * XCommentPListView. Every touch event reaches the activity's GestureDetector before normal
 * dispatch, and onFling decides whether to close the screen.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.PhoneUtil;

public class CommentListActivity extends  BaseActivity implements GestureDetector.OnGestureListener,View.OnTouchListener{

	/**
	 * Receives events from two places: dispatchTouchEvent forwards every event, and onTouch
	 * forwards events that reach mainLayout.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);
	PopupWindowComment commentPopup;
	PopupWindowCommentTopic topicPopup;

	XCommentPListView commentListView;
	LinearLayout topLayout, headerLayout;
	String conId, catId, conTitle;
	boolean isTopic;
	int pageMode = 1;
	private LinearLayout mainLayout = null;
	private float lastTouchX = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_commlist);
		initUi();

	}

	/**
	 * initViews must run before initListeners, because initListeners uses commentListView, which
	 * initViews looks up.
	 */
	void initUi() {
		context = this;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		commentListView = (XCommentPListView) findViewById(R.id.com_lv);
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.headRl);
		RelativeLayout headerBar = (RelativeLayout) findViewById(R.id.headerBar);
		// Only theme 2 changes anything here: it turns headRl white, or headerBar if headRl is
		// absent; every other index leaves the layout's colours as they are.
		switch (CustomApplication.themeIndex) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				if (headerLayout != null) {
					headerLayout
							.setBackgroundColor(getResources().getColor(R.color.cwzx_white));
				} else {
					if (headerBar != null) {
						headerBar.setBackgroundColor(getResources().getColor(R.color.cwzx_white));
					}
				}
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			default:
				break;
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// The extras use the keys "catID", "conID", "conTitle" and "isTopic"; a missing boolean
		// defaults to false, and a missing string arrives as null.
		catId = getIntent().getStringExtra("catID");
		conId = getIntent().getStringExtra("conID");
		conTitle = getIntent().getStringExtra("conTitle");
		isTopic = getIntent().getBooleanExtra("isTopic", false);
		headerHolder.headTitleTv.setText("评论");
		headerHolder.headRightTv.setVisibility(View.GONE);
		headerHolder.headTitleTv.setTextColor(getResources().getColor(R.color.cwzx_black));
		headerHolder.headLeftTv.setBackgroundDrawable(null);
		headerHolder.headLeftTv.setOnClickListener(new CommentBackListener(this));
		commentListView.initCatID(catId, conId, conTitle, isTopic, "评论");
		mainLayout = (LinearLayout) findViewById(R.id.main);
		mainLayout.setOnTouchListener(this);
	}


	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		// Closes only when the finger moved right by more than 150 after conversion through
		// px2dip. For example, a move from x=100 to x=500 passes a difference of 400, and the
		// first test always holds for any rightward move. Leftward or short swipes do nothing.
		if (PhoneUtil.px2dip(context, e1.getX() - e2.getX()) <= 150
				&& PhoneUtil.px2dip(context, e2.getX() - e1.getX()) > 150) {
			closeActivity();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * The detector sees each event first, then normal dispatch runs. The return value is forced to
	 * true, so every event counts as consumed whatever the child views return.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		super.dispatchTouchEvent(event);
		return true;
	}

}
