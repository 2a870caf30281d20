/*
 * Inflates a channel screen holding a category menu, a list with no dividers and a loading view,
 * then starts one background fetch each time loadLiveData is called. The type argument picks the
 * request: 0 runs CategoryListTask for category fields, and any other value runs the inner
 * LiveListTask for a content list. Both tasks report to the same catConListCallBack. Picking a
 * different menu position clears the list adapter and records the new position in currPos.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.ChannelGridAdapter;
import com.belvebex.zbmy.main.adapter.ChannelListAdapter;
import com.belvebex.zbmy.main.loader.ApiAsyncTask;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.util.AccountUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.NetConUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZbChannelView_jt extends BaseFrameLayout implements ColumnItemViewChannelCat.OnItemSelectedListener{
	
	/** 当前选择栏目位置 */
	int currPos;
	
	ColumnItemViewChannelCat catMenu;
	ListView conListView;
	ChannelListAdapter conListAdapter;
	ChannelGridAdapter conListAdapter1;

	
	ArrayList<CategoryStruct> liveList = null;

	protected ArrayList<ContentStruct> liveList1;
	
	protected int type ;

	private long time = 0L;

	public ZbChannelView_jt(Context context) {
		super(context);
		init(context);
	}

	public ZbChannelView_jt(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZbChannelView_jt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	/**
	 * Shared by all three constructors. Inflating with this view as root attaches the layout to
	 * it, so the lookups below find its children. loadingView must be set here before loadLiveData
	 * shows it.
	 */
	private void init(Context context){
		this.context = context;
		View  v = LayoutInflater.from(context).inflate(R.layout.widget_zb_channel_view, this);
		catMenu = (ColumnItemViewChannelCat)v.findViewById(R.id.columnItemView);
		conListView = (ListView)v.findViewById(R.id.channel_lv);
		conListView.setDivider(null);
		loadingView = v.findViewById(R.id.loading_view);
	}
	
	/**
	 * Stores label and type, shows the loading view, then starts exactly one task. channelId is
	 * the first task parameter in both branches.
	 */
	public void loadLiveData(String channelId, String mLabel, int type) {
		this.mLabel = mLabel;
		this.type = type;
		showLoading(loadingView);
		if (type == 0) {
			// The second argument is a comma-separated list of the category fields to return.
			new CategoryListTask(catConListCallBack).execute(channelId, "catid,catname,child,full_path");
		}else {
			new LiveListTask(catConListCallBack).execute(channelId);
		}
	}
	
	/**
	 * A field initializer, so it is built before init runs, with a reference to this view that is
	 * still being constructed.
	 */
	NetCallBack catConListCallBack = new CatConListCallBack(this);

	@Override
	public void onItemSelected(View view, LiveStruct info, int position) {
		// Reselecting the current position changes nothing. A new position drops the adapter so
		// stale rows are not shown. The info argument is not read.
		if (currPos != position) {
			conListView.setAdapter(null);
			currPos = position;
		}
	}
	
	
	/**
	 * Posts a JSON request for page 1, with up to 100 items, of the category id passed as
	 * params[0]. It sets resultCode and resultData for the callback.
	 */
	class LiveListTask extends ApiAsyncTask{

		public LiveListTask(NetCallBack callBack) {
			this.callBack = callBack;
		}

		@Override
		protected Object doInBackground(Object... params) {
			try {
				JSONObject jb=new JSONObject();
				jb.put("catid", params[0]);
				jb.put("page", "1");
				jb.put("order", "n");
				jb.put("pagesize", "100");
				// _lk names the fields each item in the response should carry.
				jb.put("_lk", "id,catid,title,description,keywords,inputtime,thumb_mob");
				String result= NetConUtil.sendPostRequestByJson(ApiUrls.contentListUrl,ApiUrls.buildParams(jb));
				JSONObject json = new JSONObject(result);
				// Only the string "1" counts as success, and then data.lists is parsed. Any other
				// value takes its message from data.message.
				if(json.getString("result").equals("1")){
					JSONObject s_json = json.getJSONObject("data");
					JSONArray array = s_json.getJSONArray("lists");
					resultCode = successCode;
					resultData = AccountUtil.ListJsonParser.parseContentList(array);
				}else{
					resultCode = failCode;
					resultData = json.getJSONObject("data").getString("message");
				}
			} catch (Exception e) {
				handleException(e);
				resultCode = failCode;
				resultData = netErrorMsg;
				Log.e(tag, e.getMessage());
			}
			return resultData;
		}
	}
	
	/**
	 * Looks the hint layout up on every call instead of caching it.
	 */
	public void setHintLayoutVisible(int visibility){
		findViewById(R.id.layout_hint).setVisibility(visibility);
	}

	
}
