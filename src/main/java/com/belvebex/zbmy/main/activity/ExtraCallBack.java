/*
 * Passes the next page of prizes through ItemCallBack's handling, unchanged.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 更多奖品（下一页）到达：接在当前一类后面
 */
public class ExtraCallBack extends ItemCallBack {
	public ExtraCallBack(NXCZGActivity host) {
		super(host);
	}
}
