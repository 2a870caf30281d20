/*
 * Enum with one constant whose id, 2, is passed on as the play type value.
 */
package com.belvebex.zbmy.main.service;

/**
 * 播放类型，其 id 即 AudioPlayService 的播放类型（isLiving）
 */
public enum AudioPlayerService {
	/** 回放：每秒广播一次播放进度 */
	REPLAYPLAY(2);

	private final int id;

	AudioPlayerService(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
