/*
 * Binds a MySubscribeHolder to its row. It stores the image, title, status and time views in the
 * holder's fields and gives the image and status views debounced listeners that both call
 * subscribeClick with the tapped view. The two clickable views are also kept here so unbind can
 * detach their listeners after clearing the holder's fields, and unbind may run only once.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class MySubscribeHolder_ViewBinding implements Unbinder {
    private MySubscribeHolder target;

    /**
     * Each kept view holds a listener that captures target. unbind clears these listeners so the
     * views stop referring to the holder.
     */
    private View view2131296812;

    private View view2131296804;

    @UiThread
    public MySubscribeHolder_ViewBinding(final MySubscribeHolder target, View source) {
        this.target = target;

        View view;
        // The image is looked up as a plain view first because the same id serves both a field and
        // the click method. castView then checks that it is a CustomEXImageView.
        view = Utils.findRequiredView(source, R.id.item_live_item_img, "field 'subscribe_img' and method 'subscribeClick'");
        target.subscribe_img = Utils.castView(view, R.id.item_live_item_img, "field 'subscribe_img'", CustomEXImageView.class);
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subscribeClick(p0);
            }
        });
        target.subscribe_title = Utils.findRequiredViewAsType(source, R.id.item_mysubscribe_title, "field 'subscribe_title'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.item_item_mysubscribe_status, "field 'subscribe_status' and method 'subscribeClick'");
        target.subscribe_status = Utils.castView(view, R.id.item_item_mysubscribe_status, "field 'subscribe_status'", CustomFontTextView.class);
        view2131296804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subscribeClick(p0);
            }
        });
        target.subscribe_time = Utils.findRequiredViewAsType(source, R.id.item_item_mysubscribe_time, "field 'subscribe_time'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySubscribeHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subscribe_img = null;
        target.subscribe_title = null;
        target.subscribe_status = null;
        target.subscribe_time = null;

        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
    }
}
