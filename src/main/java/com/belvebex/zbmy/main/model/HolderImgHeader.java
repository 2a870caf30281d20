/*
 * Groups the views of a header bar the way HolderHeader does, except that the title slot is an
 * ImageView and there is only one right-side label. The fields are public and the accessors only
 * read or replace the view references.
 */
package com.belvebex.zbmy.main.model;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HolderImgHeader {

	public TextView headLeftTv;//返回
	public TextView headShotTitleTv;//左边简短标题
	/**
	 * Holds an ImageView despite keeping the same field name as the TextView title in
	 * HolderHeader.
	 */
	public ImageView headTitleTv;//头标题
	public TextView headRightTv;//右边简短标题 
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
	public TextView getHeadRightTv() {
		return headRightTv;
	}
	public void setHeadRightTv(TextView headRightTv) {
		this.headRightTv = headRightTv;
	}
	
	public ImageView getHeadTitleTv() {
		return headTitleTv;
	}
	public void setHeadTitleTv(ImageView headTitleTv) {
		this.headTitleTv = headTitleTv;
	}
	public RelativeLayout gethContainer() {
		return hContainer;
	}
	public void sethContainer(RelativeLayout hContainer) {
		this.hContainer = hContainer;
	}
	
	
	
	
}
