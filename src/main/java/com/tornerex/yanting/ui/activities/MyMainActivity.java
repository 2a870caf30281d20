/*
 * Hosts the app's main tab screen: four text tabs plus a short-video button, each showing one
 * fragment in the container. Clicks go through tabClick to onTabChanged, which resets every tab's
 * look, highlights the chosen one, records a tracking event and a visit statistic, and calls
 * addFragment to show that tab's fragment under a fixed tag. Fragments are created once per tag
 * and afterwards only hidden and shown, with currentFragment and currentTabIndex tracking what is
 * on screen. onCreate also opens the home tab, applies the stored push setting, starts the ad
 * service with a handler that calls requestAd, and loads the logged-in user's data into the cache.
 * Back presses go first to the shown fragment and otherwise to a double-press exit.
 */
package com.tornerex.yanting.ui.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.base.BaseFragment;
import com.tornerex.yanting.beans.ServiceCityListVo;
import com.tornerex.yanting.beans.UserInfoBean;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.ui.fragment.MineFragment;
import com.tornerex.yanting.ui.fragment.MyPlatFormFragment;
import com.tornerex.yanting.ui.fragment.ServiceFragment;
import com.tornerex.yanting.ui.fragment.ShortVideoFragment;
import com.tornerex.yanting.ui.manager.AdPictureManager;
import com.tornerex.yanting.utils.UserManager;
import com.tornerex.yanting.utils.VersionUtil;

import java.util.ArrayList;

public class MyMainActivity extends BaseActivity {


    @BindView(R.id.container)
    protected FrameLayout container;

    @BindView(R.id.tab_1)
    protected TextView tab1;
    @BindView(R.id.tab_2)
    protected TextView tab2;
    @BindView(R.id.tab_3)
    protected TextView tab3;
    @BindView(R.id.tab_4)
    protected TextView tab4;


    @BindView(R.id.short_btn)
    protected RelativeLayout shortVideoBtn;
    @BindView(R.id.short_icon)
    protected ImageView shortVideoBtnIcon;
    @BindView(R.id.short_name)
    protected ImageView shortVideoBtnName;
    /**
     * The fragment now in the container; addFragment hides it before showing the next one and then
     * replaces it. It is null until the first tab is opened.
     */
    private BaseFragment currentFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 at start, so
     * the first press always falls in the toast branch.
     */
    private long mExitTime;
    /**
     * Index of the tab on screen, in the numbering tabClick uses; it is -1 at start so that
     * onTabChanged(0) in onCreate is not skipped as a repeat.
     */
    private int currentTabIndex = -1;
    /**
     * Message code that the handler answers by requesting the ad image.
     */
    private static final int GET_AD_IMG = 0;
    private AdPictureManager adPicManager;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThisImmersive(true);
        super.onCreate(savedInstanceState);
        // These two pairs are attached to every tab tracking event in onTabChanged; they are added
        // before onTabChanged(0) so the first event already carries them.
        pairs.add(new Pair<>("页面", "导航"));
        pairs.add(new Pair<>("行为类型", "点击"));
        SharedPreferencesUtil.setParam(this, "FLOAT_AD", true);
        new HomeFragment();
        new MyPlatFormFragment();
        new ShortVideoFragment();
        new ServiceFragment();
        new MineFragment();
        // Opens the home tab at start; the tab views it styles must already be bound at this
        // point, since onCreate itself never calls initInject.
        onTabChanged(0);

