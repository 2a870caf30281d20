/*
 * Shared base for the home-screen fragments. It reports resume, pause and stop to MATool
 * analytics, offers a reusable loading dialog, and wires a standard header whose left button
 * toggles the sliding menu of the host MainActivity. Subclasses implement initViews and loadData2,
 * and must assign context and mainActivity themselves before they use the dialog, the header or
 * closeMenu, because this class leaves both null. The pause report carries pageName, the creation
 * time and the current user id.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.HolderHeader;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.StringTool;

/**
 * 基类
 */
public abstract class BaseFragment extends Fragment {
    protected Context context = null;
    protected String pageName = "";// 页面名称
    /**
     * Evaluated per instance, so it names the concrete subclass rather than BaseFragment.
     */
    protected String className = getClass().getName();
    protected MainActivity mainActivity;// 主界面
    protected HolderHeader headerHolder;
    protected ProgressDialog progressDialog;
    /**
     * Captured once, when the fragment object is constructed, from server time converted by
     * StringTool. Every pause report reuses it, so it marks creation and not the latest resume.
     */
    private String createTime = StringTool.toUnixTime(String.valueOf(ServerTime.getTime()));

    // =========================================抽象方法===============================================//

    /**
     * 初始化视图
     *
     * @param view 根布局
     */
    abstract void initViews(View view);

    /**
     * 加载数据
     */
    abstract void loadData2();

    // ======================================默认实现==================================================//


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        MATool.onResumeCdtv(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MATool.onPauseCdtv(getActivity(), pageName, createTime, UserSession.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        MATool.onStopCdtv(context);
    }

    /**
     * 显示正在加载的信息
     */
    protected void showLoading() {
        // The dialog is created once and then reused, and it needs context to be set first. It is
        // cancelable, so Back closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("数据加载中,请稍候...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 显示正在加载的信息
     */
    protected void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 释放正在加载的信息
     */
    protected void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden, so it may be called
        // more often than showLoading.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 初始化头部
     *
     * @param view 根布局
     */
    protected void initHeader(View view) {
        headerHolder = new HolderHeader();
        headerHolder.headLeftTv = (TextView) view.findViewById(R.id.headLeft);
        headerHolder.headTitleTv = (TextView) view.findViewById(R.id.headTitle);
        headerHolder.headRightTv = (TextView) view.findViewById(R.id.headRight);
        headerHolder.headRightTv2 = (TextView) view.findViewById(R.id.headRight2);

        headerHolder.hContainer = (RelativeLayout) view.findViewById(R.id.headRl);

        // The left button always toggles the slide menu through mainActivity. A subclass may
        // replace this listener after the call, as BbsFragment does.
        headerHolder.headLeftTv.setBackgroundResource(R.drawable.home_slidemenu);
        headerHolder.headLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mainActivity.getSlidingMenu().toggle();
            }
        });

        //设置自定义的皮肤
        RelativeLayout titleBar = (RelativeLayout) view.findViewById(R.id.headRl);
        int themeIndex = CustomApplication.themeIndex;
        // Only theme index 2 recolors the title bar; the other indexes keep the layout's own
        // background.
        switch (themeIndex) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                if (titleBar != null) {
                    titleBar.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                }
                break;
            case 3:
                break;
            default:
                break;
        }

    }

    protected void closeMenu() {
        mainActivity.getSlidingMenu().toggle();
    }

    /**
     * 上传异常日志
     *
     * @param e        异常
     * @param instance 实例
     */
    protected void logError(Exception e, Context instance) {
        // Sends the class name of the given instance, not of this fragment, together with the
        // exception message.
        MATool.getInstance().sendErrorLog(instance.getClass().getName(), e.getMessage());
    }


}
