/*
 * Shows the signed-in user's prizes in a plain ListView that fills the frame. initCatID starts an
 * AwardListTask with the user id and status(), and the result becomes an AwardAdapter; subclasses
 * choose which prizes appear by overriding status().
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.AwardAdapter;
import com.belvebex.zbmy.main.loader.AwardListTask;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 已确定领取的奖品列表
 */
public class XAwardDoneListView extends FrameLayout {
	protected final ListView listView;

	public XAwardDoneListView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView);
	}

	/** 领取状态 */
	protected String status() {
		return "1";
	}

	/** 加载奖品 */
	public void initCatID() {
		new AwardListTask(new NetCallBack() {
			@Override
			@SuppressWarnings("unchecked")
			public void netEnd(Object result) {
				// On a null result the list keeps whatever adapter it had before.
				if (result != null) {
					listView.setAdapter(new AwardAdapter((List<AwardStruct>) result, getContext()));
				}
			}
		}).execute(UserSession.getUserId(), status());
	}
}
