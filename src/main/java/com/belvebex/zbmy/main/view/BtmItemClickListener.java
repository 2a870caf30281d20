/*
 * Opens the detail of a tapped home-list item through LoginChecker, passing along the host's
 * mLabel and wCat.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点首页列表中的内容：打开该内容
 */
public class BtmItemClickListener implements AdapterView.OnItemClickListener {
	private final XHomeViewNew host;

	public BtmItemClickListener(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter, so every row it returns must be a ContentStruct, or
		// this cast throws.
		LoginChecker.openContentDetail(host.context, (ContentStruct) parent.getItemAtPosition(position), host.mLabel, host.wCat);
	}
}
