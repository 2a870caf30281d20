// Stand-in for XPopup's BottomPopupView (not served by the registry): a popup at the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override
    public BasePopupView show() {
        super.show();
        if (getDialogWindow() != null) {
            getDialogWindow().setGravity(Gravity.BOTTOM);
            getDialogWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }
}
