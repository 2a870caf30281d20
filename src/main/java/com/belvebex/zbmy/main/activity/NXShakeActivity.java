/*
 * Runs a shake-to-win game screen for a chosen TV or radio channel. onCreate builds the popups,
 * binds the views, posts a delayed start task and requests the channel list. Each onResume
 * refreshes the user's gold. A shake plays a sound, runs the frame animation and, 1900 ms later,
 * posts ShakeDoneTask. A result arriving in ShakeCallBack stops the animation, plays a downloaded
 * result sound or a built-in fallback, and opens a popup chosen by the result type. currentTv,
 * soundInfo, isPlaying and canShowPopup are shared by these steps, and currentTv must be set
 * before any step that reads it.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.app.Service;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.loader.ChannelListTask;
import com.belvebex.zbmy.main.loader.ChannelLoadTask;
import com.belvebex.zbmy.main.loader.GetNoticeTask;
import com.belvebex.zbmy.main.loader.UserInfoTask;
import com.belvebex.zbmy.main.model.Notice;
import com.belvebex.zbmy.main.model.ShakeFun;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.AccountUtil;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.main.util.DateUtils2;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnimation;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowLists;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTvFm;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButtonIcon;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.Task;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileManager;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NXShakeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Delay in milliseconds between starting the shake animation and posting ShakeDoneTask.
     */
    public static final int SHAKE_DURATION_MS = 1900;
    Vibrator vibrator;
    /**
     * lastX and lastY hold the coordinates of the last button tap in any of the three button
     * popups.
     */
    private float lastX;
    private float lastY;
    /**
     * Frame animation taken from the shake image. startShake starts it, while stopShake and
     * initViews stop it and reset it to frame 0 as the idle picture.
     */
    private AnimationDrawable shakeAnimation;
    ShakeAnimController shakeHelper = null;
    private ImageView shakeImage = null;
    /**
     * Selected channel. updateTvView, startShake, findSoundPath, ShakeCallBack and SoundCallBack
     * dereference it without a null check, so it must be assigned before any of them runs.
     */
    TvInfo currentTv = null;
    String selectedTvId = null;

    private PopupWindowTwoButton twoButtonPopup = null;
    PopupWindowAnimation animationPopup = null;
    private PopupWindowOneButton oneButtonPopup = null;
    private PopupWindowTwoButtonIcon iconPopup = null;
    private PopupWindowLists listsPopup = null;
    /**
     * Set to true when the one-button, two-button or icon popup opens, and cleared by any button
     * of those popups.
     */
    boolean popupShowing = false;// 是否显示弹出层
    private UserInfo userInfo = null;
    /**
     * Gold balance read from the tvMoneyMap entry under key "0" in UserInfoCallBack.
     */
    long myGold = 0;
    private MediaPlayer mediaPlayer = null;
    /**
     * Guards both play methods, so while it is true any new sound request is ignored rather than
     * queued.
     */
    boolean isPlaying = false;
    TextView goldText = null;
    private ImageView tvBgImage = null;
    private ImageView voiceBgImage = null;
    private TextView headTitleText = null;
    TvSoundInfo soundInfo = null;
    private TextView tvNameText = null;
    private TextView checkTvText = null;
    private ImageView jplmImage = null;
    private ImageView myAwardImage = null;
    private ImageView rankImage = null;

    /**
     * Set only for item prizes as count followed by name, so a count of 2 becomes "2" followed by
     * the prize name.
     */
    String awardName = "";// 上次摇的奖品

    private TextView noticeText = null;
    private List<Notice> notices = null;
    PopupWindowTvFm tvFmPopup = null;

    /**
     * isResumed and canShowPopup are set in onResume and cleared in onPause. Every show method
     * except showTvListPopup checks canShowPopup, so no popup opens while the screen is paused.
     */
    boolean isResumed = false;//Activity是否处于前台
    boolean isVisible = true;
    private boolean canShowPopup =true;//手机是否可响应弹窗

    /**
     * Posts both the 500 ms start task and the delayed gold-result task.
     */
    DelayHandler uiHandler = new ShakeDelayHandler(this, this);

    private Runnable delayedTask = new DelayedStartTask(this);

    /**
     * Kept as a field so that each loadSoundList call reuses the same callback instance.
     */
    NetCallBack channelListCallBack = new ChannelListCallBack(this);

    private String activityTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initPopups must run first because it assigns context and binds the views that later
        // steps use. The start task then runs 500 ms after creation, while the channel-list
        // request is sent at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nx_ycl_activity);
        initPopups();
        uiHandler.postDelayed(delayedTask, 500);
        loadSoundList();
    }

    private void fetchTvList() {
        // Requests channels through ChannelLoadTask, and the results go to ChannelLoadCallBack.
        ChannelLoadTask task = new ChannelLoadTask(new ChannelLoadCallBack(NXShakeActivity.this));
        task.execute();
    }

    public void showTvFmPopup() {
        // Does nothing until createTvFmPopup has built the popup, then anchors it below the
        // channel switch text.
        if (tvFmPopup != null) {
            tvFmPopup.showAsDropDown((View) findViewById(R.id.textView_check_tv));
        }
    }

    final void createTvFmPopup() {
        // Builds the channel popup and shows it right away. INPUT_METHOD_NEEDED lets the popup
        // take keyboard input, and SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the
        // keyboard opens.
        tvFmPopup = new PopupWindowTvFm((Activity) context, new TvFmCallBack(this));
        tvFmPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        tvFmPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvFmPopup.showAsDropDown((View) findViewById(R.id.textView_check_tv));
    }

    private void initPopups() {
        // context is assigned before the popups because each constructor receives it cast to
        // Activity. The intent extra "title" becomes both the analytics label and the header text.
        context = this;
        activityTitle=getIntent().getStringExtra("title");
        label = activityTitle;
        twoButtonPopup = new PopupWindowTwoButton((Activity) context, new TwoButtonPopupListener());
        iconPopup = new PopupWindowTwoButtonIcon((Activity) context, new IconPopupListener());
        oneButtonPopup = new PopupWindowOneButton((Activity) context, new OneButtonPopupListener());
        animationPopup = new PopupWindowAnimation((Activity) context);
        listsPopup = new PopupWindowLists((Activity) context, new ListsCallBack(NXShakeActivity.this));
        initViews();
        initListeners();
    }


    @Override
    public void initViews() {
        super.initViews();
        // The vibrator comes from the application context. vibrate() uses it.
        vibrator = (Vibrator) getApplication()
                .getSystemService(Service.VIBRATOR_SERVICE);
        shakeImage = (ImageView) findViewById(R.id.shake_imageView);
        goldText = (TextView)findViewById(R.id.textView_my_gold);
        tvBgImage = (ImageView)findViewById(R.id.image_bg_tv);
        voiceBgImage = (ImageView)findViewById(R.id.image_bg_v);
        tvNameText = (TextView)findViewById(R.id.tv_name_title);
        checkTvText = (TextView)findViewById(R.id.textView_check_tv);
        headTitleText = (TextView)findViewById(R.id.headTitle);
        noticeText = (TextView)findViewById(R.id.notice);
        jplmImage = (ImageView)findViewById(R.id.jplm);
        jplmImage.setVisibility(View.GONE);
        myAwardImage = (ImageView)findViewById(R.id.wdjp);
        rankImage = (ImageView)findViewById(R.id.phb);

        // The image drawable from the layout must be an AnimationDrawable, or this cast throws.
        // The next two lines show frame 0 as the resting image.
        shakeAnimation = (AnimationDrawable) shakeImage.getDrawable();
        shakeAnimation.stop();
        shakeAnimation.selectDrawable(0);

        // shakeHelper is restarted by stopShake after each shake and is stopped in onDestroy.
        shakeHelper = new ShakeAnimController(this);
        shakeHelper.setOnShakeListener(new ShakeAnimListener(this));

        // These four views send their taps to onClick, which switches on the view id.
        checkTvText.setOnClickListener(this);
        jplmImage.setOnClickListener(this);
        myAwardImage.setOnClickListener(this);
        rankImage.setOnClickListener(this);
        checkTvText.setOnClickListener(this);
    }

    final void updateTvView() {
        // A fc_type of "0" shows the voice background, and any other value shows the TV
        // background. The prize column button stays hidden in both cases.
        if ("0".equals(currentTv.getFc_type())) {
            tvBgImage.setVisibility(View.GONE);
            voiceBgImage.setVisibility(View.VISIBLE);
            jplmImage.setVisibility(View.GONE);
        } else {
            tvBgImage.setVisibility(View.VISIBLE);
            voiceBgImage.setVisibility(View.GONE);
            jplmImage.setVisibility(View.GONE);
        }
        // The title joins the short name and the full name with no separator.
        tvNameText.setText(currentTv.getFc_short() + currentTv.getFc_name());
    }

    /**
     * 查找声音资源地址
     */
    private String findSoundPath(String soundId, List<TvSound> sounds) {
        // Returns null when the list is null or empty or no fsd_id matches. Otherwise the first
        // match's path is resolved inside the channel folder, so channel id "12" resolves against
        // /cdtv_mobile/cwzx/sound/12/.
        String path = null;
        if (ObjTool.isNotNull(sounds)) {
            for (TvSound sound : sounds) {
                if (sound.getFsd_id().equals(soundId)) {
                    path = sound.getFsd_path();
                    break;
                }
            }
        }
        if (path != null) {
            path = FileTool.getAbsoluteFilePath(path, "/cdtv_mobile/cwzx/sound/" + currentTv.getFc_id() + "/");
        }
        return path;
    }


    @Override
    public void initListeners() {
        // Sets up the header after the base class has created headerHolder. The right button opens
        // the handler in HeadRightClickListener, and the notice marquee is requested last.
        super.initListeners();
        //头部
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headRightTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText(activityTitle);
        headerHolder.headRightTv.setBackgroundResource(R.drawable.image_gengdu);
        headerHolder.headRightTv.setTextColor(getResources().getColor(R.color.cwzx_read));
        headerHolder.headRightTv.setOnClickListener(new HeadRightClickListener(this));
        //身体
        loadNotice();//更新跑马灯

    }

    /**
     * 游戏规则
     */
    final void openGameRules(){
        // Passes a category id, a title and the current label to TxtImgNewActivity, then logs the
        // click as "游戏规则".
        Bundle bd = new Bundle();
        bd.putString("catID", "142");
        bd.putString("title", "游戏规则");
        bd.putString("mLabel",label);
        TranTool.toAct(context, TxtImgNewActivity.class, bd);
        clickInfo.setLabel("游戏规则");
        MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo).toString());
    }

    private void loadNotice(){
        // The notice task takes one empty string argument, and its results fill the marquee
        // through NoticeCallBack.
        GetNoticeTask task = new GetNoticeTask(new NoticeCallBack());
        task.execute("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns popups back on and reloads gold on every return to the foreground, so the balance
        // reflects changes made in other screens.
        isResumed = true;
        canShowPopup=true;
        loadUserGold();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canShowPopup=false;
        isResumed = false;
    }


    private void loadUserGold() {
        // Sends the request only for a logged-in user, with the user id and "0". Otherwise it
        // shows a login hint and leaves the gold text unchanged.
        if (AppSession.UserSession.isLogin()) {
            new UserInfoTask(new UserInfoCallBack()).execute(
                    AppSession.UserSession.getUserId(), "0");
        } else {
            AppTool.tlMsg(context, "亲，要登录才能玩哦！");
        }
    }

    public void startShake() {
        // The shake sound is skipped if another sound is still playing, but the animation and the
        // delayed completion task are started anyway.
        playRawSound(R.raw.shake);

        if ("0".equals(currentTv.getFc_type())) {
        }
        shakeAnimation.start();
        // The new Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new ShakeDoneTask(NXShakeActivity.this), SHAKE_DURATION_MS);
    }

    final void stopShake() {
        // Resets the animation to its idle frame and restarts shakeHelper so that the next shake
        // can be detected.
        shakeAnimation.stop();
        shakeAnimation.selectDrawable(0);
        shakeHelper.start();
    }

    /**
     * 播放res/raw文件夹中的声音文件
     */
    private void playRawSound(int soundId) {
        // Each call creates a new player for the raw resource. If start throws
        // IllegalStateException, the error is reported and logged and the flag stays false, so
        // later sounds can still play.
        if (!isPlaying) {
            mediaPlayer = MediaPlayer.create(NXShakeActivity.this, soundId);

            mediaPlayer
                    .setOnCompletionListener(new RawSoundCompletionListener(this));

            try {
                mediaPlayer.start();
                isPlaying = true;
            } catch (IllegalStateException e) {
                reportError(e, context);
                LogUtils.e(context.getClass().getName() + ":playMusic()"
                        + e.getMessage());
                isPlaying = false;
            }
        }
    }

    /**
     * 播放外部声音文件
     *
     * @param path 声音文件路径
     */
    final void playSoundFile(String path) {
        // prepare() is synchronous, so the calling thread waits until the file is ready. Both IO
        // and state failures are reported and logged, and the flag is reset so later sounds can
        // still play.
        if (!isPlaying) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnCompletionListener(new FileSoundCompletionListener(this));
                mediaPlayer.prepare();// 准备
                mediaPlayer.start();
                isPlaying = true;
            } catch (IllegalStateException e) {
                reportError(e, context);
                isPlaying = false;
                LogUtils.e(context.getClass().getName() + ":playMusic(String path)"
                        + e.getMessage());
            } catch (IOException e) {
                reportError(e, context);
                isPlaying = false;
                LogUtils.e(context.getClass().getName() + ":playMusic(String path)"
                        + e.getMessage());
            }
        }
    }

    public void vibrate() {
        // In this pattern the first value is a delay, and the values after it switch the motor on
        // and off. The result is wait 100, vibrate 200, pause 100, vibrate 200, for about 600 ms
        // in all, and -1 plays it once with no repeat.
        vibrator.vibrate(new long[]{100, 200, 100, 200}, -1);
    }

    /**
     * 返回
     */
    public void shake_activity_back(View view) {
        finish();
    }

    /**
     * 开始摇中奖
     */
    public void linshi(View view) {
        startShake();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shakeHelper may be null if onCreate did not reach initViews, hence the check.
        if (shakeHelper != null) {
            shakeHelper.stop();
        }
    }

    /**
     * 单按钮显示。
     *
     * @param msg 信息字符串
     */
    protected void showOneButtonPopup(Spanned msg, String btn) {
        // Shows the popup centered on the header layout, with an empty second text, and records
        // that a popup is open.
        if (canShowPopup) {
            oneButtonPopup.initData(msg, "", btn);
            // 以分辨率的形式定位
            oneButtonPopup.showAtLocation((View) findViewById(R.id.headRl),
                    Gravity.CENTER, 0, 0);
            popupShowing = true;
        }
    }

    protected void showTvListPopup() {
        // Unlike the other show methods, this one ignores canShowPopup and anchors below the
        // header's right view.
        listsPopup.showAsDropDown((View) findViewById(R.id.headRight));
    }

    /**
     * 摇奖动画显示
     */
    protected void showAnimationPopup() {
        // Does not set popupShowing, so none of the button listeners clear anything when this
        // popup closes.
        if (canShowPopup) {
            animationPopup.showAtLocation((View) findViewById(R.id.headRl),
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 两按钮显示。
     *
     * @param title 标题字符串
     * @param msg   信息字符串 *
     */
    protected void showTwoButtonPopup(Spanned title, Spanned msg, String leftBtn,
                                      String rightBtn) {
        // Used for the no-prize result. Its right button opens the award list.
        if (canShowPopup) {
            twoButtonPopup.initData(title, msg, leftBtn, rightBtn);
            // 以分辨率的形式定位
            twoButtonPopup.showAtLocation((View) findViewById(R.id.headRl),
                    Gravity.CENTER, 0, 0);
            popupShowing = true;
        }
    }

    protected void showIconPopup(String iconUrl, Spanned msg, String leftBtn,
                                 String rightBtn) {
        // Used for item prizes and shows the prize image from iconUrl.
        if (canShowPopup) {
            iconPopup.initData(iconUrl, msg, leftBtn, rightBtn);
            // 以分辨率的形式定位
            iconPopup.showAtLocation((View) findViewById(R.id.headRl),
                    Gravity.CENTER, 0, 0);
            popupShowing = true;
        }
    }

    protected void showIconPopupSimple(Spanned msg, String leftBtn,
                                       String rightBtn) {
        // Same as showIconPopup but without an image URL.
        if (canShowPopup) {
            iconPopup.initData(msg, leftBtn, rightBtn);
            // 以分辨率的形式定位
            iconPopup.showAtLocation((View) findViewById(R.id.headRl),
                    Gravity.CENTER, 0, 0);
            popupShowing = true;
        }
    }

    @Override
    public void onClick(View v) {
        // The channel switch toggles its popup only after createTvFmPopup has built it. The prize
        // column needs a channel and otherwise shows a hint. The award and ranking buttons
        // navigate and send an analytics click.
        switch (v.getId()) {

            case R.id.wdjp:// "我的奖品";
                TranTool.toActClearTop(context, NXUserAwardActivity.class);
                clickInfo.setLabel("我的奖品");
                MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo).toString());
                break;
            case R.id.textView_check_tv:// 切换电台
                if (tvFmPopup != null) {
                    if (tvFmPopup.isShowing()) {
                        tvFmPopup.dismiss();
                    } else {
                        showTvFmPopup();
                    }
                }
                break;
            case R.id.jplm:// 奖品栏目
                if (ObjTool.isNotNull(currentTv)) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("tvInfo", currentTv);
                    TranTool.toActClearTop(context, NXJPLMActivity.class,bundle);
                } else {
                    AppTool.tlMsg(context, "请先选择频道");
                }
                break;
            case R.id.phb:// 排行榜
                TranTool.toAct(context, NXPHBActivity.class);
                clickInfo.setLabel("排行榜");
                MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo).toString());
                break;
            default:
                break;
        }
    }

    /**
     * 监听返回
     */
    @Override
    public void onBackPressed() {
        // Closes an open channel popup first, so a second back press is needed to leave the
        // screen.
        if (tvFmPopup != null && tvFmPopup.isShowing()) {
            tvFmPopup.dismiss();
        } else {

            finish();
        }

    }

    public void loadSoundList() {
        // Sends a channel-list request, and the reply goes to the shared channelListCallBack.
        new ChannelListTask(channelListCallBack).execute("");
    }

    /**
     * 摇奖结果回调
     */
    class ShakeCallBack implements NetCallBack {

        /**
         * Returns the outer activity for helpers that only hold this callback.
         */
        NXShakeActivity host() {
            return NXShakeActivity.this;
        }

        @Override
        public void onError(Object... params) {
            // The animation stops first in both branches. The error text in params[0] is shown as
            // HTML in a one-button popup.
            stopShake();
            showOneButtonPopup(Html.fromHtml(params[0] + ""), "确定");
        }

        @Override
        public void onSuccess(Object... params) {
            // The result sound is used only when the result has a soundid, the sound lists exist,
            // and the matching file is already on disk. Otherwise the coin sound plays.
            stopShake();
            if (ObjTool.isNotNull(params)) {
                if (ObjTool.isNotNull(((ShakeResult) params[0]).soundid) && soundInfo != null && soundInfo.soundResultList != null) {
                    String path = findSoundPath(((ShakeResult) params[0]).soundid, soundInfo.soundResultList);
                    if (path != null && FileTool.isFileExist(path)) {
                        playSoundFile(path);
                    } else {
                        playRawSound(R.raw.coin);
                    }
                } else {
                    playRawSound(R.raw.coin);
                }
                ShakeResult result = (ShakeResult) params[0];
                ShakeFun fun = new ShakeFun();
                fun.setShake_channel(currentTv.getFc_id());
                // The server time is turned into a string and cut to its first ten characters. A
                // 13-digit millisecond value such as 1700000000123 would become 1700000000.
                fun.setShake_time(String.valueOf(DateUtils2.ServerTime.getServerTime()).substring(0,10));
                fun.setShake_gift((ShakeResult)params[0]);
                MATool.getInstance().sendActionLog(context, "摇橙乐界面", "shake", JSONHelper.toJSON(clickInfo).toString());
                // A count of 0 means no prize. Non-zero item and gold results get their own
                // popups. A non-zero result of any other type shows nothing.
                if (result.num == 0) {
                    showTwoButtonPopup(Html.fromHtml("很遗憾，没中奖"),
                            Html.fromHtml(result.message), "继续摇奖",
                            "我的奖品");
                } else if ("item".equals(result.type) && result.num != 0) {
                    awardName = result.num + result.name;
                    showIconPopup(result.itemimg,
                            Html.fromHtml(result.message),"继续摇奖",
                            "我的奖品");
                } else if (result.num != 0 && "gold".equals(result.type)) {//中了金币
                    showAnimationPopup();// 摇一摇动画
                    // The shake animation popup is shown first, and GoldResultTask runs 2000 ms
                    // later on uiHandler.
                    uiHandler.postDelayed(new GoldResultTask(this, result), 2000);
                }
            }
        }
    }

    class UserInfoCallBack implements NetCallBack {

        @Override
        public void onError(Object... params) {
            // The error message in params[0] is shown as a toast.
            AppTool.tlMsg(context, "" + params[0]);
        }

        @Override
        public void onSuccess(Object... params) {
            // The balance and the saved mobile number change only when the key "0" entry exists.
            // Otherwise the stored userInfo is still replaced, but the display stays unchanged.
            if (params != null && params[0] != null) {
                userInfo = (UserInfo) params[0];
                if (userInfo.tvMoneyMap != null && userInfo.tvMoneyMap.get("0") != null) {
                    myGold = userInfo.tvMoneyMap.get("0").getFum_gold();
                    goldText.setText("" + myGold);
                    AppSession.UserSession.saveMobile(userInfo.mobile);
                }
            }
        }
    }

    /**
     * 声音资源获取回调
     */
    class SoundCallBack implements NetCallBack {

        /**
         * Returns the outer activity, for helpers such as DownloadListener that receive this
         * callback.
         */
        NXShakeActivity host() {
            return NXShakeActivity.this;
        }
        @Override
        public void onError(Object... params) {
            // Every failure path in this class plays the built-in entry sound instead of a
            // downloaded one.
            LogUtils.e("XShakeActivity:获取声音接口失败");
            playRawSound(R.raw.into);
        }

        @Override
        public void onSuccess(Object... params) {
            if (params != null && params[0] != null) {
                soundInfo = (TvSoundInfo) params[0];
                // Entry sounds and result sounds go into one list, so a single download task
                // fetches them all into the per-channel folder that findSoundPath searches.
                List<String> soundPaths = new ArrayList<String>();
                if (soundInfo.soundEnterList != null) {
                    for (TvSound sound : soundInfo.soundEnterList) {
                        soundPaths.add(sound.getFsd_path());
                    }
                }
                if (soundInfo.soundResultList != null) {
                    for (TvSound sound : soundInfo.soundResultList) {
                        soundPaths.add(sound.getFsd_path());
                    }
                }
                Task t = FileManager.instance().downLoadFileToUrls(context, soundPaths, "/cdtv_mobile/cwzx/sound/" + currentTv.getFc_id() + "/");
                if (t != null) {
                    t.addListener(new DownloadListener(this));
                    // The download runs on the application's background handler, and
                    // DownloadListener receives the task's progress.
                    CustomApplication.getBackgroundHandler().post(t);
                } else {
                    LogUtils.w("XShakeActivity:获取声音接口成功但是没有下载地址");
                    playRawSound(R.raw.into);
                }
            } else {
                LogUtils.e("XShakeActivity:获取声音接口成功返回数据为空");
                playRawSound(R.raw.into);
            }
        }



    }

    /**
     * 滚动的跑马灯
     */
    class NoticeCallBack implements NetCallBack {

        @Override
        public void onError(Object... params) {
            // A failed notice request only shows a toast, so the marquee keeps its previous text.
            AppTool.tsMsg(context, "" + params[0]);
        }

        @Override
        public void onSuccess(Object... params) {
            if (ObjTool.isNotNull(params)) {
                notices = (List<Notice>) params[0];
                StringBuilder sb = new StringBuilder();
                for (Notice n : notices) {
                    sb.append(n.fra_title).append(";　　");
                }
                noticeText.setText(sb.toString());
            }
        }
    }

    /**
     * 响应带图标弹出框的点击事件
     */
    class IconPopupListener implements PopupWindowListener {

        /**
         * Every button records the tap position, clears popupShowing and passes the coordinates to
         * LoginChecker.handleClick. The right button also opens the award list and logs the click.
         */
        @Override
        public void leftButListener(float x, float y, Object data) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

        @Override
        public void rightButListener(float x, float y) {
            lastX = x;
            lastY = y;
            TranTool.toActClearTop(context, NXUserAwardActivity.class);
            clickInfo.setLabel("我的奖品");
            MATool.getInstance().sendActionLog(context, label, "btn_click", JSONHelper.toJSON(clickInfo).toString());
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

        @Override
        public void forkListener(float x, float y) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

    }

    public class TwoButtonPopupListener implements PopupWindowListener {

        @Override
        public void leftButListener(float x, float y, Object data) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

        @Override
        public void rightButListener(float x, float y) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
            TranTool.toActClearTop(context, NXUserAwardActivity.class);
            clickInfo.setLabel("我的奖品");
            MATool.getInstance().sendActionLog(context, label, "btn_click",JSONHelper.toJSON(clickInfo).toString());
        }

        @Override
        public void forkListener(float x, float y) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

    }

    class OneButtonPopupListener implements PopupWindowListener {

        @Override
        public void leftButListener(float x, float y, Object data) {
            // The left button calls handleClick both before and after recording the coordinates.
            // The right button does not record them.
            AccountUtil.LoginChecker.handleClick(context, x, y);
            lastX = x;
            lastY = y;
            AccountUtil.LoginChecker.handleClick(context,x,y);
            popupShowing = false;
        }

        @Override
        public void rightButListener(float x, float y) {
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

        @Override
        public void forkListener(float x, float y) {
            lastX = x;
            lastY = y;
            popupShowing = false;
            AccountUtil.LoginChecker.handleClick(context, x, y);
        }

    }


}
