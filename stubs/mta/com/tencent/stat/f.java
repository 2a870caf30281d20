package com.tencent.stat;

import android.content.Context;

/**
 * Plain stand-in for Tencent MTA's configuration class (obfuscated name {@code f}, an analytics service that cannot
 * be had here): the settings MATool makes are accepted; nothing is sent.
 */
public class f {
    /** debug mode */
    public static void a(boolean on) { }

    /** report strategy */
    public static void a(StatReportStrategy s) { }

    /** app key */
    public static void b(Context context, String key) { }

    /** release channel */
    public static void c(Context context, String ch) { }

    /** report on a background thread */
    public static void d(boolean on) { }
}
