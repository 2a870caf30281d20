// Stand-in for XPopup's BasePopupView (not served by the registry): the popup's view, shown in its own dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) { super(context); }

    protected int getImplLayoutId() { return 0; }

    protected void onCreate() { }

    protected void onDismiss() { }

    public BasePopupView show() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        dialog = new Dialog(getContext());
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.setCancelable(dismissOnTouchOutside);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.show();
        return this;
    }

    protected void initPopupContent() {
        if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }

    public View getPopupImplView() { return getChildAt(0); }

    /** the dialog's window once shown */
    protected android.view.Window getDialogWindow() { return dialog == null ? null : dialog.getWindow(); }

    public boolean isShow() { return dialog != null && dialog.isShowing(); }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
