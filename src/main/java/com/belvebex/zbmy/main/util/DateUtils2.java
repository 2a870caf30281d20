/*
 * Holds two process-wide items: a ServerTime subclass that only re-exposes the common server
 * clock, and a static slot for the SystemInfo fetched at startup.
 */
package com.belvebex.zbmy.main.util;

import com.belvebex.zbmy.main.model.SystemInfo;

/**
 * 服务器时间与启动时取得的系统信息
 */
public class DateUtils2 {

	public static class ServerTime extends com.belvebex.zbmy.main.util.common.ServerTime {
	}

	/** 启动时从服务器取得的系统信息 */
	public static class SystemInfoHolder {
		/**
		 * Null until setSystemInfo runs, and static, so it lasts only as long as the process.
		 */
		private static SystemInfo systemInfo;

		public static SystemInfo getSystemInfo() {
			return systemInfo;
		}

		/**
		 * Overwrites any earlier value; passing null clears it.
		 */
		public static void setSystemInfo(SystemInfo info) {
			systemInfo = info;
		}
	}
}
