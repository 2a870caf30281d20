/*
 * Lays out up to nine child views in a three-column grid, with a fixed gap converted from 4dp at
 * construction. setAdapter reuses or replaces children by index and routes their clicks to
 * whichever listener is set at click time. onMeasure sizes the cells from the available width, and
 * onLayout places each child by its index. A lone child uses the single-image size only after
 * setSingleImageSize has given a positive width.
 */
package com.welmenia.media.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Up to nine pictures, three to a row; a single picture is shown at the size given by setSingleImageSize.
 * Tapping a picture calls the OnImageClickListener with its position.
 */
public class NineGridView extends ViewGroup {
    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        View getView(int position, View itemView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private NineGridAdapter<?> adapter;
    private OnImageClickListener onImageClickListener;
    private final int spacing;
    private int singleWidth, singleHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a display density of 3.0 this gives 12 pixels, and the cast truncates any fraction.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public NineGridAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        this.adapter = adapter;
        // Children past the ninth are never created, so an adapter reporting 12 items still yields
        // nine cells.
        int count = Math.min(adapter.getCount(), 9);
        for (int i = 0; i < count; i++) {
            View old = getChildAt(i);
            // The old child at this index is offered for reuse. If the adapter returns it, it
            // stays in place. Otherwise the new view is inserted at the same index, so child order
            // always matches adapter positions.
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) removeViewAt(i);
                addView(view, i);
            }
            final int position = i;
            // The listener field is read at click time, so setOnImageClickListener works whether
            // it is called before or after setAdapter.
            view.setOnClickListener(v -> {
                if (onImageClickListener != null) onImageClickListener.onImageClick(position, v);
            });
        }
        // Drops children left over from a longer earlier list; going from 6 items to 2 removes
        // children 2 through 5.
        if (getChildCount() > count) removeViews(count, getChildCount() - count);
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    public void setSingleImageSize(int width, int height) {
        singleWidth = width;
        singleHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Applies only with exactly one child and a positive singleWidth; singleHeight is used as
        // given, and the view still claims the full width.
        if (count == 1 && singleWidth > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, singleHeight);
            return;
        }
        // Three equal cells share the width with two gaps; with width 332 and spacing 12, each
        // cell is (332 - 24) / 3 = 102.
        int cell = (width - spacing * 2) / 3;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Rounds up to whole rows: 4 children give (4 + 2) / 3 = 2 rows, so the height is 2 * 102
        // + 12 = 216.
        int rows = (count + 2) / 3;
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Offsets come from the child's measured size, so a single-image child sits at the
            // top-left at its own size.
            int left = (i % 3) * (child.getMeasuredWidth() + spacing);
            int top = (i / 3) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
