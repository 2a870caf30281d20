/*
 * Keeps the loaded pages in conList and the last loaded page number in currPage. Only load's
 * callback changes them, so a failed or empty page leaves both as they were. The pull gesture and
 * a sent comment both go through load, which builds a new adapter from conList each time.
 */
package com.belvebex.zbmy.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.ItemAdapter;
import com.belvebex.zbmy.main.loader.CommentListTask;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容的评论列表（评论页、播放页的评论标签）：initCatID 后加载第一页（CommentListTask，新的在前），上拉加载下一页；
 * “写评论”打开评论栏（话题为带支持、反对的评论栏），评论发出后重新加载
 */
public class XCommentPListView extends BaseFrameLayout implements PopupWindowComment.CommentListener {
	String catId, conId, conTitle;
	boolean isTopic;
	/**
	 * Last page whose rows were added; it only has meaning once conList is non-null.
	 */
	int currPage = 1;
	/** 已加载的评论，未加载时为 null */
	List<CommentStruct> conList;
	PullToRefreshListView pullToRefreshListView;

	public XCommentPListView(Context context) {
		super(context);
		init();
	}

	public XCommentPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_comment_list, this);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
		// Only a pull up at the end of the list triggers a refresh, and here a refresh means
		// loading the next page.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Before any page has loaded (conList null, for example after a failed first load)
				// a pull retries page 1; otherwise it asks for currPage + 1.
				load(conList == null ? 1 : currPage + 1);
			}
		});
		view.findViewById(R.id.comment_write).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCommentPopup();
			}
		});
	}

	/**
	 * Must run before anything loads: it sets the keys used by ids() and by the comment popup,
	 * then loads page 1.
	 */
	public void initCatID(String catId, String conId, String conTitle, boolean isTopic, String label) {
		this.catId = catId;
		this.conId = conId;
		this.conTitle = conTitle;
		this.isTopic = isTopic;
		this.mLabel = label;
		load(1);
	}

	public List<CommentStruct> getConList() {
		return conList;
	}

	/** 评论所在内容的键，与评论栏发送时的相同 */
	private String ids() {
		// Example: catId "12" and conId "345" give "content_12-345-1".
		return "content_" + catId + "-" + conId + "-1";
	}

	void load(final int page) {
		new CommentListTask(new NetCallBack() {
			@Override
			@SuppressWarnings("unchecked")
			public void netEnd(Object result) {
				// Stops the spinner first, so it ends on every outcome, including a failure.
				pullToRefreshListView.onRefreshComplete();
				if (result == null) {
					AppTool.tsMsg(context, "评论加载失败");
					return;
				}
				List<CommentStruct> rows = (List<CommentStruct>) result;
				// Page 1 starts a fresh list, so a reload after sending drops the old rows instead
				// of repeating them. An empty later page is reported and leaves currPage
				// unchanged, so the next pull asks for that same page again.
				if (page == 1) {
					conList = new ArrayList<CommentStruct>();
				} else if (rows.isEmpty()) {
					AppTool.tsMsg(context, "没有更多评论了");
					return;
				}
				currPage = page;
				conList.addAll(rows);
				showList();
			}
		}).execute(ids(), page);
	}

	void showList() {
		pullToRefreshListView.setAdapter(new ItemAdapter<CommentStruct>(conList, context) {
			@Override
			protected String title(CommentStruct item) {
				return item.username + "  " + item.creat_at;
			}

			@Override
			protected String desc(CommentStruct item) {
				return item.content;
			}
		});
	}

	void showCommentPopup() {
		// The view's context must be an Activity, because both popups are built from one.
		Activity activity = (Activity) context;
		if (isTopic) {
			new PopupWindowCommentTopic(activity, catId, conId, conTitle, mLabel, "支持", "反对", true, null, null, this)
					.showAtLocation(this, Gravity.BOTTOM, 0, 0);
		} else {
			new PopupWindowComment(activity, catId, conId, conTitle, mLabel, null, this)
					.showAtLocation(this, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void sentComment(String id, String msg) {
		// Any sent comment, reply or not, triggers a full reload from page 1, which also resets
		// currPage.
		load(1);
	}
}
