/*
 * Shows the replay schedule of one channel as a row of days above a list of programmes.
 * initListeners reads the channel data from the Intent and, when a schedule id is present, starts
 * a PlayBillRequest whose result is handled by billCallBack. showChannelMenu fills the day menu
 * from playBills, preselects today and shows that day's list. Picking another day in the menu
 * calls onItemSelected, which swaps the list. Before each list is shown, updateFlags marks every
 * programme as live, booked, upcoming or past by comparing server time with its times and with the
 * stored bookings.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.PlayBillAdapter;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.belvebex.zbmy.main.model.YueStruct;
import com.belvebex.zbmy.main.task.PlayBillRequest;
import com.belvebex.zbmy.main.util.data.BookingStore;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.view.VetItemMenu;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.Calendar;

/*
 *直播点播频道回放二级页面(包含回放图片信息,回放列表,顶部栏目等) 
 */
public class LivePlayBillListActivity extends BaseActivity implements
		VetItemMenu.OnItemSelectedListener {

	ListView billListView;
	VetItemMenu channelMenu;
	ArrayList<PlayBillItemStruct> billItems;
	PlayBillAdapter billAdapter;

	/**
	 * Holds one entry per schedule day; showChannelMenu checks it is non-null before use, and
	 * showBillList indexes it with currentPos.
	 */
	ArrayList<PlayBillStruct> playBills = null;
	LiveItemStruct liveItem;
	/**
	 * Index into playBills of the day on screen, set by findTodayIndex when the menu is built and
	 * by onItemSelected afterwards.
	 */
	int currentPos = 0;
	String title = "";
	String playBillId = "";
	String catId = "";
	String conId = "";
	String playbackUrl = "";

	LinearLayout playbackLayout = null;
	View.OnClickListener backClickListener = new PlayBillBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_playbill_list);
		initActivity();
	}

	/**
	 * ! 初始化本类,及界面
	 */
	private void initActivity() {
		context = this;// 这句一定要加上,很多类(界面)都依赖context
		initViews();
		initListeners();
	};

	/**
	 * ! 初始化界面
	 */
	@Override
	protected void initViews() {
		super.initViews();
		billListView = (ListView) findViewById(R.id.bill_list_lv);
		channelMenu = (VetItemMenu) findViewById(R.id.menu_channel);
		channelMenu.initSet((int) getResources().getDimension(R.dimen.dp30),
				(int) getResources().getDimension(R.dimen.dp30));
		headerHolder.headRightTv.setVisibility(View.GONE);
		playbackLayout = (LinearLayout) findViewById(R.id.huifang_linearLayout);
	}

	/**
	 * ! 初始化界面数据,事件
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		liveItem = (LiveItemStruct) getIntent().getSerializableExtra("liStruct");
		title = getIntent().getStringExtra("title");
		playBillId = getIntent().getStringExtra("playBillID");
		playbackUrl = getIntent().getStringExtra("android_url_hf");
		catId  = getIntent().getStringExtra("catID");
		conId  = getIntent().getStringExtra("conID");
		label = "回放_" + title;

		if (ObjTool.isNotNull(title))
			headerHolder.headTitleTv.setText(title);

		headerHolder.headLeftTv.setOnClickListener(backClickListener);

		// Without a schedule id no request is made; the replay area gets a fixed background image
		// instead and the list stays empty.
		if (ObjTool.isNotNull(playBillId)){
			requestBillList();// 回放列表
		}else {
			playbackLayout.setBackgroundResource(R.drawable.wjmd);
		}
	}

	void requestBillList() {
		showLoading();
		new PlayBillRequest(billCallBack).execute(playBillId);
	}

	void showChannelMenu() {
		if (ObjTool.isNotNull(playBills) && ObjTool.isNotNull(channelMenu)) {
			channelMenu.setMenus(playBills);
			channelMenu.setOnItemSelectedListener(this);
			// Selects today's entry, or the first day when no entry matches today.
			currentPos = findTodayIndex(playBills);
			channelMenu.setCurrentPos(currentPos);
			showBillList();
		} else {
			AppTool.tsMsg(context, "无数据...");
		}
	}

	private void clearBillList() {
		billListView.setAdapter(null);
	}

	private void showBillList() {
		// Assumes playBills is non-null and currentPos is within its range; a day without
		// programmes only shows a toast and leaves the list as it was.
		if (ObjTool.isNotNull(playBills.get(currentPos).billList)) {
			billItems = updateFlags(playBills.get(currentPos).billList);
			billAdapter = new PlayBillAdapter(billItems, context);
			billListView.setAdapter(billAdapter);
			billListView.setOnItemClickListener(new PlayBillItemClickListener(this));
		} else {
			AppTool.tsMsg(context, "无节目单...");
		}
	}

	NetCallBack billCallBack = new PlayBillCallBack(this);

	/**
	 * Rewrites each item's flag in place and returns the same list. With server time ts = 1000: an
	 * item from 900 to 1100 gets 1; one from 1200 to 1300 gets 3, or 2 if booked; one ending
	 * exactly at 1000 gets 0, since both comparisons are strict.
	 */
	private ArrayList<PlayBillItemStruct> updateFlags(ArrayList<PlayBillItemStruct> billList) {
		long ts = ServerTime.getTime();
	
		// flag: 正在播出=1, 已预约=2, 未播出=3, 已播出=0
		ArrayList<YueStruct> bookList = BookingStore.getBookings();

		for (int i = 0; i < billList.size(); i++) {

			PlayBillItemStruct st = billList.get(i);
			if ((st.start_time < ts) && (ts < st.end_time)) {
				st.flag = 1;
			} else if (st.end_time > ts) {
				st.flag = 3;
				for (int j = 0; j < bookList.size(); j++) {
					YueStruct yt = bookList.get(j);
					// A booking counts only when its conID and catID match this screen's values,
					// ignoring case, and its timeStamp equals the item's start time exactly. The
					// first match ends the search.
					if (conId.equalsIgnoreCase(yt.conID) && catId.equalsIgnoreCase(yt.catID)) {
						if (st.start_time == yt.timeStamp) {
							st.flag = 2;
							break;
						}
					}
				}
			} else {
				st.flag = 0;
			}
		}
		return billList;
	}

	private int findTodayIndex(ArrayList<PlayBillStruct> arrayList) {
		try {
			Calendar c = Calendar.getInstance();
			// Returns the first day whose playdate is today according to StringTool.checkIsToday.
			// Any exception is reported and logged, and 0 is returned.
			for (int i = 0; i < arrayList.size(); i++) {
				if (StringTool.checkIsToday(c, arrayList.get(i).playdate)){
					return i;
				}
			}
			
		} catch (Exception e) {
			reportError(e, context);
			LogUtils.e(context.getClass().getName() + ":getNowDayIndex()"
					+ e.getMessage());
		}
		return 0;
	}


	@Override
	public void onItemSelected(View v, PlayBillStruct content, int position) {
		currentPos = position;
		// The adapter is cleared first, so a day with no programmes shows an empty list instead of
		// the previous day's items.
		clearBillList();
		showBillList();

	}

}