        initPush();
        adPicManager = new AdPictureManager(this);
        // A Handler built with no looper uses the looper of the thread that creates it, the main
        // thread here, so requestAd runs on the main thread; null messages and other codes are
        // ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case GET_AD_IMG:
                        requestAd();
                        break;
                }
            }
        };
        // The handler is passed to the ad manager, so a GET_AD_IMG message posted to it leads to
        // requestAd.
        adPicManager.startAdService(handler, 0);
        initUserData();
        SharedPreferencesUtil.setParam(this, "START_PAGE_SETTING", false);
        SharedPreferencesUtil.setParam(this, "APP_VERSION", VersionUtil.getVersionCode(this));
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    /**
     * 请求广告图片
     */
    private void requestAd() {
        // Concatenating with an empty string passes the activity's toString text as the request's
        // identifying string.
        adPicManager.requestAdPic(this + "");
    }

    private void initPush() {
        // Push is on unless the stored flag was set to false; with no stored value it defaults to
        // true.
        boolean last_push_state = (boolean) SharedPreferencesUtil.getParam(this, "PUSH_KEY", true);
        if (last_push_state) {
            // Writing true back persists the default, so the flag exists after the first start.
            SharedPreferencesUtil.setParam(this, "PUSH_KEY", true);
            JPushInterface.resumePush(this);
            // The alias is the same fixed value on every device, sent with sequence number 0.
            JPushInterface.setAlias(this, 0, "scgc2_0");
        } else {
            JPushInterface.stopPush(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    @OnClick({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.short_btn})
    public void tabClick(View v) {
        // Tab indexes do not follow the view order: tab_1 gives 0, tab_2 gives 1, short_btn gives
        // 2, tab_3 gives 3 and tab_4 gives 4. For example, tapping tab_3 calls onTabChanged(3),
        // which shows ServiceFragment.
        switch (v.getId()) {
            case R.id.tab_1:
                onTabChanged(0);
                break;
            case R.id.tab_2:
                onTabChanged(1);
                break;
            case R.id.tab_3:
                onTabChanged(3);
                break;
            case R.id.tab_4:
                onTabChanged(4);
                break;
            case R.id.short_btn:
                onTabChanged(2);
                break;
            default:
                break;
        }
    }

    // 界面切换具体处理方法
    public void onTabChanged(int tabId) {
        // Tapping the tab already shown does nothing; this also keeps addFragment from being asked
        // for the current tag, where it would show and hide the same fragment in one transaction.
        if (currentTabIndex != tabId) {
            // Every tab is first drawn unselected (grey top icon, disabled colour) and the
            // short-video button gets its plain images, so only the case below leaves one item
            // highlighted.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_home_unsel);
            tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab1.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));
            Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_home_weipingtai_unsel);
            tab2.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
            tab2.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_home_service_unsel);
            tab3.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
            tab3.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            Drawable drawable4 = getResources().getDrawable(R.mipmap.icon_home_mine_unsel);
            tab4.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
            tab4.setTextColor(getResources().getColor(R.color.multiStateButtonDisabled));

            shortVideoBtnIcon.setImageResource(R.mipmap.all_icon_tabplay);
            shortVideoBtnName.setImageResource(R.mipmap.all_icon_duanshipin);


            // Each case shows its fragment, records the new index, sends a tracking event with the
            // shared pairs, highlights its tab and records a visit with the user's phone number,
            // or an empty string when logged out. An index with no case, such as 5, leaves every
            // tab unselected and currentTabIndex unchanged.
            switch (tabId) {
                case 0:
                    addFragment("HomeFragment");
                    currentTabIndex = tabId;
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "首页", "", 200, pairs);
                    Drawable drawable11 = getResources().getDrawable(R.mipmap.icon_home_sel);
                    tab1.setCompoundDrawablesWithIntrinsicBounds(null, drawable11, null, null);
                    tab1.setTextColor(getResources().getColor(R.color.colorFontSelect));
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "首页", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "首页", "", "0");
                    }
                    break;
                case 1:
                    addFragment("PlatFormFragment");
                    currentTabIndex = tabId;
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "爆料", "", 200, pairs);
                    Drawable weiping = getResources().getDrawable(R.mipmap.icon_home_weipingtai_sel);
                    tab2.setCompoundDrawablesWithIntrinsicBounds(null, weiping, null, null);
                    tab2.setTextColor(getResources().getColor(R.color.colorFontSelect));
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "爆料", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "爆料", "", "0");
                    }
                    break;
                case 3:
                    addFragment("ServiceFragment");
                    currentTabIndex = tabId;
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "服务", "", 200, pairs);
                    Drawable drawable111 = getResources().getDrawable(R.mipmap.icon_home_service_sel);
                    tab3.setCompoundDrawablesWithIntrinsicBounds(null, drawable111, null, null);
                    tab3.setTextColor(getResources().getColor(R.color.colorFontSelect));
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "服务", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "服务", "", "0");
                    }
                    break;
                case 4:
                    addFragment("MineFragment");
                    currentTabIndex = tabId;
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "我的", "", 200, pairs);
                    Drawable draw = getResources().getDrawable(R.mipmap.icon_home_mine_sel);
                    tab4.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
                    tab4.setTextColor(getResources().getColor(R.color.colorFontSelect));
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "我的", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "我的", "", "0");
                    }
                    break;
                // The short-video button has no text colour to set; its pressed state is shown by
                // swapping both image views.
                case 2:
                    addFragment("ShortVideoFragment");
                    currentTabIndex = tabId;
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "短视频", "", 200, pairs);
                    shortVideoBtnIcon.setImageResource(R.mipmap.all_icon_tabplay_pressed);
                    shortVideoBtnName.setImageResource(R.mipmap.all_icon_duanshipin_pressed);
                    if (UserManager.isLoginS()) {
                        StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "短视频", "", "0");
                    } else {
                        StatisticsMainInit.newsInfoVisit("", "", "短视频", "", "0");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each tag maps to one fragment instance kept by the fragment manager, so a tab's fragment is
     * built on its first visit and later only hidden and shown, keeping its state.
     */
    private void addFragment(String tag) {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // First visit: create the fragment for this tag, hide the current one and add the new one
        // under the tag so findFragmentByTag finds it next time.
        if (fragment == null) {
            if (tag.equals("HomeFragment")) {
                fragment = new HomeFragment();
            } else if (tag.equals("PlatFormFragment")) {
                fragment = new MyPlatFormFragment();
            } else if (tag.equals("ShortVideoFragment")) {
                fragment = new ShortVideoFragment();
            } else if (tag.equals("ServiceFragment")) {
                fragment = new ServiceFragment();
            } else if (tag.equals("MineFragment")) {
                fragment = new MineFragment();
            }
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.container, fragment, tag);
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, at the cost of the change being lost if that state is restored.
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } else {
            // Later visit: show the stored fragment and hide the current one in the same
            // transaction.
            transaction.show(fragment);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The shown tab uses the back press first (a player in full screen leaves it).
        if (currentFragment != null && currentFragment.onBackPressed()) return;
        // Otherwise the press counts toward the double-press exit.
        exit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //双击两次结束
    public void exit() {

        // A press more than 2000 ms after the last toast shows the toast and starts a new window;
        // a press within it ends the app. For example, with presses at 10,000 and 11,500 ms the
        // first gives the toast and the second, 1,500 ms later, exits; a second press at 12,500
        // would show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // finish closes this activity, and the lines after it end the whole process rather
            // than leaving it in the background.
            finish();
            ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).restartPackage(getPackageName());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started activity that returns RESULT_OK, whatever the request code, reloads the user
        // data.
        if (resultCode == RESULT_OK) initUserData();
    }

    private void getCityList(String cityId) {
        // A null or empty city id sends no request.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        NetUtils.getNetAdapter().getServiceCityList(getOwnerName(), cityId, new AbsNetCallBack<ServiceCityListVo>(ServiceCityListVo.class) {
            @Override
            public void onSuc(ServiceCityListVo beans) {
                // The cached city list is only replaced when the response carries one, so a
                // response without a list keeps the earlier cached list.
                if (beans.getListInfo() != null) {
                    Cache.getInstance().setServiceCityList(beans.getListInfo());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable error, String detail) {
                super.onError(error, detail);
            }
        });
    }

    /**
     * Key/value pairs passed with every tab tracking event and filled in onCreate; as a field
     * initializer it exists before onCreate runs.
     */
    ArrayList<Pair<String, String>> pairs = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets FLOAT_AD to true on the way out, matching the value written in onCreate.
        SharedPreferencesUtil.setParam(this, "FLOAT_AD", true);
    }

    /**
     * 获取当前用户信息
     */
    private void initUserData() {
        // Only a logged-in user is loaded; the phone number goes as userId along with the token,
        // and a successful reply replaces the cached user info. Errors fall to the base callback's
        // handling.
        if (UserManager.getInstance().isLogin()) {
            ArrayMap<String, Object> map = new ArrayMap<String, Object>();
            map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            map.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postGetUserData(getOwnerName(), map, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
                @Override
                public void onSuc(UserInfoBean beans) {
                    Cache.getInstance().setUserInfo(beans);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                }

                @Override
                public void onError(Throwable error, String detail) {
                    super.onError(error, detail);
                }
            });
        }
    }
}
