/*
 * Shows a prize item's detail page for the ID passed in the intent, and finishes at once when no
 * ID is given. After the views are found and the header is set up, a CommodityDetailTask request
 * is sent with the session user ID. CommodityCallBack keeps the first returned item and calls
 * bindCommodity. bindCommodity fills the text views and picks which status layout to show, or
 * finishes with a message when no item came back. Exchange and share taps go to listener classes
 * that receive this activity.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.task.CommodityDetailTask;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.TranTool;

import java.util.ArrayList;

public class NXLPXQActivity extends BaseActivity implements View.OnClickListener {
    /** 商品图片 */
    private ImageView coverImage = null;
    /** 需要多少金币 */
    private TextView goldView = null;
    /** 兑换按钮 */
    private TextView exchangeButton = null;
    /** 商品名称 */
    private TextView nameView = null;
    /** 商品详情 */
    private TextView detailView = null;
    /** 多少人兑换 */
    private TextView exchangeNumView = null;
    /** 领取方式 */
    private TextView collectView = null;
    /** 兑换有效时间 */
    private TextView lastTimeView = null;
    /** 兑换说明 */
    private TextView descView = null;
    /** 业务信息 */
    private TextView businessView = null;
    private PullToRefreshListView refreshList = null;

    private String commodityId = null;
    Commodity commodity =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_lpxq_layout);
        initIntent();
    }
    private RelativeLayout orangeLayout=null;
    private LinearLayout orangeContainer=null;
    private LinearLayout offShelfLayout=null;
    private LinearLayout mapLayout = null;
    private void initIntent() {
        commodityId = getIntent().getStringExtra("commodityId");
        // finish() does not return early, so the method returns here: with a null ID no views
        // are set up and no request is sent.
        if (commodityId == null) {
            finish();
            return;
        }
        context=this;
        label=getResources().getString(R.string.NXLPXQActivity);
        initViews();
        initListeners();

    }
    @Override
    public void initViews() {
        super.initViews();
        coverImage = (ImageView) findViewById(R.id.title_image);
        goldView = (TextView) findViewById(R.id.cost);
        exchangeButton = (TextView) findViewById(R.id.now_exchange);
        nameView = (TextView) findViewById(R.id.commodity_name);
        orangeLayout = (RelativeLayout)findViewById(R.id.relat_orange);
        orangeContainer = (LinearLayout)findViewById(R.id.linearLayout_orange);
        offShelfLayout = (LinearLayout)findViewById(R.id.xiajia);
        detailView = (TextView) findViewById(R.id.commodity_detail);
        exchangeNumView = (TextView) findViewById(R.id.exchange_num);
        collectView = (TextView) findViewById(R.id.collect_details);
        descView = (TextView) findViewById(R.id.exchange_description);
        businessView = (TextView) findViewById(R.id.business_info);
        lastTimeView = (TextView) findViewById(R.id.last_time);
        mapLayout = (LinearLayout) findViewById(R.id.linearLayout_map);
        mapLayout.setOnClickListener(this);
        // The cover width is the display width minus the px2dip value of dp30.
        int w = PhoneUtil.getDMWidth(context) - PhoneUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.dp30));
        // Height keeps a 600:260 ratio. Multiplying before dividing avoids early truncation: a
        // width of 1080 gives a height of 468.
        coverImage.setLayoutParams(new LinearLayout.LayoutParams(w, w * 260 / 600));
        exchangeButton.setOnClickListener(new ExchangeClickListener(NXLPXQActivity.this));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headRightTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText("奖品详情");
        headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_selector_share);
        headerHolder.headRightTv.setOnClickListener(new ShareClickListener2(NXLPXQActivity.this));
        // The request starts as the last step here, after every view it fills has been found.
        loadCommodity();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    private void loadCommodity() {
        showLoading();
        new CommodityDetailTask(new CommodityCallBack()).execute(AppSession.UserSession.getUserId(), commodityId, "1");
    }
    private void bindCommodity() {
        if(ObjTool.isNotNull(commodity)) {
            // Only the first picture is shown, and only when the array is non-null and non-empty.
            if (commodity.getFapics() != null && commodity.getFapics().length > 0) {
                CustomApplication.instance.getImageLoader().displayImage(commodity.getFapics()[0], coverImage, CustomApplication.hdpImageOptions, CustomApplication.appState);

            }
            // Three states. If fa_exchange is not "1", both status layouts are hidden. If
            // fa_exchange is "1" but fa_hide is not, the orange layout shows. If both are "1", the
            // off-shelf layout shows.
            if(!"1".equals(commodity.fa_exchange)){
                offShelfLayout.setVisibility(View.GONE);
                orangeLayout.setVisibility(View.GONE);
            }else if (!"1".equals(commodity.fa_hide)){
                offShelfLayout.setVisibility(View.GONE);
                orangeLayout.setVisibility(View.VISIBLE);
            }else {
                offShelfLayout.setVisibility(View.VISIBLE);
                orangeLayout.setVisibility(View.GONE);
            }
            // With no location data, the map row and its divider line are hidden.
            if(!ObjTool.isNotNull(commodity.lbs)){
                mapLayout.setVisibility(View.GONE);
                findViewById(R.id.map_line).setVisibility(View.GONE);
            }
            goldView.setText(commodity.fa_gold+"");
            // Overwritten below with fa_info, which is the text that stays.
            detailView.setText(commodity.fa_gold+"");
            // The subtraction runs before the string append, because both operators share
            // precedence and group left to right. Example: fa_number 100 and fa_store 30 show
            // "70人兑换".
            exchangeNumView.setText(commodity.fa_number - commodity.fa_store+"人兑换");
            lastTimeView.setText("兑换截至时间："+commodity.fa_end_time);
            nameView.setText(commodity.fa_title);
            detailView.setText(commodity.fa_info);
            collectView.setText(commodity.fa_way_text);
            descView.setText(commodity.fa_exchange_text);
            businessView.setText(commodity.fa_store_text);
        }else {
            // A null item, for example from an empty result list, shows a message and closes the
            // page.
            AppTool.tlMsg(context,"没有该商品相关数据");
            finish();
        }
    }
    class CommodityCallBack implements NetCallBack {
        @Override
        public void onError(Object... objs) {
            // Dismisses the loading view first, then shows the first argument as the error text.
            dismissLoading();
            AppTool.tlMsg(context, objs[0] + "");
        }

        @Override
        public void onSuccess(Object... objs) {
            dismissLoading();
            if(ObjTool.isNotNull(objs)) {
                // Uses only the first commodity in the result list. An empty list or a null first
                // element falls through to the "no data" branch, which finishes
                // the activity.
                ArrayList<Commodity> list = (ArrayList<Commodity>) objs[0];
                commodity = list.isEmpty() ? null : list.get(0);
                bindCommodity();
            }
        }
    }

    /**
     * The left button opens the phone authentication screen; the other two buttons do nothing.
     */
    class AuthPopupListener implements PopupWindowListener {
        @Override
        public void leftButListener(float x, float y, Object obj) {
            TranTool.toAct(context, AuthenticationPhoneActivity.class);
        }

        @Override
        public void rightButListener(float x, float y) {
        }

        @Override
        public void forkListener(float x, float y) {
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
