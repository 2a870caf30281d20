/*
 * Runs the app's start screen: it decides between a first-run agreement dialog, swipeable guide
 * pages, a banner of server-provided ads, or a cached GIF or still image, and then opens the main
 * activity or simply closes. onCreate compares the installed version code with the stored one; a
 * newer version shows the agreement dialog, whose AGREE result leads to loadView, while an
 * unchanged version calls loadView directly. On a cold start, loadView builds a permission checker
 * whose WHAT_CHECKED message requests the ad list; a return from background requests it at once.
 * The ad response feeds either initAdStart (banner) or loadGif (cached file), and the countdown
 * runs as the inner runnable on the main Handler or as a java.util.Timer. The flags hasExit and
 * hasCallFinish, shared by the navigation methods, stop repeat calls from navigating twice, and
 * the download callback drives a separate installer path.
 */
package com.tornerex.yanting.ui.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.jiongbull.jlog.JLog;
import com.mob.tools.utils.DeviceHelper;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.AdPicItem;
import com.tornerex.yanting.beans.FPage;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.holder.AdInfoHolder;
import com.tornerex.yanting.ui.dialog.CheckPermission;
import com.tornerex.yanting.ui.dialog.UserAgreementDiaFragment;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.utils.UIUtils;
import com.tornerex.yanting.ui.utils.update.DownloadManager;
import com.tornerex.yanting.utils.DeviceIdUtil;
import com.tornerex.yanting.utils.GaoDeLocationUtil;
import com.tornerex.yanting.utils.LocalSPUtils;
import com.tornerex.yanting.utils.StatusBarUtil;
import com.tornerex.yanting.utils.UserManager;
import com.tornerex.yanting.utils.VersionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @功能 启动页面
 */

