/*
 * Uses the same completion handling as raw sounds: clear the host's playing flag and release the
 * player.
 */
package com.belvebex.zbmy.main.activity.home;

/**
 * 下载的声音放完：释放播放器，允许播放下一个声音
 */
public class PathSoundCompletionListener extends RawSoundCompletionListener {
	public PathSoundCompletionListener(ShakeFragment host) {
		super(host);
	}
}
