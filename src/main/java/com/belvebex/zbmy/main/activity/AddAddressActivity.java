/*
 * Collects a recipient's name, phone, postal code, area and street address, then validates them in
 * order. It submits them through SaveAddressTask and closes the screen when the server answers
 * code "0". Tapping the area field launches AreaChooseActivity. On each resume, onResume rebuilds
 * the area text from the public static areas list. Leaving through the header close path asks for
 * confirmation first. A static activity list lets other screens register themselves through
 * addActivity2, and destroying this screen finishes them all.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.area.AreaBean;
import com.belvebex.zbmy.main.area.AreaManager;
import com.belvebex.zbmy.main.model.SaveAddressResult;
import com.belvebex.zbmy.main.task.SaveAddressTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.callback.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑用户的收货地址
 *
 */
public class AddAddressActivity extends BaseActivity {

	/**
	 * The list is shared by all instances. addActivity2 fills it, and onDestroy finishes every
	 * entry and then empties it.
	 */
	private static List<Activity> activityStack = new ArrayList<Activity>();
	private EditText nameEdit = null;
	private EditText phoneEdit = null;
	private EditText postalCodeEdit = null;
	private TextView areaText = null;
	private EditText addressEdit = null;
	private TextView submitText = null;

	private String fromActivity = "";
	List<AreaBean> areaList ;
	
	private PopupWindow popupWindow;
	private View contentView;
	private LayoutInflater inflater;
	/**
	 * submit reads this list as area at index 0, city at 1 and province at 2.
	 */
	public static List<AreaBean> areas;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_address);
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
		if (areas != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < areas.size(); i++) {
				// Each name is followed by a space, so entries A and B give "A B ". submit's trim
				// removes the trailing space.
				sb.append(areas.get(i).getArea_name() + " ");
			}
			areaText.setText(sb.toString());
		}
	}
	protected void showDiscardDialog() {
		PopupWindowTwoButton piw = new PopupWindowTwoButton(
				(Activity) context, Html.fromHtml("温馨提示"),
				Html.fromHtml("确定要放弃此处编辑"), "确定", "取消",
				new DiscardConfirmListener());
		piw.showAtLocation((View) findViewById(R.id.headerBar), Gravity.CENTER, 0, 0);
	}

	@Override
	protected void closeActivity() {
		showDiscardDialog();
	}

	@Override
	public void initViews() {
		super.initViews();
		nameEdit = (EditText) findViewById(R.id.recipient_name);
		phoneEdit = (EditText) findViewById(R.id.recipient_phone);
		postalCodeEdit = (EditText) findViewById(R.id.recipient_postal_code);
		areaText = (TextView) findViewById(R.id.recipient_area);
		addressEdit = (EditText) findViewById(R.id.recipient_address);
		submitText = (TextView) findViewById(R.id.submit_tv);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("添加收货地址");
		areaText.setOnClickListener(clickListener);
		submitText.setOnClickListener(clickListener);
		areaList =AreaManager.getInstance().getAreaList(this);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.recipient_area:
				Intent toAreaChooseActivity=new Intent(AddAddressActivity.this,AreaChooseActivity.class);
				startActivity(toAreaChooseActivity);
				break;
			case R.id.submit_tv:
				submit();
				break;
			default:
				break;
			}
		}
	};

	public static void finishAll() {
		for (Activity activity : activityStack) {
			activity.finish();
		}
	}

	public static void addActivity2(Activity activity) {

		activityStack.add(activity);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finishAll();
		activityStack.clear();
	}

	final void submit(){

		String recipientName = nameEdit.getText().toString().trim();
		// The area text and the street text are joined with no separator, so "A B" and "No.1"
		// become "A BNo.1".
		String recipientAddress = areaText.getText().toString().trim()+addressEdit.getText().toString().trim();
		String recipientPhone = phoneEdit.getText().toString().trim();
		String recipientPostalCode = postalCodeEdit.getText().toString().trim();

		// The checks run in order: name, phone present, phone format, area chosen, street address.
		// The first failure shows a message and returns, so no request is sent.
		if (!ObjTool.isNotNull(recipientName)){
			AppTool.tlMsg(context, "用户名不能为空");
			return;
		}

		if (!ObjTool.isNotNull(recipientPhone)){
			AppTool.tlMsg(context, "手机号不能为空");
			return;
		}

		if (!StringTool.validateMoblie(recipientPhone)){
			AppTool.tlMsg(context, "请输入正确的手机号");
			return;
		}

		if (!ObjTool.isNotNull(areaText.getText().toString().trim())){
			AppTool.tlMsg(context, "请选择地区");
			return;
		}

		if (!ObjTool.isNotNull(addressEdit.getText().toString().trim())){
			AppTool.tlMsg(context, "详细地址不能为空");
			return;
		}

		// The loading view appears only after validation passes, and both callbacks hide it.
		showLoading();
		// Levels not covered by the selection are sent as "0". With two entries, area comes from
		// index 0 and city from index 1, and province stays "0". A size of 0 or above 3 leaves all
		// three at "0".
		String province = "0",city = "0",area = "0";

		switch (areas.size()) {
			case 1:
				area = areas.get(0).getId();
				break;
			case 2:
				area = areas.get(0).getId();
				city = areas.get(1).getId();
				break;
			case 3:
				area = areas.get(0).getId();
				city = areas.get(1).getId();
				province = areas.get(2).getId();
				break;
		}

		SaveAddressTask saveAddressTask = new SaveAddressTask(new NetCallBack() {
			@Override
			protected void onSuccess(Object rs) {
				hideLoading();
				if (rs!=null) {
					SaveAddressResult result = (SaveAddressResult) rs;
					AppTool.tlMsg(context, result.msg);
					// Only code "0" closes the screen. Any other code shows the server message and
					// keeps the form for correction.
					if ("0".equals(result.code)){
						finish();
					}

				}
			}

			@Override
			protected void onFailure(String failMsg) {
				hideLoading();
				super.onFailure(failMsg);
				AppTool.tlMsg(context, failMsg);
			}
		});
		// The arguments go in this order: user id, full address, phone, name, postal code, area,
		// city, province.
		saveAddressTask.execute(UserSession.getUserId(),recipientAddress,recipientPhone,recipientName,recipientPostalCode,area,city,province);
	}

	class DiscardConfirmListener implements PopupWindowListener {

		@Override
		public void leftButListener(float x, float y, Object obj) {
			// The left button confirms and closes the screen without saving. The other two
			// callbacks are empty.
			AddAddressActivity.this.finish();

		}

		@Override
		public void rightButListener(float x, float y) {

		}

		@Override
		public void forkListener(float x, float y) {

		}
	}


}
