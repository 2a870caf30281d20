/*
 * Converts dp sizes to screen pixels using the display density.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;

/**
 * Sizes in dp turned into pixels of the screen.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
