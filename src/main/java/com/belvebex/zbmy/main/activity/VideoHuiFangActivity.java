/*
 * Plays a replay stream in a Vitamio VideoView. Below the video sits a tab area that swaps detail,
 * series and comment views, and both portrait and landscape control bars sit over the video.
 * onCreate fixes the orientation and creates a wake lock; once the Vitamio library check passes,
 * views are bound, intent extras are read and listeners wired, and two tasks start.
 * AudioProgramTask fills the detail text through detailLoadCallBack, while PlayUrlTask returns a
 * ContentStruct whose playUrl keywordsCallBack passes to playVideo. The handler refreshes progress
 * every second while controls are shown and hides them after 3 seconds, with user input restarting
 * that timer. playedOffset carries the resume position across pauses, seeks and re-preparation,
 * and closeActivity sends a replay log once playback has been prepared.
 */
package com.belvebex.zbmy.main.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.protollib.model.ReliveCast;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.ContentPagedAdapter;
import com.belvebex.zbmy.main.adapter.SeriesAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.loader.AddFavoriteTask;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.loader.PlayRecordTask;
import com.belvebex.zbmy.main.task.PlayUrlTask;
import com.belvebex.zbmy.main.loader.RelatedTask;
import com.belvebex.zbmy.main.loader.SerialPlayTask;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.util.common.ContentCache;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.LoadingView;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.ParamNetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.DateTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 回放页面播放
 */
public class VideoHuiFangActivity extends BaseActivity {

	/**
	 * MSG_CONTROLS_SHOWN reschedules itself every second to refresh the time labels and seek bars
	 * until hideControls removes it; MSG_HIDE_CONTROLS_DELAYED is posted 3000 ms ahead and hides
	 * every control bar when it fires.
	 */
	private static final int MSG_CONTROLS_SHOWN = 990;
	private static final int MSG_HIDE_CONTROLS_DELAYED = 991;

	/**
	 * Holders that group the widgets of each control bar so orientation changes can show or hide a
	 * whole bar through its container.
	 */
	PortraitBottomBarViews portraitBottomBar;
	LandscapeTopBarViews landscapeTopBar;
	LandscapeBottomBarViews landscapeBottomBar;
	LeftPaneViews leftPane;

	RadioGroup tabGroup;
	View detailView;

	TextView titleTv, keywordsTv, contentTv, inputTimeTv;
	ImageView scIv, shareIv, qpIv;
	View relatedView;
	ListView relatedList;
	ArrayList<ContentStruct> relatedVideos;
	ContentPagedAdapter relatedAdapter;
	View seriesView;
	GridView seriesGrid;
	SeriesAdapter seriesAdapter;
	XCommentPListView commentList;
	PopupWindowComment commentPopup;
	LoadingView loadingView;
	/**
	 * URL-decoded and passed to PlayUrlTask in startPlaybackIfAllowed, so the extra must be
	 * present before playback can start.
	 */
	String androidHuifangUrl;
	/**
	 * Parsed from string extras in initListeners; the difference stored in streamDuration is used
	 * as the duration when the player reports none, and for portrait seek conversion alongside
	 * millisecond player positions.
	 */
	long streamStartTime;
	long streamEndTime;
	long streamDuration;
	private String playBillId;
	private String title;
	boolean isHuiFang;
	String iosHuifangUrl;
	private TextView fromTv;

	private ContentResolver contentResolver;
	protected long lastPosition;
	protected String lastId;
	protected long savedPosition;
	protected String savedId;

