/*
 * Joins a path onto a base so that exactly one slash separates them.
 */
package com.briberen.generalibrary.utils;

import android.text.TextUtils;

/**
 * Joins a path onto a base URL; a path that is already a full URL stays as it is.
 */
public class UrlUtils {

    public static String linkUrls(String base, String path) {
        // An empty path returns the base as it is, even when the base is null.
        if (TextUtils.isEmpty(path)) return base;
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(base)) return path;
        // Example: "a/" with "/b" gives "a/b", and "a" with "b" gives "a/b".
        if (base.endsWith("/") && path.startsWith("/")) return base + path.substring(1);
        if (!base.endsWith("/") && !path.startsWith("/")) return base + "/" + path;
        return base + path;
    }
}
