/*
 * Serializable record for one floor of a nested comment thread, kept in public fields.
 */
package com.belvebex.zbmy.main.floorview;

import java.io.Serializable;

/**
 * 盖楼评论中的一层
 */
public class FloorComment implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String username;
	public String content;
	public String time;
}
