/*
 * Shows the sub-columns of one category as a grid. On view creation it reads the cached column
 * list for the catId argument and displays it at once, then asks the network for a fresh list. The
 * network callback redraws only when the reply differs from the cached text, and the progress
 * indicator appears only when nothing was cached. Tapping a cell puts a ZhuanlanCatConFragment for
 * that column into fragment_container and adds the transaction to the back stack, so Back returns
 * to the grid.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belvebex.zbmy.main.adapter.ColumnAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 专栏
 */
public class ZhuanlanFragment extends BaseFragment {

	private GridView gridView = null;// 栏目
	String columnStr = "";
	boolean dataLoaded = false;
	private ColumnAdapter adapter = null;
	String catId = "";
	String title = "";
	Context context;

	public ZhuanlanFragment() {
	}


	private static ZhuanlanFragment instance = null;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 * Callers must still set arguments holding catId and title, because onViewCreated reads them
	 * without a null check.
	 */
	public static ZhuanlanFragment getInstance() {
		if (instance == null) {
			instance = new ZhuanlanFragment();
			return instance;
		} else {
			return instance;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = this.getActivity();
		return inflater.inflate(R.layout.act_zhuanlan, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		catId = getArguments().getString("catId");
		title = getArguments().getString("title");
		
		bindViews(view);
		loadColumns();
	}

	public void bindViews(View view) {

		gridView = (GridView) view.findViewById(R.id.zl_gridView);

	}

	public void loadColumns() {

		// The cache file is named by catId under COLUMN_CACHE_DIR. Parsing it before the request
		// lets the grid appear without waiting for the network.
		columnStr = FileTool.readFile(AppConstants.COLUMN_CACHE_DIR + "/" + catId);
		Log.e("columnStr1==", "columnStr1==" + columnStr);
		if (ObjTool.isNotNull(columnStr)) {
				parseColumns(columnStr);
		}

		if (!dataLoaded) {
			requestColumns();// 更新栏目
		}
	}

	private void parseColumns(String data) {
		List<CategoryStruct> items = new CategoryListTask().parse(data);
		if (ObjTool.isNotNull(items)) {
				showColumns(items);
		}
	}

	private void requestColumns() {


		// Reads the cache file again so the spinner is shown only on a cold start and does not
		// cover a grid that is already filled.
		if(!ObjTool.isNotNull(FileTool.readFile(AppConstants.COLUMN_CACHE_DIR + "/" + catId))){
			showProgress();
		}
		new CategoryListTask(columnCallBack).execute(catId,"catid,catname,full_path,itv_other,image");

	}

	/**
	 * 请求回调
	 */
	NetCallBack columnCallBack = new NetCallBack() {
		@Override
		public void onSuccess(String data) {
			//数据有变化时才重新显示栏目
			if(!columnStr.equals(data)){
				parseColumns(data);
			}

		}

		@Override
		public void onFail(String message) {

		}

		@Override
		public void onComplete() {
			// Runs after both success and failure, so the spinner is always taken down.
			dismissProgress();
		}
	};

	/**
	 * Each call installs a fresh adapter and a listener bound to this items list, so a clicked
	 * position always indexes the list being shown.
	 */
	private void showColumns(final List<CategoryStruct> items) {
		adapter = new ColumnAdapter(items, context);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //单个item点击事件
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CategoryStruct gridviewItem = items.get(position);
				String columnId = gridviewItem.getCatid();
					Bundle bd = new Bundle();
					bd.putString("titleName", gridviewItem.getCatname());
					bd.putString("catId", String.valueOf(columnId));
					ZhuanlanCatConFragment catConFragment = new ZhuanlanCatConFragment();
					catConFragment.setArguments(bd);
					FragmentTransaction ft = getFragmentManager().beginTransaction();
					// The column id serves both as the fragment tag and as the back-stack entry
					// name.
					ft.replace(R.id.fragment_container, catConFragment, columnId + "");
					ft.addToBackStack(columnId + "");
					ft.commit();
			}
		});
	}
}
