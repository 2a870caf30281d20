/*
 * Shows the screen reached after a successful exchange. initData copies the item name, source,
 * phone number, address, id and image URL from the launching Intent into fields. initViews then
 * binds the views, and initListeners writes those values into them. The header's left and right
 * views get back and share handlers, and a delayed task is posted through the handler. The two
 * buttons either open the award list or return to the exchange screen, and the return also logs
 * the click.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

public class NXLQCGActivity extends BaseActivity implements View.OnClickListener {

	private TextView commodityNameView = null;
	private TextView commoditySourceView = null;
	private TextView phoneNumView = null;
	private TextView addressView = null;

	private Button myGiftButton = null;
	private Button goOnExchangeButton = null;

	private LinearLayout addressLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nx_lhcg_layout);
		initData();
	}

	String name = "";
	private String source = "";
	private String phoneNum = "";
	private String address = "";

	String id = "";
	String imageUrl = "";

	/**
	 * Reused on every "continue" click; only its label is set before it is turned into JSON for
	 * the action log.
	 */
	OnClickInfo clickInfo9 = new OnClickInfo();

	/**
	 * Must run after setContentView, because initViews looks up views in the inflated layout and
	 * initListeners writes the Intent values into them. The Intent keys, "sorce" included, have to
	 * match the ones the caller used.
	 */
	private void initData() {
		
		context = this;
		
		name = this.getIntent().getStringExtra("name");
		source = this.getIntent().getStringExtra("sorce");
		phoneNum = this.getIntent().getStringExtra("phoneNum");
		address = this.getIntent().getStringExtra("address");
		id = this.getIntent().getStringExtra("id");
		imageUrl = getIntent().getStringExtra("imageUrl");
		
		context = this;
		// label is read later as the share title in ShareDialogListener and as the page name
		// passed to sendActionLog.
		label = context.getResources().getString(R.string.NXLQCGActivity);

		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		commodityNameView = (TextView) findViewById(R.id.textview_commodity_name);
		commoditySourceView = (TextView) findViewById(R.id.textview_commodity_sorce);
		phoneNumView = (TextView) findViewById(R.id.textview_phone_num);
		myGiftButton = (Button) findViewById(R.id.my_gift);
		goOnExchangeButton = (Button) findViewById(R.id.go_on_exchange);
		addressView = (TextView) findViewById(R.id.textview_address);
		addressLayout = (LinearLayout) findViewById(R.id.linearLayout_address);
		myGiftButton.setOnClickListener(this);
		goOnExchangeButton.setOnClickListener(this);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setVisibility(View.VISIBLE);
		headerHolder.headTitleTv.setText("兑换成功");
		headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_selector_share);

		headerHolder.headLeftTv.setOnClickListener(new BackClickListener3(this));
		headerHolder.headRightTv.setOnClickListener(new ShareClickListener3(this));
		commodityNameView.setText(name);
		commoditySourceView.setText(source);
		phoneNumView.setText(phoneNum);
		// When ObjTool.isNotNull(address) fails, the whole address row is hidden instead of
		// showing an empty label.
		if (ObjTool.isNotNull(address)) {
			addressView.setText(address);
		} else {
			addressLayout.setVisibility(View.GONE);
		}

		// handler and delayedTask are field initialisers that run during construction, before
		// onCreate, so both already exist here. The task is scheduled 500 ms after the screen has
		// been filled.
		handler.postDelayed(delayedTask, 500);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 弹出分享对话框
	 */
	protected void showShareDialog() {
		PopupWindowTwoButton popupWindow = new PopupWindowTwoButton(
				(Activity) context, Html.fromHtml("分享"), Html
						.fromHtml("这么给力 赶紧告诉小伙伴们"), "立即分享", "取消",
				new ShareDialogListener());

		// The popup is anchored in the centre of the scroll view, so the layout must contain
		// scrollView1.
		popupWindow.showAtLocation((View) findViewById(R.id.scrollView1),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * Only leftButListener does anything; the right-button and fork callbacks are left empty.
	 */
	class ShareDialogListener implements PopupWindowListener {

		@Override
		public void rightButListener(float x, float y) {

		}

		@Override
		public void leftButListener(float x, float y, Object obj) {

			// Only the left button shares, using the name, label and image URL taken from the Intent.
			ShareHelper.share(NXLQCGActivity.this.context, null, imageUrl, name, NXLQCGActivity.this.label);

		}

		@Override
		public void forkListener(float x, float y) {

		}
	}

	private DelayHandler handler = new ExchangeDelayHandler(this,this);
	
	private Runnable delayedTask = new DelayedTask(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_gift:// 我的礼包
			// Both buttons leave through TranTool.toActClearTop. Only the continue button also
			// sends an action log, with this page's label and the event name btn_click.
			TranTool.toActClearTop(context,
							NXUserAwardActivity.class);
			break;

		case R.id.go_on_exchange:// 继续兑换
			TranTool.toActClearTop(context, NXCZGActivity.class);
			
			clickInfo9.setLabel("羊掌柜");
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo9)
					.toString());
			 
			break;

		}
	}
}
