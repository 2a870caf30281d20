/*
 * Lists content items of one category with pull-to-refresh paging. initViews reads "catid" from
 * the arguments and wires the header pull to reload page 1 through refreshCallback and the footer
 * pull to load the next page through loadMoreCallback. A refresh replaces contentList and records
 * the fetch time per category in LocalTimeCache, while load-more appends to contentList. Both
 * paths rebuild the adapter through showList. checkAndFetch compares the recorded time with the
 * current server-adjusted time.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.FunContentAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.FunContentTask;
import com.belvebex.zbmy.main.util.common.LocalTimeCache;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;
import com.evnoto.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class FunFragment extends BaseFragment {
	List<ContentStruct> contentList, cacheList; // 显示话题信息
	private ListView listView;
	private boolean loaded = false;
	private Context context;
	//加载更多
	PullToRefreshView refreshView;
	int page; // 分页信息
	private String catId;  // 栏目ID
	private static FunFragment instance;
	FunContentTask dataLoader = new FunContentTask();
	private FunContentAdapter adapter = null;//数据适应器
	private String cacheTime;
	private long timeDiff;
	
	/**
	 * Returns one static instance that is created on the first call and reused afterwards, so its
	 * fields persist between uses.
	 */
	public static FunFragment getInstance() {
		if (instance == null) {
			instance = new FunFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fun, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initViews(view);
		// Runs after initViews, because initViews is what assigns catId.
		checkAndFetch(catId);
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;
			default:
				break;
			}
		}

	};

	private void initViews(View view) {
		context = getActivity();
		catId = getArguments().getString("catid");
		LogUtils.e("FunFragment + catid : " + catId);
		listView = (ListView) view.findViewById(R.id.lv_fun);
		refreshView = (PullToRefreshView) view.findViewById(R.id.refresh);
		refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				page = 1;
				refreshData();
			}
		});
		refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView view) {
				// page is set to 1 only by a header pull, so before any refresh it starts at 0 and
				// the first footer pull requests page 1.
				page++;
				fetchContent(loadMoreCallback);
			}
		});
	}
	
	final void refreshData() {
		if (ObjTool.isNotNull(catId)) {
			FunContentTask task = new FunContentTask(refreshCallback);
			// Asks for 20 items of page number page for this category.
			task.execute(page, 20, catId);
		} else {
			AppTool.tsMsg(context, "栏目数据为空");
		}
	}

	NetCallBack refreshCallback = new NetCallBack() {
		public void onSuccess(ResHeader header, ResBody body) {
			refreshView.onHeaderRefreshComplete();

			// loadData parses the body directly, unlike processData used for paging; an empty
			// result leaves the current list and the saved time unchanged.
			final List<ContentStruct> result = dataLoader.loadData(body, catId);
			if (ObjTool.isNotNull(result)) {
				contentList = result;
				showList(contentList);
				//上下文  + 栏目ID + 当前时间
				LocalTimeCache.saveTime(context, catId, ServerTime.currentTime() + "");
			}
		}

		public void onError(int type, String errorMsg) {
			refreshView.onHeaderRefreshComplete();
			AppTool.tsMsg(context, errorMsg);
		}
	};

	private void fetchContent(final NetCallBack netCallBack) {
		if (ObjTool.isNotNull(catId)) {
			new FunContentTask(netCallBack).execute(page, 20, catId);
		} else {
			AppTool.tsMsg(context, "栏目数据为空");
		}
	}

	NetCallBack loadMoreCallback = new NetCallBack() {
		public void onSuccess(ResHeader header, ResBody body) {
			refreshView.onFooterRefreshComplete();
			// If no refresh has succeeded yet, a new list is started, so the first footer page
			// becomes the whole list. loaded is set even when the page is empty.
			List<ContentStruct> list = dataLoader.processData(context, header, body, catId);
			loaded = true;
			if (ObjTool.isNotNull(list)) {
				if (contentList == null) {
					contentList = new ArrayList<ContentStruct>();
				}
				contentList.addAll(list);
				showList(contentList);
			}
		}
		public void onError(int type, String errorMsg) {
			refreshView.onFooterRefreshComplete();
			AppTool.tsMsg(context, errorMsg);
		}
	};
	
	// 从网络获取数据
	private void checkAndFetch(final String catId) {
		//上次缓存时间
		cacheTime = ObjTool.isNotNull(LocalTimeCache.getTime(catId))? LocalTimeCache.getTime(catId) : ("" + ServerTime.currentTime());
		// timeDiff is System.currentTimeMillis() shifted by the server offset (seconds times 1000)
		// minus the saved time, so the saved time is read as milliseconds; with nothing saved, the
		// current server time is used instead.
		timeDiff = System.currentTimeMillis() + ServerTime.offsetSeconds() * 1000L - StringTool.strIntoLong(cacheTime);
		LogUtils.e("FunFragment + hisTime : " + timeDiff);
		// The 1800000 ms threshold is 30 minutes: a category refreshed 40 minutes ago gives
		// 2400000 and passes, as does any fragment whose loaded flag is still false.
		if (!loaded ||  timeDiff > 1800000L) {
			new Thread(new Runnable() {
				public void run() {
				}
			}).start();
		}
	}
		

	
	/**
	 * Builds a new adapter on every call instead of notifying the existing one.
	 */
	private void showList(List<ContentStruct> contentList) {
		adapter = new FunContentAdapter(context, contentList);
		listView.setAdapter(adapter);
	}
	
}
