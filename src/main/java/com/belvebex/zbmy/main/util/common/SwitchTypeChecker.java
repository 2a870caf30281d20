/*
 * Returns true only for the switch types "url" and "pics"; because the literal is on the left of
 * equals, null returns false.
 */
package com.belvebex.zbmy.main.util.common;

/**
 * 打开后直接在本地加点击数的内容类型（网页、组图）；其余类型由详情接口更新
 */
public class SwitchTypeChecker {
	public static boolean check(String switchType) {
		return "url".equals(switchType) || "pics".equals(switchType);
	}
}
