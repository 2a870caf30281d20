package com.bigkoo.convenientbanner.holder;

import android.widget.TextView;

/**
 * Stand-in for the fork's title listener (not served): fills the title line of the banner's bottom bar (one or
 * two text views) for the page that comes into view.
 */
public interface TitlePagerChangeListener<T> {
    void onTitlePagetChange(TextView tv, int position, T model);

    void onTitlePagetChange(TextView tv1, TextView tv2, int position, T model);
}
