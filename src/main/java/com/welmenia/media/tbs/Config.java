/*
 * Holds one constant and cannot be instantiated, because its only constructor is private.
 */
package com.welmenia.media.tbs;

/** The web container's log tag. */
public final class Config {
    public static final String TAG = "TMFWeb";

    private Config() {
    }
}
