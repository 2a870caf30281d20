/*
 * Lists the content of one category. It reads the category id, the name and an "mLabel" extra from
 * the intent, puts the name in the header, and hands the id and label to CatConNoGalleryView.
 * Without an id it shows a message and closes.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.view.CatConNoGalleryView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

/**
 * 栏目列表(无gallery)
 *
 */
public class CatConListActivity extends BaseActivity{

	CatConNoGalleryView catView;
	String catId = "";
	String catName = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_catcon_list);
		initPage();
	}
	
	void initPage(){
		context = this;
		// The intent must carry extras; a null bundle here throws.
		label = getIntent().getExtras().getString("mLabel");
		initViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		catView = (CatConNoGalleryView) findViewById(R.id.catcon_view);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		catId = getIntent().getStringExtra("catID");
		catName = getIntent().getStringExtra("catName");
		// Replaces the base back handler with one that calls finish directly instead of going
		// through closeActivity.
		headerHolder.headLeftTv.setOnClickListener(backClickListener);
		if(ObjTool.isNotNull(catName)){
			headerHolder.headTitleTv.setText(catName);
		}
		loadCatList();
	}
	
	/**加载列表数据**/
	private void loadCatList(){
		if(ObjTool.isNotNull(catId)){
			catView.initCatID(catId, label);
		}else{
			dismissLoading();
			AppTool.tsMsg(context, "栏目ID为空，无法获取数据");
			finish();
		}
		
	}
	
	View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
