/*
 * Landscape control-bar touch listener; all of its behaviour comes from PortraitTouchListener.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 点播页横屏控制栏：与竖屏相同，按下时切换控制栏的显示
 */
public class LandscapeTouchListener extends PortraitTouchListener {

	public LandscapeTouchListener(VideoDBActivity host) {
		super(host);
	}
}
