/*
 * Serializable holder for a game's id and name, both kept as strings.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 频道下的游戏
 */
public class Game implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
}
