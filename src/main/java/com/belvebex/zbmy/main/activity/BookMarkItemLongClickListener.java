/*
 * On a long press, records which history entry was chosen and asks the host to delete it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按历史记录：删除该条
 */
public class BookMarkItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final UserBookMarkActivity host;

	public BookMarkItemLongClickListener(UserBookMarkActivity host) {
		this.host = host;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored before deleteBookMark so that BookMarkDeleteCallBack removes this same entry.
		host.selectedPos = position;
		host.deleteBookMark();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
