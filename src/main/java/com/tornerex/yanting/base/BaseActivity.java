/*
 * Gives every screen shared setup and helpers. These are an optional translucent status bar, view
 * binding through initInject, one reusable progress dialog, toasts, a guarded dialog show and a
 * login request. onDestroy tears down in a fixed order: it closes the progress dialog, cancels the
 * backend calls tagged with getOwnerName, and then lets the framework finish.
 */
package com.tornerex.yanting.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.briberen.generalibrary.ui.dialog.ShareFragment;
import com.briberen.generalibrary.utils.IShares;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.utils.StatusBarUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The app's screens: initInject sets the content view and binds it while onCreate runs; an immersive screen draws
 * under a translucent status bar. The screen owns its backend calls (getOwnerName), which are dropped when it is
 * destroyed. Its dialogs show while its state is not saved; the share sheet shares an item's title and address.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code used by toLogin; a subclass matches it in onActivityResult.
     */
    public static final int CODE_REQUEST_LOGIN = 303;
    /**
     * Read once in onCreate, so setThisImmersive only works before super.onCreate.
     */
    private boolean immersive;
    private ProgressDialog progressDialog;
    protected Unbinder butterUnbinder;

    /**
     * Call before super.onCreate.
     */
    protected void setThisImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initInject, so subclasses set their view after the bar is already
        // translucent.
        if (immersive) StatusBarUtil.setTranslucentStatus(this);
        initInject();
    }

    /**
     * Sets the content view and binds its views.
     */
    protected void initInject() {
    }

    /**
     * Sets the layout as the content view and binds its views.
     */
    protected void initButterknifeBiner(int layout) {
        setContentView(layout);
        // Kept for subclasses; it stays null when a screen does not call this method.
        butterUnbinder = ButterKnife.bind(this);
    }

    public void safeShowDialog(DialogFragment dialog, String tag) {
        // Committing a fragment after state is saved throws IllegalStateException, so the dialog
        // is skipped then, and also once the screen is finishing.
        if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) dialog.show(getSupportFragmentManager(), tag);
    }

    protected void share(final String title, final String url) {
        ShareFragment sheet = new ShareFragment();
        sheet.setShares(new IShares() {
            @Override
            public String getShareTitle() {
                return title;
            }

            @Override
            public String getShareURL() {
                return url;
            }
        });
        safeShowDialog(sheet, "share");
    }

    public String getOwnerName() {
        // Class name plus identity hash in hex, e.g. SomeActivity@1b2c3d, so each live screen tags
        // its own calls apart from another instance of the same class.
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * A message from a helper working for this screen; answers 0.
     */
    public int onOtherCallback(Message msg) {
        return 0;
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String text) {
        showProgress(text, false);
    }

    public void showProgress(String text, boolean cancelable) {
        if (isFinishing()) return;
        // One dialog is created lazily and reused, so repeated calls update the message instead of
        // stacking dialogs.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Opens the login screen; its result comes back under CODE_REQUEST_LOGIN.
     */
    protected void toLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), CODE_REQUEST_LOGIN);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, and this screen's calls are cancelled by
        // owner name before the framework destroys it.
        closeProgress();
        NetUtils.getNetAdapter().cancel(getOwnerName());
        super.onDestroy();
    }
}
