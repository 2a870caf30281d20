/*
 * A static formatter that turns durations in seconds into clock-style text.
 */
package com.tornerex.yanting.utils;

import java.util.Locale;

/**
 * Times for display.
 */
public class TimeUtils {

    /**
     * A length in seconds as "mm:ss" (or "h:mm:ss" from an hour on); a text that is not a number stays as it is.
     */
    public static String formatTimeToHM(String seconds) {
        long s;
        try {
            s = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        // Example: "3725" gives 1:02:05 and " 125 " gives 02:05, since the text is trimmed before
        // parsing.
        if (s >= 3600) return String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
