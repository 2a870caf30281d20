/*
 * Reads and writes one private preferences file. The default's type chooses which getter reads a
 * value, and the value's own type chooses which putter writes it.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: a value is read back in the type of its default and written in its own type.
 */
public class SharedPreferencesUtil {
    /**
     * All keys live in this single file.
     */
    private static final String FILE_NAME = "share_data";

    public static SharedPreferences getSharedPreferenceInstance(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Example: a default of 0 reads with getInt. A key that was stored as another type makes the
     * typed getter throw ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferenceInstance(context);
        if (defaultObject instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Integer) return sp.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Long) return sp.getLong(key, (Long) defaultObject);
        if (defaultObject instanceof Float) return sp.getFloat(key, (Float) defaultObject);
        // Any other default, such as a Double 1.5, is read as the string "1.5". A null default
        // reads a string with a null default.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /**
     * Types other than Boolean, Integer, Long and Float are stored as their string form. A null
     * value is written as a null string, which removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferenceInstance(context).edit();
        if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else editor.putString(key, object == null ? null : String.valueOf(object));
        // apply updates the in-memory values at once and writes the file in the background,
        // without a result.
        editor.apply();
    }

    /**
     * Same as setParam.
     */
    public static void setParams(Context context, String key, Object object) {
        setParam(context, key, object);
    }
}
