package com.belvebex.zbmy.main.util;

/**
 * 应用会话
 */
public class AppSession {
	/** 登录会话 */
	public static class UserSession extends com.belvebex.zbmy.main.util.session.UserSession {
	}
}
