/*
 * Hit-tests raw screen coordinates against a view's rectangle on the screen.
 */
package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * Where views are on the screen.
 */
public class ViewUtils {

    /**
     * Whether the point (raw screen coordinates) lies on the view, its bounds widened by extra pixels on each side.
     */
    public static boolean isTouchPointInView(View view, float rawX, float rawY, int extra) {
        // A null view never counts as touched.
        if (view == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The edges are inclusive. Example: a view at screen x 100 with width 50 and extra 10
        // accepts rawX from 90 to 160.
        return rawX >= location[0] - extra && rawX <= location[0] + view.getWidth() + extra
                && rawY >= location[1] - extra && rawY <= location[1] + view.getHeight() + extra;
    }
}
