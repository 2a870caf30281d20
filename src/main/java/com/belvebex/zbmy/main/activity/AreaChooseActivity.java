/*
 * Each instance lists the areas whose parent_id equals the parentId extra, with "0" for the top
 * level. A tap either starts another instance one level deeper or ends the chain. The picked path
 * travels between instances in the "chosen" extra, newest first. Every instance registers with
 * AddAddressActivity so that finishAll can close the whole stack once a leaf is picked.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvebex.zbmy.main.area.AreaBean;
import com.belvebex.zbmy.main.area.AreaManager;
import com.belvebex.zbmy.yanting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区：一页一级（省、市、区），选到没有下级的一级时把所选各级（从区到省）交给
 * AddAddressActivity.areas，并关闭各级选择页
 */
public class AreaChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Filled in the same order as the adapter's names, so a click position indexes the matching
	 * area.
	 */
	private final List<AreaBean> children = new ArrayList<AreaBean>();
	/** 已选的上级，由近及远 */
	private ArrayList<AreaBean> chosen;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_area_choose);
		context = this;
		AddAddressActivity.addActivity2(this);
		String parentId = getIntent().getStringExtra("parentId");
		chosen = (ArrayList<AreaBean>) getIntent().getSerializableExtra("chosen");
		if (chosen == null) {
			chosen = new ArrayList<AreaBean>();
		}
		List<String> names = new ArrayList<String>();
		// A missing parentId means the top level, which is looked up as "0".
		for (AreaBean area : childrenOf(parentId == null ? "0" : parentId)) {
			children.add(area);
			names.add(area.getArea_name());
		}
		initViews();
		initListeners();
		headerHolder.headTitleTv.setText("选择地区");
		ListView list = (ListView) findViewById(R.id.area_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
	}

	private List<AreaBean> childrenOf(String parentId) {
		List<AreaBean> out = new ArrayList<AreaBean>();
		// Scans the full area list on every call. onItemClick calls it again to test whether the
		// tapped area has children.
		for (AreaBean area : AreaManager.getInstance().getAreaList(this)) {
			if (parentId.equals(area.getParent_id())) {
				out.add(area);
			}
		}
		return out;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AreaBean area = children.get(position);
		// Builds a new list so this page's chosen list stays unchanged if the user comes back to
		// it. The tapped area goes first: tapping a district under [city, province] gives
		// [district, city, province].
		ArrayList<AreaBean> path = new ArrayList<AreaBean>();
		path.add(area);
		path.addAll(chosen);
		// An area with no children is treated as the last level, whatever its depth.
		if (childrenOf(area.getId()).isEmpty()) {
			AddAddressActivity.areas = path;
			AddAddressActivity.finishAll();
		} else {
			startActivity(new Intent(this, AreaChooseActivity.class).putExtra("parentId", area.getId()).putExtra("chosen", path));
		}
	}
}
