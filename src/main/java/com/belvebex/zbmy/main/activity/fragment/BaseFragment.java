/*
 * Gives fragments one progress dialog each: showProgress creates it on first use, sets a
 * cancelable loading message and shows it, and dismissProgress hides it only while it is showing.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
	
	
	protected void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		progressDialog.setMessage("数据加载中,请稍候...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	protected void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
	}

	/** 进度条 */
    public ProgressDialog progressDialog;
	
}
