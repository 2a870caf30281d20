/*
 * Shows the convenience-services home page. Six tile layouts share one PeopleItemClickListener.
 * The top banner is sized to the screen width and is loaded only when TopImageHelper returns a
 * URL. showBuildingDialog creates a SureSubmitDialog on its first call and shows that same
 * instance on later calls.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.util.image.TopImageHelper;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

/**
 * 便民服务首页
 */
public class NXPeopleActivity extends BaseActivity{

	private LinearLayout enrollPayLayout;
	private LinearLayout electricLayout;
	private LinearLayout arrearsLayout;
	private LinearLayout waterLayout;
	private LinearLayout violationLayout;
	private LinearLayout weatherLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people_new);
		initData();
	}
	
	ImageView topImage;
	String topImageUrl = null;
	
	private void initData(){
		context = this;
		label = "便民服务";
		navTitle = "栏目导航";
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		enrollPayLayout = (LinearLayout)findViewById(R.id.bmjf);
		electricLayout = (LinearLayout)findViewById(R.id.dfcx);
		arrearsLayout = (LinearLayout)findViewById(R.id.qfcx);
		waterLayout = (LinearLayout)findViewById(R.id.sfcx);
		weatherLayout = (LinearLayout)findViewById(R.id.tq);
		violationLayout = (LinearLayout)findViewById(R.id.wzcx);
		
		enrollPayLayout.setOnClickListener(clickListener);
		electricLayout.setOnClickListener(clickListener);
		arrearsLayout.setOnClickListener(clickListener);
		waterLayout.setOnClickListener(clickListener);
		weatherLayout.setOnClickListener(clickListener);
		violationLayout.setOnClickListener(clickListener);
		
		topImage = (ImageView)findViewById(R.id.top_img_iv);
 	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("便民服务");
		topImageUrl = TopImageHelper.getTopImageUrl();
		// Keeps a 640:270 ratio at full width; on a 1080-pixel screen the height is 1080*270/640 =
		// 455 after integer division.
		topImage.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtil.getDMWidth(context), PhoneUtil.getDMWidth(context)*270/640));
		if(ObjTool.isNotNull(topImageUrl)){
			CustomApplication.instance.getImageLoader().displayImage(topImageUrl,topImage, CustomApplication.bannerImageOptions, CustomApplication.appState);
		}
	}
	/**
	 * This initialiser runs during construction, before onCreate, so the value set in initData is
	 * not overwritten.
	 */
	protected String navTitle = "";

	 View.OnClickListener clickListener = new PeopleItemClickListener(this);
	 
	 /**
	  * The dialog is built only when submitDialog fails ObjTool.isNotNull, so later calls reuse
	  * the same dialog and listener.
	  */
	 final void showBuildingDialog(){
		 if(!ObjTool.isNotNull(submitDialog)){
				submitDialog = new SureSubmitDialog(context, R.style.MyDialog,dialogListener,"温馨提示","       正在建设中.....",3);
				submitDialog.SetListener(dialogListener);
			}
			submitDialog.show();
	 }
	 
	 SureSubmitDialog.MySWOnclickListener dialogListener = new DialogClickListener(this);
	 
	 protected SureSubmitDialog submitDialog  = null;
	
	
}
