/*
 * Lets the user exchange a commodity for 小绵羊 and confirm delivery details. The Commodity extra
 * drives the screen, and without it the activity finishes before any setup. For the courier way
 * "快递发货" it shows the recipient block and fetches the user's addresses; an address picked on
 * another screen comes back through onNewIntent. For any other way it shows a phone field
 * pre-filled from the session user. The +/- buttons keep the count and total in step, and submit
 * opens a confirmation dialog. ExchangeCallback logs the outcome, and on success it opens
 * NXDHCGActivity with the order details.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.GameExchange;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.AddressListTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;
import com.evnoto.util.TranTool;

import java.util.ArrayList;
import java.util.List;

/** 兑换奖品 */
public class NXDHLPActivity extends  BaseActivity implements View.OnClickListener  {
	private TextView titleView = null;
	private TextView unitPriceView = null;
	private Button minusButton = null;
	private Button addButton = null;
	EditText countEditor = null;
	TextView totalPriceView = null;
	private TextView getWayView = null;
	private TextView lastTimeView = null;
	private Button submitButton = null;
	
	/**
	 * Every price on this screen is commodity.fa_gold times the count typed in countEditor.
	 */
	Commodity commodity = null;
	SureSubmitDialog submitDialog = null;
	
	
	private LinearLayout realNameLayout = null;
	private LinearLayout phoneLayout = null;
	TextView noAddressView = null;
	LinearLayout hasAddressLayout = null;
	private TextView userNameView = null;
	
	TextView userPhoneView = null;
	
	private TextView userAddressView = null;
	List<UserAddress> addressList = new ArrayList<UserAddress>();
	/**
	 * Starts as an empty UserAddress. It is replaced when onNewIntent receives an "address" extra,
	 * and on success its uoid and address go into the log and into the success screen.
	 */
	UserAddress selectedAddress = new UserAddress();
	EditText regPhoneEdit = null;
	
