/*
 * Builds a dark grid menu of icon-and-title cells laid out as table rows, and shows only one row
 * at a time unless all rows are expanded. setMenus creates every row and cell, records each item
 * position's row and view id, and hides all rows but the first. setCurrentPos later looks up an
 * item's row and shows only that row. showSpecialRow and showAllRows toggle row visibility and
 * swap the down and up arrow icons so the arrows match the state. initSet must run before
 * setMenus, because the column count and cell size are read while the cells are built.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.yanting.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionMenu extends RelativeLayout {
	/**
	 * Position and row of the item last passed to setCurrentPos.
	 */
	int CURRENT_POS = 0;
	int CURRENT_ROW = 0;
	/**
	 * Maps item position to row index; setMenus fills it and setCurrentPos reads it.
	 */
	HashMap<Integer, Integer> posRowMap = new HashMap<Integer, Integer>();
	/**
	 * Maps item position to the view id given to its cell.
	 */
	HashMap<Integer, Integer> posViewIdMap = new HashMap<Integer, Integer>();
	// menu items in a line
	int COLUMS = 3;
	// how many rows are there
	int TOTAL_ROWS = 0;
	int columnWidth = 80;
	int columnHeight = 60;

	ArrayList<ActionMenuStruct> menuList;
	TableLayout tableLayout;

	public void setOnActionItemSelectedListener(
			OnActionItemSelectedListener onActionItemSelectedListener) {
		this.onActionItemSelectedListener = onActionItemSelectedListener;
	}

	OnActionItemSelectedListener onActionItemSelectedListener = null;

	public ActionMenu(Context context) {
		super(context);
	}

	public ActionMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must be called before setMenus, because the column count set here decides how items wrap
	 * into rows; a set of zero would make setMenus divide by zero.
	 */
	public void initSet(int set, int cW, int cH) {
		this.COLUMS = set;
		this.columnWidth = cW;
		this.columnHeight = cH;
	}

	Context context;
	ImageView arrowDownIv;
	ImageView arrowUpIv;

	/**
	 * Only this constructor inflates the layout, finds the arrows and the table, and keeps the
	 * context that setMenus uses to create cells.
	 */
	public ActionMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setBackgroundColor(Color.rgb(70, 70, 70));
		LayoutInflater.from(context).inflate(R.layout.widget_channel_menu,
				this);

		arrowDownIv = (ImageView) this.findViewById(R.id.arrowdown);
		arrowUpIv = (ImageView) this.findViewById(R.id.arrowup);
		arrowDownIv.setOnClickListener(listener);
		arrowUpIv.setOnClickListener(listener);
		tableLayout = (TableLayout) this.findViewById(R.id.menu_wrapper);
	}

	public void setMenus(ArrayList<ActionMenuStruct> menuList) {
		this.menuList = menuList;
		// Always adds one row past integer division. For example, 7 items over 3 columns gives
		// 7/3+1 = 3 rows, the last holding one item and two blanks, while 6 items also gives 3
		// rows, the last entirely blank.
		TOTAL_ROWS = menuList.size() / COLUMS + 1;
		TableRow.LayoutParams columnLayout = new TableRow.LayoutParams(
				columnWidth, columnHeight);
		columnLayout.rightMargin = 1;
		columnLayout.bottomMargin = 1;
		TableRow.LayoutParams columnLayout2 = new TableRow.LayoutParams(
				columnWidth, columnHeight);
		
		for (int row = 0; row < TOTAL_ROWS; row++) {
			TableRow rowLayout = new TableRow(context);
			// Row ids equal the row index, which is how showAllRows and showSpecialRow find each
			// row with findViewById.
			rowLayout.setId(row);
			// Exclusive end of this row's item positions; for example, row 1 with 3 columns covers
			// items 3, 4 and 5.
			int breakPoint = COLUMS * (row + 1);
			for (int item = row * COLUMS; item < breakPoint; item++) {				
				if (item < menuList.size()) {
					posRowMap.put(item, row);
					ImageText text = new ImageText(context);
					CustomApplication.instance
							.getImageLoader()
							.displayImage(
									menuList.get(item).iconsArray[0],
									text.imgV,
									CustomApplication.newsImageOptions,
									CustomApplication.imageLoadingListener);
					text.setText(menuList.get(item).titleArray[0]);
					// For example, item 4 in row 1 gets 4*2+1000 = 1008.
					int viewId = item * (row + 1) + 1000;
					posViewIdMap.put(item, viewId);
					text.setId(viewId);
					// The tag carries the item position, row, view id and menu data for the click
					// listener.
					text.setTag(new ItemTag(item, row, viewId, menuList.get(item)));
					text.setOnClickListener(new ActionItemClickListener(this));
					rowLayout.addView(text, columnLayout);
				} else {
					// blank cell filling up the last row
					TextView transText = new TextView(context);
					transText.setText("");
					transText.setTextColor(Color.rgb(255, 255, 255));
					transText.setGravity(Gravity.CENTER);
					transText.setTextSize(DensityUtil.px2sp(
							context,
							getResources().getDimensionPixelOffset(
									R.dimen.dp16)));
					transText.setBackgroundColor(Color.rgb(70, 70, 70));
					transText.setClickable(false);
					rowLayout.addView(transText, columnLayout2);
				}

			}
			
			// The menu starts collapsed, with only the first row visible.
			if (row == 0) {
				rowLayout.setVisibility(View.VISIBLE);
			} else {
				rowLayout.setVisibility(View.GONE);
			}
			// Rows are appended, so each setMenus call adds to any rows already in the table.
			tableLayout.addView(rowLayout);
		}
	}

	/**
	 * posId must be a position added by setMenus, because the map lookup is unboxed to int and an
	 * unknown position throws a NullPointerException.
	 */
	public void setCurrentPos(int posId) {
		this.CURRENT_POS = posId;
		this.CURRENT_ROW = posRowMap.get(posId);
		showSpecialRow(CURRENT_ROW);
	}

	OnClickListener listener = new ArrowClickListener(this);

	/**
	 * Expands the menu and shows the up arrow.
	 */
	final void showAllRows() {
		// set rows as visibility
		for (int row = 0; row < TOTAL_ROWS; row++) {
			View rowLayout = tableLayout.findViewById(row);
			rowLayout.setVisibility(View.VISIBLE);
		}
		// arrow icon must be changed
		this.showUpArrowIcon();
	}

	/**
	 * Collapses the menu to the given row and shows the down arrow.
	 */
	final void showSpecialRow(int row) {
		for (int j = 0; j < TOTAL_ROWS; j++) {

			if (j == row) {
				View rowLayout = tableLayout.findViewById(j);
				rowLayout.setVisibility(View.VISIBLE);
			} else {
				View rowLayout = tableLayout.findViewById(j);
				rowLayout.setVisibility(View.GONE);
			}
		}
		// arrow icon must be changed
		this.showDownArrowIcon();
	}

	final void showDownArrowIcon() {
		arrowDownIv.setVisibility(View.VISIBLE);
		arrowUpIv.setVisibility(View.GONE);
	}

	final void showUpArrowIcon() {
		arrowDownIv.setVisibility(View.GONE);
		arrowUpIv.setVisibility(View.VISIBLE);
	}

	/**
	 * Per-cell data set as each item view's tag.
	 */
	class ItemTag {
		int position;
		int row;

		public int getViewId() {
			return viewId;
		}

		public void setViewId(int viewId) {
			this.viewId = viewId;
		}

		int viewId;

		public int getPosition() {
			return position;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getRow() {
			return row;
		}

		public void setRow(int row) {
			this.row = row;
		}

		public ActionMenuStruct getStruct() {
			return struct;
		}

		public void setStruct(ActionMenuStruct struct) {
			this.struct = struct;
		}

		ActionMenuStruct struct;

		public ItemTag(int position, int row,int viewId, ActionMenuStruct struct) {
			super();
			this.position = position;
			this.row = row;
			this.viewId = viewId;
			this.struct = struct;
		}
	}

	/**
	 * Callback for an item click, given the clicked view, its menu data and its position.
	 */
	public interface OnActionItemSelectedListener {
		public void onActionItemClicked(View view,
				ActionMenuStruct actionItem, int pos);
	}
}
