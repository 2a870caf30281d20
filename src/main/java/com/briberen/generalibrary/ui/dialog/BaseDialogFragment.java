/*
 * Holds an optional ICallBack. A subclass calls sendCallBack with a code, and the caller receives
 * that code as Message.what together with this dialog. With no callback set, the choice is
 * dropped.
 */
package com.briberen.generalibrary.ui.dialog;

import android.os.Message;
import android.support.v4.app.DialogFragment;

/**
 * A dialog that answers its caller through ICallBack with a message whose what says what the user chose.
 */
public class BaseDialogFragment extends DialogFragment {
    private ICallBack callBack;

    public interface ICallBack {
        void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message message);
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isShow() {
        // False before the dialog exists and once it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Hands the choice what to the caller.
     */
    protected void sendCallBack(int what) {
        if (callBack != null) {
            // Taken from the shared message pool instead of being allocated.
            Message message = Message.obtain();
            message.what = what;
            callBack.onCallBackMsg(this, message);
        }
    }
}
