/*
 * Builds the script text that calls the page's handleMessageFromTcs with an event name and a JSON
 * payload.
 */
package com.welmenia.media.tbs.utils;

import android.text.TextUtils;

/** Scripts that hand the page an event through the bridge. */
public final class JavascriptFormat {
    private JavascriptFormat() {
    }

    public static String eventFormat(String eventName, String data) {
        // Empty or null data becomes {} so the page always receives an object.
        return "handleMessageFromTcs('" + eventName + "', " + (TextUtils.isEmpty(data) ? "{}" : data) + ")";
    }
}
