/*
 * Lists the logged-in user's reading history in a ListView titled "历史记录", and deletes single
 * entries. onResume fetches the list only when the user is logged in and bookMarks is not yet
 * populated, so returning to the screen does not fetch again. The loader callback is expected to
 * fill bookMarks and call showBookMarks. deleteBookMark removes the entry at selectedPos.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.loader.BookMarkDeleteTask;
import com.belvebex.zbmy.main.loader.BookMarkListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

public class UserBookMarkActivity extends BaseActivity {

	ListView listView;
	ContentListAdapter adapter;

	ArrayList<ContentStruct> bookMarks = null;

	int selectedPos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_only_conlist);
		initPage();
	}

	private void initPage() {
		this.context = this;
		this.label = getResources().getString(R.string.UserBookMarkActivity);
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only when logged in and ObjTool reports no bookmarks yet; a list already loaded
		// is kept.
		if (LoginChecker.isLoggedIn(context) && !ObjTool.isNotNull(bookMarks)) {
			loadBookMarks();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.con_listview);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("历史记录");
		headerHolder.headLeftTv.setOnClickListener(backListener);
	}

	/**
	 * Field initialisers run at construction, so these listeners and callbacks exist before
	 * onCreate calls initListeners.
	 */
	View.OnClickListener backListener = new BookMarkBackListener(this);

	NetCallBack loadCallBack = new BookMarkLoadCallBack(this);

	void loadBookMarks() {
		showLoading();
		// Sends the session auth value and the fixed argument "1".
		new BookMarkListTask(loadCallBack).execute(UserSession.getAuth(), "1");
	}

	void showBookMarks() {
		if (ObjTool.isNotNull(bookMarks)) {
			// Builds a new adapter on each call, instead of refreshing the old one.
			adapter = new ContentListAdapter(bookMarks, context);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new BookMarkItemClickListener(this));
			listView.setOnItemLongClickListener(new BookMarkItemLongClickListener(this));
		} else {
			AppTool.tsMsg(context, "无数据...");
		}
	}

	NetCallBack deleteCallBack = new BookMarkDeleteCallBack(this);

	final void deleteBookMark() {
		showLoading();
		// selectedPos defaults to 0 and must be a valid index in bookMarks, which must not be
		// null, when this runs.
		new BookMarkDeleteTask(deleteCallBack).execute(UserSession.getAuth(), bookMarks.get(selectedPos).favBmID);
	}

}
