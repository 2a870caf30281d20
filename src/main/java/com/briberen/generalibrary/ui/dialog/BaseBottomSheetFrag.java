/*
 * Subclasses supply a layout id and initView. onCreateView inflates the layout without attaching
 * it and stores it in rootView before calling initView, so initView can look up views in rootView;
 * it then returns rootView as the sheet's content.
 */
package com.briberen.generalibrary.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * A sheet that slides up from the bottom: its layout (getLayoutResId) is inflated into rootView, then initView
 * sets it up.
 */
public abstract class BaseBottomSheetFrag extends BottomSheetDialogFragment {
    protected View rootView;

    public abstract int getLayoutResId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        return rootView;
    }

    protected void toast(String text) {
        // Skips the toast when the fragment has no context, as when it is no longer attached.
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
