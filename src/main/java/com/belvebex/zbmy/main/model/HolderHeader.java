/*
 * Groups the views of a screen's header bar, meaning the back label, short left title, main title,
 * two right labels and the enclosing RelativeLayout, so code that builds a header can pass them
 * around as one object. The accessors only read or replace the references and create no views.
 */
package com.belvebex.zbmy.main.model;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class HolderHeader {

	public TextView headLeftTv;//返回
	public TextView headShotTitleTv;//左边简短标题
	public TextView headTitleTv;//头标题
	public TextView headRightTv;//右边简短标题 
	public TextView headRightTv2;
	public RelativeLayout hContainer;//父层容器

	
	
	public TextView getHeadLeftTv() {
		return headLeftTv;
	}
	public void setHeadLeftTv(TextView headLeftTv) {
		this.headLeftTv = headLeftTv;
	}
	public TextView getHeadShotTitleTv() {
		return headShotTitleTv;
	}
	public void setHeadShotTitleTv(TextView headShotTitleTv) {
		this.headShotTitleTv = headShotTitleTv;
	}
	public TextView getHeadTitleTv() {
		return headTitleTv;
	}
	public void setHeadTitleTv(TextView headTitleTv) {
		this.headTitleTv = headTitleTv;
	}
	public TextView getHeadRightTv() {
		return headRightTv;
	}
	public void setHeadRightTv(TextView headRightTv) {
		this.headRightTv = headRightTv;
	}
	public TextView getHeadRightTv2() {
		return headRightTv2;
	}
	public void setHeadRightTv2(TextView headRightTv2) {
		this.headRightTv2 = headRightTv2;
	}

	/**
	 * The accessor names keep the field's lowercase h, so callers use gethContainer and
	 * sethContainer.
	 */
	public RelativeLayout gethContainer() {
		return hContainer;
	}
	public void sethContainer(RelativeLayout hContainer) {
		this.hContainer = hContainer;
	}
	

	
}
