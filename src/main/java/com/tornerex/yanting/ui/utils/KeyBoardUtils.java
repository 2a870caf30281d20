/*
 * Hides the soft keyboard through the focused view's window token.
 */
package com.tornerex.yanting.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of a screen.
 */
public class KeyBoardUtils {

    /**
     * Hides the keyboard of the view that has the focus, if it shows.
     */
    public static void closeKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no token, and nothing happens.
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
