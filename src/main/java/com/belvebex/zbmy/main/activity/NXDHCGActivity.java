/*
 * Shows the success screen after a prize exchange. loadIntentData copies the string extras sent by
 * the exchange screen into fields, then sets the inherited context and label. After that,
 * initViews binds the widgets and initListeners fills them and sets up the title bar. The address
 * row appears only for a non-empty "address" extra, which NXDHLPActivity sends only for courier
 * delivery. Each of the two buttons opens another screen and then sends a click log tagged with
 * this screen's label.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

/** 兑换成功 */
public class NXDHCGActivity extends  BaseActivity implements View.OnClickListener  {
	private TextView nameView = null;
	private TextView countView = null;
	private TextView spentView = null;
	private Button myGiftButton = null;
	private Button goOnExchangeButton = null;
	
	
	//商品名称
	String goodsName = "";
	private String goodsCount = "";
	private String goodsPrice = "";
	
	String goodsId = "";
	String imageUrl = "";
	
	//收货地址
	private String address = "";
	private TextView addressView = null;
	private LinearLayout addressLayout = null;
	OnClickInfo clickInfo5 = new OnClickInfo();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nx_dhcg_layout);
		loadIntentData();
	}



	private void loadIntentData() {
		//2. 接收参数
		goodsName = getIntent().getStringExtra("name");
		goodsCount = getIntent().getStringExtra("num");
		goodsPrice = getIntent().getStringExtra("price");
		goodsId = getIntent().getStringExtra("id");
		imageUrl = getIntent().getStringExtra("imageUrl");
		address = getIntent().getStringExtra("address");
		//3. 载入数据
		context = this;
		label = getResources().getString(R.string.NXDHCGActivity);
		
		// initViews must run before initListeners, which writes into the TextViews that initViews
		// looks up; in the other order those fields would still be null.
		initViews();
		initListeners();
	}



	@Override
	public void initViews() {
		super.initViews();
		nameView = (TextView) findViewById(R.id.textview_commodity_name);
		countView = (TextView) findViewById(R.id.textview_commodity_count);
		spentView = (TextView) findViewById(R.id.textview_spent);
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
		paileTitleHolder.headLeftTv.setVisibility(View.VISIBLE);
		paileTitleHolder.headRightTv.setVisibility(View.VISIBLE);
		
		paileTitleHolder.headTitleTv.setText("兑换成功");
		
		paileTitleHolder.headRightTv.setBackgroundResource(R.drawable.btn_selector_share);
		paileTitleHolder.headLeftTv.setOnClickListener(new BackClickListener2(this));
		paileTitleHolder.headRightTv.setOnClickListener(new ShareClickListener(this));
		
		nameView.setText(goodsName);
		countView.setText(goodsCount);
		spentView.setText(goodsPrice);
		
		// The address is shown only when ObjTool.isNotNull accepts it. Otherwise the whole address
		// layout is hidden rather than left blank, as happens when NXDHLPActivity exchanged a
		// non-courier prize and put no "address" extra.
		if(ObjTool.isNotNull(address)){
			addressView.setText(address);
		}else {
			addressLayout.setVisibility(View.GONE);
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
	}



	@Override
	public void onClick(View v) {
		// Both buttons reuse the one clickInfo5 object and set its label just before logging, so
		// each logged JSON names the button that was pressed.
		switch (v.getId()) {
		case R.id.go_on_exchange:
			TranTool.toActClearTop(context, NXCZGActivity.class);
			clickInfo5.setLabel("羊掌柜");
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo5).toString());
			break;
		case R.id.my_gift:
			TranTool.toActClearTop(context, NXUserAwardActivity.class);
			clickInfo5.setLabel("我的奖品");
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo5).toString());
			break;
		}
		
	}

}
