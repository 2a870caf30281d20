/*
 * A base FrameLayout shared by these views. It holds the context, a label and a category string
 * that subclasses fill in, and an optional loading view with show and hide helpers. Every
 * constructor calls sinit, which stores the context and builds two translate animations for the
 * loading view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout {

    Context context;
    /**
     * Defaults are empty strings rather than null, so concatenation and display never meet a null
     * before setData runs.
     */
    protected String mLabel = "";
    protected String wCat = "";

    public BaseFrameLayout(Context context) {
        super(context);
        sinit(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        sinit(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sinit(context);
    }

    void sinit(Context context) {
        this.context = context;
        initAnimation();
    }

    /**
     * The show animation slides the view down from one full height above its place to its place in
     * 100 ms. The hide animation slides it up by its own height in 300 ms.
     */
    private void initAnimation() {
        mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF,
                0.0F);

        mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                -1.0F);
        mShowAnimation.setDuration(100);
        mHideAnimation.setDuration(300);
    }

    /**
     * The view must be non-null here, unlike in disLoading. The animation starts before it is made
     * visible.
     */
    protected void showLoading(View loadingView) {
        loadingView.startAnimation(mShowAnimation);
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void disLoading(View loadingView) {
        // isShown is true only when this view and all its ancestors are visible in an attached
        // window, so a loading view that is already hidden or detached is left alone.
        if (loadingView!=null && loadingView.isShown()) {
            loadingView.setVisibility(GONE);
        }
    }

    private TranslateAnimation mShowAnimation;
    private TranslateAnimation mHideAnimation;
    protected View loadingView;

}
