/*
 * Forwards both calls unchanged to the library's SharedPreferencesUtil, adding no key prefix and
 * no caching of its own.
 */
package com.tornerex.yanting.utils;

import android.content.Context;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;

/**
 * Values kept on the device, read back in the type of their default.
 */
public class LocalSPUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        // The caller casts the result to the type of the default it passed.
        return SharedPreferencesUtil.getParam(context, key, defaultObject);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferencesUtil.setParam(context, key, object);
    }
}
