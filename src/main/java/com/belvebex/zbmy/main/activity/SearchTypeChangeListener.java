/*
 * Takes the tag of the newly checked radio button as the host's idKey and reruns the search
 * through refreshSearch with the host's searchCallBack.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

/**
 * 切换搜索的内容类别（按钮的 tag：id 全部（进入时），article 图文，video 视频）并重新搜索
 */
public class SearchTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final SearchResultActivity host;

	public SearchTypeChangeListener(SearchResultActivity host) {
		this.host = host;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Because String.valueOf is used, a button without a tag yields "null" as the key.
		host.idKey = String.valueOf(group.findViewById(checkedId).getTag());
		host.refreshSearch(host.searchCallBack);
	}
}
