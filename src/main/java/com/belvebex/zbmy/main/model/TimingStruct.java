/*
 * Holds one sleep timer option: the minute count is fixed at construction, while the selected flag
 * starts false and can change.
 */
package com.belvebex.zbmy.main.model;

/**
 * 定时关闭的一项：多少分钟后停止播放，是否为当前选中的定时
 */
public class TimingStruct {
	private final int minutes;
	private boolean select;

	public TimingStruct(int minutes) {
		this.minutes = minutes;
	}

	public int getMinutes() {
		return minutes;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
