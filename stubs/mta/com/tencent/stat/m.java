package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

/**
 * Plain stand-in for Tencent MTA's event service (obfuscated name {@code m}, an analytics service that cannot be had
 * here): page resume/pause and custom events are accepted and dropped.
 */
public class m {
    /** custom event with properties */
    public static void a(Context context, String event, Properties properties) { }

    /** page resumed */
    public static void b(Context context) { }

    /** page paused */
    public static void c(Context context) { }
}
