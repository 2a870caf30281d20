/*
 * Plays a radio channel live and shows what is on air now. The AudioInfo passed in as "audioInfo"
 * feeds every step: initListeners reads it, starts AudioPlayService with play command 1, builds a
 * two-page ViewPager with dot indicators, and starts a PlayBillFetchTask for the channel's
 * schedule. While the screen is resumed, a Timer fires once a minute and posts to the handler. The
 * handler picks the current program from the first playbill list and writes its name and intro
 * into the pages. The buttons cover the schedule list, a sleep alarm set through AlarmManager,
 * sharing, the message board and play/pause.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.PlayBillFetchTask;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.model.AudioPlayBillList;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;
import com.belvebex.zbmy.yanting.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.evnoto.util.AppTool;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 电台直播频道页
 */
public class AudioLivingBroadcastActivity extends BaseActivity implements OnClickListener {
    /**
     * Views on the first pager page, bound in initViews from the inflated image layout rather than
     * the activity layout.
     */
    ImageView headIconView = null;
    TextView onlinePeopleTv, audioTitleTv, anchorTv;
    private ViewPager viewPager = null;
    /**
     * Set by the handler on each timer tick to the program found by findCurrentBill.
     */
    AudioPlayBill currentBill;
    private PopupWindowSelectTime selectTimePopup;
    private List<View> pageViews = null;
    private ViewPagerAdapter pagerAdapter = null;
    private ImageView infoOperatingIv = null;
    AudioInfo audioInfo;
    private ImageView messageBtn = null;
    private ImageView billListBtn = null;
    private ImageView selectTimeBtn = null;
    private ImageView shareBtn = null;
    private ImageView playBtn = null;
    /**
     * Starts true because initListeners sends play command 1 as soon as the screen opens; onClick
     * flips it so the next tap sends the opposite command.
     */
    private boolean playing = true;
    private long baseTime;
    /**
     * Timer and task are created in startTimer and both discarded in onPause, so a resumed screen
     * always gets fresh instances.
     */
    private Timer timer;
    private TimerTask timerTask;
    Drawable indicatorSelected;
    Drawable indicatorNormal;
    LinearLayout dotsContainer = null;
    private LinearLayout containerLayout = null;
    TextView detailTv, currentPlayTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_audio_living_broadcast);
        init();
    }

    /**
     * initViews must run before initListeners, because initListeners sets listeners on the buttons
     * and pages that initViews looks up.
     */
    private void init() {
        context = this;
        label = "电台直播";
        initViews();
        initListeners();
    }

    /**
     * Walks the first AudioPlayBillList's bills in list order and returns the first one whose end
     * time, in seconds, is still after server time. For example, at 1000 with bills ending at 900
     * and 1200, it returns the second. If no bill matches, or the info or programme list is
     * absent, it returns a new empty AudioPlayBill rather than null. An empty programme list makes
     * get(0) throw; the handler's catch absorbs that.
     */
    private AudioPlayBill findCurrentBill(AudioInfo audioInfo2) {
        AudioPlayBill bill = new AudioPlayBill();
        if (ObjTool.isNotNull(audioInfo2) && ObjTool.isNotNull(audioInfo2.getPrograme())) {
            AudioPlayBillList bl = audioInfo2.getPrograme().get(0);
            if (ObjTool.isNotNull(bl)) {
                // Bill end times are compared in seconds, so the millisecond server clock is
                // divided by 1000.
                long currentTime = ServerTime.currentTimeMillis() / 1000;
                for (AudioPlayBill bill2 : bl.getContent()) {
                    if (currentTime < bill2.getEndtime()) {
                        bill = bill2;
                        break;
                    }
                }
            }
        }
        return bill;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a zero initial delay, the program text refreshes as soon as the screen resumes and
        // then every minute.
        startTimer();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer cannot be scheduled again, and a TimerTask cannot be scheduled twice,
        // so both are nulled. startTimer then builds new ones on the next resume.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }


    /**
     * 启动每分钟一次的节目刷新定时器
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread and must not touch views. It
                        // only posts an empty message, and the handler does the view work on the
                        // main thread.
                        Message msg = new Message();
                        handler.sendMessage(msg);
                    }
                };
            }
            // Period 60 * 1000 ms is one minute, matching the minute granularity of the schedule.
            timer.schedule(timerTask, 0, 60 * 1000);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        viewPager = (ViewPager) this.findViewById(R.id.vpViewPager);
        billListBtn = (ImageView) this.findViewById(R.id.imageView_hf);
        selectTimeBtn = (ImageView) this.findViewById(R.id.imageView_ds);
        shareBtn = (ImageView) this.findViewById(R.id.imageView_fx);
        messageBtn = (ImageView) this.findViewById(R.id.imageView_pl);
        playBtn = (ImageView) this.findViewById(R.id.play);
        dotsContainer = (LinearLayout) this.findViewById(R.id.linearLayout_a);
        // The indicator drawables are loaded once and shared by every dot; later calls keep the
        // existing instances.
        if (null == indicatorSelected) {
            indicatorSelected = BitmapUtil.getDrawable(context, R.drawable.d);
        }
        if (null == indicatorNormal) {
            indicatorNormal = BitmapUtil.getDrawable(context, R.drawable.d2);
        }
        // Page 0 is the image/status page and page 1 the text intro page. addDots and
        // onPageSelected depend on this order and count.
        pageViews = new ArrayList<View>();
        View view_image = LayoutInflater.from(context).inflate(R.layout.view_audio_living_broadcast_image, null);
        View view_txt = LayoutInflater.from(context).inflate(R.layout.view_audio_living_broadcast_txt, null);
        detailTv = (TextView) view_txt.findViewById(R.id.detial);
        pageViews.add(view_image);
        pageViews.add(view_txt);
        currentPlayTv = (TextView) view_image.findViewById(R.id.current_play);
        onlinePeopleTv = (TextView) view_image.findViewById(R.id.online_people);
        audioTitleTv = (TextView) view_image.findViewById(R.id.audio_title);
        anchorTv = (TextView) view_image.findViewById(R.id.anchor);
        headIconView = (ImageView) view_image.findViewById(R.id.head_icon);
        infoOperatingIv = (ImageView) view_image.findViewById(R.id.infoOperating);
        // Must follow the pageViews fill, since one dot is added per page.
        addDots();
        RelativeLayout headRlLayout = (RelativeLayout) (super.findViewById(R.id.headRl));
        RelativeLayout headerBarLayout = (RelativeLayout) (super.findViewById(R.id.headerBar));
        // Theme 2 recolors the header, preferring headRl and using headerBar only when headRl is
        // absent from the layout.
        switch (CustomApplication.themeIndex) {
            case 2:
                if (headRlLayout != null) {
                    headRlLayout.setBackgroundColor(getResources().getColor(
                            R.color.header_color));
                } else if (headerBarLayout != null) {
                    headerBarLayout.setBackgroundColor(getResources().getColor(
                            R.color.header_color));
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void addDots() {
        // The empty-container guard keeps a repeated call from adding a second row of dots. The
        // first dot starts selected to match page 0.
        if (dotsContainer.getChildCount() == 0) {
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView dotView = new ImageView(context);
                // LinearLayout.LayoutParams sizes and margins are raw pixels, so the dots keep a
                // fixed pixel size across screen densities.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
                params.leftMargin = 25;
                params.topMargin = 10;
                if (i == 0) {
                    dotView.setImageDrawable(indicatorSelected);
                } else {
                    dotView.setImageDrawable(indicatorNormal);
                }
                dotsContainer.addView(dotView, params);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // audioInfo must be read before sendPlayCommand and loadPrograms below, both of which use
        // it.
        audioInfo = (AudioInfo) getIntent().getSerializableExtra("audioInfo");
        baseTime = System.currentTimeMillis() / 1000 + (ServerTime.offsetSeconds());
        headerHolder.headTitleTv.setText("");
        headerHolder.headRightTv.setBackgroundResource(R.drawable.ggkl);
        headerHolder.headRightTv.setOnClickListener(this);
        headerHolder.headRightTv.setVisibility(View.VISIBLE);
        // Only theme 1 shows the header's right button and the message-board button.
        if (CustomApplication.themeIndex != 1) {
            headerHolder.headRightTv.setVisibility(View.GONE);
            messageBtn.setVisibility(View.GONE);
        }
        billListBtn.setOnClickListener(this);
        selectTimeBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        messageBtn.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        operatingAnim.setInterpolator(new LinearInterpolator());
        infoOperatingIv.startAnimation(operatingAnim);
        // Playback starts immediately, and playBtn is marked selected to agree with playing =
        // true.
        sendPlayCommand(1);
        playBtn.setSelected(true);
        setupPager();
        loadPrograms();
    }

    /**
     * 显示选择时间
     */
    private void showSelectTimePopup() {
        // Each time option in the popup carries a Bundle tag whose "timeType" int is passed on as
        // the alarm delay in minutes.
        selectTimePopup = new PopupWindowSelectTime((Activity) context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleAlarm(((Bundle) v.getTag()).getInt("timeType"));
            }
        });
        selectTimePopup.showAtLocation((View) findViewById(R.id.headerBar),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the channel's playbill asynchronously using the session auth and the channel id.
     * Nothing is fetched without an AudioInfo.
     */
    final void loadPrograms() {
        if (ObjTool.isNotNull(audioInfo))
            new PlayBillFetchTask(new ProgramFetchedCallback(this)).execute(UserSession.getAuth(), audioInfo.getFc_id());
    }

    /**
     * Creates the adapter on first use; later calls only ask the existing adapter to refresh.
     */
    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }

    class ImageLoadAnimListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String arg0, View arg1) {
        }

        @Override
        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
        }

        /**
         * Once the image has loaded, the R.anim.tip animation is started on the head icon with a
         * linear interpolator, as on infoOperatingIv at startup.
         */
        @Override
        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
            Animation operatingAnim = AnimationUtils.loadAnimation(AudioLivingBroadcastActivity.this, R.anim.tip);
            operatingAnim.setInterpolator(new LinearInterpolator());
            headIconView.startAnimation(operatingAnim);
        }

        @Override
        public void onLoadingCancelled(String arg0, View arg1) {
        }

    }

    @Override
    public void onClick(View v) {
        // Shared extras bundle for the two branches that open another activity with the channel's
        // AudioInfo.
        Bundle bd = new Bundle();
        switch (v.getId()) {
            // Opens the channel's ad URL in the in-app web page with an empty title.
            case R.id.headRight:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", audioInfo.getFc_adurl());
                bundle.putString("title", "");
                Intent intent = new Intent(context, WebInnerOpenActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            case R.id.imageView_hf:
                bd.putSerializable("audioInfo", audioInfo);
                TranTool.toAct(context, AudioBillListActivity.class, bd);
                break;
            case R.id.imageView_ds:
                showSelectTimePopup();
                break;
            case R.id.imageView_fx:
                // The share text is the channel name followed directly by its share URL. The URL
                // is also passed on its own.
                ShareHelper.share(context, audioInfo.getFc_name() + audioInfo.getShareurl(), audioInfo.getShareurl(), "", audioInfo.getFc_name(), label);
                break;
            case R.id.imageView_pl:
                bd.putSerializable("audioInfo", audioInfo);
                TranTool.toAct(context, AudioMessageActivity.class, bd);
                break;
            case R.id.play:
                // Command 2 pauses and command 1 resumes. The flag and the selected state of the
                // button are updated together so the next tap toggles back.
                if (playing) {
                    sendPlayCommand(2);
                    playing = false;
                    playBtn.setSelected(false);
                } else {
                    sendPlayCommand(1);
                    playing = true;
                    playBtn.setSelected(true);
                }
                break;
        }
    }

    /**
     * 发送命令
     */
    public void sendPlayCommand(int flag) {
        LogUtils.e("flag==" + flag);
        Intent intent = new Intent(getApplicationContext(), AudioPlayService.class);
        intent.putExtra("url", audioInfo.getFc_android_liveurl());
        intent.putExtra("progress", PageTracker.playPosition);
        intent.putExtra("flag", flag);
        intent.putExtra("isLiving", 1);
        intent.putExtra("title", audioInfo.getFc_name());
        intent.putExtra("content", audioInfo.getFc_name());
        String start_time = "" + ServerTime.currentTimeMillis();
        AudiocastInfo audiocastInfo = new AudiocastInfo();
        audiocastInfo.isLive = 1;
        audiocastInfo.cast_type = "radio";
        audiocastInfo.cast_channel_id = audioInfo.getFc_id();
        audiocastInfo.cast_channel = audioInfo.getFc_name();
        audiocastInfo.video_length = "";
        audiocastInfo.loading_length = "0s";
        // The first 10 digits of a 13-digit millisecond timestamp are its whole seconds, so
        // start_time is in seconds.
        audiocastInfo.start_time = start_time.substring(0, 10);
        audiocastInfo.end_time = "";
        intent.putExtra("audiocastInfo", audiocastInfo);
        startService(intent);
    }

    /**
     * Created on the main thread, so the no-argument Handler delivers Timer messages on the main
     * looper, where the TextViews may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Errors while looking up or displaying the program are caught so that a bad playbill
            // cannot crash the main thread.
            try {
                if (ObjTool.isNotNull(audioInfo)) {
                    currentBill = findCurrentBill(audioInfo);
                    if (ObjTool.isNotNull(currentBill)) {
                        detailTv.setText(currentBill.getProgram_intro());
                        currentPlayTv.setText(currentBill.getProgram_name());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.dispatchMessage(msg);
        }
    };

    /**
     * Sets a one-shot RTC_WAKEUP alarm that broadcasts "Action.Alarm" to AlarmReceiver after the
     * given number of minutes. For 30 minutes the delay is 30 * 60 * 1000L = 1,800,000 ms,
     * computed as a long. The same request code, action and FLAG_UPDATE_CURRENT yield an equal
     * PendingIntent, so a new timer replaces the previous one instead of adding another.
     */
    final void scheduleAlarm(int minutes) {
        AppTool.tsMsg(context, "开始定时！");
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(AudioLivingBroadcastActivity.this, AlarmReceiver.class);
        intent.setAction("Action.Alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AudioLivingBroadcastActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60 * 1000L, pendingIntent);
    }

    /**
     * Returns true when any running service's class name equals className exactly. It returns
     * false when the list is empty or nothing matches.
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public class MyOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int arg0) {
            // The modulo keeps the index within the adapter's page count. Each dot is then
            // redrawn, and only the dot at that index is shown as selected.
            int current = arg0 % pagerAdapter.getCount();
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView dotView = (ImageView) dotsContainer.getChildAt(i);
                if (i == current) {
                    dotView.setImageDrawable(indicatorSelected);
                } else {
                    dotView.setImageDrawable(indicatorNormal);
                }
            }

        }
    }
}
