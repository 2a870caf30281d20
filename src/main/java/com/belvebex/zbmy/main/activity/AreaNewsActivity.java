/*
 * Hosts a JRCDAFragment for the first section of a menu read from a cached file. MenuParser turns
 * the file text into LeftMenu entries. The first entry's first value becomes the fragment's catId
 * and its name the title. The whole list and an isFromArea flag are passed along too. The fragment
 * is added only when parsing gives a list whose first entry has values.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.belvebex.zbmy.main.activity.home.JRCDAFragment;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

import java.io.Serializable;
import java.util.List;

/**
 * 专区资讯详情
 * 
 */
public class AreaNewsActivity extends  FragmentActivity {

	
	private Fragment fragment;
	private List<LeftMenu> leftMenus = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		
		// Empty file text leaves leftMenus null, so no fragment is added and the frame stays
		// empty.
		String menuString = FileTool.readFile(AppConstants.DATA_DIR+"meuns");
		if (ObjTool.isNotNull(menuString)) {
			MenuParser menuParser = new MenuParser();
			leftMenus = menuParser.parse(menuString);
		}
		
		if (fragment == null) {
			fragment = new JRCDAFragment();
			if (ObjTool.isNotNull(leftMenus)&&ObjTool.isNotNull(leftMenus.get(0).getValues())
					&& ObjTool.isNotNull(leftMenus.get(0).getValues())) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("leftMenuList", (Serializable)leftMenus);
				// Only element 0 of the first entry's values is used as the category id.
				bundle.putString("catId", leftMenus.get(0).getValues()[0]);
				bundle.putString("title", leftMenus.get(0).getName());
				bundle.putBoolean("isFromArea", true);
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame,fragment).commit();
			}
		}
		
	}

	
}
