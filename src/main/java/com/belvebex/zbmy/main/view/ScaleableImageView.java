/*
 * An image that zooms with two fingers and closes its activity on a plain tap. A
 * ScaleGestureDetector sees every touch first; the scaled flag then tells a pinch apart from a tap
 * when the finger lifts.
 */
package com.belvebex.zbmy.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片，单击关闭所在界面
 */
public class ScaleableImageView extends ImageView {
	private Activity act;
	/**
	 * One matrix collects every pinch step, so the zoom grows and shrinks across gestures rather
	 * than starting again.
	 */
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * This flag is true when a pinch happened since the last ACTION_DOWN.
	 */
	private boolean scaled;

	public ScaleableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				scaled = true;
				// Switching to MATRIX is needed for setImageMatrix to take effect. After the first
				// pinch, the view no longer uses its layout scale type.
				setScaleType(ScaleType.MATRIX);
				// Scaling is done about the pinch focus, so the point between the fingers stays in
				// place.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	/**
	 * Without an activity set, taps never close anything.
	 */
	public void setAct(Activity act) {
		this.act = act;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector runs first, so scaled is already up to date when ACTION_UP is checked.
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			scaled = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && !scaled && act != null) {
			// Only an up with no pinch since the down finishes the activity.
			act.finish();
		}
		// Returning true keeps the rest of each gesture coming to this view.
		return true;
	}
}
