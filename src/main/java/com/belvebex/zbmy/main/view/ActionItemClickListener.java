/*
 * Handles clicks on action menu items, reading position, row and struct from the ItemTag stored as
 * the clicked view's tag.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 点动作菜单的一项：记为当前项，收起到它所在的行，并通知监听者
 */
public class ActionItemClickListener implements View.OnClickListener {
	private final ActionMenu host;

	public ActionItemClickListener(ActionMenu host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must be an ActionMenu.ItemTag; any other type throws ClassCastException.
		ActionMenu.ItemTag tag = (ActionMenu.ItemTag) v.getTag();
		host.CURRENT_POS = tag.getPosition();
		host.CURRENT_ROW = tag.getRow();
		// Position and row are set before collapsing, so the menu shows the tapped item's row; the
		// selection listener is optional.
		host.showSpecialRow(tag.getRow());
		if (host.onActionItemSelectedListener != null) {
			host.onActionItemSelectedListener.onActionItemClicked(v, tag.getStruct(), tag.getPosition());
		}
	}
}
