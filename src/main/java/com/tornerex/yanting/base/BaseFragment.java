/*
 * Gives every page helpers that act only while attached. Toasts check for a context. Progress
 * calls go to the host screen when it is a BaseActivity and do nothing otherwise. Backend calls
 * are cancelled in onDestroyView, not onDestroy, so a page kept on the back stack without its view
 * loses the calls started for that view.
 */
package com.tornerex.yanting.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.utils.StatusBarUtil;

/**
 * The app's pages. Unless isCoverStatusColor is cleared before onActivityCreated, the page's view is padded by the
 * status bar's height so that it starts below the translucent bar. The page owns its backend calls
 * (getOwnerName), which are dropped when its view goes.
 */
public class BaseFragment extends Fragment {
    protected boolean isCoverStatusColor = true;
    /**
     * Static, so one address is shared by every page and outlives any single one.
     */
    private static String rebllionUrl;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (isCoverStatusColor && view != null) {
            // Adds to the layout's own top padding; for example, 8 px of padding with a 72 px bar
            // gives 80 px. Each new view gets it once.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtil.getStatusBarHeight(getContext()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * True while the page shows a video player.
     */
    public boolean hasShowPlayer() {
        return false;
    }

    /**
     * True when the page has used the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Keeps the address where contributions (tip-offs) are sent, as the home columns give it.
     */
    public void setRebllionUrl(String url) {
        rebllionUrl = url;
    }

    public String getOwnerName() {
        // Class name plus identity hash in hex, one tag per page instance.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    public void toast(int resId) {
        // A detached page has no context, so the toast is skipped.
        if (getContext() != null) toast(getString(resId));
    }

    public void toast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String text) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgress(text);
    }

    public void closeProgress() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).closeProgress();
    }

    @Override
    public void onDestroyView() {
        NetUtils.getNetAdapter().cancel(getOwnerName());
        super.onDestroyView();
    }
}
