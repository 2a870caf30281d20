/*
 * Handles recommended content exactly as a first page of home content, replacing the list.
 */
package com.belvebex.zbmy.main.view;

/**
 * 推荐内容到达：替换列表，与第一页栏目内容到达时一样（BtmListRefreshCallBack）
 */
public class InterestListCallBack extends BtmListRefreshCallBack {

	public InterestListCallBack(XHomeViewNew host) {
		super(host);
	}
}
