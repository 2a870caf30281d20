/*
 * Shows the child categories of the category passed as "catId", first from a cached JSON file if
 * one exists and then from the network. initListeners reads the cache at CATEGORY_CACHE_DIR/catId
 * and renders it, then loadCategories starts a CategoryListTask whose callback replaces the grid
 * with fresh data. Tapping a cell opens CategoryListActivity with that CategoryStruct as
 * "catInfo".
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belvebex.zbmy.main.adapter.ColumnAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ResBody;
import com.evnoto.net.ResHeader;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.util.List;

public class ZhuanLanActivity extends BaseActivity {
	private GridView gridView = null;
	
	
	String cachedJson = "";
	boolean loaded = false;
	
	private ColumnAdapter adapter = null;// 栏目数据显示
	
	String catId = "";
	private String title = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_zhuanlan);
		loadArguments();
	}
	
	private void loadArguments() {
		context = this;
		catId = getIntent().getStringExtra("catId");
		title = getIntent().getStringExtra("title");
		label = title;
		initViews();
		initListeners();
		
	}

	@Override
	public void initViews() {
		super.initViews();
		
		gridView = (GridView) findViewById(R.id.zl_gridView);
		
	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		// The header always reads "专栏"; the "title" extra is kept only in label and title.
		headerHolder.headTitleTv.setText("专栏");
		
		
		cachedJson = FileTool.readFile(AppConstants.CATEGORY_CACHE_DIR + "/" + catId);
		if (ObjTool.isNotNull(cachedJson)) {
			showCachedCategories(cachedJson);
		}
		
		// loaded starts false and is set only in the network callback, so every creation fetches
		// from the network, even after showing the cache.
		if (!loaded) {
			Log.i("TabDjActivity", "刷新了栏目");
			loadCategories();
		}
	}
	
	NetCallBack callback = new NetCallBack() {
		@Override
		public void onSuccess(ResHeader header, ResBody body) {
			// This field list has to match the one passed to execute in loadCategories.
			List<CategoryStruct> list = new CategoryListTask().processData(context, header, body, catId, 
					"catid,catname,child,full_path,itv_other");
			loaded = true;
			if (ObjTool.isNotNull(list)) {
				showCategories(list);
			}
		}
		@Override
		public void onError(final int type, String errorMsg) {
			// On failure, the loading state appears only when nothing was cached, so cached
			// categories stay on screen.
			if (!ObjTool.isNotNull(cachedJson)) {
				showLoading();
			}

		}
	};
	
	//自动加载栏目
	private void loadCategories() {
		// Rereads the cache file instead of using cachedJson, so loading is shown only when the
		// file is empty or absent.
		if (!ObjTool.isNotNull(FileTool.readFile(AppConstants.CATEGORY_CACHE_DIR + "/" + catId))) {
			showLoading();
		}
		CategoryListTask task = new CategoryListTask(callback);
		task.execute(catId, "catid,catname,child,full_path,itv_other");
	}
	
	final void showCachedCategories(String cachedJson) {
		CategoryListTask task = new CategoryListTask();
		final List<CategoryStruct> content = task.parseCategories(cachedJson);
		if (ObjTool.isNotNull(content)) {
			showCategories(content);
		}
	}
	
	// 展示栏目
	private void showCategories(final List<CategoryStruct> list) {
		// Each call builds a new adapter and listener, and the listener closes over this list, so
		// tap positions index the list currently shown.
		adapter = new ColumnAdapter(list, context);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bd = new Bundle();
				CategoryStruct detailsInfo = list.get(position);
				bd.putSerializable("catInfo", detailsInfo);
				TranTool.toAct(ZhuanLanActivity.this, CategoryListActivity.class, bd);
			}
		});
	}
}
