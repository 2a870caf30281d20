package com.lxj.xpopup.core;

import android.content.Context;

/** A popup attached to a view; shown in a dialog like the others. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) { super(context); }
}
