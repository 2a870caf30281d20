/*
 * Clips the image to a rounded rectangle the size of the view before ImageView draws, reusing one
 * Path between frames.
 */
package com.tornerex.yanting.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with rounded corners (6dp).
 */
public class RoundCornerImageView extends ImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels: at density 3.0 the radius is 18px.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the image would be drawn with square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
