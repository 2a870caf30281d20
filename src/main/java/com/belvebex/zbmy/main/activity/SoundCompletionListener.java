/*
 * Reuses FileSoundCompletionListener's completion handling unchanged for NXXCYShakeActivity.
 */
package com.belvebex.zbmy.main.activity;

/**
 * 房间里的声音放完：释放播放器，允许播放下一个声音
 */
public class SoundCompletionListener extends FileSoundCompletionListener {
	public SoundCompletionListener(NXXCYShakeActivity host) {
		super(host);
	}
}
