package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's tab listener in the app's fork: a tab tapped, tapped again, or reached by swiping
 * the pages.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabScrollTo(int position);
}
