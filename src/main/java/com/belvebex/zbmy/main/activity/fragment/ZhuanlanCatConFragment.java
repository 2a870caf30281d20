/*
 * Shows one column inside the special-column screen. The header title and the list's category both
 * come from the fragment arguments, and the back button pops this fragment.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;

/**
 * 专栏的一个栏目：标题（titleName）和栏目（catId）的内容列表，返回键回到专栏
 */
public class ZhuanlanCatConFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.act_category_list, container, false);
		// The arguments bundle must be set with titleName and catId; without a bundle,
		// getArguments() returns null and this line throws.
		String title = getArguments().getString("titleName");
		((TextView) view.findViewById(R.id.headTitle)).setText(title);
		view.findViewById(R.id.headLeft).setBackgroundResource(R.drawable.back_btn_selector);
		// Handles the header's left button instead of finishing the activity, so only this
		// fragment goes away.
		view.findViewById(R.id.headLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the top back-stack entry, returning to the screen that added this
				// fragment.
				getFragmentManager().popBackStack();
			}
		});
		((XConPCLHListView) view.findViewById(R.id.conListView)).initCatID(getArguments().getString("catId"), title, "列表查看");
		// The title is also handed to the list together with catId and the fixed label 列表查看.
		return view;
	}
}
