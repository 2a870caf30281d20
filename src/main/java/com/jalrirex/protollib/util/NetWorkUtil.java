/*
 * Reads the SIM operator code and name, the active connection type and a local IPv4 address. Each
 * method gives a fixed fallback instead of null when the value is missing.
 */
package com.jalrirex.protollib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络信息：运营商、网络类型、本机 IP
 */
public class NetWorkUtil {

	/** 运营商编号（MCC+MNC） */
	public static String getProviderId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Empty string when the telephony service is missing or no SIM operator is known.
		return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
	}

	/** 运营商名称 */
	public static String getProvider(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
	}

	/** 当前网络类型：wifi、mobile 或 none */
	public static String getCurrentNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No connectivity service, no active network, or a network not yet connected all report
		// none.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		// Any connected type other than Wi-Fi reports mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	/** 本机第一个非回环 IPv4 地址 */
	public static String getlocalip(Context context) {
		try {
			// Walks the interfaces and their addresses in enumeration order and returns the first
			// non-loopback IPv4; IPv6 addresses are skipped. Any exception is logged and leads to
			// the empty result.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e("getlocalip " + e);
		}
		return "";
	}
}
