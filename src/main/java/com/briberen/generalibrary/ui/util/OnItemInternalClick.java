/*
 * Reports a tap on a view inside a list row, together with the row's position.
 */
package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * A click on a view inside a list row.
 */
public interface OnItemInternalClick {
    void onItemInternalClick(View parent, View clicked, int position);
}