	VideoView videoView;
	private RadioButton rdXq;
	private RadioButton rdJjxg;
	private View commentView;
	ExitDialog exitDialog;
	/**
	 * Launch mode from the "type" extra: 1 starts in landscape and makes onResume request
	 * landscape again; choosing the series tab also sets it to 1.
	 */
	int type;
	private PowerManager powerManager;
	/**
	 * Acquired in onResume and after each configuration change when not already held, released in
	 * onPause.
	 */
	private PowerManager.WakeLock wakeLock;
	ImageView closeButton;
	RelativeLayout videoPanelContainer;
	AudioManager audioManager;
	int currentVolume;
	LinearLayout bottomContainer;
	FrameLayout contentContainer;
	/**
	 * Assigned by both keywordsCallBack and detailLoadCallBack; the two tasks run concurrently, so
	 * the callback that runs later leaves its object here.
	 */
	ContentStruct content;
	String catId;
	String conId;
	String conTitle;
	boolean isTopic;
	String emptyString = "";
	/**
	 * Resume position in milliseconds: set from the bookmark extra, saved in onPause, set by seek
	 * bar drags and reset to 0 when switching episodes; onPrepared seeks to it only when it is
	 * above zero.
	 */
	long playedOffset = 0;
	/**
	 * portraitLayoutParams stays null until switchToPortraitLayout runs, and onResume treats a
	 * non-null value as a reason to request portrait; fullLayoutParams fills the parent for
	 * landscape.
	 */
	RelativeLayout.LayoutParams portraitLayoutParams = null, fullLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.FILL_PARENT,
			RelativeLayout.LayoutParams.FILL_PARENT);

	float aspectRatio = 0.75F;
	/**
	 * Tracks whether the bars are shown; the touch listeners read it to decide between
	 * showControls and hideControls.
	 */
	boolean controlsVisible = false;
	int maxVolume = 0;
	/**
	 * currentTab always holds one of these keys and is updated by the tab group listener.
	 */
	String[] tabKeys = { "zx", "xg", "pl" };
	String currentTab = tabKeys[0];
	/**
	 * Index into content.serialList of the episode being played; playNextSerial and playSerialAt
	 * change it.
	 */
	int serialIndex = 0;
	String zeroString = "";
	/**
	 * Stays empty until the first onPrepared stores a server time string, and closeActivity sends
	 * its log only when it is non-empty; later preparations keep the first value.
	 */
	String startDate = "";
	private String endDate = "";

	/**
	 * Created with the no-argument constructor during field initialisation, so messages run on the
	 * thread that builds the activity.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CONTROLS_SHOWN:
				// Refresh, then queue the next refresh one second later; the loop stops only when
				// hideControls removes this message.
				syncProgress();
				sendEmptyMessageDelayed(MSG_CONTROLS_SHOWN, 1000);
				// Hides the spinner once the player is actually running, which also covers
				// buffering after a seek.
				if (videoView != null && videoView.isPlaying())
					loadingView.setVisibility(View.GONE);
				break;
			case MSG_HIDE_CONTROLS_DELAYED:
				hideControls();
				break;
			}
		}
	};
	/**
	 * Both carry an "s" suffix because they go into the ReliveCast log as text.
	 */
	String videoLength = "0s";
	String loadingLength = "0s";

	/**
	 * Each click first restarts the 3 second hide timer, so any tap on a control keeps the bars
	 * visible.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			handler.removeMessages(MSG_HIDE_CONTROLS_DELAYED);
			handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS_DELAYED, 3000);

			switch (v.getId()) {
			case R.id.p_t_sc:// 收藏
				addFavorite();
				break;
			case R.id.p_t_share:
				clickInfo.setLabel("分享");
				MATool.getInstance().sendActionLog(context, label,
						"btn_click", JSONArray.toJSONString(clickInfo));
				break;
			case R.id.p_t_qp:// 全屏
				// The full-screen button closes the page when already landscape and otherwise only
				// requests landscape.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
					closeActivity();
				else
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			// Both zoom buttons toggle based on the requested orientation rather than the current
			// configuration, so they work even before a rotation finishes.
			case R.id.p_zoomin_iv:
				if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				break;
			case R.id.l_btm_zoomout_iv:
				if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				break;
			case R.id.close_iv:
				closeActivity();
				break;
			// Only hides the left pane; the other bars are left as they are.
			case R.id.l_left_sc:
				leftPane.container.setVisibility(View.GONE);
				break;
			case R.id.l_back_tv:
				closeActivity();
				break;
			case R.id.l_btm_playpause_iv:
				toggleLandscapePlayPause();
				break;
			case R.id.p_play_pause_iv:
				togglePortraitPlayPause();
				break;
			// No action; the button is hidden in initViews.
			case R.id.z_p_airplay_iv:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获得类型
		type = getIntent().getIntExtra("type", 0);
		// Orientation is requested before setContentView so the layout is first inflated in the
		// wanted orientation.
		if (type == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Keeps the screen on and lets the page show over the lock screen while a replay plays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.act_video_play_huifang);

		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is only created here; onResume and onConfigurationChanged acquire it.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				className);

		initPlayerIfLibsReady();

		// When the activity is already landscape at creation, the tab container is hidden and the
		// video panel fills the screen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.con_btm_container).setVisibility(View.GONE);
			findViewById(R.id.video_panel_container).setLayoutParams(
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling videoView lets the handler and syncProgress skip their work if messages arrive
		// after destruction.
		if (videoView != null) {
			videoView.stopPlayback();
			videoView = null;
		}
	}

	/**
	 * Everything else, including view binding and the network tasks, runs only when the Vitamio
	 * check returns true; context is assigned before initViews because the inflater uses it.
	 */
	private void initPlayerIfLibsReady() {
		if (LibsChecker.checkVitamioLibs(this)) {
			context = this;
			label = getResources().getString(R.string.VideoDBActivity);
			initViews();
			initListeners();
			startPlaybackIfAllowed();
		}
	}

	// **************************内容设置***************************************//
	// 初始化界面
	@Override
	public void initViews() {
		bottomContainer = (LinearLayout) findViewById(R.id.con_btm_container);
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);

		// bottom bar
		portraitBottomBar = new PortraitBottomBarViews();
		portraitBottomBar.container = (RelativeLayout) findViewById(R.id.p_btm_pane_container);
		portraitBottomBar.playPauseIv = (ImageView) findViewById(R.id.p_play_pause_iv);
		portraitBottomBar.totalTimeTv = (TextView) findViewById(R.id.p_total_time);
		portraitBottomBar.currentTimeTv = (TextView) findViewById(R.id.p_current_time);
		portraitBottomBar.zoomInIv = (ImageView) findViewById(R.id.p_zoomin_iv);
		portraitBottomBar.seekBar = (SeekBar) findViewById(R.id.p_seekbar);

		videoView = (VideoView) findViewById(R.id.videoview);
		rdJjxg = (RadioButton) findViewById(R.id.rd_jjxg);
		// This click toggles orientation from the current configuration, while the tab group
		// listener also reacts to the same button being checked.
		rdJjxg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}
		});

		rdXq = (RadioButton) findViewById(R.id.rd_xq);

		// Visible from the start; onPrepared or the progress loop hides it once playback runs.
		loadingView = (LoadingView) findViewById(R.id.video_pb);
		loadingView.setVisibility(View.VISIBLE);

		closeButton = (ImageView) findViewById(R.id.close_iv);
		videoPanelContainer = (RelativeLayout) findViewById(R.id.video_panel_container);

		landscapeTopBar = new LandscapeTopBarViews();
		landscapeTopBar.container = (RelativeLayout) findViewById(R.id.l_top_pane_container);
		landscapeTopBar.backTv = (TextView) findViewById(R.id.l_back_tv);
		landscapeTopBar.titleTv = (TextView) findViewById(R.id.l_v_name_tv);
		landscapeTopBar.sysTimeTv = (TextView) findViewById(R.id.l_sys_time_tv);

		landscapeBottomBar = new LandscapeBottomBarViews();
		landscapeBottomBar.container = (LinearLayout) findViewById(R.id.l_btm_pane_container);
		landscapeBottomBar.currentTimeTv = (TextView) findViewById(R.id.l_btm_current_time);
		landscapeBottomBar.totalTimeTv = (TextView) findViewById(R.id.l_btm_total_time);
		landscapeBottomBar.progressBar = (SeekBar) findViewById(R.id.l_btm_video_seekbar);
		landscapeBottomBar.volumeBar = (SeekBar) findViewById(R.id.l_btm_voice_seekbar);

		landscapeBottomBar.playPauseIv = (ImageView) findViewById(R.id.l_btm_playpause_iv);
		landscapeBottomBar.zoomOutIv = (ImageView) findViewById(R.id.l_btm_zoomout_iv);

		portraitBottomBar.airplayIv = (ImageView) findViewById(R.id.z_p_airplay_iv);
		// Hidden here, and its click case does nothing.
		portraitBottomBar.airplayIv.setVisibility(View.GONE);
		leftPane = new LeftPaneViews();
		leftPane.container = (RelativeLayout) findViewById(R.id.l_left_pane_container);
		leftPane.scIcon = (ImageView) findViewById(R.id.l_left_sc);
		// 详情界面
		detailView = LayoutInflater.from(context).inflate(R.layout.view_vp_detail_db, null);
		fromTv = (TextView) detailView.findViewById(R.id.fromstr);
		titleTv = (TextView) detailView.findViewById(R.id.title_tv);
		keywordsTv = (TextView) detailView.findViewById(R.id.keywords_tv);
		contentTv = (TextView) detailView.findViewById(R.id.content_tv);
		inputTimeTv = (TextView) detailView.findViewById(R.id.inputtime_tv);
		scIv = (ImageView) detailView.findViewById(R.id.p_t_sc);
		shareIv = (ImageView) detailView.findViewById(R.id.p_t_share);
		qpIv = (ImageView) detailView.findViewById(R.id.p_t_qp);
		// The favourite icon starts hidden; favoriteCallBack changes its image if addFavorite is
		// called.
		scIv.setVisibility(View.GONE);
		// 连续剧界面
		initSeriesView();
		// 相关界面
		initRelatedView();

		commentView = LayoutInflater.from(context).inflate(R.layout.view_vp_comlist, null);
		commentList = (XCommentPListView) commentView.findViewById(R.id.com_lv);
	}

	private void initSeriesView() {
		seriesView = LayoutInflater.from(context).inflate(R.layout.view_vp_serias, null);
		seriesGrid = (GridView) seriesView.findViewById(R.id.series_gv);
	}

	private void initRelatedView() {
		relatedView = LayoutInflater.from(context).inflate(R.layout.view_vp_rel, null);
		relatedList = (ListView) relatedView.findViewById(R.id.rel_lv);
	}

	@Override
	public void initListeners() {
		catId = getIntent().getStringExtra("catID");
		conId = getIntent().getStringExtra("conID");
		conTitle = getIntent().getStringExtra("conTitle");
		isTopic = getIntent().getBooleanExtra("isTopic", false);
		androidHuifangUrl = getIntent().getStringExtra("android_url_hf");
		iosHuifangUrl = getIntent().getStringExtra("ios_url_hf");
		// Both stream time extras must be numeric strings, because Long.parseLong throws
		// NumberFormatException on null or other text.
		streamStartTime = Long.parseLong(getIntent().getStringExtra(
				"wsStreamTimeABS"));
		streamEndTime = Long.parseLong(getIntent().getStringExtra(
				"wsStreamTimeABSEnd"));
		streamDuration = streamEndTime - streamStartTime;
		playBillId = getIntent().getStringExtra("playBillID");
		title = getIntent().getStringExtra("title");
		isHuiFang = getIntent().getBooleanExtra("isHuiFang", false);

		// For topics the third tab's label is replaced.
		if (isTopic) {
			((RadioButton) tabGroup.getChildAt(2)).setText("话题互动");
		}
		// The panel is screen-width wide and three quarters as tall, for example 1080 px wide
		// gives 810 px high.
		RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
				PhoneUtil.getDMWidth(context), PhoneUtil.getDMWidth(context) * 3 / 4);
		panelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		videoPanelContainer.setLayoutParams(panelParams);
		String bookMarkTime = getIntent().getStringExtra("bookMarkTime");

		// A category id and a content id are both required; without them the user gets a toast and
		// the page closes.
		if (ObjTool.isNotNull(catId) && ObjTool.isNotNull(conId)) {

			if (ObjTool.isNotNull(bookMarkTime)) {
				// The bookmark is in seconds and playedOffset in milliseconds, so "90" becomes
				// 90000.
				playedOffset = Long.parseLong(bookMarkTime) * 1000;
			}
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			currentVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			scIv.setOnClickListener(clickListener);
			shareIv.setOnClickListener(clickListener);
			qpIv.setOnClickListener(clickListener);
			closeButton.setOnClickListener(clickListener);
			portraitBottomBar.airplayIv.setOnClickListener(clickListener);
			portraitBottomBar.playPauseIv.setOnClickListener(clickListener);
			portraitBottomBar.zoomInIv.setOnClickListener(clickListener);
			// Both progress bars use 0..1000 so their progress is a per-mille of the duration, as
			// computed in syncProgress.
			portraitBottomBar.seekBar.setMax(1000);
			portraitBottomBar.seekBar
					.setOnSeekBarChangeListener(progressChangeListener);

			// 竖屏状态下添加视频触摸事件
			portraitBottomBar.container
					.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (!controlsVisible) {
									showControls();
								} else {
									hideControls();
								}
								return true;
							}
							return true;
						}

					});
			landscapeTopBar.backTv.setOnClickListener(clickListener);
			landscapeTopBar.sysTimeTv.setText(StringTool.getSystemTime());
			leftPane.scIcon.setOnClickListener(clickListener);
			landscapeBottomBar.playPauseIv.setOnClickListener(clickListener);
			landscapeBottomBar.zoomOutIv.setOnClickListener(clickListener);
			landscapeBottomBar.progressBar.setMax(1000);
			landscapeBottomBar.progressBar
					.setOnSeekBarChangeListener(progressChangeListener);

			// The volume bar maps one step per music stream volume level.
			landscapeBottomBar.volumeBar.setMax(maxVolume);
			landscapeBottomBar.volumeBar.setProgress(currentVolume);
			landscapeBottomBar.volumeBar
					.setOnSeekBarChangeListener(volumeChangeListener);

			// 横屏状态下添加视频触摸事件
			landscapeBottomBar.container
					.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (!controlsVisible) {
									showControls();
								} else {
									hideControls();
								}
								return true;
							}
							return true;
						}
					});

			// The series tab forces landscape when not already in type 1, and setting type to 1
			// keeps onResume requesting landscape afterwards.
			tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rd_xq:
						currentTab = tabKeys[0];
						showDetailView();
						break;

					case R.id.rd_jjxg:
						if (type == 1) {
							currentTab = tabKeys[1];
							showSeriesView();
						} else {
							currentTab = tabKeys[1];
							type = 1;
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							qpIv.setImageResource(R.drawable.tszzb_tb_fh_an);
							showSeriesView();
						}
						break;
					case R.id.rd_pl:
						currentTab = tabKeys[2];
						showCommentView();
						break;
					}
				}
			});
		} else {
			AppTool.tsMsg(context, "栏目ID或内容ID为空");
			closeActivity();
		}
	}

	/**
	 * Caches the content, stops any previous stream, then opens the new URI with listeners that
	 * resume, start and finish playback; an empty URL shows a toast and closes the page.
	 */
	void playVideo(String url) {
		LogUtils.e("hf的url====" + url);
		if (ObjTool.isNotNull(url)) {
			ContentCache.put(content);
			if (videoView != null) {
				videoView.stopPlayback();
			}
			videoView = (VideoView) findViewById(R.id.videoview);
			videoView.refreshDrawableState();
			loadingView.setVisibility(View.VISIBLE);
			Uri uri = Uri.parse(url);

			// Marks the open time so onPrepared can log how long preparation took.
			final long openTime = ServerTime.currentTime();
			videoView.setVideoURI(uri);
			videoView.requestFocus();
			// When the stream is ready this hides the spinner, seeks to playedOffset, starts the
			// refresh loop and hide timer, records the first start time and starts playback if
			// needed.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mediaPlayer) {

							loadingView.setVisibility(View.GONE);
							// Resumes from the bookmarked or dragged offset once the stream is
							// ready.
							if (playedOffset > 0) {
								videoView.seekTo(playedOffset);
							}


							handler.sendEmptyMessage(MSG_CONTROLS_SHOWN);
							handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS_DELAYED, 3000);
							if (!ObjTool.isNotNull(startDate)) {
								startDate = "" + ServerTime.currentTime();
							}

							// Integer division by 1000, so a difference of 3500 yields "3s".
							loadingLength = (ServerTime.currentTime() - openTime) / 1000 + "s";
							if (!videoView.isPlaying())
								videoView.start();
							if (ObjTool.isNotNull(videoView) && videoView.isPlaying()) {
								portraitBottomBar.playPauseIv.setImageResource(R.drawable.lb_zt_an);
								landscapeBottomBar.playPauseIv.setImageResource(R.drawable.lb_zt_an);
							}
							showControls();
						}
					});
			// On error a series moves to the next episode and anything else closes the page;
			// returning true marks the error as handled.
			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					AppTool.tsMsg(context, "视频播放中断");
					if (content.serialTotal > 0) {
						videoView.stopPlayback();
						playNextSerial();
						return true;
					}
					closeActivity();
					return true;
				}
			});
			videoView
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// At the end of a stream a series advances, otherwise the page closes.
							if (content.serialTotal > 0) {
								playNextSerial();
							} else
								closeActivity();
						}
					});
		} else {
			AppTool.tsMsg(context, "影片地址为空");
			closeActivity();
		}
	}

	/**
	 * 播放下一集
	 */
	final void playNextSerial() {
		if (content.serialTotal > 0) {
			if (serialIndex < content.serialList.size() - 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				serialIndex++;
				playSerialAt(serialIndex);
			} else {
				closeActivity();
			}
		} else {
			closeActivity();
		}
	}

	/**
	 * 结束时发送日志
	 */
	@Override
	protected void closeActivity() {
		endDate = "" + ServerTime.currentTime();
		if (ObjTool.isNotNull(startDate)) {

			ReliveCast cast = new ReliveCast();
			cast.setCast_channel(title);
			cast.setCast_datetime(DateTool.parseDateString(streamStartTime,
					"yyyy-MM-dd HH:mm:ss"));
			cast.setCast_title(conTitle);
			// substring(0, 10) keeps the first ten characters of each time string, so both must be
			// at least ten characters long.
			cast.setEnd_time(endDate.substring(0, 10));
			cast.setStart_time(startDate.substring(0, 10));
			cast.setVideo_length(videoLength);
			cast.setLoading_length(loadingLength);

			MATool.getInstance().sendActionLog(context, "回放页面",
					"relive_cast", JSONObject.toJSONString(cast));

		}
		super.closeActivity();
	}

	// **************************事件设置***************************************//
	@Override
	protected void onPause() {
		super.onPause();
		// Saving the position before pausing lets the next onPrepared seek back to it.
		if (ObjTool.isNotNull(videoView))
			playedOffset = videoView.getCurrentPosition();
		if (videoView != null)
			videoView.pause();
		if (wakeLock != null)
			wakeLock.release();
	}

	@SuppressLint("Wakelock")
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(this);
		if (type == 1)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		if (portraitLayoutParams != null)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (videoView != null)
			videoView.start();
		if (wakeLock != null)
			wakeLock.acquire();
	}

	/**
	 * 进度条更新
	 */
	final long syncProgress() {
		long position = 0;
		long duration;
		int percent;
		if (videoView != null) {

			position = videoView.getCurrentPosition();
			duration = videoView.getDuration();
			if (duration <= 0) {
				duration = streamDuration;
			}
			percent = videoView.getBufferPercentage();
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				if (portraitBottomBar.seekBar != null) {
					if (duration > 0) {
						// Example: position 900000 of duration 3600000 gives 250 of 1000; the
						// 1000L factor keeps the product in long arithmetic.
						long pos = 1000L * position / duration;
						portraitBottomBar.seekBar.setProgress((int) pos);
					}
					// Buffer percentage is scaled onto the same 0..1000 range, so 40 percent
					// becomes 400.
					if (percent > 0) {
						portraitBottomBar.seekBar
								.setSecondaryProgress(percent * 10);
					}
				}
				LogUtils.e("-----shu" + StringTool.stringForTime(duration) + ":"
						+ StringTool.stringForTime(position));
				if (portraitBottomBar.totalTimeTv != null) {
					portraitBottomBar.totalTimeTv.setText(StringTool
							.stringForTime(duration));
				}
				if (portraitBottomBar.currentTimeTv != null) {
					portraitBottomBar.currentTimeTv.setText(StringTool
							.stringForTime(position));
				}

			} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				if (landscapeBottomBar.progressBar != null) {
					if (duration > 0) {
						long pos = 1000L * position / duration;
						landscapeBottomBar.progressBar.setProgress((int) pos);
					}
					if (percent > 0) {
						landscapeBottomBar.progressBar
								.setSecondaryProgress(percent * 10);
					}
				}
				if (landscapeBottomBar.totalTimeTv != null) {
					// The landscape total is prefixed with a slash so it reads as current/total
					// beside the current time label.
					landscapeBottomBar.totalTimeTv.setText("/"
							+ StringTool.stringForTime(duration));
				}
				if (landscapeBottomBar.currentTimeTv != null) {
					landscapeBottomBar.currentTimeTv.setText(StringTool
							.stringForTime(position));
				}

			}
		}
		return position;
	}

	/**
	 * After a rotation, re-applies progress to the bar of the requested orientation; the landscape
	 * branch copies the portrait bar's progress into the landscape bar.
	 */
	private void syncSeekBarProgress() {
		if (videoView != null) {
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				if (portraitBottomBar.seekBar != null) {
					int progress = portraitBottomBar.seekBar.getProgress();
					portraitBottomBar.seekBar.setProgress(progress);
				}
			} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				if (landscapeBottomBar.progressBar != null) {
					int progress = portraitBottomBar.seekBar.getProgress();
					landscapeBottomBar.progressBar.setProgress(progress);
				}
			}
		}
	}

	/**
	 * 显示控制条
	 */
	final void showControls() {
		controlsVisible = true;
		syncVolumeBar();
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			landscapeTopBar.container.setVisibility(View.VISIBLE);
			landscapeBottomBar.container.setVisibility(View.VISIBLE);

			landscapeTopBar.sysTimeTv.setText(StringTool.getSystemTime());
		} else {
			portraitBottomBar.container.setVisibility(View.VISIBLE);
		}
	
		handler.sendEmptyMessage(MSG_CONTROLS_SHOWN);
		handler.removeMessages(MSG_HIDE_CONTROLS_DELAYED);
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS_DELAYED, 3000);
	}

	/**
	 * Re-reads the music stream volume each time the bars are shown, since it may have changed
	 * while they were hidden.
	 */
	private void syncVolumeBar() {
		currentVolume = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		landscapeBottomBar.volumeBar.setProgress(currentVolume);
		landscapeBottomBar.volumeBar.setMax(maxVolume);
	}

	/**
	 * Stops the refresh loop and hides every bar including the left pane, so nothing updates
	 * hidden views.
	 */
	final void hideControls() {
		controlsVisible = false;
		// 隐藏之前取消
		handler.removeMessages(MSG_CONTROLS_SHOWN);
		landscapeTopBar.container.setVisibility(View.GONE);
		landscapeBottomBar.container.setVisibility(View.GONE);
		leftPane.container.setVisibility(View.GONE);
		portraitBottomBar.container.setVisibility(View.GONE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hideControls();
			applyLandscapeUi();
			if (wakeLock != null && !wakeLock.isHeld())
				wakeLock.acquire();
		} else {
			hideControls();
			applyPortraitUi();
			if (wakeLock != null && !wakeLock.isHeld())
				wakeLock.acquire();
		}
		syncSeekBarProgress();
	}

	/**
	 * Leaves full screen and gives the panel the screen width and three quarters of it as height;
	 * the params are kept in portraitLayoutParams, which onResume checks.
	 */
	void switchToPortraitLayout() {
		// 返回竖屏显示
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_ORIGIN, 0);

		portraitLayoutParams = new RelativeLayout.LayoutParams(
				PhoneUtil.getDMWidth(context),
				(PhoneUtil.getDMWidth(context) * 3) / 4);

		portraitLayoutParams
				.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		portraitLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The final video layout is SCALE, applied after the ORIGIN call above.
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		videoPanelContainer.setLayoutParams(portraitLayoutParams);
		videoPanelContainer.invalidate();
	}

	/**
	 * Enters full screen, stretches the panel over the parent and hides the bars.
	 */
	void switchToFullscreenLayout() {
		// 返回横屏显示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		videoPanelContainer.setLayoutParams(fullLayoutParams);
		videoPanelContainer.invalidate();
		hideControls();
	}

	/**
	 * Hides the tab area and close button; the landscape bars are set visible and then
	 * hideControls hides them again, so landscape starts with no bars shown.
	 */
	void applyLandscapeUi() {
		switchToFullscreenLayout();
		bottomContainer.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
		portraitBottomBar.container.setVisibility(View.GONE);
		landscapeTopBar.container.setVisibility(View.VISIBLE);
		landscapeBottomBar.container.setVisibility(View.VISIBLE);
		hideControls();
	}

	/**
	 * Restores the portrait panel and shows the portrait bar and tab area; controlsVisible is not
	 * set here, so after onConfigurationChanged it stays false and the next tap runs showControls.
	 */
	void applyPortraitUi() {
		switchToPortraitLayout();
		landscapeTopBar.container.setVisibility(View.GONE);
		landscapeBottomBar.container.setVisibility(View.GONE);
		leftPane.container.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.VISIBLE);
		portraitBottomBar.container.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
	}

	/**
	 * On a non-Wi-Fi network both tasks start only from the listener passed to the ExitDialog; on
	 * Wi-Fi they start at once.
	 */
	void startPlaybackIfAllowed() {
		if (!PhoneUtil.isWifi(context)) {
			exitDialog = new ExitDialog(context, R.style.MyDialog,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							new AudioProgramTask(detailLoadCallBack).execute(
									catId, conId);
							new PlayUrlTask(keywordsCallBack).execute(
									URLDecoder.decode(androidHuifangUrl), 0);
						}
					}, "当前不是wifi网络，是否继续？");
			exitDialog.show();
		} else {
			new AudioProgramTask(detailLoadCallBack).execute(catId, conId);
			new PlayUrlTask(keywordsCallBack).execute(
					URLDecoder.decode(androidHuifangUrl), 0);
		}
	}

	/**
	 * Before content arrives only the empty detail view is attached; the source label is hidden
	 * when copyfrom is empty and nothing here shows it again.
	 */
	final void showDetailView() {
		contentContainer.removeAllViews();
		if (content == null) {
			contentContainer.addView(detailView);
			return;
		}
		titleTv.setText(content.getTitle());
		if (!ObjTool.isNotNull(content.copyfrom)) {
			fromTv.setVisibility(View.GONE);
		}
		keywordsTv.setText(content.copyfrom);
		contentTv.setText(content.getDescription());
		inputTimeTv.setText(content.getUpdateTime());
		contentContainer.addView(detailView);
	}

	/**
	 * Requests related videos only while ObjTool reports relatedVideos as not set, so switching
	 * back to this page reuses the loaded list.
	 */
	private void showRelatedView() {
		contentContainer.removeAllViews();
		contentContainer.addView(relatedView);
		if (!ObjTool.isNotNull(relatedVideos)) {
			loadRelatedVideos();
		}
	}

	private void showSeriesView() {
		contentContainer.removeAllViews();
		contentContainer.addView(seriesView);
		if (ObjTool.isNotNull(content) && ObjTool.isNotNull(content.serialList)) {
			setupSeriesGrid();
		} else {
			AppTool.tsMsg(context, "无剧集数据");
		}
	}

	/**
	 * The comment list is initialised only while it has no content list, so returning to this tab
	 * keeps the loaded comments.
	 */
	final void showCommentView() {
		contentContainer.removeAllViews();
		contentContainer.addView(commentView);
		if (!ObjTool.isNotNull(commentList.getConList()))
			commentList.initCatID(catId, conId, conTitle, isTopic, "VideoHuifang");
	}

	// **************************网络请求***************************************//
	final void addFavorite() {
		if (UserSession.isLogin()) {
			showLoading();
			new PlayRecordTask(favoriteCallBack).execute(content.getCatid(),
					content.getId(), UserSession.getUserId(),(videoView.getCurrentPosition() / 1000)+"");
			clickInfo.setLabel("收藏");
			MATool.getInstance().sendActionLog(context, label, "btn_click",
					JSONArray.toJSONString(clickInfo));
		} else
			startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * Needs a login like addFavorite; the result goes to praiseCallBack.
	 */
	final void addPraise() {
		if (UserSession.isLogin()) {
			showLoading();
			new AddFavoriteTask(praiseCallBack).execute(content.getCatid(),
					content.getId(), UserSession.getAuth());
		} else
			startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * Only drags by the user change the system volume, with flag 0 so no system volume panel
	 * appears; holding the thumb cancels the hide timer and releasing restarts it.
	 */
	private SeekBar.OnSeekBarChangeListener volumeChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			if (fromUser)
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						progress, 0);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			handler.removeMessages(MSG_HIDE_CONTROLS_DELAYED);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS_DELAYED, 3000);
		}
	};

	/**
	 * The icon is switched to the opposite state before the player is paused or started.
	 */
	final void toggleLandscapePlayPause() {
		if (videoView.isPlaying()) {
			landscapeBottomBar.playPauseIv
					.setImageResource(R.drawable.lb_play_an);
			videoView.pause();
		} else {
			landscapeBottomBar.playPauseIv
					.setImageResource(R.drawable.lb_zt_an);
			videoView.start();
		}
	}

	final void togglePortraitPlayPause() {
		if (videoView.isPlaying()) {
			portraitBottomBar.playPauseIv.setImageResource(R.drawable.lb_play_an);
			videoView.pause();
		} else {
			portraitBottomBar.playPauseIv.setImageResource(R.drawable.lb_zt_an);
			videoView.start();
		}
	}
	
	private SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Programmatic updates from syncProgress also fire this callback and are ignored here,
			// so they never cause a seek.
			if (!fromUser)
				return;
			// In portrait a drag also requests landscape and converts using streamDuration.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				
				// Converts the 0–1000 progress into a stream offset. For example, 250 of a 3600000
				// ms stream gives 900000 ms.
				playedOffset = progress * streamDuration / 1000;
				videoView.seekTo(playedOffset);
			} else {
				// Landscape converts with the player's own duration, for example 500 of 1200000 ms
				// gives 600000 ms.
				playedOffset = progress * videoView.getDuration() / 1000;
				videoView.seekTo(playedOffset);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		// On release the refresh loop restarts, the hide timer restarts and the labels update at
		// once rather than a second later.
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			handler.sendEmptyMessage(MSG_CONTROLS_SHOWN);
			handler.removeMessages(MSG_HIDE_CONTROLS_DELAYED);
			handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS_DELAYED, 3000);
			syncProgress();
		}
	};

	// 网络请求
	NetCallBack detailCallBack = new ParamNetCallBack(this, new String[] { "type",
			"content" }) {

		// Request codes 0 and 1 both show the spinner at start and hide it at the end.
		@Override
		public void onbegin(int req) {
			super.onbegin(req);
			if (req == 0) {
				loadingView.setVisibility(View.VISIBLE);
			} else if (req == 1) {
				loadingView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onEnd(int req) {
			super.onEnd(req);
			if (req == 0) {
				loadingView.setVisibility(View.GONE);
			} else if (req == 1) {
				loadingView.setVisibility(View.GONE);
			}
		}

		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			loadingView.setVisibility(View.GONE);
			// Request 1 replaces relatedVideos with the returned list and rebuilds the adapter;
			// with no list the related list is hidden.
			if (req == 1) {
				if (!ObjTool.isNotNull(relatedVideos)) {
					relatedVideos = new ArrayList<>();
				}
				List<ContentStruct> list = (List<ContentStruct>) param
						.get("content");
				if (ObjTool.isNotNull(list)) {
					relatedVideos = (ArrayList<ContentStruct>) list;
					setupRelatedList();
				} else
					relatedList.setVisibility(View.GONE);
			}
		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
			// A failed request 0 closes the page; request 1 only shows a toast with the server
			// message.
			if (req == 0) {
				closeActivity();// 失败返回
				loadingView.setVisibility(View.GONE);
			} else if (req == 1) {
				AppTool.tsMsg(VideoHuiFangActivity.this, "相关视频查询失败:" + msg);
				loadingView.setVisibility(View.GONE);
			}
		}
	};

	NetCallBack urlCallBack = new ParamNetCallBack(this, new String[] { "url",
			"content" }) {
		// Receives the URL resolved by SerialPlayTask for the selected episode, stores it in
		// content.url and loads it into the existing view; in portrait the detail tab is checked
		// and the portrait UI re-applied.
		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			content.url = (String) param.get("url");
			videoView.setVideoURI(Uri.parse(content.url));
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				rdXq.setChecked(true);
				applyPortraitUi();
			}
			showDetailView();
			
		}

		@Override
		public void onFailure(int req, String error, String msg) {
			// A failed episode URL lookup closes the page.
			super.onFailure(req, error, msg);
			closeActivity();
		}
	};
	NetCallBack keywordsCallBack = new ParamNetCallBack(this, new String[] { "content" }) {
		@Override
		public void onSuccess(int req, String result) {
			// PlayUrlTask's result replaces content, the video length is kept for the close log,
			// and playback starts from content.playUrl.
			super.onSuccess(req, result);
			content = (ContentStruct) param.get("content");
			videoLength = (content.videoLength == 0 ? 0 : content.videoLength) + "s";
			loadingView.setVisibility(View.VISIBLE);
			playVideo(content.playUrl);
		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
			closeActivity();
		}
	};

	NetCallBack detailLoadCallBack = new ParamNetCallBack(this,
			new String[] { "content" }) {
		@Override
		public void onbegin(int req) {
			super.onbegin(req);
			if (req == 0) {
				loadingView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			content = (ContentStruct) param.get("content");
			titleTv.setText(title);
			inputTimeTv.setText(StringTool.timeToStrDay(content.getUpdateTime()));
			contentTv.setText(content.description);
			if (content.serialList.size() > 0) {
				rdJjxg.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
			// A failure only shows a toast and hides the spinner; playback started by the other
			// task keeps running.
			if (req == 0) {
				AppTool.tsMsg(VideoHuiFangActivity.this, "获取内容信息失败:" + msg);
				loadingView.setVisibility(View.GONE);
			}
		}
	};
	// 相关内容
	NetCallBack relatedCallBack = new ParamNetCallBack(this, new String[] {
			"newcatid", "newcontentslist", "curid" }) {
		@Override
		public void onbegin(int req) {
			super.onbegin(req);
		}

		@Override
		public void onEnd(int req) {
			super.onEnd(req);
		}

		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			if (!ObjTool.isNotNull(relatedVideos)) {
				relatedVideos = new ArrayList<ContentStruct>();
			}
			List<ContentStruct> list = (List<ContentStruct>) param
					.get("newcontentslist");
			if (ObjTool.isNotNull(list)) {
				relatedVideos = (ArrayList<ContentStruct>) list;
				setupRelatedList();
			} else {
				relatedVideos = new ArrayList<ContentStruct>();
				setupRelatedList();
			}

		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
		}
	};
	// 点赞
	NetCallBack praiseCallBack = new ParamNetCallBack(this, new String[] { "state",
			"des" }) {

		@Override
		public void onbegin(int req) {
			super.onbegin(req);

		}

		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			int state = (Integer) param.get("state");
			if (state == 0) {
				AppTool.tsMsg(VideoHuiFangActivity.this, "点赞失败:" + param.get("des"));
				closeButton.setVisibility(View.VISIBLE);
			} else {// 发送点赞成功的消息
				qpIv.setImageResource(R.drawable.hf_qxdz_an);
				AppTool.tsMsg(VideoHuiFangActivity.this, "点赞成功");
				clickInfo.setLabel("点赞");
				MATool.getInstance().sendActionLog(context, label,
						"btn_click", JSONArray.toJSONString(clickInfo));
			}

		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
			closeButton.setVisibility(View.VISIBLE);
		}
	};
	// 收藏
	NetCallBack favoriteCallBack = new ParamNetCallBack(this, new String[] {
			"state", "des" }) {
		@Override
		public void onbegin(int req) {
			super.onbegin(req);
			if (req == 1) {
				closeButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void onSuccess(int req, String result) {
			super.onSuccess(req, result);
			int state = (Integer) param.get("state");
			if (state == 0) {
				scIv.setImageResource(R.drawable.cl_sc_an);
				AppTool.tsMsg(VideoHuiFangActivity.this, "取消收藏成功");

			} else {
				scIv.setImageResource(R.drawable.cl_qxsc_an);
				AppTool.tsMsg(VideoHuiFangActivity.this, "收藏成功");

			}

		}

		@Override
		public void onFailure(int req, String error, String msg) {
			super.onFailure(req, error, msg);
			closeButton.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Looks up related videos by the content's keywords and the first configured related type;
	 * results go to relatedCallBack.
	 */
	private void loadRelatedVideos() {
		new RelatedTask(relatedCallBack).execute(content.keywords,
				AppConstants.RELATED_TYPES[0], "1");
	}

	// **************************显示***************************************//
	private void setupSeriesGrid() {
		// The adapter is created once around the serialList present at that time; later calls only
		// rebind it and scroll to the playing episode.
		if (ObjTool.isNotNull(content.serialList)) {
			if (seriesAdapter == null) {
				seriesAdapter = new SeriesAdapter(content.serialList, context);
			}
			seriesGrid.setAdapter(seriesAdapter);
			seriesGrid.setSelection(serialIndex);
			seriesGrid
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						// Tapping an episode shows the close button and plays it from the start.
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
								closeButton.setVisibility(View.VISIBLE);
								playSerialAt(position);
						}
					});
		} else {
			AppTool.tsMsg(context, "无连续剧数据");
		}

	}

	/**
	 * Resets the offset so the new episode does not seek to the previous one's position, then
	 * requests its URL.
	 */
	void playSerialAt(int index) {
		videoView.stopPlayback();
		playedOffset = 0;
		serialIndex = index;
		playCurrentSerial();
	}

	/**
	 * Builds a new adapter on every call; a tap relaunches this activity with a copy of the
	 * current intent, replacing only the category, content id and title extras.
	 */
	public void setupRelatedList() {
		if (ObjTool.isNotNull(relatedVideos)) {
			relatedAdapter = new ContentPagedAdapter(relatedVideos, context);
			relatedList.setAdapter(relatedAdapter);
			relatedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					ContentStruct cs = relatedVideos.get(position);
					Intent intent = new Intent(getIntent());
					intent.putExtra("catID", cs.getCatid());
					intent.putExtra("conID", cs.getId());
					intent.putExtra("conTitle", cs.getTitle());
					startActivity(intent);
				}
			});
		} else
			AppTool.tsMsg(context, "无相关视频数据...");
	}

	/**
	 * Flags the selected episode, then asks SerialPlayTask for its URL; the result is handled by
	 * urlCallBack.
	 */
	private void playCurrentSerial() {
		markPlayingSerial();
		new SerialPlayTask(urlCallBack)
				.execute(content.serialList.get(serialIndex).url);
	}

	/**
	 * Leaves exactly one episode flagged as playing, the one at serialIndex, and refreshes the
	 * grid when it exists.
	 */
	private void markPlayingSerial() {
		for (int k = 0; k < content.serialList.size(); k++) {
			if (k == serialIndex) {
				content.serialList.get(k).isPlaying = true;
			} else {
				content.serialList.get(k).isPlaying = false;
			}
		}
		if (seriesAdapter != null) {
			seriesAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * Formats milliseconds as a 14-digit local time string; a new SimpleDateFormat is created per
	 * call, so no formatter is shared between threads.
	 */
	public static String formatDate(long ms) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

		Date date = new Date(ms);
		String formattedDate = sdf.format(date);
		return formattedDate;
	}

	class LandscapeBottomBarViews {
		TextView currentTimeTv;
		TextView totalTimeTv;
		SeekBar progressBar;
		SeekBar volumeBar;
		ImageView playPauseIv;
		ImageView zoomOutIv;
		LinearLayout container;
	}

	class ExtraPaneViews {
		RelativeLayout container;
		ImageView firstIcon;
		ImageView secondIcon;
	}

	class LandscapeTopBarViews {
		TextView backTv;
		TextView titleTv;
		TextView sysTimeTv;
		RelativeLayout container;
	}

	class PortraitBottomBarViews {
		public ImageView airplayIv;
		TextView totalTimeTv;
		TextView currentTimeTv;
		ImageView zoomInIv;
		ImageView playPauseIv;
		SeekBar seekBar;
		RelativeLayout container;
	}

	class LeftPaneViews {
		RelativeLayout container;
		ImageView scIcon;
	}

}
