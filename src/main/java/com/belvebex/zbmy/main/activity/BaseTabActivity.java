/*
 * Tab-host base that registers each instance with ExitApplication and provides a loading dialog
 * that is created on first use and then reused.
 */
package com.belvebex.zbmy.main.activity;

import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.os.Bundle;

import com.evnoto.app.ExitApplication;

public class BaseTabActivity extends TabActivity {

	protected ProgressDialog progressDialog;
    /**
     * Never assigned here; subclasses must set it before calling showLoading, which builds the
     * ProgressDialog from it.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
    }
    
	protected void showLoading(){
		if(progressDialog==null){
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setMessage("数据加载中,请稍候...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	protected void dismissLoading(){
		if(null != progressDialog && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
}
