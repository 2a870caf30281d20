/*
 * Live-channel tab that hands all loading to a ZbChannelView. onCreateView inflates the layout and
 * runs init, which finds the channel view, sets the header title and asks the view to load live
 * data for channelId. onResume asks again, so the data is requested at creation and again on every
 * resume. channelId is never reassigned in this class.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.view.ZbChannelView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;

public class ZBFragment extends BaseFragment{

	private ZbChannelView channelView;
	private View rootView = null;  //布局
	private String channelId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	LogUtils.e("直播onCreateView");
        rootView = inflater.inflate(R.layout.x_act_zb_main, null);
        
        init();
        
        return rootView;
    }
    
    private void init(){
    	LogUtils.e("直播init");
        mainActivity = (MainActivity) getActivity();
        context = getActivity();
        initViews(rootView);
        loadData2();
    }

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.e("直播onResume");
		// Repeats the load from loadData2 so the live list is refreshed whenever the tab comes
		// back into view.
		channelView.loadLiveData(channelId);
	}

    @Override
    void initViews(View rootView) {
        LogUtils.e("直播initBodyView");
        // The header is set up here rather than in init, and it must run before loadData2 touches
        // headerHolder.
        initHeader(rootView);
        
        channelView = (ZbChannelView) rootView.findViewById(R.id.channel);
    }

	@Override
	void loadData2() {
		LogUtils.e("直播initData");
		headerHolder.headTitleTv.setText("直播");
		channelView.loadLiveData(channelId);
	}

}