	private OnClickInfo clickInfo6 = new OnClickInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nx_dhlp_layout);
		loadIntentData();
	}



	private void loadIntentData() {
		//2. 接收参数
		label = getResources().getString(R.string.NXDHLPActivity);
		commodity = (Commodity) getIntent().getSerializableExtra("commodity");
		// finish() does not return, so with no commodity the method returns here and the
		// setup below does not run.
		if (commodity == null) {
			finish();
			return;
		}
		//3. 载入数据
		context = this;
		label = getResources().getString(R.string.NXDHLPActivity);
		
		initViews();
		initListeners();
	}



	@Override
	public void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(R.id.textView_title_name);
		unitPriceView = (TextView) findViewById(R.id.textview_unit_price);
		minusButton = (Button) findViewById(R.id.button_minus);
		addButton = (Button) findViewById(R.id.button_add);
		
		countEditor = (EditText) findViewById(R.id.editor_count);
		totalPriceView = (TextView) findViewById(R.id.textView_total_price);
		getWayView = (TextView) findViewById(R.id.get_way);
		lastTimeView = (TextView) findViewById(R.id.last_time);
		submitButton = (Button) findViewById(R.id.submit);
		
		realNameLayout = (LinearLayout) findViewById(R.id.linearLayout_realname);
		phoneLayout = (LinearLayout) findViewById(R.id.linearLayout_phone);
		
		noAddressView = (TextView) findViewById(R.id.no_address);
		hasAddressLayout = (LinearLayout) findViewById(R.id.has_address);
		
		userNameView = (TextView) findViewById(R.id.user_name);
		userPhoneView = (TextView) findViewById(R.id.user_phone);
		userAddressView = (TextView) findViewById(R.id.user_address);
		regPhoneEdit = (EditText) findViewById(R.id.reg_phone);
	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		
		paileTitleHolder.headLeftTv.setVisibility(View.VISIBLE);
		paileTitleHolder.headRightTv.setVisibility(View.INVISIBLE);
		paileTitleHolder.headTitleTv.setText("兑换奖品");
		
		countEditor.addTextChangedListener(new CountTextWatcher(this));
		submitButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		noAddressView.setOnClickListener(this);
		hasAddressLayout.setOnClickListener(this);
		
		getWayView.setText("领取方式：" + commodity.fa_way);
		titleView.setText(commodity.fa_title);
		unitPriceView.setText(commodity.fa_gold + "小绵羊");
		// The total begins as a single unit price; it is recomputed only when the +/- buttons are
		// pressed.
		totalPriceView.setText(commodity.fa_gold + "");
		
		// Courier delivery needs a recipient and address, so the real-name block is shown and the
		// address list is fetched. Any other way needs only a phone number, which is pre-filled
		// from the logged-in user.
		if ("快递发货".equals(commodity.fa_way)) {
			realNameLayout.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.GONE);
			fetchAddressList();
		}else {
			realNameLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
			regPhoneEdit.setText(UserSession.currentUser.mobile);
		}
		
		lastTimeView.setText("兑换有效期至： " + commodity.fa_end_time);
	}

	private void fetchAddressList() {
		// The address task gets the current user id; its result goes to AddressFetchCallback,
		// which is handed this activity.
		new AddressListTask(new AddressFetchCallback(this)).execute(UserSession.getUserId());
	}
	
	final void fillAddressFields() {
		userAddressView.setText(selectedAddress.address);
		userPhoneView.setText(selectedAddress.phone);
		userNameView.setText(selectedAddress.name);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Android delivers here when an intent reaches an instance of this activity that is
		// already running. Only an intent whose "address" extra passes isNotNull replaces
		// selectedAddress and refreshes the three recipient fields; any other intent leaves them
		// as they were.
		Object data = intent.getSerializableExtra("address");
		if (ObjTool.isNotNull(data)) {
			selectedAddress = (UserAddress) intent.getSerializableExtra("address");
			fillAddressFields();
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_minus:
			// The count drops only while it is above 0, so this button never makes it negative.
			// For example, with fa_gold 50 and a count of 1, one press gives a count of 0 and a
			// total of 0.
			int num = StringTool.strIntoInt(countEditor.getText()+"");
			if (num > 0) {
				num--;
				countEditor.setText(num+"");
				totalPriceView.setText(commodity.fa_gold * num +"");
			}
			break;
		case R.id.button_add:
			// There is no upper bound. For example, with fa_gold 50 and a count of 2, one press
			// gives a count of 3 and a total of 150.
			num = StringTool.strIntoInt(countEditor.getText()+"");
			num++;
			countEditor.setText(num+"");
			totalPriceView.setText(commodity.fa_gold * num +"");
			break;
		case R.id.no_address:
			// Both address screens get this class name under "formeActivity" in their bundle.
			Bundle data0 = new Bundle();
			data0.putString("formeActivity", "NXDHLPActivity");
			TranTool.toActClearTop(context, AddAddressActivity.class,data0);
			break;
		case R.id.has_address:
			Bundle data = new Bundle();
			data.putString("formeActivity", "NXDHLPActivity");
			TranTool.toActClearTop(context, AddressListActivity.class,data);
			break;

		case R.id.submit:
			// The confirmation text re-reads the count from the editor, so the total matches what
			// is typed at submit time. The courier version takes the recipient from the displayed
			// TextViews, and the other version takes the phone from regPhoneEdit.
			StringBuilder builder = new StringBuilder();
			if ("快递发货".equals(commodity.fa_way)) {
				//需要收获地址
				builder.append(commodity.fa_title).append("\n")
				.append("单价：").append(commodity.fa_gold).append("小绵羊").append("\n")
				.append("数量：").append(countEditor.getText()).append("\n")
				.append("总价：").append(commodity.fa_gold*StringTool.strIntoInt(countEditor.getText()+"")).append("小绵羊").append("\n")
				.append("收件人姓名：").append(userNameView.getText()+"").append("\n")
				.append("手机号码：").append(userPhoneView.getText()+"").append("\n")
				.append("收货地址：").append(userAddressView.getText()+"");
			}else {
				//只需要手机号
				builder.append(commodity.fa_title).append("\n")
				.append("单价：").append(commodity.fa_gold).append("小绵羊").append("\n")
				.append("数量：").append(countEditor.getText()).append("\n")
				.append("总价：").append(commodity.fa_gold*StringTool.strIntoInt(countEditor.getText()+"")).append("小绵羊").append("\n")
				.append("手机号码：").append(regPhoneEdit.getText()+"");
			}
			// This only shows the dialog with submitListener, an ExchangeDialogListener built with
			// this activity; the exchange request is not sent from this method.
			submitDialog = new SureSubmitDialog(context, R.style.MyDialog, submitListener ,"确认订单", builder.toString(),3);
			submitDialog.SetListener(submitListener);
			submitDialog.show();
			break;
		}
		
	}

	SureSubmitDialog.MySWOnclickListener submitListener = new ExchangeDialogListener(this);
	
	/**
	 * Inner class that reads the activity's fields directly. mobile is copied from regPhoneEdit
	 * when the callback is constructed, so initViews must already have bound regPhoneEdit by then.
	 */
	class ExchangeCallback implements NetCallBack {
		
		String mobile = regPhoneEdit.getText()+"";
		String uoid = "";
		@Override
		public void onError(Object... params) {
			// A failure shows params[0] as a message and logs a "game_exchange" record with
			// isSuccess "0". uoid stays "" and mobile stays the value captured at construction.
			dismissLoading();
			AppTool.tlMsg(context, params[0]+"");
			GameExchange data = new GameExchange();
			data.setChangenum(countEditor.getText()+"");
			data.setIsSuccess("0");
			data.setItemid(commodity.fa_id);
			data.setMessage(""+params[0]);
			data.setMobile(mobile);
			data.setUserId(UserSession.getUserId());
			data.setUoid(uoid);
			MATool.getInstance().sendActionLog(context, label, "game_exchange", JSONHelper.toJSON(data).toString());
		}

		@Override
		public void onSuccess(Object... params) {
			dismissLoading();
			// For courier delivery the log uses the chosen address's uoid and the phone shown on
			// screen; otherwise it keeps the typed phone and an empty uoid.
			if ("快递发货".equals(commodity.fa_way)) {
				uoid = selectedAddress.uoid;
				mobile = userPhoneView.getText()+"";
			}
			GameExchange data = new GameExchange();
			data.setChangenum(countEditor.getText()+"");
			data.setIsSuccess("1");
			data.setItemid(commodity.fa_id);
			data.setMessage("兑换成功！");
			data.setMobile(mobile);
			data.setUserId(UserSession.getUserId());
			data.setUoid(uoid);
			MATool.getInstance().sendActionLog(context, label, "game_exchange", JSONHelper.toJSON(data).toString());
			
			// The keys match those NXDHCGActivity reads. price is a finished string, for example
			// 50 × 3 gives "150小绵羊", and imageUrl is the first entry of getFapics().
			Bundle data2 = new Bundle();
			data2.putString("name", commodity.fa_title);
			data2.putString("num", countEditor.getText()+"");
			data2.putString("id", commodity.fa_id);
			data2.putString("imageUrl", commodity.getFapics()[0]);
			data2.putString("price",commodity.fa_gold * StringTool.strIntoInt(countEditor.getText()+"")+"小绵羊");
			// Only courier orders carry "address", which is what makes NXDHCGActivity show its
			// address row.
			if ("快递发货".equals(commodity.fa_way)) {
				data2.putString("address", selectedAddress.address);
			}
			
			TranTool.toAct(context, NXDHCGActivity.class, data2);
		}
		
	}
	
}
