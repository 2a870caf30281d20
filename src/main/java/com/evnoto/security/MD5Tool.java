/*
 * Hashes a string with the platform MD5 MessageDigest and renders the 16-byte digest as 32
 * lowercase hex characters through a per-byte table lookup; it also offers a joiner for string
 * arrays.
 */
package com.evnoto.security;

import java.security.MessageDigest;

/**
 * MD5加密工具
 * 
 */
public class MD5Tool {

	private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 调用 JDK 提供的 MD5 算法
	 * 
	 * @param str
	 *            传入的字符串
	 * @return 返回MD5加密串
	 */
	public static String md5(String str) {
		// Returns null for null input, and also when the digest throws, after printing the trace;
		// getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
		// it.
		if (str != null) {
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(str.getBytes());
				return byteArrayToHexString(md.digest());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param b
	 *            字节数组
	 * @return 16进制字串
	 */
	private static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHexString(b[i]));
		}
		return resultSb.toString();
	}

	/**
	 * 将一个字节转化成16进制形式的字符串
	 */
	private static String byteToHexString(byte b) {
		// Java bytes are signed; adding 256 maps e.g. -1 to 255, which splits into d1 = 15 and d2
		// = 15, giving "ff".
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	/**
	 * 将字符串数组生成一个字符串，如果是多个字符串，则用"/t"隔开
	 */
	public static String preCat(String[] str) {
		// A one-element array is returned unchanged, an empty array falls through to the loop and
		// yields "", and {"a","b"} gives "a/tb".
		if (str.length == 1) {
			return str[0];
		} else {
			StringBuffer returnStr = new StringBuffer();
			for (int i = 0; i < str.length; i++) {
				if (i == str.length - 1) {
					returnStr.append(str[i]);
				} else {
					returnStr.append(str[i]).append("/t");
				}
			}
			return returnStr.toString();
		}
	}

}
