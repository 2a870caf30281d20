/*
 * Builds a two-button alert from the shared tip string and reports the pressed button through the
 * base class's sendCallBack.
 */
package com.tornerex.yanting.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.yanting.R;

/**
 * Warns that playing off Wi-Fi uses mobile data: answers 101 when the user stops, 202 when the user plays on.
 */
public class NetModeDiaFragment extends BaseDialogFragment {
    /**
     * The two codes differ so a receiver can tell them apart. The listeners here send a code only
     * when a button is pressed, so closing the dialog any other way sends neither.
     */
    public static final int CANCEL = 101;
    public static final int CONTINUE = 202;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setMessage(R.string.net_mode_tip)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendCallBack(CANCEL);
                    }
                })
                .setPositiveButton(R.string.net_mode_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendCallBack(CONTINUE);
                    }
                })
                .create();
    }
}
