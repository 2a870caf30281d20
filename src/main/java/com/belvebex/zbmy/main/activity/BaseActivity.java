/*
 * Base for the app's single-page activities. It registers each instance with ExitApplication,
 * reports page timing to MATool, forwards resume and pause to JPush, and provides one shared
 * loading dialog and a themed header. Subclasses call initViews, which builds headerHolder through
 * initHeader, before initListeners, which reads headerHolder and installs a back handler. That
 * handler goes through closeActivity, which the back key also calls, so overriding closeActivity
 * changes both exits.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.HolderHeader;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.ExitApplication;
import com.evnoto.util.StringTool;

public abstract class BaseActivity extends Activity {

    protected ProgressDialog progressDialog;

    protected HolderHeader headerHolder;
    /** The same header under the name that the exchange pages use */
    protected HolderHeader paileTitleHolder;
    /**
     * Set to this at construction; several subclasses assign it again in their initPage.
     */
    public Context context = this;
    protected String pageTitle = "";

    protected String label = "";

    /**
     * getClass() resolves to the concrete subclass, so this holds the subclass name.
     */
    protected String className = getClass().getName();
    protected OnClickInfo clickInfo = new OnClickInfo();
    private String startTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        // Taken once per creation, so every onPause of this instance reports the same start time.
        startTime = StringTool.toUnixTime(String.valueOf(ServerTime.currentTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MATool.onResumeCdtv(context);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pageTitle, the creation time and the current user id. pageTitle stays empty
        // unless a subclass sets it.
        MATool.onPauseCdtv(context, pageTitle, startTime, UserSession.getUserId());
        JPushInterface.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        MATool.onStopCdtv(context);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog is created on first use and then reused. Because it is cancelable, the back key
     * can dismiss it.
     */
    protected void showLoading(){
        if(progressDialog==null){
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("数据加载中,请稍候...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Same as showLoading, but with a message supplied by the caller.
     */
    protected void showLoadingMessage(String msg){
        if(progressDialog==null){
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void dismissLoading(){
        if(null != progressDialog && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    protected void hideLoading(){
        dismissLoading();
    }

    protected void initHeader(){
        headerHolder =  new HolderHeader();
        headerHolder.headLeftTv = (TextView) findViewById(R.id.headLeft);
        headerHolder.headTitleTv = (TextView) findViewById(R.id.headTitle);
        headerHolder.headRightTv = (TextView) findViewById(R.id.headRight);
        headerHolder.headRightTv2 = (TextView) findViewById(R.id.headRight2);
        headerHolder.hContainer = (RelativeLayout) findViewById(R.id.headRl);
        // Both fields refer to the same holder object, so a change made through one is seen
        // through the other.
        paileTitleHolder = headerHolder;

        RelativeLayout hc = (RelativeLayout) findViewById(R.id.headRl);
        RelativeLayout hc1 = (RelativeLayout) findViewById(R.id.headerBar);
        // Only theme 2 recolors the header: headRl when the layout has it, otherwise headerBar.
        // Other themes keep the layout's own color.
        switch (CustomApplication.themeIndex) {
            case 2:
                if(hc != null){
                    hc.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                }else if(hc1 != null){
                    hc1.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                }
                break;
        }
    }

    protected void initViews(){
        initHeader();
    }

    protected void initListeners(){
        // Needs initHeader to have run first. Subclasses that call super first can then replace
        // this back listener with their own.
        headerHolder.headLeftTv.setBackgroundResource(R.drawable.back_btn_selector);
        headerHolder.headLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    protected void closeActivity(){
        finish();
    }

    protected void reportError(Exception ex, Context context){//报告错误
        MATool.getInstance().sendErrorLog( context.getClass().getName(), ex.getMessage());
    }


    @Override
    public void onBackPressed() {
        closeActivity();
    }

}
