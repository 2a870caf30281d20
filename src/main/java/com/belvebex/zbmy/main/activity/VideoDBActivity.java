/*
 * Plays an on-demand video in a Vitamio VideoView and shows tabs below the player for its details,
 * related videos, episode list and comments. On Wi-Fi, setupPage calls initViews, initListeners
 * and loadVideoDetail in that order, because the listeners bind to views made by initViews and
 * read the intent ids the detail request sends; off Wi-Fi it shows a confirmation dialog instead.
 * Request results come back through the NetCallBack fields, and playUrl starts playback with
 * prepared, error and completion listeners. Rotation swaps between a 4:3 portrait panel and full
 * screen, a handler shows and auto-hides the control panes, and closing the page reports watch
 * history and a play log.
 */
package com.belvebex.zbmy.main.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.jalrirex.protollib.model.ContentView;
import com.jalrirex.protollib.model.VideoPlay;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.ContentPagedAdapter;
import com.belvebex.zbmy.main.adapter.SeriesAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AddFavoriteTask;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.loader.FavDeleteTask;
import com.belvebex.zbmy.main.loader.PlayRecordTask;
import com.belvebex.zbmy.main.loader.RelatedTask;
import com.belvebex.zbmy.main.loader.SerialPlayTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.AppSession.UserSession;
import com.belvebex.zbmy.main.util.common.ContentCache;
import com.belvebex.zbmy.main.util.DateUtils2.ServerTime;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.view.LoadingView;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;

public class VideoDBActivity extends BaseActivity {
	/**
	 * Handler message codes: showControls posts SHOW at once and HIDE 3000 ms later, and
	 * hideControls drops any queued SHOW.
	 */
	static final int MSG_SHOW_CONTROLS = 990;
	static final int MSG_HIDE_CONTROLS = 991;
	class OverlayViews {
		RelativeLayout container;
		ImageView imageIv;
		ImageView iconIv;
	}
	/**
	 * Views of the portrait bottom bar; its seek bar and the landscape one both use a 0..1000
	 * scale, set in initListeners.
	 */
	class PortraitControls {
		public ImageView airplayIv;
		TextView totalTimeTv;
		TextView currentTimeTv;
		ImageView zoomInIv;
		ImageView playPauseIv;
		SeekBar seekBar;
		RelativeLayout pane;
	}
	PortraitControls portraitControls;
	class TopPaneControls {
		TextView backTv;
		TextView nameTv;
		TextView sysTimeTv;
		RelativeLayout pane;
	}
	TopPaneControls topControls;
	/**
	 * Views of the full-screen bottom bar; voiceSeekBar maps straight onto the music stream
	 * volume, from 0 to maxVolume.
	 */
	class LandscapeControls {
		TextView currentTimeTv;
		TextView totalTimeTv;
		SeekBar videoSeekBar;
		SeekBar voiceSeekBar;
		ImageView playPauseIv;
		ImageView zoomOutIv;
		LinearLayout pane;
	}
	LandscapeControls landscapeControls;
	class LeftPaneControls {
		ImageView collectIv;
		RelativeLayout pane;
	}
	LeftPaneControls leftControls;
	RadioGroup tabGroup;
	View detailView;
	TextView titleTv, keywordsTv, contentTv, updateTimeTv;
	ImageView favoriteIv, shareIv, quickPlayIv;
	View relatedView;
	ListView relatedList;
	ArrayList<ContentStruct> relatedContents;
	ContentPagedAdapter relatedAdapter;
	View seriesView;
	GridView seriesGrid;
	SeriesAdapter seriesAdapter;
	XCommentPListView commentList;
	PopupWindowComment commentPopup;
	LoadingView loadingView;
	/** 内容解析器 */
	private ContentResolver contentResolver;
	/** 音视频等多媒体文件处理类 */
	VideoView videoView;
	/** 底栏简介切换 */
	RadioButton detailTab;
	RadioButton introTab; 
	/** 标识是否由于 seekbar 拖动，产生播放暂停状态 */
	boolean seeking;
	/** 评论列表 */
	private View commentView;

