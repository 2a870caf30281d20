// Stand-in for XPopup's attached list (not served by the registry): the texts one under another; a tap tells the
// listener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context, String[] data, OnSelectListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setPadding(40, 24, 40, 24);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        addView(list);
    }
}
