/*
 * Shows a swipeable pager of announcements, one AnnounceItemView per item, together with a title
 * and a page counter. fillPane builds the pages and a new adapter, then freshDot updates the
 * title, the counter and a page-view record for the given index. The left, right and ok buttons
 * share one click listener, and page changes go to a separate listener; both listeners receive
 * this view. This class only stores the finish listener.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.PageStatRecorder;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class AnnounceView extends BaseFrameLayout {
	ArrayList<View> views = new ArrayList<View>();
	TextView tvLeft;
	TextView tvTitle;
	TextView tvBtm;
	TextView tvRight;
	TextView tvOk;
	ArrayList<ContentStruct> list = new ArrayList<ContentStruct>();

	public AnnounceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AnnounceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AnnounceView(Context context) {
		super(context);
		init(context);
	}

	protected void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.widget_home_top_view,
				this, true);
		tvLeft = (TextView) findViewById(R.id.tvLeft);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvBtm = (TextView) findViewById(R.id.tvBtm);
		tvOk = (TextView) findViewById(R.id.ok);
		viewPager = (ViewPager) findViewById(R.id.pager);
		tvLeft.setOnClickListener(click);
		tvRight.setOnClickListener(click);
		tvOk.setOnClickListener(click);
		viewPager.setOnPageChangeListener(new AnnouncePageChangeListener(this));
	}

	ViewPager viewPager;
	OnClickListener click = new AnnounceClickListener(this);

	/**
	 * The list reference is replaced by the caller's list rather than copied. Each call builds a
	 * fresh set of views for the new data.
	 */
	public void fillPane(ArrayList<ContentStruct> data) {
		if (ObjTool.isNotNull(data)) {
			// When a different list arrives, the old one is emptied first; because the old
			// reference is the caller's earlier list, that list is cleared too.
			if (this.list != data) {
				this.list.clear();
			}
			this.list = data;
			// A new views list and a new adapter replace the old ones rather than adding to them.
			this.views = new ArrayList<View>();
			for (ContentStruct adStruct : data) {
				AnnounceItemView view = new AnnounceItemView(context);
				view.setData(adStruct);
				this.views.add(view);
			}
			viewPager.setAdapter(new AnnounceViewPagerAdapter(views));
			// Resets the title and the counter to the first page.
			this.freshDot(0);
		}
	}

	/**
	 * The pages are the prepared views themselves: instantiateItem adds one to the container and
	 * returns it as its key, and isViewFromObject compares that key by identity.
	 */
	class AnnounceViewPagerAdapter extends PagerAdapter {
		public AnnounceViewPagerAdapter(List<View> items) {
			this.items = items;
		}

		List<View> items;

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(items.get(position));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(items.get(position));
			return items.get(position);
		}
	}

	/**
	 * current is a zero-based index into list; for example, index 2 of 5 items shows "3/5". Each
	 * call records a view of that item's id through PageStatRecorder.
	 */
	final void freshDot(int current) {
		if (ObjTool.isNotNull(list)) {
			PageStatRecorder.instance.record(list.get(current)
					.getId());
			tvTitle.setText(list.get(current).keywords + "");
			tvBtm.setText((current + 1) + "/" + list.size());
			tvBtm.setVisibility(View.VISIBLE);
		}
	}

	OnFinishListener finishListener;

	public void setFinishClickListener(OnFinishListener listener) {
		this.finishListener = listener;
	}

	public interface OnFinishListener {
		public void onChannelClick();
	}
}
