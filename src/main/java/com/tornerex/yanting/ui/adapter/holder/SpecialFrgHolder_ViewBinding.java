/*
 * Fills the title and image fields of a SpecialFrgHolder from its item view and clears them again
 * on unbind. Both lookups are required, so a missing id or a wrong view class throws during
 * construction, and a second unbind throws because the target is already null.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;

public class SpecialFrgHolder_ViewBinding implements Unbinder {
    private SpecialFrgHolder target;

    @UiThread
    public SpecialFrgHolder_ViewBinding(SpecialFrgHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_special, "field 'title'", CustomFontTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.iv_item_special, "field 'img'", CustomEXImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialFrgHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so a repeated unbind fails fast.
        this.target = null;

        target.title = null;
        target.img = null;
    }
}
