/*
 * Shows paged search results for the keyword in the "searchValue" intent extra. The first request
 * starts as soon as the screen is built: startSearch saves the keyword to search history and asks
 * RelatedTask for the current page, or closes the screen if the keyword is empty. Pulling down
 * clears resultList and restarts at page 1 with searchCallBack. Pulling up raises pageNum and
 * fetches the next page with loadMoreCallBack. The callbacks and the adapter share resultList and
 * pageNum with this activity.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.loader.RelatedTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

/**
 * 搜索结果
 * 
 */
public class SearchResultActivity extends BaseActivity {

	RadioGroup typeRadioGroup;
	ContentListAdapter adapter;
	PullToRefreshListView listView;
	String idKey = "id";
	ArrayList<ContentStruct> resultList = new ArrayList<ContentStruct>();
	int pageNum = 1;
	String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search_result);
		init();
	}

	private void init() {
		context = this;
		label =  getResources().getString(R.string.SearchResultActivity);
		initViews();
		initListeners();
		// initListeners must run before this, because that is where keyword is read from the
		// intent.
		startSearch(searchCallBack);
	}

	@Override
	protected void initViews() {
		super.initViews();
		typeRadioGroup = (RadioGroup) findViewById(R.id.seach_type_rg);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);

		// 设置能进行上拉刷新和下拉加载更多
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ResultRefreshListener(listView));
		listView.setOnItemClickListener(new ResultItemClickListener());
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// 直接将intent获取到的keyword作为关键字
		keyword = getIntent().getStringExtra("searchValue");

		headerHolder.headLeftTv.setOnClickListener(backClickListener);
		headerHolder.headTitleTv.setText("搜索结果");

		// 切换type搜索
		typeRadioGroup.setOnCheckedChangeListener(new SearchTypeChangeListener(this));
	}

	/**
	 * Resets to page 1 and empties both the shared list and the list view before the request, so
	 * new results are not mixed with the old ones.
	 */
	void refreshSearch(NetCallBack back) {
		pageNum = 1;
		if (ObjTool.isNotNull(resultList)) {
			resultList.clear();
			listView.setAdapter(null);
		}
		requestPage(back);

	}

	void startSearch(NetCallBack back) {
		if (ObjTool.isNotNull(keyword)) {
			SearchHistoryUtil.saveKeyword(keyword);
			requestPage(back);
		} else {
			AppTool.tsMsg(context, "关键字不能为空");
			finish();
		}
	}

	/**
	 * pageNum is sent as a string together with the keyword and the fixed "id" key; for example,
	 * page 3 goes out as "3".
	 */
	void requestPage(NetCallBack back) {
		new RelatedTask(back).execute(keyword, idKey,
				String.valueOf(pageNum));
	}

	public void refreshAdapter() {
		// A new adapter is built over resultList on every call instead of updating the old one.
		adapter = new ContentListAdapter(resultList, context);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/** 每个item的点击事件 **/
	class ResultItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is one ahead of the list index here, so the first row, at position 1, opens
			// resultList element 0.
			LoginChecker.openContent(context,
					resultList.get(position - 1), label, keyword);
		}
	}

	/** 上拉-下拉刷新 **/
	class ResultRefreshListener implements
			PullToRefreshBase.OnRefreshListener2<ListView> {

		private PullToRefreshListView listView;

		public ResultRefreshListener(PullToRefreshListView listView) {
			this.listView = listView;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// Stamps the pull-down header with the current date and time in abbreviated form
			// before reloading.
			String label = DateUtils.formatDateTime(context
					.getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);

			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			pageNum = 1;
			refreshSearch(searchCallBack);

		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// pageNum is raised before the request. If the request fails, the load-more callback
			// steps it back.
			pageNum++;
			requestPage(loadMoreCallBack);

		}
	}

	View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	NetCallBack searchCallBack = new SearchResultCallBack(this);
	
	NetCallBack loadMoreCallBack = new SearchMoreCallBack(this);
}
