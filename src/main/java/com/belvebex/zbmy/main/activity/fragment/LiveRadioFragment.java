/*
 * Hosts an AudioChannelView and, once the view exists, asks it to load live channels for the
 * "catId" argument; the "title" argument is read and kept.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.view.AudioChannelView;
import com.belvebex.zbmy.yanting.R;

public class LiveRadioFragment extends BaseFragment {
	private AudioChannelView channelView;
	
	private String title = "";
	private String catId = "";
	public static LiveRadioFragment instance;
	
	/**
	 * Creates one shared instance lazily; because instance is public, other code can read or
	 * replace it directly.
	 */
	public static LiveRadioFragment getInstance() {
		if (instance == null) {
			instance = new LiveRadioFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.act_audio_live, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		title = getArguments().getString("title");
		catId = getArguments().getString("catId");
		
		channelView = (AudioChannelView)view.findViewById(R.id.audioChannelView);
		channelView.loadLiveData(catId);
	}
	
}
