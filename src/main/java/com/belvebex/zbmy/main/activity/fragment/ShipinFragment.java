/*
 * Wraps an XHomeViewNew and feeds it the "catId", "galleryId" and "title" arguments. onViewCreated
 * finds the view and reads the arguments, and loadVideos then runs on every resume while the
 * fragment is visible to the user, passing empty strings for the remaining two parameters.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.belvebex.zbmy.yanting.R;

public class ShipinFragment extends BaseFragment {
	private XHomeViewNew homeView;
	private String title;
	private String catId;
	private String galleryId;
	
	private static ShipinFragment instance;
	
	public static ShipinFragment getInstance() {
		if (instance == null) {
			instance = new ShipinFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_shipin_new, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		loadArguments();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 检查当前是否是其取得焦点，决定是否加载数据
		if (this.getUserVisibleHint()){
			loadVideos();
		}

	}

	private void loadVideos() {
		// Depends on loadArguments having run, which holds because onViewCreated comes before
		// onResume in the fragment lifecycle.
		homeView.loadData(catId, galleryId, "", title, "");
	}
	
	private void loadArguments() {
		catId = getArguments().getString("catId");
		galleryId = getArguments().getString("galleryId");
		title = getArguments().getString("title");
		
	}

	private void initViews(View view) {
		homeView = (XHomeViewNew)view.findViewById(R.id.xhomeViewVew);
	}
	
}