	ExitDialog exitDialog;
	/**
	 * Comes from the intent extra "type"; 1 locks the page to landscape in onCreate and again in
	 * onResume, and any other value starts in portrait.
	 */
	int pageType;

	private PowerManager power;

	private PowerManager.WakeLock mWakeLock;
	private TextView fromTv;
	ImageView closeIv;

	RelativeLayout videoPanel;
	AudioManager audioManager;
	int currentVolume;
	LinearLayout bottomContainer;
	FrameLayout contentContainer;
	ContentStruct currentContent;
	/**
	 * Column and content ids from the catID and conID extras; if either is empty, initListeners
	 * closes the page.
	 */
	String catId, videoId;
	String videoTitle;
	/**
	 * Read from the isTopic extra; it renames the third tab and is passed on to the comment list.
	 */
	boolean isTopic;

	String pendingText = "";
	
	
	/**
	 * Resume position in milliseconds. It starts as the bookMarkTime extra in seconds times 1000,
	 * so "90" gives 90000, and each pause overwrites it with the current position.
	 */
	long bookmarkPosition = 0;
	/**
	 * Checked in onResume, where a non-null value requests portrait after the pageType check, so
	 * it wins over pageType 1.
	 */
	RelativeLayout.LayoutParams portraitParams = null;
	/**
	 * Fills the parent; applied to the video panel when entering full screen.
	 */
	RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	float aspectRatio = 0.75f; // 3/4
	boolean controlsVisible = false;
	/**
	 * Maximum music-stream volume, read in initListeners and used as the volume seek bar's max.
	 */
	int maxVolume = 0;
	String[] tabNames = { "zx", "xg", "pl" };
	String selectedTab = tabNames[0];
	
