/*
 * Shows a single-choice AlertDialog over a list of LiveAdvanceInfo. The setters hand in the list,
 * the current name and the listener before the dialog is created, and onCreateDialog reads them
 * once.
 */
package com.tornerex.yanting.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.tornerex.yanting.beans.LiveAdvanceInfo;

import java.util.ArrayList;

/**
 * Picks one of a list of live settings (a channel, a bit rate or a size) by its name; the one chosen before is
 * marked. The choice goes to the OnSelectedListener.
 */
public class ChannelDiaFragment extends DialogFragment {
    /**
     * The list is kept as given, not copied, so changes the caller makes before onCreateDialog
     * show up in the dialog.
     */
    private ArrayList<LiveAdvanceInfo> datas = new ArrayList<>();
    private String selectedName;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(LiveAdvanceInfo s);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setDatas(ArrayList<LiveAdvanceInfo> datas) {
        this.datas = datas;
    }

    public void setSelectedData(String name) {
        this.selectedName = name;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[datas.size()];
        // A value of -1 marks nothing, as when no name was set or none matches. With duplicate
        // names, the last match is the one marked.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = datas.get(i).getName();
            if (!TextUtils.isEmpty(selectedName) && selectedName.equals(names[i])) checked = i;
        }
        return new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into datas. The dialog stays open after the
                        // tap unless the listener closes it.
                        if (onSelectedListener != null) onSelectedListener.onSelected(datas.get(which));
                    }
                })
                .create();
    }
}
