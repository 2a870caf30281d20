/*
 * Shows a title and a ViewPager of content pages with a tab strip, one page for each LeftMenu in
 * the "data" extra. onCreate looks up the views and wires the back button, then reads the extras.
 * setupPager runs last because it needs both the views and the menus. With theme 2, the header
 * gets a separate title-bar colour.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.ContentPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.PagerTab;
import com.belvebex.zbmy.yanting.R;

import java.util.List;

public class HOFActivity extends BaseFragmengActivity {
	private PagerTab pagerTab;
	private ViewPager viewPager;
	private TextView leftButton;
	private TextView titleView;
	private List<LeftMenu> menus;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_hof);
		initViews();
		initListeners();
		readExtras();
		setupPager();
	}

	private void setupPager() {
		titleView.setText(title);
		// The adapter and the tab binding are set only when there is at least one menu.
		// selectTab(0) runs either way.
		if (menus.size() > 0) {
			viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), menus));
			pagerTab.setViewPager(viewPager);
		}
		pagerTab.selectTab(0);
	}

	private void readExtras() {
		// This expects the Intent to carry an extras bundle and a "data" list; without a bundle,
		// getExtras() returns null and this line throws.
		menus = (List<LeftMenu>) getIntent().getExtras().getSerializable(
				"data");
		title = getIntent().getExtras().getString("title");
	}

	protected void initViews() {
		pagerTab = (PagerTab) findViewById(R.id.pagertab);
		viewPager = (ViewPager)findViewById(R.id.viewPager);
		leftButton = (TextView) findViewById(R.id.headLeft);
		titleView = (TextView) findViewById(R.id.headTitle);

		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme index 2 recolours the header. For every other theme the header keeps the
        // layout's background.
        switch (CustomApplication.themeIndex) {
            case 2 :
               headerLayout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                break;
        }
	}

	protected void initListeners() {
		leftButton.setBackgroundResource(R.drawable.back_btn_selector);
		leftButton.setOnClickListener(new PagerBackListener(this));
	}
	

}
