/*
 * Serializable holder for one episode; isPlaying defaults to false until a caller marks it.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 连续剧（合集）中的一集：标题、播放地址、是否正在播放
 */
public class SerialStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String url;
	public boolean isPlaying;
}
