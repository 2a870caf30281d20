/*
 * Shows one category's content list. The catInfo extra supplies the title and id, and the list
 * view loads its own data through initCatID.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;

/**
 * 一个栏目的内容列表（栏目由 catInfo 传入）
 */
public class CategoryListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_category_list);
		// The catInfo extra is required. Its name also becomes label, which is set before
		// initViews.
		CategoryStruct category = (CategoryStruct) getIntent().getSerializableExtra("catInfo");
		label = category.getCatname();
		initViews();
		initListeners();
		headerHolder.headTitleTv.setText(category.getCatname());
		((XConPCLHListView) findViewById(R.id.conListView)).initCatID(category.getCatid(), label, "列表查看");
	}
}
