// Stand-in for XPopup (not served by the registry): a builder that shows a popup view in a dialog window.
package com.lxj.xpopup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) { this.context = context; }

        /**
         * Ignored: the dialog cannot be dragged, unlike XPopup's draggable popups.
         */
        public Builder enableDrag(boolean enable) { return this; }

        /**
         * Ignored: nothing here depends on destroying the popup on dismiss.
         */
        public Builder isDestroyOnDismiss(boolean destroy) { return this; }

        public Builder dismissOnTouchOutside(boolean dismiss) { dismissOnTouchOutside = dismiss; return this; }

        /**
         * Ignored, so the back key is not tied to this setting here, whereas XPopup honours it.
         */
        public Builder dismissOnBackPressed(boolean dismiss) { return this; }

        /** the popup opens in a dialog here: the anchor view and shadow are not drawn */
        public Builder atView(android.view.View view) { return this; }

        public Builder hasShadowBg(boolean hasShadowBg) { return this; }

        /** the popup opens in a dialog here, in view mode too */
        public Builder isViewMode(boolean viewMode) { return this; }

        /** the touch point on the view that an attached popup would open at: not needed in a dialog */
        public Builder watchView(android.view.View view) { return this; }

        /** the dialog takes its content's own height */
        public Builder maxHeight(int maxHeight) { return this; }

        /** popups are drawn light here */
        public Builder isDarkTheme(boolean dark) { return this; }

        /** the title over the texts as a list */
        public AttachListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            AttachListPopupView popup = asAttachList(data, null, listener);
            TextView head = new TextView(context);
            head.setText(title);
            head.setPadding(40, 24, 40, 24);
            ((ViewGroup) popup.getChildAt(0)).addView(head, 0);
            return popup;
        }

        /** the texts as a list; icons are not drawn */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            // Only dismissOnTouchOutside is carried over from the builder; the other builder
            // settings have no effect.
            AttachListPopupView popup = new AttachListPopupView(context, data, listener);
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText, confirm, cancel, hideCancel));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
