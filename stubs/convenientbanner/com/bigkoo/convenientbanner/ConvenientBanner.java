package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.TitlePagerChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner in the app's fork (not served), support flavour: a pager of pages made by holders,
 * with a bottom bar (hideBottom hides it): the page's title, which a title listener fills, on a background of
 * its own, and a row of dots (plain, or the two images of setPageIndicator); it turns by itself every interval
 * when started, from the last page back to the first unless looping is off; a 16:9 mode sizes it to its width.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout bottom;
    private final TextView title;
    private final LinearLayout indicator;
    private int[] indicatorImages;
    private TitlePagerChangeListener<T> titleListener;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> creator;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private boolean is169;
    private long interval;

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning || data.isEmpty()) return;
            int next = viewPager.getCurrentItem() + 1;
            // Only the timer wraps from the last page to the first here; in ConvenientBanner a
            // looping banner also lets the user swipe past either end without stopping.
            if (next >= data.size()) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            viewPager.setCurrentItem(next);
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setSingleLine(true);
        title.setVisibility(GONE);
        bottom.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        indicator = new LinearLayout(context);
        bottom.addView(indicator);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> pages) {
        this.creator = creator;
        data.clear();
        data.addAll(pages);
        viewPager.setAdapter(new Adapter());
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        showDot(0);
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            if (indicatorImages != null) indicator.getChildAt(i).setBackgroundResource(indicatorImages[i == position ? 1 : 0]);
            else indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
        if (titleListener != null && position < data.size()) {
            title.setVisibility(VISIBLE);
            titleListener.onTitlePagetChange(title, position, data.get(position));
        }
    }

    /**
     * The dots' images: not selected, selected.
     */
    public ConvenientBanner<T> setPageIndicator(int[] images) {
        indicatorImages = images;
        showDot(viewPager.getCurrentItem());
        return this;
    }

    public void setTitlePagerChangeListener(TitlePagerChangeListener<T> listener) {
        titleListener = listener;
    }

    public void setBottomWhite(int titleColor) {
        title.setTextColor(titleColor);
    }

    /**
     * The bottom bar's background image, when shown.
     */
    public void setBottomBg(int resId, boolean show) {
        bottom.setBackgroundResource(show ? resId : 0);
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        int gravity = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        bottom.setGravity(Gravity.CENTER_VERTICAL | gravity);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * Each call adds one more listener here, while ConvenientBanner keeps only the latest one.
     */
    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public void setIs169(boolean is169) {
        this.is169 = is169;
        requestLayout();
    }

    public void hideBottom(boolean hide) {
        bottom.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * A touch does not pause turning in this stub, while ConvenientBanner stops turning while the
     * banner is touched and starts it again on release.
     */
    public ConvenientBanner<T> startTurning(long interval) {
        stopTurning();
        this.interval = interval;
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (is169 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
