/*
 * Shows the live TV and radio screen as a ViewPager with a PagerTab strip. The menu entries come
 * from the "data" extra of the Intent, are passed to a MenuPagerAdapter, and the first tab is
 * selected. The header gets a back button, the title "直播", and a theme-dependent background.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.MenuPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.PagerTab;
import com.belvebex.zbmy.yanting.R;

import java.util.List;

public class LiveTvRadioActivity extends BaseFragmengActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shipin_new);
        // initViews must come first because setupHeader uses the views it looks up, and readMenus
        // must run before the adapter is built from menus.
        initViews();
        setupHeader();
        readMenus();
        viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager(), menus));
        pagerTab.setViewPager(viewPager);

        pagerTab.selectTab(0);
	}

	private ViewPager viewPager;
    private PagerTab pagerTab;
    private TextView leftBtn, rightBtn, titleView;
    
    private List<LeftMenu> menus;

    private void setupHeader() {
    	leftBtn.setBackgroundResource(R.drawable.back_btn_selector);
    	leftBtn.setOnClickListener(new HeaderBackListener(this));
    	titleView.setText("直播");
    	
    }

    @SuppressWarnings("unchecked")
	private void readMenus(){
    	// The "data" extra is cast unchecked to a list of LeftMenu; anything else stored under
    	// that key fails when the list is used.
    	this.menus=(List<LeftMenu>) this.getIntent().getExtras().getSerializable("data");
    }

    private void initViews() {
    	pagerTab = (PagerTab) findViewById(R.id.pagertab);
    	viewPager=(ViewPager) findViewById(R.id.viewPager);
    	leftBtn=(TextView) findViewById(R.id.headLeft);
    	rightBtn=(TextView) findViewById(R.id.headRight);
    	titleView=(TextView) findViewById(R.id.headTitle);

		RelativeLayout mHeadRl=(RelativeLayout)findViewById(R.id.headRl);

		// Only theme index 2 changes the header colour; every other theme keeps the layout's own
		// background.
		switch (CustomApplication.themeIndex)
		{
			case 2:
				// 本地化的主题
				mHeadRl.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
				break;

			default:
				break;
		}
    }

}
