/*
 * Serializable holder for one startup ad: a title and an image address.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 启动广告图
 */
public class AppRecoStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	/** 图片地址 */
	public String image;
}
