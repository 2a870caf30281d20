// Stand-in for XPopup's confirm popup (not served by the registry): title, content, cancel and confirm; a tap tells
// the listener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setPadding(40, 32, 40, 24);
        for (CharSequence text : new CharSequence[]{title, content}) {
            if (text == null) continue;
            TextView view = new TextView(context);
            view.setText(text);
            box.addView(view);
        }
        LinearLayout buttons = new LinearLayout(context);
        if (!hideCancel) buttons.addView(button(context, cancelText, () -> { if (cancel != null) cancel.onCancel(); }));
        buttons.addView(button(context, confirmText, () -> { if (confirm != null) confirm.onConfirm(); }));
        box.addView(buttons);
        addView(box);
    }

    private TextView button(Context context, CharSequence text, Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(24, 24, 24, 8);
        button.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        return button;
    }
}
