/*
 * Search screen with a text field and three tabs: typed input, hot keywords and search history.
 * Hot keywords are fetched once through AudioProgramTask and kept in the static
 * AppConstants.hotKeywords, so later instances skip the request. History is reread from
 * SearchHistoryUtil on each resume. Tapping a listed keyword fills the field and searches, and
 * every search goes through doSearch to LoginChecker.searchKeyword.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.KeywordAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 搜索
 */
public class SearchValueFragment extends BaseFragment {

	TextView rightText;
	TextView leftText;

	Button clearButton;

	EditText searchInput;

	RadioGroup tabGroup;

	ListView historyList;

	KeywordAdapter listAdapter;

	String keyword;

	public List<String> history = null;
	/**
	 * Tab labels; currentTab holds the label of the selected tab.
	 */
	String[] tabs={ "输入搜索", "热门搜索", "历史搜索" };

	String currentTab = tabs[0];
	private View rootView = null;

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				// 清空搜索栏
				case R.id.clear_btn:
					searchInput.setText("");
					break;
				//搜索
				case R.id.headRight:
					// The typed text is trimmed before being passed to doSearch, so surrounding
					// spaces are dropped from the keyword.
					keyword = searchInput.getText().toString().trim();
					doSearch();
					break;
				//返回
				case R.id.headLeft:
					// The left header button only calls refresh, which closes the menu.
					refresh();
					break;
				default:
					break;
			}
		}
	};

	NetCallBack netCallback = new NetCallBack() {

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(Object... results) {
			// Null results, an empty array or an unusable first result are ignored, and the stored
			// hot list is left as it was.
			if (results == null || results.length == 0 || !ObjTool.isNotNull(results[0])) {
				return;
			}

			AppConstants.hotKeywords = (List<String>) results[0];

			// 当前为“热门搜索”时刷新列表
			if (tabGroup.getCheckedRadioButtonId() == R.id.rd_hot) {
				showList(AppConstants.hotKeywords);
			}

		}

		@Override
		public void onException(Exception ex) {

		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// init must run after inflation because every view lookup goes through rootView.
		rootView = inflater.inflate(R.layout.act_search_value, null);
		init();
		return rootView;
	}

	@Override
	void initViews(View rootView) {
		rightText = (TextView) rootView.findViewById(R.id.headRight);
		leftText = (TextView) rootView.findViewById(R.id.headLeft);
		searchInput = (EditText) rootView.findViewById(R.id.headTitle);
		searchInput.setFocusable(true);
		clearButton = (Button) rootView.findViewById(R.id.clear_btn);
		tabGroup = (RadioGroup) rootView.findViewById(R.id.seach_hot_his_rg);
		historyList = (ListView) rootView.findViewById(R.id.sHotHisListView);
	}

	@Override
	void loadData2() {
		leftText.setOnClickListener(clickListener);
		rightText.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// The clear button is shown only while the input has focus.
				clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
			}
		});
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					// 热门搜索
					case R.id.rd_hot:

						currentTab = tabs[1];
						if (ObjTool.isNotNull(AppConstants.hotKeywords)) {
							showList(AppConstants.hotKeywords);
						} else {
							loadHotSearch();
						}

						break;
					// 历史搜索
					case R.id.rd_his:

						currentTab = tabs[2];

						showList(history);
						break;
					// Any other checked id, meaning the input tab, empties the list.
					default:

						currentTab = tabs[0];
						clearList();
				}
			}
		});
		if (ObjTool.isNotNull(AppConstants.hotKeywords)) {
			showList(AppConstants.hotKeywords);
		} else {
			loadHotSearch();
		}

	}

	/**
	 * Order matters: loadData2 attaches listeners to views that initViews must look up first.
	 */
	private void init() {
		mainActivity = (MainActivity) getActivity();
		context = getActivity();
		pageName = getResources().getString(R.string.SearchValueActivity);

		initHeader(rootView);
		initViews(rootView);
		loadData2();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded each resume so searches made elsewhere appear. The list is redrawn only when
		// the history tab is selected.
		history = SearchHistoryUtil.getKeywords();

		if (tabGroup.getCheckedRadioButtonId() == R.id.rd_his) {
			showList(history);
		}

	}

	void loadHotSearch() {
		showLoading();

		// Results are delivered to netCallback, which stores and shows them.
		new AudioProgramTask(netCallback).execute("88", "164");
	}

	/**
	 * 显示关键字列表，点击条目即搜索该关键字
	 */
	private void showList(final List<String> list) {
		// Cleared first, so a null or empty list leaves the view blank instead of showing the
		// previous tab's entries.
		clearList();

		if (list == null || list.size() <= 0) {
			return;
		}

		listAdapter = new KeywordAdapter(list, context);
		historyList.setAdapter(listAdapter);
		historyList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// The listener captures the list that was shown, so the position indexes
						// the same entries the adapter displays.
						keyword = list.get(position);
						searchInput.setText(keyword);
						doSearch();
					}
				});
	}

	final void clearList() {
		if (historyList != null) {
			// A null adapter empties the ListView.
			historyList.setAdapter(null);
		}
	}

	void doSearch() {
		// An empty keyword shows a toast and no search is made.
		if (ObjTool.isNotNull(keyword)) {
			LoginChecker.searchKeyword(context,keyword);
		} else {
			AppTool.tsMsg(context, "关键字不能为空");
		}
	}
	public void refresh() {
		closeMenu();
	}

}
