/*
 * getItemOffsets makes room below each row and onDraw fills exactly that room, child by child, so
 * both must use the same height.
 */
package com.tornerex.yanting.ui.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height (in px) below each row of a list, in the given colour (light grey by default).
 */
public class RBaseItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public RBaseItemDecoration(int height) {
        this(height, 0xFFEEEEEE);
    }

    public RBaseItemDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last one included, gets the bottom gap. A height of 0 gives no gap and no
        // line.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only rows currently attached are painted, each line spanning its row's left to right
        // edge.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
