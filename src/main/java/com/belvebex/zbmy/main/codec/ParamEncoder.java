/*
 * Encodes account fields by joining them with MD5Tool.preCat and Base64-encoding the result.
 */
package com.belvebex.zbmy.main.codec;

import android.util.Base64;

import com.evnoto.security.BASE64Tool;
import com.evnoto.security.MD5Tool;

/**
 * 账号参数的编码：各字段以 MD5Tool.preCat 连接后 BASE64（不换行）
 */
public class ParamEncoder {
	public static String encode(String[] fields) {
		return BASE64Tool.encryptBASE64(MD5Tool.preCat(fields), Base64.NO_WRAP);
	}

	/**
	 * Produces exactly the same string as encode.
	 */
	public static String sign(String[] fields) {
		return encode(fields);
	}
}
