/*
 * Lets the user claim a won prize described by the AwardStruct extra, and without that extra the
 * activity finishes before any setup. It fills the title, source and date from the award. For the
 * courier way "快递发货" it fetches addresses and accepts a picked address through onNewIntent; for
 * any other way it shows a phone field pre-filled from the session user. Submit builds a
 * confirmation text and opens a dialog with ClaimDialogListener. ClaimCallback reports a failure
 * as a message, and on success it logs the claim and opens NXLQCGActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.AddressListTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.util.ArrayList;
import java.util.List;

/** 兑换实物 */
public class NXDHSWActivity extends  BaseActivity implements View.OnClickListener  {
	private TextView titleView = null;
	private TextView priceView = null;
	private TextView sourceView = null;
	private TextView dateView = null;
	
	private Button submitButton = null;
	
	/**
	 * Award passed in by the caller; every field shown or sent comes from it except the contact
	 * details.
	 */
	AwardStruct awardStruct = null;
	
	SureSubmitDialog submitDialog = null;
	
	
	private LinearLayout realNameLayout = null;
	private LinearLayout phoneLayout = null;
	TextView noAddressView = null;
	LinearLayout hasAddressLayout = null;
	private TextView userNameView = null;
	
	private TextView userPhoneView = null;
	
	private TextView userAddressView = null;
	List<UserAddress> addressList = new ArrayList<UserAddress>();
	UserAddress selectedAddress = new UserAddress();
	EditText regPhoneEdit = null;
	
	
	private OnClickInfo clickInfo7 = new OnClickInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nx_dusw_layout);
		loadIntentData();
	}



	private void loadIntentData() {
		//2. 接收参数
		label = getResources().getString(R.string.NXDHSWActivity);
		awardStruct = (AwardStruct) getIntent().getSerializableExtra("awardStruct");
		// The setup below is skipped when awardStruct is null.
		if (awardStruct == null) {
			finish();
			return;
		}
		//3. 载入数据
		context = this;
		label = getResources().getString(R.string.NXDHSWActivity);
		
		initViews();
		initListeners();
	}



	@Override
	public void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(R.id.textView_title_name);
		priceView = (TextView) findViewById(R.id.textview_price);
		dateView = (TextView) findViewById(R.id.textView_date);
		sourceView = (TextView) findViewById(R.id.textview_sorce);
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
		
		submitButton.setOnClickListener(this);
		noAddressView.setOnClickListener(this);
		titleView.setText(awardStruct.fa_title);
		// The price view always shows only "元"; no amount from the award is placed in it.
		priceView.setText("元");
		sourceView.setText(awardStruct.frig_way_info);
		dateView.setText(awardStruct.frig_end_info);
		
		if ("快递发货".equals(awardStruct.fa_way)) {
			realNameLayout.setVisibility(View.VISIBLE);
			phoneLayout.setVisibility(View.GONE);
			fetchAddressList();
		}else {
			realNameLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.VISIBLE);
			regPhoneEdit.setText(UserSession.currentUser.mobile);
		}
	}

	private void fetchAddressList() {
		new AddressListTask(new ClaimAddressCallback(this)).execute(UserSession.getUserId());
		// The has_address row gets this activity as its click listener only here, so it responds
		// to taps only on the courier path.
		hasAddressLayout.setOnClickListener(this);
	}

	final void fillAddressFields() {
		userAddressView.setText(selectedAddress.address);
		userPhoneView.setText(selectedAddress.phone);
		userNameView.setText(selectedAddress.name);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent arriving at this running activity replaces selectedAddress only when its
		// "address" extra passes isNotNull; the recipient fields are then redrawn from it.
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
		case R.id.no_address:
			Bundle data0 = new Bundle();
			data0.putString("formeActivity", "NXDHSWActivity");
			TranTool.toActClearTop(context, AddAddressActivity.class,data0);
			break;
		case R.id.has_address:
			Bundle data = new Bundle();
			data.putString("formeActivity", "NXDHSWActivity");
			TranTool.toActClearTop(context, AddressListActivity.class,data);
			break;

		case R.id.submit:
			StringBuilder builder = new StringBuilder();
			// The courier confirmation reads selectedAddress directly instead of the TextViews.
			// Until an address arrives through onNewIntent, these lines hold the fields of the
			// empty initial UserAddress.
			if ("快递发货".equals(awardStruct.fa_way)) {
				//需要收获地址
				builder.append(awardStruct.fa_title).append("\n")
				.append("奖品来源：").append(awardStruct.frig_way_info).append("\n")
				.append("收件人姓名：").append(selectedAddress.name).append("\n")
				.append("手机号：").append(selectedAddress.phone).append("\n")
				.append("收货地址：").append(selectedAddress.address);
			}else {
				builder.append(awardStruct.fa_title).append("\n")
				.append("奖品来源：").append(awardStruct.frig_way_info).append("\n")
				.append("手机号：").append(regPhoneEdit.getText()+"");
			}
			// Unlike the exchange screen, the listener is passed only through the constructor; the
			// claim request itself is started elsewhere.
			submitDialog = new SureSubmitDialog(context, R.style.MyDialog, submitListener ,"确认订单", builder.toString(),3);
			submitDialog.show();
			break;
		}
		
	}

	SureSubmitDialog.MySWOnclickListener submitListener = new ClaimDialogListener(this);
	
	class ClaimCallback implements NetCallBack {
		
		@Override
		public void onError(Object... params) {
			// Failure only hides the loading indicator and shows params[0]; it sends no log.
			dismissLoading();
			AppTool.tlMsg(context, params[0]+"");
		}

		@Override
		public void onSuccess(Object... params) {
			dismissLoading();
			// A successful claim is logged as a "收取" click, reusing the single clickInfo7 object.
			clickInfo7.setLabel("收取");
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo7).toString());
			Bundle data2 = new Bundle();
			data2.putString("name", awardStruct.fa_title);
			data2.putString("sorce", awardStruct.frig_way_info);
			// phoneNum is always taken from regPhoneEdit, even for courier delivery where that
			// field is hidden.
			data2.putString("phoneNum", regPhoneEdit.getText()+"");
			data2.putString("id", awardStruct.fa_id);
			data2.putString("imageUrl", awardStruct.fa_pic_small);
			// Only courier claims pass "address" to NXLQCGActivity.
			if ("快递发货".equals(awardStruct.fa_way)) {
				data2.putString("address", selectedAddress.address);
			}
			TranTool.toAct(context, NXLQCGActivity.class, data2);
		}
	}
	
}
