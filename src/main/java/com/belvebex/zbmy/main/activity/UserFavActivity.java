/*
 * Lists the logged-in user's favourites in a ListView titled "我的收藏", and deletes single entries.
 * onResume fetches the list only when the user is logged in and favorites is not yet populated, so
 * a list already shown is not fetched again. The loader callback is expected to fill favorites and
 * call showFavorites. deleteFavorite removes the entry at selectedPos.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.loader.FavDeleteTask;
import com.belvebex.zbmy.main.loader.FavListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

public class UserFavActivity extends BaseActivity {
	ListView listView;
	ContentListAdapter adapter;

	ArrayList<ContentStruct> favorites = null;

	int selectedPos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_only_conlist);
		initPage();
	}

	private void initPage() {
		this.context = this;
		this.label = getResources().getString(R.string.UserFavActivity);
		initViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.con_listview);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("我的收藏");
		headerHolder.headLeftTv.setOnClickListener(backListener);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches only when logged in and ObjTool reports no favourites yet; a loaded list
		// survives returning to the screen.
		if (LoginChecker.isLoggedIn(context) && !ObjTool.isNotNull(favorites)) {
			loadFavorites();
		}
	}

	/**
	 * Created at construction time, so these are ready before initListeners attaches backListener.
	 */
	View.OnClickListener backListener = new FavBackListener(this);

	NetCallBack loadCallBack = new FavLoadCallBack(this);

	void loadFavorites() {
		showLoading();
		// Sends the session auth value and the fixed argument "1".
		new FavListTask(loadCallBack).execute(UserSession.getAuth(), "1");
	}

	void showFavorites() {
		// Builds a fresh adapter on each call; an empty result shows the "无数据..." toast and leaves
		// the list untouched.
		if (ObjTool.isNotNull(favorites)) {
			adapter = new ContentListAdapter(favorites, context);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new FavItemClickListener(this));
			listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
		} else {
			AppTool.tsMsg(context, "无数据...");
		}
	}

	NetCallBack deleteCallBack = new FavDeleteCallBack(this);

	final void deleteFavorite() {
		showLoading();
		// selectedPos defaults to 0 and must index an existing entry of a non-null favorites list
		// when this runs.
		new FavDeleteTask(deleteCallBack).execute(UserSession.getAuth(), favorites.get(selectedPos).favBmID);
	}

}
