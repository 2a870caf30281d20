/*
 * Reuses ColumnItemView's tab strip for playbill dates: each PlayBillStruct becomes a
 * CategoryStruct named by its playdate, and a selected tab is mapped back to the bill at the same
 * index.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目单日期的横向标签栏（与 ColumnItemView 相同，条目为 PlayBillStruct，标签为播出日期）
 */
public class VetItemMenu extends ColumnItemView {
	private List<PlayBillStruct> bills;

	public interface OnItemSelectedListener {
		void onItemSelected(View view, PlayBillStruct bill, int position);
	}

	public VetItemMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenus(ArrayList<PlayBillStruct> list) {
		// Kept so that a tab position can be turned back into its bill; tabs are built in list
		// order, so tab i is bills.get(i).
		bills = list;
		List<CategoryStruct> days = new ArrayList<CategoryStruct>();
		for (PlayBillStruct bill : list) {
			CategoryStruct c = new CategoryStruct();
			c.setCatname(bill.playdate);
			days.add(c);
		}
		super.setMenus(days);
	}

	public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
		super.setOnItemSelectedListener(new ColumnItemView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(View view, CategoryStruct category, int position) {
				// Relies on setMenus having run first, so that bills is set and matches the tabs
				// one to one.
				listener.onItemSelected(view, bills.get(position), position);
			}
		});
	}
}