public class SplashActivity extends BaseActivity implements DownloadManager.OnDownloadSuccess,
        GaoDeLocationUtil.LocationChangeListener {

    private static final long BACK_FROM_TIME = 1500;

    /**
     * Plain launch view; initStart shows it, and initAdStart hides it once there are pictures to
     * page through.
     */
    @BindView(R.id.act_aplash)
    protected View vStart;

    /**
     * Holds the banner and the countdown; it is shown only when initAdStart has a non-empty
     * picture list.
     */
    @BindView(R.id.act_aplash_ad)
    protected View vAdStart;

    private boolean hasCallToMain;

    /**
     * Shows a cached animated splash; loadGif makes it visible only for a stored path ending in
     * .gif.
     */
    @BindView(R.id.img_gif)
    protected GifImageView gifImg;

    /**
     * Directory and file name of the downloaded installer from onDownloadSuccess, kept so
     * installApk can run again after the unknown-sources settings screen returns.
     */
    private String mSavePath;
    private String fileName;
    /**
     * Created only on a cold start in initStart; the lifecycle and result callbacks forward to it
     * only when it is non-null.
     */
    private CheckPermission checkPermission;
    /**
     * Set by onCountDownFinish so that a second expiry or skip click does not navigate again.
     */
    private boolean hasCallFinish;
    /**
     * Main-thread handler created in loadView; it runs the countdown runnable and is the hop back
     * from the Timer thread. It stays null until loadView runs.
     */
    private Handler handler;

    private long startShowTime = -1;
    //启动页切换显示图片
    private static Integer[] imgsRes = new Integer[]{
            R.drawable.app_guide_img_1,
            R.drawable.app_guide_img_2,
            R.drawable.app_guide_img_3,
            R.drawable.app_guide_img_4
    };

    /**
     * Receives the number written by CuntDownTask on each tick.
     */
    @BindView(R.id.splash_time)
    protected TextView time_tv;
    @BindView(R.id.splash_img)
    protected ImageView img;
    /**
     * Countdown box; hidden for guide pages, shown for ads.
     */
    @BindView(R.id.rl_time)
    protected View vTime;
    /**
     * Cancelled and cleared on skip and on destroy when it is non-null.
     */
    private CountDownTimer myCountDownTimer;

    /**
     * GIF decoded by loadGif; its completion listener ends the splash.
     */
    GifDrawable gif;
    /**
     * Holds either guide drawable ids (Integer) or ad image URLs (String), which is why the item
     * type is Object.
     */
    @BindView(R.id.splash_images)
    protected ConvenientBanner<Object> splash_images;
    /**
     * Ad items from the last successful ad response, in the same order as adImgs, so a banner
     * position also indexes this list on click.
     */
    private ArrayList<ImageUr> imageList;
    private Gson gson;
    private int adTime;
    /**
     * pics is the list given to the banner; adImgs holds the ad URLs filled by getAdPic or
     * setPages and is also passed to the ad activity.
     */
    private ArrayList<Object> pics, adImgs;
    /**
     * Current countdown runnable; it is removed from the handler before a new one is posted, and
     * again on destroy.
     */
    private CuntDownTask cuntDownRunable;
    /**
     * Preference key of the first-start flag, read with a default of true.
     */
    public static final String START_KEY = "START_PAGE_SETTING";
    /**
     * Preference key of the last recorded version code, compared with the installed one in
     * onCreate.
     */
    public static final String APP_VERSION_KEY = "APP_VERSION";
    private UserAgreementDiaFragment readDiaFragment;

    /**
     * Version check first: either the agreement dialog or loadView, never both in the same call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in place while the base class sets itself up.
        setThisImmersive(true);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        // Enables activity tracking for the whole application, with its debug output turned off.
        AlnoniaWebDissector.getInstance().enableActivityTracking(getApplication());
        AlnoniaWebDissector.getInstance().enableDebug(false);

        // The default is true, so a device with no stored value counts as a first start.
        isFirstStart = (boolean) SharedPreferencesUtil.getParam(this, START_KEY, true);
        //判断版本更新
        int versionNew = VersionUtil.getVersionCode(SplashActivity.this);
        // The stored code defaults to 0, so any real version code counts as newer when nothing has
        // been saved.
        int versionOld = (int) SharedPreferencesUtil.getParam(SplashActivity.this, APP_VERSION_KEY, 0);
        // Example: installed code 12 over stored 11 takes the upgrade path, with first-start mode,
        // a cleared column list and the agreement dialog, and loadView waits for AGREE. Equal
        // codes skip the dialog.
        if (versionNew > versionOld) {
            isFirstStart = true;
            //重置栏目列表
            SharedPreferencesUtil.setParam(this, "column_list_id", "");
            showAgreement();
        } else {
            loadView();
        }
    }

    /**
     * Runs after the agreement, or directly when the version is unchanged.
     */
    private void loadView() {
        // A state of 1 from the background check ends the activity at once, before any handler,
        // timer or permission work.
        int state = UIUtils.isBackground(this);
        if (state == 1) {
            finish();
            return;
        }
        // FROM_TAG marks a return from background; that path skips start logging, user reset and
        // the permission checker and goes straight to the ad request.
        isFromBackground = getIntent().getBooleanExtra("FROM_TAG", false);

        // Created before initStart because the TimerTask and the countdown both post to it.
        handler = new Handler();
        if (!isFromBackground) {
            SharedPreferencesUtil.setParam(this, "is_float_ad_show", true);
            // Device description sent with the start event: brand, model and release joined with
            // slashes.
            String info = Build.BRAND + "/" + Build.MODEL + "/" + Build.VERSION.RELEASE;
            SkipUtil.skipToAddUserOperate(this, getOwnerName(), 24, 0, info, "", "");
            initUser();
        }
        // initStart comes before the runtime permission request; the permission result later sets
        // up statistics.
        initStart();
        initPermission();
    }

    private void showAgreement() {
        readDiaFragment = new UserAgreementDiaFragment();
        if (!readDiaFragment.isShow()) {
            readDiaFragment.setCallBack(callBack);
            readDiaFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Routes dialog results: refuse finishes and ends the process, agree continues into loadView,
     * and the two read options open the agreement viewer with rule_type 0 or 1.
     */
    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message message) {
            if (message.what == UserAgreementDiaFragment.REFUSE) {
                // finish comes first so the activity is already closing when exit ends the
                // process.
                finish();
                exit();
            } else if (message.what == UserAgreementDiaFragment.AGREE) {
                loadView();
            } else if (message.what == UserAgreementDiaFragment.READ_AGREEMENT) {
                Intent intent = new Intent(SplashActivity.this, UserAgreementActivity.class);
                intent.putExtra("rule_type", 0);
                startActivity(intent);
            } else if (message.what == UserAgreementDiaFragment.READ_POLICY) {
                Intent intent = new Intent(SplashActivity.this, UserAgreementActivity.class);
                intent.putExtra("rule_type", 1);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Only a cold start has a checker, so a return from background forwards nothing.
        if (checkPermission != null)
            checkPermission.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化闪屏
     */
    private void initAdStart() {
        // The skip button goes through onClickSkip, which ends the countdown and navigates.
        findViewById(R.id.splash_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSkip(v);
            }
        });
        // Guide drawables on a first start, otherwise the ad URLs; for ads, pics points at adImgs
        // itself.
        pics = new ArrayList<>();
        splash_images.setIs169(false);
        if (isFirstStart) {
            // Guide pages are swiped by hand, so auto paging is stopped and the countdown box is
            // hidden.
            splash_images.stopTurning();
            for (int i = 0; i < imgsRes.length; i++) {
                pics.add(imgsRes[i]);
            }
            vTime.setVisibility(View.GONE);
        } else {
            pics = adImgs;
            vTime.setVisibility(View.VISIBLE);
        }
        // Only a non-empty list swaps the plain view for the banner; with an empty list vStart
        // keeps whatever state it had before.
        if (ListUtils.isListValued(pics)) {
            vStart.setVisibility(View.GONE);
            vAdStart.setVisibility(View.VISIBLE);
        } else {
            vAdStart.setVisibility(View.GONE);
        }

        // No looping, so reaching the last page is final and the last-page check below stays
        // meaningful.
        splash_images.setCanLoop(false);
        splash_images.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With four guide images, selecting index 3 sets isJump and any other index clears
                // it; item clicks read it to leave the guide.
                if (i == imgsRes.length - 1) {
                    isJump = true;
                } else {
                    isJump = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        setAdPic(pics);
    }

    /**
     * Timer countdown for a still splash image; count holds the seconds left, loaded from the
     * stored TIME in loadGif.
     */
    TimerTask task;
    Timer timer;
    int count = 0;
    private void initStart() {
        vStart.setVisibility(View.VISIBLE);
        vAdStart.setVisibility(View.GONE);
        //倒计时结束后展示广告页
        task = new TimerTask() {
            @Override
            public void run() {
                count--;
                if(count <= 0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            initAdStart();//展示广告页
                        }
                    });
                }

            }
        };
        // Cold start: the checker runs its update check first, and its WHAT_CHECKED message
        // reaches onOtherCallback, which requests ads. From background, ads are requested at once.
        if (!isFromBackground) {
            //优先检测权限
            checkPermission = new CheckPermission(this);
            checkPermission.updateVersion2(this);
        } else {
            //从后台切过来
            getAdPic();//添加广告页
        }
    }

    /**
     * Seconds per ad page, taken from the ad response or from setPages (3 when the text is empty);
     * it sets the banner interval and the countdown.
     */
    private int time;

    /**
     * Fallback used when no ads can be shown; on a first start it shows the guide pages instead.
     */
    private void loadGif() {

        //默认时请显示引导页
        if (isFirstStart) {
            initAdStart();
            return;
        }

        // The blinking skip label goes straight to the main screen, clearing its animation first.
        skip_cv.setVisibility(View.VISIBLE);
        setFlickerAnimation(skip_cv); //添加闪烁特效
        skip_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip_cv.clearAnimation();
                toMain(true);
            }
        });
        try {
            // GIF_PATH is written by the download listener in loadGif(String, int); an empty path
            // or a missing file leaves gif null.
            String filePath = (String) SharedPreferencesUtil.getParam(this, "GIF_PATH", "");
            if (!TextUtils.isEmpty(filePath)) {
                File f = new File(filePath);
                if (f.exists()) {
                    // A .gif file plays through GifDrawable; anything else is decoded as a bitmap
                    // and timed by the Timer for the stored TIME seconds.
                    if (filePath.endsWith(".gif")) {
                        gifImg.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                        gif = new GifDrawable(f);
                    } else {
                        gifImg.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        count = (int) SharedPreferencesUtil.getParam(this, "TIME", 0);
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        img.setImageBitmap(bitmap);
                        timer = new Timer();
                        // First tick after 1000 ms, then one every 1000 ms.
                        timer.schedule(task, 1000, 1000);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With no decoded GIF (a still image, no file, or an IO error) a countdown of one page of
        // three seconds is posted.
        if (gifImg == null || gif == null) {
            gifImg.setVisibility(View.GONE);
            startCuntDown(1, 3);
            return;
        }
        gifImg.setVisibility(View.VISIBLE);
        gifImg.setImageDrawable(gif);
        // When the GIF reports a completed loop it is stopped and the main screen opens, so it
        // plays once.
        gif.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                JLog.e("loopNumber :" + loopNumber);
                gif.stop();
                toMain(true);
            }
        });

    }

    //得到广告
    private void getAdPic() {
        // Requests the start-page ad list; only the first channel is used.
        NetUtils.getNetAdapter().getAdList(getOwnerName(), "sctv/startPage.json", new AbsNetCallBack<AdPicItem>(AdPicItem.class) {

            @Override
            public void onSuc(AdPicItem data) {
                // No data or no channels falls back to loadGif, and so does a channel without
                // images or a network error.
                if (null != data && ListUtils.isListValued(data.getChannel())) {
                    AdPicItem.ImageListItem imageListItem = data.getChannel().get(0);
                    if (ListUtils.isListValued(imageListItem.getImageList())) {
                        // imageList and adImgs are filled in the same order, so banner position n
                        // maps to imageList item n on click.
                        imageList = imageListItem.getImageList();
                        adImgs = new ArrayList<>();

                        for (ImageUr imageUr : imageListItem.getImageList()) {
                            //把图片加到广告列表中
                            adImgs.add(imageUr.getImageUrl());
                        }

                        time = imageListItem.getShowTime();
                        //展示广告
                        initAdStart();
                    } else {
                        loadGif();
                    }
                } else {
                    //执行默认操作
                    loadGif();
                }
            }

            @Override
            public void onError(Throwable ex, String description) {
                super.onError(ex, description);
                loadGif();
            }
        });
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initInject() {
        // The layout must be set before binding, since binding looks the annotated views up in it.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

    }

    /**
     * True on a first start or after an upgrade; it selects guide pages over ads and blocks the ad
     * countdown.
     */
    boolean isFirstStart;
    private boolean isJump = false;

    /**
     * 跳转广告页
     *
     * @param finish
     */
    private synchronized void toAd(boolean finish) {
        // Stops the still-image Timer and its task before leaving, so no tick fires after finish.
        if(timer != null){
            timer.cancel();
        }
        if(task != null){
            task.cancel();
        }
        //广告页
        Intent ad = new Intent(this, SplashAdActivity.class);
        //如果有扩展数据，就放进去
        if (getIntent().hasExtra("ex_type")) {
            Intent intent = getIntent();
            ad.putExtra("ex_type", intent.getIntExtra("ex_type", -1));
            ad.putExtra("ex_data", intent.getSerializableExtra("ex_data"));
        } else {
            ad.putExtra("AD_IMGS", adImgs);
            ad.putExtra("AD_TIME", time);
        }
        startActivity(ad);
        finish();
        //去除切换动画
        overridePendingTransition(0, 0);
    }

    boolean isFromBackground;

    /**
     * Navigation used by the GIF and skip-label paths.
     */
    private synchronized void toMain(boolean finish) {
        // A return from background just closes without starting anything.
        if (isFromBackground) {
            finish();
            //去除切换动画
            overridePendingTransition(0, 0);
            return;
        }

        // Only finish=true navigates; false falls through and does nothing.
        if (finish) {
            // hasExit makes a repeat call a no-op, for example GIF completion after a skip tap.
            if (hasExit) return;
            hasExit = true;
            // The pending countdown is removed so onCountDownFinish cannot fire afterwards.
            if (cuntDownRunable != null) {
                handler.removeCallbacks(cuntDownRunable);
            }
            isGifFinish = true;
            Intent lastTimeJoin = new Intent(this, MyMainActivity.class);
            //如果有扩展数据，就放进去
            if (getIntent().hasExtra("ex_type")) {
                JLog.e("hase ex Skip");
                Intent intent = getIntent();
                lastTimeJoin.putExtra("ex_type", intent.getIntExtra("ex_type", -1));
                lastTimeJoin.putExtra("ex_data", intent.getSerializableExtra("ex_data"));
            }
            startActivity(lastTimeJoin);
            finish();
            //去除切换动画
            overridePendingTransition(0, 0);
            return;
        }

    }

    /**
     * @return void
     * @功能 得到Gif引导页
     * @参数 []
     */
    private void getGifUrl() {
        String url = "http://files.example:2225/StartPage/list.json";
        RequestParams params = new RequestParams(url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    int time = 0;
                    String gifURL = "";
                    JSONObject object = new JSONObject(result);
                    // Only a response whose rs is ok is processed; JSON errors are printed and
                    // otherwise ignored.
                    if (object.getString("rs").equals("ok")) {
                        JSONArray jsonArray = object.getJSONObject("data").getJSONArray("newsList");
                        List<FPage> pageList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FPage page = new FPage();
                            page.setNewsUrl(jsonObject.optString("newsUrl"));
                            page.setNewsImageName(jsonObject.optString("newsImageName"));
                            page.setNewsImage(jsonObject.optString("newsImage"));
                            page.setShowTimeLength(jsonObject.optString("showTimeLength"));
                            page.setNewsType(jsonObject.optString("newsType"));
                            pageList.add(page);
                        }
                        for (FPage page : pageList) {
                            // Type 11 supplies the GIF (the first entry of its semicolon list and
                            // its show time), with a later type 11 entry overwriting an earlier
                            // one. Type 10 with images goes to setPages.
                            if ("11".equals(page.getNewsType())) {
                                gifURL = page.getNewsImage().split(";")[0];
                                time = Integer.parseInt(page.getShowTimeLength());
                            } else if ("10".equals(page.getNewsType())) {
                                if (!TextUtils.isEmpty(page.getNewsImage())) {
                                    setPages(page.getNewsImage(), page.getShowTimeLength());
                                }
                            }
                        }
                        // Passes on the last type 11 URL and time; an empty URL and 0 are passed
                        // when none matched.
                        loadGif(gifURL, time);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                cex.printStackTrace();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void setFlickerAnimation(View view) {
        // setAnimation only attaches the fade; it starts when the view is next drawn.
        final Animation animation = new AlphaAnimation(1, 0);
        // Change alpha from fully visible to invisible
        animation.setDuration(1000);
        // duration - one second
        animation.setInterpolator(new LinearInterpolator());
        // do not alter
        // animation
        // rate
        animation.setRepeatCount(Animation.INFINITE);
        // Repeat animation
        // infinitely
        animation.setRepeatMode(Animation.REVERSE);
        // Reverse animation at the end so the button will fade back in
        view.setAnimation(animation);
    }

    /**
     * @return void
     * @功能 加载gif引导页
     * @参数 []
     */
    private void loadGif(String gifurl, final int time) {
        // Downloads only when the URL changes: an empty stored URL, an empty new URL or a
        // different URL starts a download, while an unchanged URL keeps the cached file.
        String savedUrl = (String) SharedPreferencesUtil.getParam(this, "GIF_URL", "");
        String savedFileName = (String) SharedPreferencesUtil.getParam(this, "GIF_NAME", "");
        String fileName = "";
        if (!TextUtils.isEmpty(gifurl)) {
            // The file name is the text after the last slash, so a/b/c.gif gives c.gif; it stays
            // empty when there is no URL.
            fileName = gifurl.substring(gifurl.lastIndexOf("/") + 1);
        }
        if (TextUtils.isEmpty(savedUrl) || TextUtils.isEmpty(gifurl) || !savedUrl.equals(gifurl)) {
            DownloadManager manager = new DownloadManager(SplashActivity.this, fileName, gifurl);
            manager.downloadFile(new DownloadManager.DownloadListener() {
                @Override
                public void onDownloadFinish(String url, String fileName, String path) {
                    // Saves the URL, name, full path and duration for the next start's loadGif().
                    // GIF_PATH joins path and fileName directly, so path has to end with a
                    // separator.
                    SharedPreferencesUtil.setParam(SplashActivity.this, "GIF_URL", url);
                    SharedPreferencesUtil.setParam(SplashActivity.this, "GIF_NAME", fileName);
                    SharedPreferencesUtil.setParam(SplashActivity.this, "GIF_PATH", path + fileName);
                    SharedPreferencesUtil.setParam(SplashActivity.this, "TIME", time);
                    Log.e("onDownloadFinish:", "onDownloadFinish: " + SharedPreferencesUtil.getParam(SplashActivity.this, "GIF_PATH", ""));
                }
            });
        }
    }

    @Override
    public void onDownloadSuccess(String mSavePath, String fileName) {
        // Keeps the installer location for the retry after the settings screen.
        this.mSavePath = mSavePath;
        this.fileName = fileName;
        reqestPermission();
    }

    private void reqestPermission() {
        // From API 26 an install needs the per-app unknown-sources grant; without it the settings
        // screen opens with request code 1000, and onActivityResult retries on RESULT_OK.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //先判断是否有安装未知来源应用的权限
            if (!getPackageManager().canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity(SplashActivity.this);
            } else {
                installApk(mSavePath, fileName);
            }
        } else {
            //直接安装
            installApk(mSavePath, fileName);
        }

    }

    //跳转到安装未知来源应用的设置界面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        Uri packageURI = Uri.parse("package:" + this.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1000);
    }

    private void installApk(String savePath, String fileName) {
        // An empty path or name shows a toast; a missing file returns silently.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
            Toast.makeText(this, "安装文件为空", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        // 执行动作
        File file = new File(savePath, fileName);
        if (!file.exists()) {
            return;
        }
        intent.setAction(Intent.ACTION_VIEW);
        // A new-task flag is set on the install intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API 24 a FileProvider content URI with a read grant is used; older versions use a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SplashActivity.this, "com.belvebex.zbmy.yanting.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // 执行的数据类型
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Turns a semicolon list of image URLs into adImgs and sets time. Example: "u1;u2" with "5"
     * gives two URLs at 5 s each; an empty URL string leaves adImgs unchanged but still updates
     * time.
     */
    private void setPages(String gifurl, String time) {
        int tt;
        if (TextUtils.isEmpty(time)) {
            tt = 3;
        } else {
            tt = Integer.parseInt(time);
        }
        this.time = tt;
        ArrayList<Object> picList = null;
        if (!TextUtils.isEmpty(gifurl)) {
            String[] gifCollect = gifurl.split(";");
            picList = new ArrayList<>();
            for (String url : gifCollect) {
                picList.add(url);
            }
            adImgs = new ArrayList<>();
            adImgs = picList;
        }
    }

    @Override
    public int onOtherCallback(Message msg) {
        if (msg != null) {
            switch (msg.what) {
                // The permission checker has finished; the ad request runs 200 ms later on the UI
                // thread through the skip label's post, inside toMainObjSync. Both branches
                // request ads.
                case CheckPermission.WHAT_CHECKED:
                    skip_cv.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            synchronized (toMainObjSync) {
                                if (isFirstStart) {
                                    getAdPic();//第一次也直接请求接口
                                } else {
                                    getAdPic();
                                }
                            }
                        }
                    }, 200);
                    break;
            }
        }
        return super.onOtherCallback(msg);
    }

    private Object toMainObjSync = new Object();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the checker, then initialises statistics for every result,
        // whatever was granted.
        if (null != checkPermission) checkPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StatisticsMainInit.SDKInit("YOUR_APP_ID", DeviceIdUtil.getId(SplashActivity.this),  UIUtils.getAppVersionName(this),
                DeviceIdUtil.getLocalIpAddress(), String.valueOf(NetModeUtil.GetNetype(this)));
        // On a first start with no cached address, location is requested and the start event waits
        // for onLocationChange; otherwise the event is sent now with the cached address, which may
        // be empty.
        if (TextUtils.isEmpty((String) LocalSPUtils.get(SplashActivity.this, "address", "")) && isFirstStart) {
            initLocation();
        } else {
            StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this,"UMENG_CHANNEL"), (String) LocalSPUtils.get(SplashActivity.this, "address", ""));
        }
    }

    private void initLocation() {
        // The listener is registered before locating starts, so the first fix is delivered.
        GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().startLocate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Storage requests go back to the checker; code 1000 with RESULT_OK retries the install.
        if (requestCode == CheckPermission.REQUEST_STORAGE) {
            if (null != checkPermission) checkPermission.onActivityResult();
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            installApk(mSavePath, fileName);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != checkPermission) checkPermission.onSaveInstance();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != checkPermission) checkPermission.onRestoreInstance();
    }

    private final String KEY_AD = "key_ad";

    /**
     * versionTemp tracks the last version seen by this check, separately from APP_VERSION_KEY. On
     * an upgrade a logged-in user is cleared with their cache, then the new version is stored so
     * this runs once per version.
     */
    private void initUser() {

        //为了兼容,错误纠正
        UserManager.init(this);
        int vesionNow = DeviceHelper.getInstance(this).getAppVersion();
        int vesionLast = SharedPreferencesUtil.getSharedPreferenceInstance(this).getInt("versionTemp", 0);
        if (vesionNow > vesionLast) {
            boolean isLoginS = UserManager.isLoginS();
            if (isLoginS) {
                UserManager.getInstance().setUser(this, null);
                UserManager.getInstance().delUserCache(this);
            }
            SharedPreferencesUtil.setParams(this, "versionTemp", vesionNow);
        }
    }

    /**
     * Shared by both toMain methods and by banner clicks to stop a second navigation.
     */
    boolean hasExit;

    /**
     * 跳转主页面
     */
    private void toMain() {
        // Navigation used by the countdown and by guide-page taps.
        if (isFromBackground) {//从后台退出过来，不跳转主界面
            finish();
            //去除切换动画
            overridePendingTransition(0, 0);
            return;
        }

        if (hasExit) return;
        //定时器存在释放
        myCountDownTimer = null;
        Intent lastTimeJoin = new Intent(this, MyMainActivity.class);
        startActivity(lastTimeJoin);
        hasExit = true;
        finish();
        //去除切换动画
        overridePendingTransition(0, 0);
    }

    @BindView(R.id.skip_cv)
    protected TextView skip_cv;

    /**
     * 设置广告轮播图
     *
     * @param pics 图片列表
     */
    private void setAdPic(List<Object> pics) {

        // A null list is ignored, and any exception from the banner setup is printed rather than
        // ending the start.
        if (null != pics) {
            try {
                setBannerPic(pics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private int adCount;

    /**
     * Replaces any pending countdown. A normal start counts perTime pages of totalTime seconds at
     * 1 s ticks, and a return from background counts one page from 2 at 750 ms ticks. On a first
     * start no new runnable is built, and the current one, if any, is posted again.
     */
    private synchronized void startCuntDown(int perTime, int totalTime) {
        if (cuntDownRunable != null) {
            handler.removeCallbacks(cuntDownRunable);
        }
        if (!isFirstStart) {
            if (isFromBackground) {
                cuntDownRunable = new CuntDownTask(1, 2, 750);
            } else {
                cuntDownRunable = new CuntDownTask(perTime, totalTime);
            }

        }

        handler.post(cuntDownRunable);
    }

    /**
     * hasCallFinish limits the end action to one run; toMain also returns early once hasExit is
     * set.
     */
    private synchronized void onCountDownFinish() {
        if (hasCallFinish) return;
        toMain();
        finish();
        hasCallFinish = true;
        //去除切换动画
        overridePendingTransition(0, 0);
    }

    private void setBannerPic(List<Object> pics) {
        if (pics != null && pics.size() > 0) {
            // AdInfoHolder renders each item, whether a drawable id or a URL.
            splash_images.setPages(
                    new CBViewHolderCreator<AdInfoHolder>() {
                        @Override
                        public AdInfoHolder createHolder() {
                            return new AdInfoHolder();
                        }
                    }, pics)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            splash_images.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // On a first start, a tap on the last guide page, or on any page when there is
                    // one guide image, opens the main screen; other guide taps do nothing.
                    if ((imgsRes.length == 1 || (isJump)) && isFirstStart) {
                        toMain();
                        return;
                    }

                    //如果有跳转链接则打开link
                    if (isFirstStart || imageList == null || imageList.size() <= 0) {
                        return;
                    }
                    Intent mainIntent = new Intent(SplashActivity.this, MyMainActivity.class);
                    Intent intent = null;
                    // The position indexes imageList, which matches the adImgs order.
                    ImageUr imageUr = imageList.get(position);
                    if (imageUr != null) {
                        if (imageUr.getNewsUrlList() != null && imageUr.getNewsUrlList().size() > 0) {
                            String newsUrl = imageUr.getNewsUrlList().get(0).getNewsUrl();
                            if (!TextUtils.isEmpty(newsUrl)) {

                                //广告位
                                Cache.getInstance().setStartAdClicked(true);
                                intent = new Intent(SplashActivity.this, NewesDetailActivity.class);
                                intent.putExtra("ex_url", newsUrl);
                            }
                        }
                    }
                    if (intent != null) {
                        // The main activity goes first and the detail on top, so leaving the
                        // detail lands on the main screen.
                        Intent[] intents = {mainIntent, intent};
                        startActivities(intents);
                    } else {
                        startActivity(mainIntent);
                    }
                    hasExit = true;
                    finish();
                }
            });

            splash_images.hideBottom(true);
            adCount = pics.size();
            // Ads only: the countdown runs adCount pages at time seconds each while the banner
            // pages every time*1000 ms. Example: 3 images with time 4 show 4 down to 0 for each
            // page, five 1 s ticks per page, before onCountDownFinish.
            if (!splash_images.isTurning() && !isFirstStart) {
                startCuntDown(adCount, time);
                splash_images.startTurning(time * 1000);
            }
        }
    }

    private boolean isGifFinish = false;

    /**
     * Ends right away through onCountDownFinish; a still-posted CuntDownTask later finds
     * hasCallFinish set, and onDestroy removes it.
     */
    private void onClickSkip(View view) {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        onCountDownFinish();
    }


    private void initPermission() {
        // Runtime checks only run above API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS};
            for (String s : per) {
                // The first missing permission requests the whole array with code 101 and stops
                // the loop.
                if (checkSelfPermission(s)!= PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(per, 101);
                    return;
                }
            }

        }
    }

    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // A single fix is enough, so the listener is unregistered and locating stops at once.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();
        // Without a city or district the start event goes out with an empty address and nothing is
        // cached.
        if (TextUtils.isEmpty(aMapLocation.getCity()) || TextUtils.isEmpty(aMapLocation.getDistrict())) {
            StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this,"UMENG_CHANNEL"), "");
            return;
        }
        JLog.e("OnLocated", "-R--location =" + aMapLocation.getCity());
        // The address is "city-district", cached so later starts skip locating.
        String address = aMapLocation.getCity() + "-";
        address = address + aMapLocation.getDistrict();
        LocalSPUtils.put(SplashActivity.this, "address", address);
        StatisticsMainInit.appStart(DeviceIdUtil.getAppMetaData(this,"UMENG_CHANNEL"), address);
    }

    @Override
    protected void onDestroy() {
        // Stops both timers and the banner so nothing ticks into a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (splash_images != null && splash_images.isTurning()) {
            splash_images.stopTurning();
        }

        if (cuntDownRunable != null) {
            handler.removeCallbacks(cuntDownRunable);
            cuntDownRunable = null;
        }

        super.onDestroy();
    }

    /**
     * Ends the app's process; the agreement refusal calls it after finish.
     */
    public void exit() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.restartPackage(getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Counts down on the main handler: each run shows count, decrements it and reschedules after
     * dil ms; once count drops below zero one page is used up, and count restarts from showTime
     * until adPos pages are done.
     */
    private class CuntDownTask implements Runnable {
        private int adPos;
        private int showTime;
        private int count;
        private int dil;

        public CuntDownTask(int showTime) {
            this.showTime = showTime;
        }

        public CuntDownTask(int adPos, int showTime) {
            Log.e("CuntDownTask", "adPos:" + adPos + " showTime:" + showTime);
            this.adPos = adPos;
            this.showTime = showTime;
            this.count = showTime;
            dil = 1000;
        }

        public CuntDownTask(int adPos, int showTime, int dil) {
            Log.e("CuntDownTask", "adPos:" + adPos + " showTime:" + showTime);
            this.adPos = adPos;
            this.showTime = showTime;
            this.count = showTime;
            this.dil = dil;
        }

        /**
         * Resets the page count and seconds without touching the tick interval.
         */
        public void setCountDownInfo(int adPos, int showTime) {
            this.adPos = adPos;
            this.showTime = showTime;
            this.count = showTime;
        }

        @Override
        public void run() {

            // Example (1, 3) at 1000 ms shows 3, 2, 1, 0 and finishes on the run that shows 0;
            // from background (1, 2, 750) shows 2, 1, 0 and finishes after about 1.5 s.
            time_tv.setText(count + "");
            count--;
            if (count >= 0) {
                handler.postDelayed(this, dil);
            } else {
                adPos--;
                if (adPos <= 0) {
                    Log.e("CuntDownTask", "onCountDownFinish");
                    onCountDownFinish();
                } else {
                    this.count = showTime;
                    handler.postDelayed(this, dil);
                }
            }
        }
    }
}
