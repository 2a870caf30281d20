/*
 * Plays back a recorded radio program that the launching intent names through its
 * "currentPlayBill" and "audioInfo" extras. It fills a two-page ViewPager with host and program
 * info and the program description, then drives playback through PlayInfoService. Each play or
 * pause call goes through requestReplayUrl. A ReplayUrlTask result fills the channel's replay URL
 * template, the finished URL is stored in currentUrl, and it is sent to the service with state 1
 * or 2. A registered receiver follows broadcasts for that same URL to move the seek bar and to
 * keep the play button in step with widget controls. A popup can also schedule an AlarmManager
 * broadcast to AlarmReceiver.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.activity.WebInnerOpenActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.db.DownloadSqliteHelper;
import com.belvebex.zbmy.main.loader.ReplayUrlTask;
import com.belvebex.zbmy.main.loader.PlayBillFetchTask;
import com.belvebex.zbmy.main.loader.TaskCallback;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.service.AudioPlayerService;
import com.belvebex.zbmy.main.service.PlayInfoService;
import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;
import com.belvebex.zbmy.yanting.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.evnoto.util.AppTool;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.DateTool;
import com.evnoto.util.StringTool;
import com.evnoto.util.TranTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 音频回放播放主页面
 */
public class AudioHuiFangBroadcastActivity extends BaseActivity implements
		OnClickListener {
	private ImageView headIconIv = null;// 主播头像
	/** 翻页 **/
	private ViewPager viewPager = null;
	/** 页数缓存 **/
	private List<View> pageViews = null;
	/**
	 * 页数适配器
	 */
	private ViewPagerAdapter pageAdapter = null;

	private ImageView infoOperatingIv = null;// 页面左右滑动动画

	private ImageView commentBtn = null;// 评论
	private ImageView playBillListBtn = null;// 历史列表
	private ImageView timerBtn = null;// 定时

	private ImageView shareBtn = null;// 分享
	private ImageView playBtn = null;// 播放

	/** 当前播放 **/
	private TextView currentPlayTv = null;
	/** 在线用户 **/
	TextView onlinePeopleTv = null;
	/** 节目名称 **/
	private TextView audioTitleTv = null;
	/** 主播名称 **/
	private TextView anchorTv = null;
	private TextView detailTv = null;// 详情
	Drawable defaultDrawable = null;// 导航圆点
	Drawable alternateDrawable = null;// 导航圆点
	LinearLayout indicatorLayout = null;// 导航圆点布局

	private LinearLayout extraLayout = null;

	private SeekBar progressBar = null;
	private TextView startTimeTv = null;
	private TextView endTimeTv = null;
	String startTime4 = null;
	String endTime = null;
	/**
	 * Count of UPDATA_STATUS_START broadcasts received for currentUrl. It is used directly as the
	 * seek bar progress and as an offset from the program start for the start-time label.
	 */
	long playedSeconds = 0l;

	/**
	 * Starts true because initListeners calls playReplay(1) right away and selects the play button
	 * to match.
	 */
	boolean playing = true;// 是否正在播放，默认播放
	/**
	 * Null until the first ReplayUrlTask callback, so any status broadcast that arrives earlier is
	 * ignored by the receiver.
	 */
	String currentUrl = null;

	/** 服务器时间 **/
	private long serverTime;
	/** 当前回放节目 **/
	AudioPlayBill playBill = null;
	/** 广播数据 **/
	AudioInfo audioInfo = null;

	/**
	 * The layout must be set before init, because init looks up views by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_huifang_broadcast);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in init, which always runs from onCreate, so the
		// receiver is registered at this point.
		unregisterReceiver(receiver);
	}

	/**
	 * The receiver is registered before initListeners starts the first playReplay, so status
	 * broadcasts for the new URL are already caught.
	 */
	private void init() {
		context = AudioHuiFangBroadcastActivity.this;
		label = "电台直播";
		receiver = new PlaybackStatusReceiver();
		IntentFilter receiverFilter = new IntentFilter();
		receiverFilter.addAction("com.mytv.audio_play");
		receiverFilter
				.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START");
		receiverFilter.addAction("com.zbmy.cando.UPDATA_STATUS_START");
		receiverFilter
				.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP");
		receiverFilter
				.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE");
		registerReceiver(receiver, receiverFilter);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		// 视图变换
		viewPager = (ViewPager) findViewById(R.id.vpViewPager);
		// 回放列表
		playBillListBtn = (ImageView) findViewById(R.id.imageView_hf);
		// 定时
		timerBtn = (ImageView) findViewById(R.id.imageView_ds);
		// 分享
		shareBtn = (ImageView) findViewById(R.id.imageView_fx);
		// 评论
		commentBtn = (ImageView) findViewById(R.id.imageView_pl);
		// 播放进度控制
		progressBar = (SeekBar) findViewById(R.id.p_seekbar);
		// 播放节目开始时间
		startTimeTv = (TextView) findViewById(R.id.start_time);
		// 播放节目结束时间
		endTimeTv = (TextView) findViewById(R.id.end_time);
		// 播放暂停
		playBtn = (ImageView) findViewById(R.id.play);
		// 指示点
		indicatorLayout = (LinearLayout) findViewById(R.id.linearLayout_a);
		// defaultDrawable marks the dot of the selected page, and alternateDrawable marks every
		// other dot.
		if (defaultDrawable == null) {
			defaultDrawable = BitmapUtil.getDrawable(context, R.drawable.d);
		}
		if (alternateDrawable == null) {
			alternateDrawable = BitmapUtil.getDrawable(context, R.drawable.d2);
		}

		pageViews = new ArrayList<View>();
		View imageContentView = LayoutInflater.from(context).inflate(
				R.layout.view_audio_living_broadcast_image, null);
		View txtContentView = LayoutInflater.from(context).inflate(
				R.layout.view_audio_living_broadcast_txt, null);
		detailTv = (TextView) txtContentView.findViewById(R.id.detial);
		pageViews.add(imageContentView);
		pageViews.add(txtContentView);

		// 在播节目名
		currentPlayTv = (TextView) imageContentView
				.findViewById(R.id.current_play);
		// 在线用户
		onlinePeopleTv = (TextView) imageContentView
				.findViewById(R.id.online_people);
		// 广播名
		audioTitleTv = (TextView) imageContentView.findViewById(R.id.audio_title);
		anchorTv = (TextView) imageContentView.findViewById(R.id.anchor);

		headIconIv = (ImageView) imageContentView.findViewById(R.id.head_icon);
		infoOperatingIv = (ImageView) imageContentView
				.findViewById(R.id.infoOperating);
		initIndicator();
	}

	/**
	 * Adds one 15 by 15 pixel dot per page, with the first dot highlighted. The child-count guard
	 * keeps a repeated call from adding a second set of dots.
	 */
	private void initIndicator() {
		ImageView imageView = null;
		if (indicatorLayout.getChildCount() == 0) {
			for (int i = 0; i < pageViews.size(); i++) {
				imageView = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						15, 15);
				params.leftMargin = 25;
				params.topMargin = 10;
				if (i == 0) {
					imageView.setImageDrawable(defaultDrawable);
				} else {
					imageView.setImageDrawable(alternateDrawable);
				}
				indicatorLayout.addView(imageView, params);
			}
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// 回放列表页接收
		playBill = (AudioPlayBill) getIntent().getSerializableExtra(
				"currentPlayBill");
		// 对应catId广播数据
		audioInfo = (AudioInfo) getIntent().getSerializableExtra("audioInfo");

		// Start and end are epoch seconds, so the bar's maximum is the program length in seconds.
		// For example, a start of 36000 and an end of 39600 give a maximum of 3600, which
		// playedSeconds reaches after 3600 START broadcasts.
		progressBar.setMax((int) (playBill.getEndtime() - playBill
				.getStarttime()));// 最大值
		progressBar.setOnSeekBarChangeListener(progressListener);
		// 正在播放的节目的详情
		detailTv.setText(StringTool.getNoNullString(playBill.getProgram_intro()));
		// 回放名
		audioTitleTv.setText(StringTool.getNoNullString(audioInfo.getFc_name()));
		// 主播
		if (playBill.getHost_name() != null
				&& playBill.getHost_name().trim().length() > 0)
			anchorTv.setText("主播：" + playBill.getHost_name());
		// 直播间的直播名
		if (playBill.getProgram_disname() != null
				&& playBill.getProgram_disname().trim().length() > 0)
			currentPlayTv.setText("正在播放：" + playBill.getProgram_disname());
		// 加载图片
		CustomApplication.instance.getImageLoader().displayImage(
				playBill.getHost_avatar(), headIconIv,
				CustomApplication.videoImageOptions,
				new ImageLoadAnimListener());
		// 服务器当前时间（秒）
		serverTime = System.currentTimeMillis() / 1000 + ServerTime.getOffset();
		headerHolder.headTitleTv.setText("");
		headerHolder.headRightTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setBackgroundResource(R.drawable.ggkl);
		headerHolder.headRightTv.setOnClickListener(this);
		playBillListBtn.setOnClickListener(this);
		timerBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		commentBtn.setOnClickListener(this);
		playBtn.setOnClickListener(this);

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// The modulo keeps the index inside the page count, here 0 or 1, before the
				// matching dot is highlighted.
				index %= pageViews.size();
				LinearLayout layout = (LinearLayout) indicatorLayout;
				ImageView iv = null;
				for (int i = 0; i < pageViews.size(); i++) {
					iv = (ImageView) layout.getChildAt(i);
					if (i == index) {
						iv.setImageDrawable(defaultDrawable);
					} else {
						iv.setImageDrawable(alternateDrawable);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		Animation anim = AnimationUtils.loadAnimation(
				AudioHuiFangBroadcastActivity.this, R.anim.tip);
		anim.setInterpolator(new LinearInterpolator());
		infoOperatingIv.startAnimation(anim);
		// 回放时间格式化
		startTime4 = DateTool.parseDateString(playBill.getStarttime() * 1000L,
				"HH:mm:ss");
		endTime = DateTool.parseDateString(playBill.getEndtime() * 1000L,
				"HH:mm:ss");
		startTimeTv.setText(startTime4);
		endTimeTv.setText(endTime);
		// Playback begins as soon as the screen opens, and selecting the button matches the
		// playing flag's default of true.
		playReplay(1);
		playBtn.setSelected(true);
		updatePageAdapter();
		// Despite its name, this call only fills the online-user count.
		requestPlayBill();
	}

	/**
	 * 请求在线人数
	 */
	private void requestPlayBill() {
		// The callback expects a String array with at least four entries, and index 3 holds the
		// online count. An empty entry shows 0, and "125" shows 在线人数：125.
		PlayBillFetchTask task = new PlayBillFetchTask(new TaskCallback() {
			@Override
			public void callback(Object obj) {
				String[] array = (String[]) obj;
				long onlineTotal = 0l;
				if (!"".equals(array[3])) {
					onlineTotal = Long.parseLong(array[3]);
				}
				onlinePeopleTv.setText("在线人数：" + onlineTotal);
			}
		});
		task.execute(UserSession.getUserId(), audioInfo.getFc_id());
	}

	/**
	 * The first call creates the adapter and attaches it to the pager. Later calls only refresh
	 * the existing adapter.
	 */
	private void updatePageAdapter() {
		if (pageAdapter == null) {
			pageAdapter = new ViewPagerAdapter(pageViews);
			viewPager.setAdapter(pageAdapter);
		} else {
			pageAdapter.refresh();
		}
	}

	@Override
	public void onClick(View v) {
		// This bundle is shared by the bill-list and comment branches, which both pass audioInfo
		// on.
		Bundle bundle = new Bundle();

		switch (v.getId()) {
		case R.id.headRight:
			Bundle bundle2 = new Bundle();
			bundle2.putString("webUrl", audioInfo.getFc_adurl());
			bundle2.putString("title", "");
			Intent intent = new Intent(context, WebInnerOpenActivity.class);
			intent.putExtras(bundle2);
			context.startActivity(intent);
			break;
		case R.id.play:
			// The flag and the button flip right away, without waiting for the service. A pause
			// sends state 2 and a resume sends state 1, and each one fetches the replay URL again.
			if (playing) {
				playReplay(2);
				playing = false;
				playBtn.setSelected(false);
			} else {
				playReplay(1);
				playing = true;
				playBtn.setSelected(true);
			}

			break;
		case R.id.imageView_hf:
			bundle.putSerializable("audioInfo", audioInfo);
			TranTool.toAct(context, AudioBillListActivity.class, bundle);
			break;
		case R.id.imageView_ds:
			showTimePopup();
			break;
		case R.id.imageView_pl:

			/** 评论 **/
			bundle.putSerializable("audioInfo", audioInfo);
			TranTool.toAct(context, AudioMessageActivity.class, bundle);
			break;
		case R.id.imageView_fx:
			ShareHelper.share(context, audioInfo.getFc_name()+audioInfo.getShareurl(), audioInfo.getShareurl(), "",audioInfo.getFc_name(), label);
			break;
		}
	}

	private PopupWindowSelectTime timePopup = null;

	/**
	 * timeType values of 10, 30 and 60 map to the same number of minutes. Any other value leaves
	 * minutes at 0, which schedules the alarm for the current moment. The popup is shown centred
	 * over the header bar.
	 */
	private void showTimePopup() {
		timePopup = new PopupWindowSelectTime((Activity) context,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = (Bundle) v.getTag();
						int timeType = bundle.getInt("timeType");
						int minutes = 0;
						switch (timeType) {
						// 10分钟
						case 10:
							minutes = 10;
							break;
						// 30分钟
						case 30:
							minutes = 30;
							break;
						// 60分钟
						case 60:
							minutes = 60;
							break;
						}
						scheduleAlarm(minutes);
						timePopup.dismiss();
					}

				});
		timePopup.showAtLocation((View) findViewById(R.id.headerBar), Gravity.CENTER,
				0, 0);
	}

	/**
	 * 格式化时间戳
	 */
	public static String formatTimestamp(long tmp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(new Date(tmp));
	}

	private PlaybackStatusReceiver receiver = null;

	/**
	 * Reacts only to broadcasts whose url extra equals currentUrl. START and PAUSE from the widget
	 * set the playing flag and the button. STOP from the widget also clears the seek bar.
	 */
	private class PlaybackStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String url = intent.getStringExtra("url");
				// Broadcasts are handled only when their url extra equals currentUrl, the address
				// last sent to the service.
				if (url != null && url.equals(currentUrl)) {
					String action = intent.getAction();
					if (action != null) {
						if ("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START"
								.equals(action)) {
							if (playBtn != null) {
								playing = true;
								playBtn.setSelected(true);
							}
						} else if ("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE"
								.equals(action)) {
							if (playBtn != null) {
								playing = false;
								playBtn.setSelected(false);
							}
						} else if ("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP"
								.equals(action)) {
							if (playBtn != null) {
								playing = false;
								playBtn.setSelected(false);
							}
							// Only the seek bar is reset here. playedSeconds keeps its value.
							if (progressBar != null && playBtn != null) {
								progressBar.setProgress(0);
								playing = false;
								playBtn.setSelected(false);
							}
						} else if ("com.zbmy.cando.UPDATA_STATUS_START"
								.equals(action)) {
							// Each START broadcast adds one second. For example, with a start of
							// 36000 and five broadcasts, the label shows the clock time of second
							// 36005, and the bar progress is 5.
							playedSeconds++;// 自增
							// The count is stored in the shared CustomApplication.timestamps map
							// under the literal key "url", not under the URL itself.
							CustomApplication.timestamps.put("url", playedSeconds);
							startTimeTv.setText(DateTool
									.parseDateString(
											(playBill.getStarttime() + playedSeconds) * 1000,
											"HH:mm:ss"));
							progressBar.setProgress((int) playedSeconds);
						}
					}
				}
			}
		}
	}

	/**
	 * 回放播放切换
	 * 
	 * @param state 1 播放，2 暂停
	 */
	public void playReplay(int state) {
		// Always uses the channel's Android replay URL template. The state value is passed through
		// unchanged to the service.
		requestReplayUrl(audioInfo.getFc_android_replayurl(), state);
	}

	/**
	 * 请求回放地址
	 */
	private void requestReplayUrl(final String replayPlayUrl, final int state) {
		// A blank task result sends nothing. Otherwise #CTIME# becomes the result and #CFR#
		// becomes the program length in seconds. For example, a template a#CTIME#b#CFR# with
		// result X and length 3600 gives aXb3600. If either placeholder is missing, playUrl stays
		// empty, and that empty string is still stored and sent.
		ReplayUrlTask task = new ReplayUrlTask(new TaskCallback() {

			@Override
			public void callback(Object obj) {
				String array = (String) obj;
				if (array != null && !"".equals(array.trim())) {
					String playUrl = "";// 最终的播放地址
					if (replayPlayUrl.contains("#CTIME#")
							&& replayPlayUrl.contains("#CFR#")) {
						playUrl = replayPlayUrl.replace("#CTIME#", array);
						playUrl = playUrl.replace(
								"#CFR#",
								String.valueOf(playBill.getEndtime()
										- playBill.getStarttime()));
					}
					currentUrl = playUrl;
					Intent intent = new Intent(
							AudioHuiFangBroadcastActivity.this,
							PlayInfoService.class);
					Bundle bundle = new Bundle();
					// The type tells PlayInfoService that this request is a replay rather than a
					// live stream.
					bundle.putInt("type", AudioPlayerService.REPLAYPLAY.getId());
					bundle.putString("channelName", StringTool
							.getNoNullString(audioInfo.getFc_name()));
					bundle.putString("audioName", "");
					bundle.putString(ShareHelper.EWIMA, StringTool
							.getNoNullString(audioInfo.getShareurl()));
					bundle.putString(DownloadSqliteHelper.FILE_URL,
							audioInfo.getFc_icon());
					bundle.putString(DownloadSqliteHelper.SHARE_TITLE,
							StringTool.getNoNullString(audioInfo.getFc_name()));
					bundle.putString(ShareHelper.EWIMA,
							StringTool.getNoNullString(audioInfo.getShareurl()));
					// The length passed to the service is the program length plus 10 seconds, so
					// 3600 becomes 3610.
					bundle.putLong(
							ShareHelper.LENGTH,
							playBill.getEndtime()
									- playBill.getStarttime() + 10);
					bundle.putString("playUrl", playUrl);// 回放地址(回放和直播都传playUrl)
					bundle.putInt("state", state);// 播放状态 1 开始，2 停止
					intent.putExtras(bundle);
					// This action routes the intent to the service's playback-control handling.
					// The state extra selects between play and pause.
					intent.setAction(PlayInfoService.AUDIO_PLAYCTRL_ACTION);
					startService(intent);
				}
			}
		});
		task.execute(replayPlayUrl);
	}

	/**
	 * 设置定时
	 * 
	 * @param minutes 定时分钟数
	 */
	final void scheduleAlarm(int minutes) {
		AppTool.tsMsg(context, "开始定时！");
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// deliver the alarm broadcast to AlarmReceiver
		Intent stopServiceIntent = new Intent(AudioHuiFangBroadcastActivity.this,
				AlarmReceiver.class);
		stopServiceIntent.setAction("Action.Alarm");
		PendingIntent stopIntent = PendingIntent.getBroadcast(
				AudioHuiFangBroadcastActivity.this, 0, stopServiceIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
				+ 1000 * 60 * minutes, stopIntent);
	}

	/**
	 * Compares the class name of each running service with className. It returns false when the
	 * list is empty or when nothing matches.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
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

	/**
	 * All three callbacks are empty, so dragging the bar moves only the thumb and does not seek
	 * the stream.
	 */
	private SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	};

	/**
	 * Only a completed load does anything: it plays the tip animation on the host avatar with
	 * linear timing.
	 */
	class ImageLoadAnimListener implements ImageLoadingListener {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			Animation anim = AnimationUtils.loadAnimation(
					AudioHuiFangBroadcastActivity.this, R.anim.tip);
			anim.setInterpolator(new LinearInterpolator());
			headIconIv.startAnimation(anim);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	}
}
