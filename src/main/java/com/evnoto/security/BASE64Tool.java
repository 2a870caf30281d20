package com.evnoto.security;

import android.util.Base64;

/**
 * BASE64编码解码工具
 * 
 */
public class BASE64Tool {

    /**
     * BASE64 解码
     * 
     * @param str
     *            待解码的字符串
     * @return 返回解码后的字符串
     */
    public static String decryptBASE64(String str) {
        // Decoded bytes use the platform default charset, and trim() removes leading and trailing
        // whitespace from the result.
        return new String(Base64.decode(str, Base64.DEFAULT)).trim();
    }

    /**
     * BASE64 加密，flag 如 Base64.NO_WRAP
     * 
     * @param str
     *            待加密的字符串
     * @return 返回加密后的字符串
     */
    public static String encryptBASE64(String str, int flag) {
        return Base64.encodeToString(str.getBytes(), flag).trim();

    }

    /**
     * BASE64加密
     * 
     * @param str
     *            待加密的字符串
     * @return 返回加密后的字符串
     */
    public static String encryptBASE64(String str) {
        // Base64.DEFAULT inserts line breaks; trim() removes only the final one.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT).trim();

    }

}
