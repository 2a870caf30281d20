/*
 * Inflates a layout holding a ZbChannelView and has it load live channels for the category given
 * in the "catId" argument, reusing one static instance through getInstance.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.view.ZbChannelView;
import com.belvebex.zbmy.yanting.R;

public class LiveTvFragment extends BaseFragment {
	ZbChannelView channelView;
	
	private String title;
	private String catId = "0";
	
	private static LiveTvFragment instance;
	public static LiveTvFragment getInstance() {
		if (instance == null) {
			instance = new LiveTvFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.x_act_zb_main, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The argument overwrites the "0" default, so a missing key leaves catId null rather than
		// "0".
		catId = getArguments().getString("catId");
		title = getArguments().getString("title");
		
		channelView = (ZbChannelView)view.findViewById(R.id.channel);
		channelView.loadLiveData(catId);
	}
	
}
