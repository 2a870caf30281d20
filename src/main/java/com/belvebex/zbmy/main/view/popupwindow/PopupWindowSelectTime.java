/*
 * Shows a square, focusable popup whose sides are 8/10 of the display width, listing the shared
 * CustomApplication.timingList through TimingListAdapter. The switch button starts selected if any
 * entry is marked selected, and tapping it only dismisses. With the PopupListLintener constructor,
 * a row tap reports its position to that listener. With the OnClickListener constructor, a row tap
 * marks that entry as the only selected one and passes the row view on. Outside events and
 * releases outside the content dismiss the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.adapter.TimingListAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.PhoneUtil;

public class PopupWindowSelectTime extends PopupWindow {
	private TimingListAdapter timingListAdapte;
	private ListView select_time;

	Button but_switch = null; // 开关按钮

	/**
	 * Receives the zero-based position of the tapped row.
	 */
	public interface PopupListLintener {

		/**
		 * 子项按钮监听
		 */
		void selectItem(int item);

	}

	private View mPaneView;

	PopupListLintener popListListener = null;

	private Activity context;

	public PopupWindowSelectTime(Activity context, PopupListLintener popListListener) {
		super(context);
		this.context = context;
		this.popListListener = popListListener;
		init();
	}

	/**
	 * 选中一项时标为当前定时，并把该行（tag 为带 timeType 分钟数的 Bundle）交给 listener
	 */
	public PopupWindowSelectTime(Activity context, final OnClickListener listener) {
		// Chains with no PopupListLintener, then replaces the item click handler that init
		// installed, so the null list listener is never read on this path.
		this(context, (PopupListLintener) null);
		select_time.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every entry is written. For a position in range, exactly one entry ends up
				// selected; for example, position 2 of 4 leaves only index 2 true. The list is
				// changed before dismiss and before the callback.
				for (int i = 0; i < CustomApplication.timingList.size(); i++) {
					CustomApplication.timingList.get(i).setSelect(i == position);
				}
				dismiss();
				// The view passed on is the tapped row.
				listener.onClick(view);
			}
		});
	}

	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate(R.layout.popup_select_time_list, null);

		this.but_switch = (Button) mPaneView.findViewById(R.id.but_switch);

		select_time = (ListView) mPaneView.findViewById(R.id.select_time);
		this.but_switch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		this.setContentView(mPaneView);

		// Display width is used for both sides, which gives a square. On a 1080-wide display each
		// side is 1080 * 8 / 10 = 864. Multiplying before dividing keeps integer precision.
		this.setWidth(PhoneUtil.getDMWidth(context) * 8 / 10);
		this.setHeight(PhoneUtil.getDMWidth(context) * 8 / 10);

		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);

		this.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				// Outside the content, DOWN is consumed and UP closes the popup.
				if (event.getAction() == MotionEvent.ACTION_DOWN && isOutside(v, event)) {
					return true;
				}

				if (event.getAction() == MotionEvent.ACTION_UP && isOutside(v, event)) {
					dismiss();
					return true;
				}

				return false;
			}

		});

		// 有任一定时项被选中时开关显示为选中
		for (int i = 0; i < CustomApplication.timingList.size(); i++) {
			if (CustomApplication.timingList.get(i).isSelect()) {
				this.but_switch.setSelected(true);
				break;
			}

		}

		// The adapter is built over the shared CustomApplication.timingList itself, so selection
		// changes made in the item handler are in the same list it shows.
		timingListAdapte = new TimingListAdapter(CustomApplication.timingList, context);
		select_time.setAdapter(timingListAdapte);
		select_time.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then reports the position. popListListener must be non-null on
                // this path.
                dismiss();
                popListListener.selectItem(position);
			}
		});

	}

	/**
	 * True when the view-local point is outside [0, width) by [0, height). For a 500x500 view,
	 * (500, 10) is outside and (499, 10) is inside.
	 */
	private boolean isOutside(View v, MotionEvent event) {
		return event.getX() < 0 || event.getY() < 0 || event.getX() >= v.getWidth() || event.getY() >= v.getHeight();
	}

}
