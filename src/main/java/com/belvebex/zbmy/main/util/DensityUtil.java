/*
 * Converts between dp, sp and pixels with the display metrics of the given context; the extra
 * names for each direction all call one implementation.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;

/**
 * dp、sp 与像素的换算
 */
public class DensityUtil {
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
		// 1.5 gives 15.5 and becomes 15, while 11 dp gives 16.5 + 0.5 = 17.0 and becomes 17.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int pxToDp(Context context, float px) {
		return px2dip(context, px);
	}

	public static int px2dp(Context context, float px) {
		return px2dip(context, px);
	}

	public static int px2sp(Context context, float px) {
		// scaledDensity includes the user's font scale, so with a larger font setting the same
		// pixel count gives a smaller sp value.
		return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
