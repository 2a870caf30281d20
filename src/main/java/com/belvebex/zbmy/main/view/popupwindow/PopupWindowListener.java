/*
 * Callbacks for popup controls, one each for the left button, the right button and the corner
 * close icon, each given screen coordinates.
 */
package com.belvebex.zbmy.main.view.popupwindow;

public interface PopupWindowListener {
	
	/**
	 * 左边按钮监听
	 */
	void leftButListener(float x, float y, Object obj);
	
	/**
	 * 右边按钮监听
	 */
	void rightButListener(float x, float y);
	
	/**
	 * 右上角叉号监听
	 */
	void forkListener(float x, float y);

}