	/** 连续剧播放索引 */
	int serialIndex = 0;
	String pendingTitle = "";
	/** 系统时间 开始播放  */
	String startTime2 = "";
	/** 结束时间 */
	private String endTime ="";
	/** 当前视频的总时间 */
	String videoLength = "0s";
	/** 总加载时间 */
	String loadingLength = "0s";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageType = getIntent().getIntExtra("type", 0);
		if (pageType == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.act_video_play_db);
		power = (PowerManager) getSystemService(Context.POWER_SERVICE);
	    // The activity's className is used as the wake lock tag.
	    mWakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, className);
	    mWakeLock.setReferenceCounted(false);
		setupPage();
		// If the window is already landscape at creation, hide the lower tabs and let the panel
		// fill the screen; this runs after setupPage, so it replaces the portrait size set in
		// initListeners.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			findViewById(R.id.con_btm_container).setVisibility(View.GONE);
			findViewById(R.id.video_panel_container).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 非 wifi 网络时先确认是否继续，否则直接初始化并加载
	 */
	private void setupPage() {
		// context and label are inherited fields; label names this page in the collect action log.
		context = this;
		label = getResources().getString(R.string.VideoDBActivity);
		// Off Wi-Fi no views are built here; what happens next is left to ExitConfirmListener.
		if(!PhoneUtil.isWifi(context)){
			exitDialog = new ExitDialog(context, R.style.MyDialog,new ExitConfirmListener(this),"当前不是wifi网络，是否继续？");
			exitDialog.show();
		}else{
			initViews();
			initListeners();
			loadVideoDetail();
		}
	}

	@Override
	public void initViews() {
		bottomContainer = (LinearLayout) findViewById(R.id.con_btm_container);
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);

		portraitControls = new PortraitControls();
		portraitControls.pane = (RelativeLayout) findViewById(R.id.p_btm_pane_container);
		portraitControls.playPauseIv = (ImageView) findViewById(R.id.p_play_pause_iv);
		portraitControls.totalTimeTv = (TextView) findViewById(R.id.p_total_time);
		portraitControls.currentTimeTv = (TextView) findViewById(R.id.p_current_time);
		portraitControls.zoomInIv = (ImageView) findViewById(R.id.p_zoomin_iv);
		portraitControls.seekBar = (SeekBar) findViewById(R.id.p_seekbar);
		videoView = (VideoView) findViewById(R.id.videoview);
		videoView.setBufferSize(3);
		introTab = (RadioButton) findViewById(R.id.rd_jjxg);
		detailTab = (RadioButton) findViewById(R.id.rd_xq);
		loadingView = (LoadingView) findViewById(R.id.video_pb);
		// The loading indicator is visible from the start, before any URL is set.
		loadingView.setVisibility(View.VISIBLE);
		closeIv = (ImageView) findViewById(R.id.close_iv);
		videoPanel = (RelativeLayout) findViewById(R.id.video_panel_container);

		topControls = new TopPaneControls();
		topControls.pane = (RelativeLayout) findViewById(R.id.l_top_pane_container);
		topControls.backTv = (TextView) findViewById(R.id.l_back_tv);
		topControls.nameTv = (TextView) findViewById(R.id.l_v_name_tv);
		topControls.sysTimeTv = (TextView) findViewById(R.id.l_sys_time_tv);

		landscapeControls = new LandscapeControls();
		landscapeControls.pane = (LinearLayout) findViewById(R.id.l_btm_pane_container);
		landscapeControls.currentTimeTv = (TextView) findViewById(R.id.l_btm_current_time);
		landscapeControls.totalTimeTv = (TextView) findViewById(R.id.l_btm_total_time);
		landscapeControls.videoSeekBar = (SeekBar) findViewById(R.id.l_btm_video_seekbar);
		landscapeControls.voiceSeekBar = (SeekBar) findViewById(R.id.l_btm_voice_seekbar);
		landscapeControls.playPauseIv = (ImageView) findViewById(R.id.l_btm_playpause_iv);
		landscapeControls.zoomOutIv = (ImageView) findViewById(R.id.l_btm_zoomout_iv);
		
		//竖屏下空中小图标
		portraitControls.airplayIv = (ImageView) findViewById(R.id.z_p_airplay_iv);
		//竖向空中播放 默认 隐藏
		portraitControls.airplayIv.setVisibility(View.GONE);

		leftControls = new LeftPaneControls();
		leftControls.pane = (RelativeLayout) findViewById(R.id.l_left_pane_container);
		leftControls.collectIv = (ImageView) findViewById(R.id.l_left_sc);

		// Tab pages are inflated with no parent and are added to contentContainer only when their
		// tab is shown.
		detailView = LayoutInflater.from(context).inflate(
				R.layout.view_vp_detail_db, null);
		titleTv = (TextView) detailView.findViewById(R.id.title_tv);
		fromTv = (TextView) detailView.findViewById(R.id.fromstr);
		keywordsTv = (TextView) detailView.findViewById(R.id.keywords_tv);
		contentTv = (TextView) detailView.findViewById(R.id.content_tv);
		updateTimeTv = (TextView) detailView.findViewById(R.id.inputtime_tv);
		favoriteIv = (ImageView) detailView.findViewById(R.id.p_t_sc);
		shareIv = (ImageView) detailView.findViewById(R.id.p_t_share);
		quickPlayIv = (ImageView) detailView.findViewById(R.id.p_t_qp);

		initSeriesView();
		initRelatedView();

		commentView = LayoutInflater.from(context).inflate(R.layout.view_vp_comlist, null);
		commentList = (XCommentPListView) commentView.findViewById(R.id.com_lv);
	}
	/** 初始化连续剧 */
	private void initSeriesView() {
		seriesView = LayoutInflater.from(context).inflate(R.layout.view_vp_serias, null);
		seriesGrid = (GridView) seriesView.findViewById(R.id.series_gv);
	}
    /** 初始化相关视频 */
	private void initRelatedView() {
		relatedView = LayoutInflater.from(context).inflate(R.layout.view_vp_rel, null);
		relatedList = (ListView) relatedView.findViewById(R.id.rel_lv);
	}

	/**
	 * 绑定按钮点击事件
	 * 
	 */
	@Override
	public void initListeners() {
		// The ids are read here, after initViews and before loadVideoDetail, which sends them.
		catId = getIntent().getStringExtra("catID");
		videoId = getIntent().getStringExtra("conID");
		videoTitle = getIntent().getStringExtra("conTitle");
		isTopic = getIntent().getBooleanExtra("isTopic",false);
		// Relabels the third child of the tab group for topic content.
		if(isTopic){
			((RadioButton)tabGroup.getChildAt(2)).setText("话题互动");
		}
		videoPanel.setLayoutParams(portraitPanelParams());
		String stringExtra = getIntent().getStringExtra("bookMarkTime");
		// If either id is missing, show a toast and close, skipping all the listener setup below.
		if (!ObjTool.isNotNull(catId) || !ObjTool.isNotNull(videoId)) {
			AppTool.tsMsg(context, "栏目ID或内容ID为空");
			closeActivity();
		} else {
			if (ObjTool.isNotNull(stringExtra)) {
				// Converts seconds to milliseconds; non-numeric text makes parseInt throw.
				bookmarkPosition = Integer.parseInt(stringExtra) * 1000;
			}
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

			favoriteIv.setOnClickListener(clickListener);
			shareIv.setOnClickListener(clickListener);
			quickPlayIv.setOnClickListener(clickListener);

			closeIv.setOnClickListener(clickListener);
			portraitControls.airplayIv.setOnClickListener(clickListener);
			portraitControls.playPauseIv.setOnClickListener(clickListener);
			portraitControls.zoomInIv.setOnClickListener(clickListener);
			// Progress is kept in thousandths of the duration; updateProgress fills it on that
			// scale.
			portraitControls.seekBar.setMax(1000);
			portraitControls.seekBar.setOnSeekBarChangeListener(videoSeekListener);
			portraitControls.pane.setOnTouchListener(new PortraitTouchListener(this));

			topControls.backTv.setOnClickListener(clickListener);
			// The clock text is set now and refreshed each time showControls runs in landscape.
			topControls.sysTimeTv.setText(StringTool.getSystemTime());
			leftControls.collectIv.setOnClickListener(clickListener);

			landscapeControls.playPauseIv.setOnClickListener(clickListener);
			landscapeControls.zoomOutIv.setOnClickListener(clickListener);
			landscapeControls.videoSeekBar.setMax(1000);
			landscapeControls.videoSeekBar.setOnSeekBarChangeListener(videoSeekListener);
			landscapeControls.voiceSeekBar.setMax(maxVolume);
			landscapeControls.voiceSeekBar.setProgress(currentVolume);
			landscapeControls.voiceSeekBar.setOnSeekBarChangeListener(voiceSeekListener);
			landscapeControls.pane.setOnTouchListener(new LandscapeTouchListener(this));
			
			tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		}
	}

	void playUrl(String mediaUri) {
		// A null or empty address shows a toast and closes the page instead of playing.
		if (ObjTool.isNotNull(mediaUri)) {
			// currentContent must already be set, because it is logged and cached here.
			String logStr = className + " videoStruct "+currentContent.toString();
			LogUtils.e(logStr);
			ContentCache.put(currentContent);
			loadingView.setVisibility(View.VISIBLE);
			Uri url = Uri.parse(mediaUri);
			// 捕捉用户首次点击，到内容可播放期间，用户等待时间
			final long startReady = ServerTime.now();
			videoView.setVideoURI(url);
			videoView.requestFocus();
			// Listeners are attached after setVideoURI; startReady goes into PreparedListener so
			// the wait can be measured when preparation finishes.
			videoView.setOnPreparedListener(new PreparedListener(this, startReady));
			videoView.setOnErrorListener(new ErrorListener(this));
			videoView.setOnCompletionListener(new CompletionListener(this));
		} else {
			AppTool.tsMsg(context, "影片地址为空");
			closeActivity();
		}
	}

	final void playNextSerial() {
		// For example, with five episodes and serialIndex 3 it plays index 4, but at index 4, the
		// last, the page closes; content with no episodes also closes.
		if (currentContent.serialTotal.intValue() > 0) {
			if (serialIndex < currentContent.serialList.size() -1) {
				// Portrait is requested before switching to the next episode.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				serialIndex = serialIndex+1;
				playSerial(serialIndex);
			} else {
				closeActivity();
			}
		} else {
			closeActivity();
		}
	}

	@Override
	protected void closeActivity() {
		// Both reports run before super.closeActivity, while videoView and the ids are still in
		// place.
		reportWatchHistory();
		reportPlayLog();
		super.closeActivity();
	}
	/**
	 * 记录播放停留日志
	 */
	protected void reportPlayLog() {
		// The end time is set even when nothing will be sent.
		endTime=ServerTime.now()+"";//结束时间
		//   当startTime有值  说明播放过视频
		if(ObjTool.isNotNull(startTime2)){
			VideoPlay playLog=new VideoPlay();
			playLog.setCat_id(catId);
			// Both timestamps are cut to their first ten characters before sending, so startTime2
			// must be at least that long.
			playLog.setEnd_time(endTime.substring(0, 10));
			playLog.setStart_time(startTime2.substring(0, 10));
			playLog.setVideo_id(videoId);
			playLog.setVideo_length(videoLength);
			playLog.setLoading_length(loadingLength);
			playLog.setVideo_title(videoTitle);
			MATool.getInstance().sendActionLog(context,videoTitle,"video_play", JSONObject.toJSONString(playLog));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The position is saved before pausing so the resume point is kept in bookmarkPosition.
		if (ObjTool.isNotNull(videoView)) {
			bookmarkPosition = videoView.getCurrentPosition();
		}
		if (videoView != null) {
			videoView.pause();
		}
		// The wake lock is released on every pause and acquired again in onResume and on rotation;
		// it is not reference counted, so this single release undoes any number of acquires.
		if (mWakeLock!=null) {
			mWakeLock.release();
		}
	}
	
	@SuppressLint("Wakelock") @Override protected void onResume() {
		super.onResume();
		PageTracker.onResume(this);
		if (pageType == 1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		if(portraitParams != null){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Playback restarts whenever the activity resumes, and then the wake lock is taken again.
		if(videoView != null)
		videoView.start();
		if (mWakeLock != null) mWakeLock.acquire();
	}

	/** ui updates while playing progress */
	final long updateProgress() {
		// Returns the current position in ms, or 0 when there is no view or a seek bar is being
		// dragged; in that case no UI is touched.
		long position = 0;
		if (videoView != null && !seeking) {
			position = videoView.getCurrentPosition();
			long duration = videoView.getDuration();
			int percent = videoView.getBufferPercentage();
			// Branches on the requested orientation, not the current configuration; with any other
			// request, neither bar is updated.
			if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				if (portraitControls.seekBar != null) {
					if (duration > 0) {
						// Scales to the 0..1000 bar: 30000 ms of 120000 ms gives 250, and the
						// 1000L keeps the product in long arithmetic.
						long pos = 1000L * position / duration;
						portraitControls.seekBar.setProgress((int) pos);
					}
					if (percent > 0) {
						// The buffer percentage, 0..100, times 10 fits the same scale, so 40 gives
						// 400.
						portraitControls.seekBar.setSecondaryProgress(percent * 10);
					}
				}
				// 获取总时间，当前播放时间
				LogUtils.e("-----shu" +StringTool.stringForTime(duration) + ":" +StringTool.stringForTime(position));
				if (portraitControls.totalTimeTv != null) {
					portraitControls.totalTimeTv.setText(StringTool.stringForTime(duration));
				}
				if (portraitControls.currentTimeTv != null) {
					portraitControls.currentTimeTv.setText(StringTool.stringForTime(position));
				}
			} else if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				if (landscapeControls.videoSeekBar != null) {
					if (duration > 0) {
						long pos = 1000L * position / duration;
						landscapeControls.videoSeekBar.setProgress((int) pos);
					}
					if (percent > 0) {
						landscapeControls.videoSeekBar.setSecondaryProgress(percent * 10);
					}
				}
				if (landscapeControls.totalTimeTv != null) {
					// In landscape the total is prefixed with a slash so it reads after the
					// current time.
					landscapeControls.totalTimeTv.setText("/"+StringTool.stringForTime(duration));
				}
				if (landscapeControls.currentTimeTv != null) {
					landscapeControls.currentTimeTv.setText(StringTool.stringForTime(position));
				}
			}
		}
		return position;
	}
	/** 显示播放控制栏 */
	final void showControls() {
		controlsVisible = true;
		// The volume bar is re-read from the system each time, since the volume may have changed
		// since the last show.
		syncVolumeBar();
		if (this.getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			topControls.pane.setVisibility(View.VISIBLE);
			landscapeControls.pane.setVisibility(View.VISIBLE);
			leftControls.pane.setVisibility(View.GONE);
			topControls.sysTimeTv.setText(StringTool.getSystemTime());
		}else{
			portraitControls.pane.setVisibility(View.VISIBLE);
		}
		
		// Removing the pending HIDE before the delayed send makes each call restart the 3-second
		// hide timer instead of stacking timers.
		handler.sendEmptyMessage(MSG_SHOW_CONTROLS);
		handler.removeMessages(MSG_HIDE_CONTROLS);
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS,3000);
	}
	private void syncVolumeBar(){
		// Get the current volume. 
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  
		// Set the seek bar progress according to the current system volume
		landscapeControls.voiceSeekBar.setProgress(currentVolume);
		landscapeControls.voiceSeekBar.setMax(maxVolume);
	}
	final void hideControls() {
		controlsVisible = false;
		// Only pending SHOW messages are dropped here; every pane is then set to GONE.
		handler.removeMessages(MSG_SHOW_CONTROLS);
		topControls.pane.setVisibility(View.GONE);
		landscapeControls.pane.setVisibility(View.GONE);
		leftControls.pane.setVisibility(View.GONE);
		portraitControls.pane.setVisibility(View.GONE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Both branches hide the controls first and take the wake lock again after the layout
		// switch.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hideControls();
			// 全屏
			switchToLandscape();
			if (mWakeLock != null) mWakeLock.acquire();
		} else {
			hideControls();
			switchToPortrait();
			if (mWakeLock != null) mWakeLock.acquire();
		}
	}

	void exitFullscreen() {
		// Undoes the flags added by enterFullscreen and restores the 4:3 portrait panel.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoPanel.setLayoutParams(portraitPanelParams());
	}

	/**
	 * The portrait video panel: the screen width with a 4:3 box, e.g. 1080 wide gives 810 high.
	 */
	RelativeLayout.LayoutParams portraitPanelParams() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context),PhoneUtil.getDMWidth(context)*3/4);
		// Pins the panel to the top centre of its RelativeLayout parent.
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return lp;
	}

	/** enter full screen mode */
	void enterFullscreen() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoView.setVideoLayout(1,0);
		videoPanel.setLayoutParams(fullParams);
		hideControls();
	}

	void switchToLandscape() {
		// enterFullscreen already hides the controls; the panes set visible below are hidden again
		// by the final hideControls, so they appear only when showControls runs.
		enterFullscreen();
		bottomContainer.setVisibility(View.GONE);
		closeIv.setVisibility(View.GONE);
		portraitControls.pane.setVisibility(View.GONE);
		topControls.pane.setVisibility(View.VISIBLE);
		landscapeControls.pane.setVisibility(View.VISIBLE);
		leftControls.pane.setVisibility(View.GONE);
		hideControls();
	}

	void switchToPortrait() {
		exitFullscreen();
		topControls.pane.setVisibility(View.GONE);
		landscapeControls.pane.setVisibility(View.GONE);
		leftControls.pane.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.VISIBLE);
		// Unlike landscape, the portrait bar is left visible after rotating back.
		portraitControls.pane.setVisibility(View.VISIBLE);
		closeIv.setVisibility(View.VISIBLE);
	}

	void loadVideoDetail() {
		// Signed-in users send their auth token as a third argument; others send only the two ids.
		if(ObjTool.isNotNull(UserSession.getUserId()))
			new AudioProgramTask(detailCallback).execute(catId, videoId,UserSession.getAuth());
		else
			new AudioProgramTask(detailCallback).execute(catId, videoId);
	}

	View.OnClickListener clickListener = new OnClickListenerImpl(this);

	final void showDetailTab() {
		contentContainer.removeAllViews();
		titleTv.setText(currentContent.getTitle());
		// The source line is hidden when copyfrom is empty; keywordsTv still receives copyfrom.
		if (!ObjTool.isNotNull((currentContent.copyfrom))) {
			fromTv.setVisibility(View.GONE);
		}
		keywordsTv.setText(currentContent.copyfrom);
		contentTv.setText(currentContent.getDescription());
		updateTimeTv.setText(currentContent.updateTime);
		contentContainer.addView(this.detailView);
	}

	final void showRelatedTab() {
		// Each tab method clears the container and adds its own page as the only child.
		contentContainer.removeAllViews();
		contentContainer.addView(relatedView);
		// The related list is fetched only while relatedContents is null or empty, so later visits
		// reuse it.
		if (!ObjTool.isNotNull(relatedContents)) {
			loadRelatedVideos();
		}
	}

	final void showSeriesTab() {
		contentContainer.removeAllViews();
		contentContainer.addView(seriesView);
		if (ObjTool.isNotNull(currentContent)
				&& ObjTool.isNotNull(currentContent.serialList)) {
			bindSeriesGrid();
		} else {
			AppTool.tsMsg(context, "无剧集数据");
		}
	}

	final void showCommentTab() {
		contentContainer.removeAllViews();
		contentContainer.addView(this.commentView);
		// The comment list is set up once, while it has no entries; the last argument labels the
		// page.
		if (!ObjTool.isNotNull(commentList.getConList())) {
			commentList.initCatID(catId, videoId,videoTitle,isTopic,"点播播放页面");
		}
	}

	final void favorite() {
		showLoading();
		// Shows loading and sends the item's ifinfavorite value as a Long; favoriteCallback
		// handles the reply.
		new FavDeleteTask(favoriteCallback).execute(UserSession.getAuth(),
				Long.valueOf(currentContent.ifinfavorite));
	}

	final void reportWatchHistory() {
		if (UserSession.isLoggedIn() && ObjTool.isNotNull(currentContent)) {
			// The position is sent in whole seconds, so 125400 ms becomes "125"; it is sent only
			// for a signed-in user with loaded content.
			new PlayRecordTask(historyCallback).execute(currentContent.getCatid(), currentContent.getId(),UserSession.getUserId(),String.valueOf(videoView.getCurrentPosition()/1000));
		}
	}

	final void collect() {
		// Logged-out users go to the login screen; logged-in users log a button-click event and
		// then add the item.
		if (UserSession.isLoggedIn()){
			showLoading();
			clickInfo.setLabel("收藏");
			MATool.getInstance().sendActionLog(context,label,"btn_click",JSONArray.toJSONString(clickInfo));
			new AddFavoriteTask(collectCallback).execute(currentContent.getCatid(),currentContent.getId(),UserSession.getAuth());
		}else {
			startActivity(new Intent(context, LoginActivity.class));
		}
	}

	final void toggleLandscapePlay() {
		// The icon switches to lb_play_an when pausing and to lb_zt_an when starting.
		if (videoView.isPlaying()) {
			landscapeControls.playPauseIv.setImageResource(R.drawable.lb_play_an);
			videoView.pause();
		} else {
			landscapeControls.playPauseIv.setImageResource(R.drawable.lb_zt_an);
			videoView.start();
		}
	}

	final void togglePortraitPlay() {
		if (videoView.isPlaying()) {
			portraitControls.playPauseIv.setImageResource(R.drawable.lb_play_an);
			videoView.pause();
		} else {
			portraitControls.playPauseIv.setImageResource(R.drawable.lb_zt_an);
			videoView.start();
		}
	}

	private void loadRelatedVideos() {
		// Searches by the item's keywords in the first configured related category, page "1".
		new RelatedTask(relatedCallback).execute(currentContent.keywords,
				AppConstants.RELATED_CATEGORY_IDS[0], "1");
	}

	/** 绑定施剧集视图 */
	final void bindSeriesGrid() {
		if (ObjTool.isNotNull(currentContent.serialList)) {
			// The adapter is created once over serialList and reused; markPlayingSerial refreshes
			// it through notifyDataSetChanged.
			if (seriesAdapter == null) {
				seriesAdapter = new SeriesAdapter(currentContent.serialList,
						context);
			}
			seriesGrid.setAdapter(seriesAdapter);
			// Scrolls the grid to the playing episode.
			seriesGrid.setSelection(serialIndex);
			seriesGrid.setOnItemClickListener(new SeriesItemClickListener(this));
		} else {
			AppTool.tsMsg(context, "无连续剧数据");
		}
	}

	void playSerial(int i) {
		// Stops the current playback before the index changes and the new episode's address is
		// fetched.
		videoView.stopPlayback();
		serialIndex = i;
		playCurrentSerial();
	}

	public void initRelatedList() {
		// 当相关视频不为空时，显示相关相关视频
		if (ObjTool.isNotNull(relatedContents)) {
			relatedAdapter = new ContentPagedAdapter(relatedContents, context);
			relatedList.setAdapter(relatedAdapter);
			relatedList.setOnItemClickListener(new RelatedItemClickListener(this));
		} else {
			AppTool.tsMsg(context, "无相关视频数据...");
		}
	}

	/**
	 * Receives the SHOW and HIDE messages posted by showControls and removed by hideControls.
	 */
	public Handler handler = new ControlsHandler(this);

	void reportContentView(ContentStruct currentContent2) {
		ContentView cv = new ContentView();
		cv.setCat_id(currentContent2.getCatid());
		cv.setContent_id(currentContent2.getId());
		cv.setContent_title(currentContent2.getTitle());
		cv.setContent_type(currentContent2.getContenttype());
		// Always reported as not opened from a push.
		cv.setIs_push("0");
		cv.setSwitch_type(currentContent2.getSwitch_type());
		// The view time keeps the first ten characters of the timestamp string.
		cv.setView_time(String.valueOf(ServerTime.now()).substring(0, 10));
		MATool.getInstance().sendActionLog(context,currentContent2.getTitle(),"content_view",JSONObject.toJSONString(cv));
	}
	
	/**
	 * Each callback is built with this activity so it can reach the fields above when its request
	 * finishes.
	 */
	NetCallBack detailCallback = new DetailCallBackImpl(this);
	NetCallBack relatedCallback = new RelatedCallBackImpl(this);
	/** 收藏回调方法 */
	NetCallBack collectCallback = new CollectCallBackImpl(this);
	/** 播放记录回调方法 */
	NetCallBack historyCallback = new HistoryCallBackImpl(this);
	/** 连续剧播放回调方法 */
	NetCallBack serialPlayCallback = new SerialPlayCallBackImpl(this);
	/** 收藏取消回调方法 */
	NetCallBack favoriteCallback = new FavoriteCallBackImpl(this);
	
	final void playCurrentSerial() {
		markPlayingSerial();
		// SerialPlayTask fetches the episode address; serialIndex must be a valid index into
		// serialList.
		new SerialPlayTask(serialPlayCallback).execute(currentContent.serialList.get(serialIndex).url);

	}
	/** 标识播放中 & 删除非播放中状态 */
	private void markPlayingSerial() {
		// Only the item at serialIndex gets isPlaying true and all others get false, so the grid
		// marks a single episode.
		for (int i = 0; i < currentContent.serialList.size(); i++) {
			if (i == serialIndex) {
				currentContent.serialList.get(i).isPlaying = true;
			} else {
				currentContent.serialList.get(i).isPlaying = false;
			}
		}
		if (seriesAdapter != null) {
			seriesAdapter.notifyDataSetChanged();
		}
	}

	/** SeekBar Listeners */
	private SeekBar.OnSeekBarChangeListener voiceSeekListener = new VoiceSeekListenerImpl(this);

	/** videoView seek bar listener */
	private SeekBar.OnSeekBarChangeListener videoSeekListener = new VideoSeekListenerImpl(this);
}
