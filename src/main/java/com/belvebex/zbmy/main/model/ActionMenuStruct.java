/*
 * Plain serializable holder for one action menu entry: a type, a title and arrays of values,
 * titles and icons.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 动作菜单项（推送、栏目动作）：类型、取值、标题、图标
 */
public class ActionMenuStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 动作类型，如 app、menu0、url */
	public String type;
	/** 动作取值（原文以 ;; 分隔） */
	public String[] valueArray;
	public String title;
	public String[] titleArray;
	public String[] iconsArray;
}
