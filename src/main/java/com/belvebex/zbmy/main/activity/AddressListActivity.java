/*
 * Lists the user's saved addresses in a pull-to-refresh list and reloads them through
 * AddressListTask on every resume and every pull. The header switches between normal mode and edit
 * mode over the same addresses list. Normal mode shows the edit button and uses AddressAdapter.
 * Edit mode shows the done button and uses EditableAddressAdapter. setHeaderButtons keeps the
 * buttons in step with the adapter. When a source name arrives in the "formeActivity" extra,
 * tapping a row sends that address back to NXDHLPActivity or NXDHSWActivity. Pressing back in edit
 * mode asks for confirmation.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.AddressAdapter;
import com.belvebex.zbmy.main.adapter.EditableAddressAdapter;
import com.belvebex.zbmy.main.model.AddressListRsp;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.AddressListTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.callback.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户的收货地址列表
 *
 */
public class AddressListActivity extends BaseActivity {

	private LinearLayout addAddressLayout = null;
	protected View loadingView;

	PullToRefreshListView listView = null;
	/**
	 * Each successful load replaces this whole list. Both adapters are built over whichever list
	 * is current when they are created.
	 */
	List<UserAddress> addresses = new ArrayList<UserAddress>();
	private AddressAdapter normalAdapter = null;
	private EditableAddressAdapter editableAdapter = null;

	private String fromActivity = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_address_list);
		initData();
	}

	private void initData() {
		context = this;
		Intent intent = getIntent();
		fromActivity = intent.getStringExtra("formeActivity");
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading on resume means a new address shows up after returning from AddAddressActivity
		// without a manual pull.
		loadAddresses();
	}

	@Override
	public void initViews() {
		super.initViews();
		addAddressLayout = (LinearLayout) findViewById(R.id.add_address);
		listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		loadingView = findViewById(R.id.loading_view);

		listView.getRefreshableView().setDividerHeight(0);
		// Only the pull from the top is enabled, so this list has no bottom load-more.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				//下拉刷新，重新请求地址列表数据
				loadAddresses();
			}
		});

		// Row taps are handled only when a source name came in, so a plain visit gives a
		// browse-only list.
		if (ObjTool.isNotNull(fromActivity)) {
			listView.setOnItemClickListener(new ItemClickListener());
		}
	}

	final void loadAddresses(){
		AddressListTask addressListTask = new AddressListTask(new NetCallBack() {
			@Override
			protected void onSuccess(Object rs) {
				hideLoading();
				// Both callbacks end the refresh so the list header does not stay in its
				// refreshing state.
				listView.onRefreshComplete();
				if (rs!=null) {
					AddressListRsp result = (AddressListRsp) rs;
					AppTool.tlMsg(context, result.msg);
					// Only code "0" replaces the list. Each such load also returns the screen to
					// normal mode, even if edit mode was active. Other codes just show the server
					// message.
					if ("0".equals(result.code)){
						addresses = result.address;
						if (addresses.size() == 0) {
							//用户没有收货地址
							AppTool.tlMsg(context, "您还没有收货地址，点击新增收货地址进行添加");
						}
						setHeaderButtons(AddressListActivity.ADD_ADDRESS);
						setNormalAdapter();
					}
				}
			}

			@Override
			protected void onFailure(String failMsg) {
				hideLoading();
				listView.onRefreshComplete();
				super.onFailure(failMsg);
				AppTool.tlMsg(context, failMsg);
			}
		});
		addressListTask.execute(UserSession.getUserId());
	}

	final void setNormalAdapter() {
		normalAdapter = new AddressAdapter(addresses,context);
		listView.setAdapter(normalAdapter);
	}

	final void setEditableAdapter() {
		editableAdapter = new EditableAddressAdapter(addresses,context);
		listView.setAdapter(editableAdapter);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("我的收货地址");
		headerHolder.headRightTv.setText("编辑");
		headerHolder.headRightTv2.setText("完成");
		headerHolder.headRightTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setHeaderButtons(EDIT_ADDRESS);
				setEditableAdapter();
			}
		});
		headerHolder.headRightTv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setHeaderButtons(ADD_ADDRESS);
				setNormalAdapter();
			}
		});
		addAddressLayout.setOnClickListener(addClickListener);

		// The loading view is shown once at setup, and the first load's callback hides it.
		showLoading();
	}

	@Override
	protected void closeActivity() {
		// An INVISIBLE edit button marks edit mode, so back asks for confirmation there and takes
		// the base close path otherwise.
		if (headerHolder.headRightTv.getVisibility() == View.INVISIBLE) {
			showDiscardDialog();
		} else {
			super.closeActivity();
		}

	}

	protected void showDiscardDialog() {
		PopupWindowTwoButton piw = new PopupWindowTwoButton((Activity) context,
				Html.fromHtml("温馨提示"), Html.fromHtml("确定要放弃此处编辑"), "确定", "取消",
				new DiscardListener());
		piw.showAtLocation((View) findViewById(R.id.headerBar), Gravity.CENTER, 0, 0);

	}

	View.OnClickListener addClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.add_address:
				Intent toAddAddress = new Intent(AddressListActivity.this,
						AddAddressActivity.class);
				startActivity(toAddAddress);
				break;
			default:
				break;
			}
		}
	};
	
	class DiscardListener implements PopupWindowListener {

		@Override
		public void leftButListener(float x, float y, Object obj) {
			AddressListActivity.this.finish();
		}

		@Override
		public void rightButListener(float x, float y) {

		}

		@Override
		public void forkListener(float x, float y) {

		}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// 将选中的地址传回来源页面
			Bundle bundle = new Bundle();
			// The position is lowered by one to skip the list's header row, so the first address,
			// reported at position 1, maps to index 0.
			bundle.putSerializable("address", (Serializable) addresses.get(arg2 - 1));
			// Each known source name reopens its activity with clear-top and the chosen address.
			// An unknown name does nothing.
			if ("NXDHLPActivity".equals(fromActivity)) {
				TranTool.toActClearTop(context, NXDHLPActivity.class,
						bundle);
			}
			if ("NXDHSWActivity".equals(fromActivity)) {
				TranTool.toActClearTop(context, NXDHSWActivity.class,
						bundle);
			}
		}
	}

	/**
	 * These are the two modes setHeaderButtons accepts, and any other value changes nothing.
	 */
	private static final int ADD_ADDRESS = 1;

	private static final int EDIT_ADDRESS = 2;

	private void setHeaderButtons(int value) {
		switch (value) {
		case ADD_ADDRESS:
			headerHolder.headRightTv.setVisibility(View.VISIBLE);
			headerHolder.headRightTv2.setVisibility(View.GONE);
			break;
		case EDIT_ADDRESS:
			// In edit mode the edit button is hidden and the "完成" button shows; INVISIBLE here
			// is what closeActivity tests for.
			headerHolder.headRightTv.setVisibility(View.INVISIBLE);
			headerHolder.headRightTv2.setVisibility(View.VISIBLE);
			break;
		default:
			break;

		}
	}

}
