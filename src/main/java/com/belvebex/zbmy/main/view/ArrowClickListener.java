/*
 * Expands or collapses the action menu's rows depending on which arrow view was clicked.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 动作菜单的箭头：向下箭头展开全部行，向上箭头收起到当前项所在的行
 */
public class ArrowClickListener implements View.OnClickListener {
	private final ActionMenu host;

	public ArrowClickListener(ActionMenu host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Compares by identity with arrowDownIv; any other view this listener is attached to acts
		// as the up arrow.
		if (v == host.arrowDownIv) {
			host.showAllRows();
		} else {
			host.showSpecialRow(host.CURRENT_ROW);
		}
	}
}
