/*
 * Shows a ranking screen. initViews sizes the top block from the screen width and binds the views.
 * initListeners sets up the header, attaches RankClickListener and starts loading. loadRank runs
 * RankListTask for the current user and reports to RankCallBack. showRank fills the list through
 * RankAdapter and writes the user's own rank and totals as HTML. showContent displays a held
 * ContentStruct in the top area, or requests one through ContentListTask and ContentCallBack.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.adapter.RankAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.loader.RankListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.RankStruct;
import com.belvebex.zbmy.main.util.helper.ListViewHelper;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

/**财富排行*/
public class NXPHBActivity extends BaseActivity {
	ListView rankListView ;
	RankAdapter rankAdapter;
	RankStruct rankData;
	View headerView;
	LinearLayout topLayout;
	ImageView thumbImage;
	ImageView djgbImage;
	TextView myRankText;
	TextView titleText;
	TextView valueText;
	TextView myOrangeText;
	
	ContentStruct content = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_act_phb);
		initData();
		
	}
	
	RelativeLayout.LayoutParams topLayoutParams = null;
	LinearLayout.LayoutParams thumbLayoutParams = null;
	OnClickInfo clickInfo10 = new OnClickInfo();
	
	private void initData(){
		context = this;
		label = getResources().getString(R.string.NXPHBActivity);
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		super.initViews();	
		// Integer arithmetic: on a 1080-pixel-wide screen topW is 720 and topH is 400. The top
		// layout then gets 720x480, since 80 is added to the height, and the thumbnail gets
		// 720x400.
		int topW = PhoneUtil.getDMWidth(context)*2/3;
		int topH = (int) (topW/1.8);
		topLayoutParams = new RelativeLayout.LayoutParams(topW,topH+80);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		
		thumbLayoutParams =  new LinearLayout.LayoutParams(topW,topH);
		
		rankListView = (ListView)findViewById(R.id.con_listview);
		myRankText = (TextView)findViewById(R.id.wdpm_tv);
		titleText = (TextView)findViewById(R.id.tit_tv);
		valueText = (TextView)findViewById(R.id.value_tv);
		myOrangeText = (TextView)findViewById(R.id.my_orange);
		topLayout = (LinearLayout)findViewById(R.id.t1);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		thumbImage = (ImageView)findViewById(R.id.thumb_iv);
		djgbImage = (ImageView)findViewById(R.id.djgb_iv);
		topLayout.setLayoutParams(topLayoutParams);
		thumbImage.setLayoutParams(thumbLayoutParams);
		headerView = LayoutInflater.from(context).inflate(R.layout.view_header_ls_phb, null);
	}

	
	
	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("周排行榜");
		headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_gz_qp);
		headerHolder.headRightTv.setOnClickListener(clickListener);
		headerHolder.headRightTv.setText("奖品说明");
		headerHolder.headRightTv.setTextColor(getResources().getColor(R.color.cwzx_read));
		thumbImage.setOnClickListener(clickListener);
		djgbImage.setOnClickListener(clickListener);
		
		// Loading starts last, after every view and listener that the results are written into has
		// been set up.
		showLoading2();
	}
	
	private void showLoading2(){
		showLoadingMessage("数据加载中...");
		loadRank();
	}

	/**
	 * Field initialisers run during construction, so both listeners exist before initListeners
	 * attaches them.
	 */
	View.OnClickListener clickListener = new RankClickListener(this);
	
	NetCallBack rankCallBack = new RankCallBack(this);
	
	/**财富排行*/
	private void loadRank(){
		RankListTask rankListTask = new RankListTask(rankCallBack);
		rankListTask.execute("1",UserSession.getUserId());
	}
	
	/**
	 * showRankList and showMyRank read the rankData field, so it must hold the data before this
	 * call. A null argument only shows a toast.
	 */
	void showRank(RankStruct rankData){
		
		if(rankData != null){
			showRankList();
			showMyRank();
		}else{
			AppTool.tsMsg(context, "无数据");
		}
	}

	private void showMyRank() {
		// A rank of "25" becomes "我的名次 第25名" with the number in red. Any value above 1000 shows
		// the not-ranked text instead. If rank fails ObjTool.isNotNull, the view is set to empty
		// text.
		if(rankData.myRankStruct != null){
			StringBuffer sb = new StringBuffer();
			if(ObjTool.isNotNull(rankData.myRankStruct.rank)){
				// parseLong throws NumberFormatException if rank is not a plain integer.
				if(Long.parseLong(rankData.myRankStruct.rank)>1000){
					//wdpm_tv
					sb.append("您未入榜");
				}else{
					sb.append("<font color='#3f3f3f' >我的名次<br/>第</font>");
					sb.append("<font color='#e22d1e'>");
					sb.append(rankData.myRankStruct.rank);
					sb.append("</font>");
					sb.append("<font color='#3f3f3f' >名</font>");
				}
				
			}
			myRankText.setText(Html.fromHtml(sb.toString()));
		}
		// The three weekly, remaining and total counts are appended as they are, each wrapped in
		// red font tags.
		if(rankData.myRankStruct != null){
			StringBuffer vb = new StringBuffer()
			.append("<font color='#3f3f3f' >本周获得小绵羊：</font>")
			.append("<font color='#e22d1e'>").append(rankData.myRankStruct.fum_gold_this_week).append("</font>")
			.append("<font color='#3f3f3f' >个</font><br/>")
			.append("<font color='#3f3f3f' >剩余小绵羊总量：</font>")
			.append("<font color='#e22d1e'>").append(rankData.myRankStruct.fum_gold).append("</font>")
			.append("<font color='#3f3f3f' >个</font><br/>")
			.append("<font color='#3f3f3f' >历史小绵羊总量：</font>")
			.append("<font color='#e22d1e'>").append(rankData.myRankStruct.fum_gold_total).append("</font>")
			.append("<font color='#3f3f3f' >个</font>");
			myOrangeText.setText(Html.fromHtml(vb.toString()));
		}
	}


	private void showRankList(){
		if(ObjTool.isNotNull(rankData.rankList)){
			// The header is added only once, so reloading the ranking does not stack duplicate
			// headers.
			if(rankListView.getHeaderViewsCount()==0){
				rankListView.addHeaderView(headerView);
			}
			rankAdapter = new RankAdapter(rankData.rankList, context);
			rankListView.setAdapter(rankAdapter);
			ListViewHelper listViewHelper = new ListViewHelper();
			// Sets the list's height from its items, so it can sit inside the surrounding layout.
			listViewHelper.fitListViewHeight(rankListView);
		}else{
			AppTool.tsMsg(context, "无数据");
		}
	}
	
	/**
	 * With content already present it is shown directly; otherwise this only starts a request.
	 */
	final void showContent(){
		if(ObjTool.isNotNull(content)){
			CustomApplication.instance.getImageLoader().displayImage(content.thumb,thumbImage,CustomApplication.newsImageOptions, CustomApplication.appState);
			titleText.setText(""+content.title);
			valueText.setText(""+content.description);
		}else{
			loadContent();
		}
	}
	
	NetCallBack contentCallBack = new ContentCallBack(this);
	
	private void loadContent() {
		ContentListTask contentListTask = new ContentListTask(contentCallBack);
		contentListTask.execute("758","1","n","1");
	}
	
}
