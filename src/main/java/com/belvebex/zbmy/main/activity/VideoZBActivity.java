/*
 * Plays a live video stream in a Vitamio VideoView and shows the channel's details or its comments
 * in a tab area below the video. Setup runs in a fixed order from onCreate: views are looked up,
 * the intent's LiveItemStruct supplies the ids, the stream URL and the timeout, and then a Wi-Fi
 * check gates both playback and the content-detail request. Player callbacks drive the loading
 * indicator, pausing and resuming around buffering, and tap-to-toggle control panels that hide
 * themselves through a Handler message posted three seconds ahead. Rotation switches between a
 * portrait panel at 4:3 and a full-screen landscape layout. When the activity closes through
 * closeActivity after the stream was prepared, the start time, end time and load duration are sent
 * as a live_cast action log.
 */
package com.belvebex.zbmy.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.protollib.model.LiveCast;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.belvebex.zbmy.main.util.DateUtils2;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.view.LoadingView;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.TypedNetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import java.util.HashMap;
import java.util.List;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

/**
 * 直播
 */
@SuppressLint("HandlerLeak")
public class VideoZBActivity extends BaseActivity implements MediaPlayer.OnErrorListener,MediaPlayer.OnInfoListener,MediaPlayer.OnPreparedListener{
	/**
	 * Copied from the intent's LiveItemStruct in initListeners; catId and contentId key both the
	 * detail request and the comment list.
	 */
	String title,playbillId,catId,contentId;
	/**
	 * Message codes for the handler below. Only MSG_CONTROLS_HIDE is acted on; MSG_CONTROLS_SHOW
	 * is sent and removed but falls through to the default case.
	 */
	private static final int MSG_CONTROLS_SHOW = 990;
	private static final int MSG_CONTROLS_HIDE = 991;
	private LinearLayout bottomContainer;
	private FrameLayout contentContainer;
	private PortraitBottomPanel portraitPanel;
	LandscapeTopPanel landscapeTopPanel;
	private LandscapeBottomPanel landscapeBottomPanel;// 视频横屏状态下的布局
	private RadioGroup tabGroup;
	private View detailView;//视频详情
	private TextView keywordsTv;
	private TextView contentTv;
	ContentStruct contentStruct;
	private View commentView;// 评论
	XCommentPListView commentList;
	
	private ProgressBar progressBar;
	ExitDialog exitDialog;
	private RadioButton todayBillButton;//今日点播按钮
	/**
	 * Server-adjusted millisecond time taken just before setVideoURI; onPrepared subtracts it to
	 * get loadingLength.
	 */
	private long playStartTime;//播放时间
	/**
	 * Set only when onInfo paused a video that was playing at buffering start, so buffering end
	 * resumes only in that case.
	 */
	private boolean pausedForBuffer;//缓存中

	String playUrl = "";// 播放URL
	String fallbackUrl = "";// 备用URL
	/**
	 * Stays null until onPrepared or setPortraitLayout runs; onResume treats a non-null value as a
	 * sign that playback had been prepared.
	 */
	private RelativeLayout.LayoutParams portraitParams = null;// 竖屏状态下的布局

	private RelativeLayout.LayoutParams landscapeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);// 视频横屏状态下的布局

	boolean isTopic;// 是否从专题进入
	LiveItemStruct item = null;//直播栏目的结构体，带有栏目名称、栏目ID等信息

	/**
	 * Video height divided by width. The default 0.75 matches a 4:3 panel; onPrepared replaces it,
	 * e.g. a 1280x720 stream gives 720/1280 = 0.5625.
	 */
	float aspectRatio = 0.75f;
	/**
	 * Read by the video touch handler to choose between showControls and hideControls on each tap.
	 */
	boolean controlsVisible = false;// 控制面板显示状态

	private LoadingView loadingView;
	private ImageView thumbView = null;
	private int maxVolume = 0;
	private ImageView closeButton;
	private VideoView videoView;
	private RelativeLayout videoPanel;
	AudioManager audioManager;
	/**
	 * The two keys are what detailCallBack compares currentTab against to decide which tab content
	 * to redraw.
	 */
	String[] tabKeys = new String[] { "zx", "pl" };// 资讯 评论
	//评论tab位置 ：资讯0，评论1，默认选评论
	String currentTab = tabKeys[1];

	String hfUrl = "";//后放
	
	private String streamTimeStart = "";//直播中-活动开始时间
	private String streamTimeEnd = "";//直播中-活动结束时间
	/**
	 * In seconds: current epoch seconds plus the server offset. Playback starts only while this is
	 * below item.timeout.
	 */
	long timeoutMillis = 0;//当前服务器时间（秒），与timeout比较
	boolean hasPlayed = false;
	//开始时间
	private String startTimeStr = "";
	//结束时间
	private String endTimeStr = "";
	// 视频时长，例如：21s
	private String videoLength = "0s";
	// 首次加载完成的时长，例如：21s
	private String loadingLength = "0s";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the stream plays; the next flag lets the window appear above
		// the lock screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);// 锁屏时显示
		setContentView(R.layout.act_video_play_zb);
		initPlayer();
		// If the activity starts already in landscape, no configuration change follows, so the
		// bottom area is hidden and the video panel is stretched here instead.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			findViewById(R.id.con_btm_container).setVisibility(View.GONE);
			
			findViewById(R.id.video_panel_container).setLayoutParams(new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}
	/**
	 * 初始化播放器
	 */
	private void initPlayer() {
		// When the Vitamio library check fails, none of the setup below runs: no views, no
		// listeners, no playback.
		if (LibsChecker.checkVitamioLibs(this)) {
			// context must be set before initViews, which inflates the tab views with it.
			context = VideoZBActivity.this;
			label = "直播播放页面";
			initViews();
			initListeners();
			// Must run after initListeners, which fills item, playUrl, timeoutMillis, catId and
			// contentId.
			checkNetworkAndPlay();
		}
	}
	
	/**
	 * 检查网络，是否Wi-Fi
	 * 如果Wi-Fi接入则调用播放URL
	 * 否则提示用户当前不是Wi-Fi连接，是否继续播放
	 */
	void checkNetworkAndPlay(){
		// Off Wi-Fi, both playback and the detail request wait for the user to confirm; cancelling
		// leaves the page with nothing loaded.
		if (!PhoneUtil.isWifi(context)) {
			exitDialog=new ExitDialog(context,R.style.MyDialog,new ExitDialog.MyEOnclickListener() {

				@Override
				public void onConfirm() {
				    // The stream is played only before item.timeout has passed, yet the detail
				    // request below is sent either way.
				    if(ObjTool.isNotNull(item)&&timeoutMillis<item.timeout){
				    	playVideo(playUrl);
					}
					// Fetches the content detail for catId and contentId; the result goes to
					// detailCallBack, which fills the tab area.
					new AudioProgramTask(detailCallBack).execute(catId, contentId);
				}

				@Override
				public void onCancle() {
				}
			},"当前不是wifi网络，是否继续？");
			exitDialog.show();
		}else{
		    if(ObjTool.isNotNull(item)&&timeoutMillis<item.timeout){
		    	playVideo(playUrl);
			}
			new AudioProgramTask(detailCallBack).execute(catId, contentId);
		}
	}

	@Override
	public void initViews() {
		// Only looks up views. The panel holder objects group the controls so show, hide and
		// rotation can toggle each group as one.
		bottomContainer = (LinearLayout)findViewById(R.id.con_btm_container);
		contentContainer = (FrameLayout)findViewById(R.id.content_container);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		videoView = (VideoView) findViewById(R.id.videoview);
		loadingView = (LoadingView) findViewById(R.id.video_pb);
		closeButton = (ImageView) findViewById(R.id.close_iv);
		videoPanel = (RelativeLayout) findViewById(R.id.video_panel_container);
		thumbView = (ImageView) findViewById(R.id.def_gb_image);

		progressBar = (ProgressBar) findViewById(R.id.pBar);

		portraitPanel = new PortraitBottomPanel();
		portraitPanel.container = (RelativeLayout) findViewById(R.id.z_p_b_container);
		portraitPanel.shareView = (ImageView) findViewById(R.id.z_p_b_share_iv);
		portraitPanel.zoomInView = (ImageView) findViewById(R.id.z_p_zoomin_iv);
		portraitPanel.airplayView = (ImageView) findViewById(R.id.z_p_airplay_iv);
		portraitPanel.airplayView.setVisibility(View.GONE);

		landscapeTopPanel = new LandscapeTopPanel();
		landscapeTopPanel.container = (RelativeLayout) findViewById(R.id.z_l_t_container);
		landscapeTopPanel.nameTv = (TextView) findViewById(R.id.z_l_v_name_iv);
		landscapeTopPanel.sysTimeTv = (TextView) findViewById(R.id.z_l_sys_time_tv);

		landscapeBottomPanel = new LandscapeBottomPanel();
		landscapeBottomPanel.container = (RelativeLayout) findViewById(R.id.z_l_b_container);
		landscapeBottomPanel.shareView = (ImageView) findViewById(R.id.z_l_b_share_iv);
		landscapeBottomPanel.shareView.setVisibility(View.GONE);
		landscapeBottomPanel.zoomOutView = (ImageView) findViewById(R.id.z_l_b_zoomout_iv);
		landscapeBottomPanel.voiceSeekBar = (SeekBar) findViewById(R.id.z_l_b_voice_seekbar);

		// The detail and comment views are inflated once and kept detached; showDetail and
		// showComments swap them in and out of contentContainer.
		detailView = LayoutInflater.from(context).inflate(R.layout.view_vp_detail_zb, null);
		keywordsTv = (TextView)detailView.findViewById(R.id.keywords_tv);
		contentTv = (TextView)detailView.findViewById(R.id.content_tv);
		
		commentView = LayoutInflater.from(context).inflate(R.layout.view_vp_comlist, null);
		commentList = (XCommentPListView) commentView.findViewById(R.id.com_lv);
	}
	
	@Override
	public void initListeners() {
		
		// The intent must carry a LiveItemStruct under "liStruct"; its fields are read straight
		// after.
		item = (LiveItemStruct) getIntent()
				.getSerializableExtra("liStruct");
		title = item.title;
		playbillId = item.playbillid;
		catId = item.catid;
		contentId = item.id;
		hfUrl = item.android_url_hf;
		
		isTopic = getIntent().getBooleanExtra("isTopic", false);
		streamTimeStart = getIntent().getStringExtra("wsStreamTimeABS");
		streamTimeEnd = getIntent().getStringExtra("wsStreamTimeABSEnd");
		//当前系统时间用timeoutMillis
		timeoutMillis = System.currentTimeMillis()/1000+DateUtils2.ServerTime.getTimeOffset();
		if (ObjTool.isNotNull(item)) {
			playUrl = item.android_url;
		}
		
		// The activity closes only when both ids are empty; either one alone is enough to go on.
		if (!ObjTool.isNotNull(catId) && !ObjTool.isNotNull(contentId)) {
			AppTool.tsMsg(context, "栏目ID或内容ID为空");
			closeActivity();
		} else {
			// The panel is screen width wide with a 3/4 height, e.g. a 1080 px wide screen gives a
			// 1080x810 panel.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context),PhoneUtil.getDMWidth(context)*3/4);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);// RelativeLayout.TRUE
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 居中
			videoPanel.setLayoutParams(layoutParams);
			videoView.setVideoQuality(MediaPlayer.VIDEOQUALITY_HIGH);//设置高清视频播放
			
			loadingView.setVisibility(View.VISIBLE);
			videoView.setOnPreparedListener(this);
			videoView.setOnErrorListener(this);
			videoView.setBufferSize(3);//设置缓冲大小
			closeButton.setOnClickListener(clickListener);
			//需系统API支持
			if(Build.VERSION.SDK_INT >= 14)
				videoView.setOnInfoListener(this);
			
			// 初始化音量
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// Used as the SeekBar maximum in syncVolume, so seek bar progress maps one-to-one onto
			// music stream volume steps.
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// 绑定竖屏控制面板事件
			portraitPanel.shareView.setOnClickListener(clickListener);
			portraitPanel.zoomInView.setOnClickListener(clickListener);
			portraitPanel.airplayView.setOnClickListener(clickListener);
			// Consumes every touch on the panel so taps on it never reach the video view's
			// show/hide toggle.
			portraitPanel.container.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true; // 控制面板组件不响应点击事件
				}
			});
			
			//绑定横屏控制面板事件
			landscapeBottomPanel.shareView.setOnClickListener(clickListener);
			landscapeBottomPanel.zoomOutView.setOnClickListener(clickListener);
			// Seeds the seek bar from the current volume before its listener is attached.
			syncVolume();
			landscapeBottomPanel.voiceSeekBar.setOnSeekBarChangeListener(seekListener);
			landscapeBottomPanel.container.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true; // 控制面板组件不响应点击事件
				}
			});
			//今日点播面板
			todayBillButton = (RadioButton) findViewById(R.id.rd_dianbo);
			// The today's-program button is shown only when the item has a non-empty today bill
			// list.
			if(item.getTodayBillList()!=null&&item.getTodayBillList().size()>0){
				todayBillButton.setVisibility(View.VISIBLE);
			}else{
				todayBillButton.setVisibility(View.GONE);
			}
			todayBillButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//跳转直播今日点播页面
					Bundle bundle=new Bundle();
					// Hands the whole item plus string parameters to ActivityBuilder; isTopic is
					// sent as "true" or "false".
					bundle.putSerializable("liStruct", item);
					HashMap<String, String> params=new HashMap<String, String>();
					params.put("isTopic", String.valueOf(isTopic));
					params.put("title", item.title);
					params.put("catId", item.catid);
					params.put("contentId", item.id);
					params.put("channel", "TV");
					ActivityBuilder.toVideoTdActivity(context, bundle, params);
				}
			});
			
			
			//标签
			tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
				 // The share area is visible only on the detail tab and hidden on the comment tab.
				 if (checkedId==R.id.rb_zx) {//简介界面
					 currentTab = tabKeys[0];
					 findViewById(R.id.share_fl).setVisibility(View.VISIBLE);
					 showDetail();
				}else if (checkedId==R.id.rb_pl) {//评论界面
					currentTab = tabKeys[1];
					findViewById(R.id.share_fl).setVisibility(View.GONE);
					showComments();
				}
				}
			});
		}
	}

	/**
	 * 播放视频直播
	 * @param url
	 */
	private void startPlayback(String url) {
		LogUtils.d("直播地址："+url);
		// Uses the same server-adjusted clock as onPrepared, so the difference is a true load
		// time.
		playStartTime = DateUtils2.ServerTime.currentTimeMillis();
		// setVideoURI starts asynchronous preparation; onPrepared or onError is called later.
		videoView.setVideoURI(Uri.parse(url));
	}
	
	/**
	 * 播放影片
	 * @param url
	 */
	void playVideo(String url){
		// An empty URL closes the page, and closing also runs sendCastLog.
		if (ObjTool.isNotNull(url)) {
			hasPlayed = true;
			startPlayback(url);
		} else {
			AppTool.tsMsg(context, "影片地址为空");
			closeActivity();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videoView != null) videoView.stopPlayback();
	}
	
	/** 视频加载完成监听器**/
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// A non-empty startTimeStr is what lets sendCastLog report, so a stream that never
		// prepared is never logged.
		startTimeStr = DateUtils2.ServerTime.currentTimeMillis()+"";
		// Integer division drops fractions, e.g. 2500 ms after playStartTime gives "2s".
		loadingLength = ((DateUtils2.ServerTime.currentTimeMillis()-playStartTime)/1000)+"s";
		
		aspectRatio = (float) mediaPlayer.getVideoHeight() / (float) mediaPlayer.getVideoWidth();
		// Sized to the video's own ratio, e.g. a 1080 px width with ratio 0.5625 gives 607 px.
		// setPortraitLayout later replaces it with the fixed 3/4 height.
		portraitParams = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context), (int) (PhoneUtil.getDMWidth(context) * aspectRatio));
		
		// Attached only after preparation, so taps on the video do nothing before the stream is
		// ready. Each finger-up flips the panels.
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (!controlsVisible)
						showControls();
					else
						hideControls();
				}
				return true;
			}
		});
		// Hides the loading indicator now that the first frame can show.
		updateThumb();
	}
	
	/** 出错监听器**/
	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		// Every error code shows a toast with both codes and closes the page; the listener always
		// returns true.
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			AppTool.tsMsg(context, "播放视频失败,错误码("+ what + "," + extra + ")");
			closeActivity();
			return true;
		default:
			AppTool.tsMsg(context, "播放视频失败,错误码(" + what + "," + extra + ")");
			closeActivity();
			break;
		}
		return true;
	}

	@Override
	protected void closeActivity() {
		// The log is sent before the base class closes the activity, while the fields are still
		// set.
		sendCastLog();
		super.closeActivity();
	}

	/** 退出时上报直播时长和加载时长**/
	final void sendCastLog() {
		endTimeStr = DateUtils2.ServerTime.currentTimeMillis()+"";
		//毫秒时间戳上报时截取前10位（秒）
		if(ObjTool.isNotNull(startTimeStr)){
			// The reported type defaults to "tv" unless the item gives its own tvorfm value.
			String type  = "tv";
			if(ObjTool.isNotNull(item)&&ObjTool.isNotNull(item.tvorfm)){
				type  = item.tvorfm;
			}
			LiveCast cast = new LiveCast();
			cast.setCast_channel(title);
			cast.setCast_channel_id(contentId);
			cast.setCast_type(type);
			cast.setEnd_time(endTimeStr.substring(0, 10));
			cast.setStart_time(startTimeStr.substring(0, 10));
			cast.setVideo_length(videoLength);
			cast.setLoading_length(loadingLength);
			// The LiveCast bean is serialized with fastjson and sent as the action log payload.
			MATool.getInstance().sendActionLog(context, "直播页面", "live_cast",
					JSONObject.toJSONString(cast));
		}
	}

	//对应API14
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Buffering start pauses a playing video and shows the loader; buffering end resumes only
		// if that pause happened, then hides the loader through updateThumb.
		switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START:
				if (isVideoPlaying()) {
					pausePlayback();
					pausedForBuffer = true;
				}
				LogUtils.d("setOnInfoListener----缓存开始");
				loadingView.setVisibility(View.VISIBLE);
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				LogUtils.d("setOnInfoListener----缓存完成");
				
				if (pausedForBuffer) {
					resumePlayback();
				}
				updateThumb();
				break;
			default:
				break;
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	private void updateThumb() {
		// Every branch hides the loading view; for items whose tvorfm is not "tv", the item's
		// thumbnail is also loaded into thumbView.
		if (ObjTool.isNotNull(item)) {
			if ("tv".equals(item.tvorfm)) {
				loadingView.setVisibility(View.GONE);
			} else {
				loadingView.setVisibility(View.GONE);
				CustomApplication.instance.getImageLoader()	.displayImage(item.thumb_mob, thumbView, CustomApplication.videoImageOptions, CustomApplication.appState);
			}
		}else{
			loadingView.setVisibility(View.GONE);
		}
	}

	private void pausePlayback() {
		if (videoView != null) videoView.pause();
	}

	private void resumePlayback() {
		if (videoView != null) videoView.start();
	}

	private boolean isVideoPlaying() {
		return videoView != null && videoView.isPlaying();
	}

	@Override
	protected void onPause() {
		if (videoView != null) videoView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		PageTracker.trackResume(this);
		// Once playback has been prepared, returning to the page forces portrait orientation.
		if (portraitParams != null) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (videoView != null) {
			// Each resume calls both resume and start on the video view, after onPause paused it.
			videoView.resume();
			videoView.start();
		}
		super.onResume();
	}

	/** 显示控制面板**/
	final void showControls() {
		controlsVisible = true;
		syncVolume();
		// Checks the requested orientation, not the actual one. Landscape shows both landscape
		// panels and refreshes the clock; portrait shows only the portrait panel; any other value
		// shows neither.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			landscapeTopPanel.container.setVisibility(View.VISIBLE);
			landscapeBottomPanel.container.setVisibility(View.VISIBLE);
			landscapeTopPanel.sysTimeTv.setText(StringTool.getSystemTime());
			portraitPanel.container.setVisibility(View.GONE);
		} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			portraitPanel.container.setVisibility(View.VISIBLE);
		}
		// Cancels any pending hide and schedules a new one 3000 ms out, so each tap restarts the
		// auto-hide timer.
		handler.sendEmptyMessage(MSG_CONTROLS_SHOW);
		handler.removeMessages(MSG_CONTROLS_HIDE);
		handler.sendEmptyMessageDelayed(MSG_CONTROLS_HIDE, 1000 * 3);
	}

	int currentVolume;

	/** 同步并更新音量**/
	private void syncVolume() {
		// Reads the live music volume so changes made with hardware keys show up on the seek bar.
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		landscapeBottomPanel.voiceSeekBar.setProgress(currentVolume);
		landscapeBottomPanel.voiceSeekBar.setMax(maxVolume);
	}

	/** 隐藏控制面板**/
	final void hideControls() {
		// Only the show message is removed; a pending hide message that still arrives just runs
		// this method again.
		controlsVisible = false;
		handler.removeMessages(MSG_CONTROLS_SHOW);
		landscapeTopPanel.container.setVisibility(View.GONE);
		landscapeBottomPanel.container.setVisibility(View.GONE);
		portraitPanel.container.setVisibility(View.GONE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	
		// Both branches hide the controls first, so controlsVisible is false after rotation.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { 
			hideControls();
			enterFullscreen();
		}else{
			hideControls();
			exitFullscreen();
		}
	}
	
	void setPortraitLayout(){
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout is set to ORIGIN, the panel is resized, then the layout is set to SCALE, so
		// the video is refitted to the new size.
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_ORIGIN, 0);
		
		// Fixed 4:3 box, e.g. a 720 px width gives 540 px height, whatever the stream's own ratio.
		portraitParams = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context), PhoneUtil.getDMWidth(context)*3/4);
		portraitParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);// RelativeLayout.TRUE
		portraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);// 居中
		videoPanel.setLayoutParams(portraitParams);
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);	
	}
	
	void setLandscapeLayout(){
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
		// landscapeParams fill the parent in both directions.
		videoPanel.setLayoutParams(landscapeParams);
		// controlsVisible stays false, so even though enterFullscreen makes the landscape panels
		// visible, the next tap runs showControls and schedules the auto-hide.
		hideControls();
	}

	/** 进入全屏**/
	void enterFullscreen() {
		setLandscapeLayout();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		bottomContainer.setVisibility(View.GONE);
		portraitPanel.container.setVisibility(View.GONE);
		landscapeTopPanel.container.setVisibility(View.VISIBLE);
		landscapeBottomPanel.container.setVisibility(View.VISIBLE);
	}

	/** 退出全屏**/
	void exitFullscreen() {
		setPortraitLayout();
		landscapeTopPanel.container.setVisibility(View.GONE);
		landscapeBottomPanel.container.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.VISIBLE);
		portraitPanel.container.setVisibility(View.VISIBLE);
	}

	/** 单击监听器**/
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Close and zoom-out both request portrait, and zoom-in requests landscape; the layout
			// itself is switched in onConfigurationChanged.
			switch (view.getId()) {
			case R.id.close_iv:
			case R.id.z_l_b_zoomout_iv:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				break;
			case R.id.z_p_b_share_iv:
			case R.id.z_l_b_share_iv:
				// 初始化分享
				break;
			case R.id.z_p_zoomin_iv:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * 竖屏下底部控制面板
	 */
	class PortraitBottomPanel {
		/**
		 * Plain holder for the portrait control views; it has no behaviour of its own.
		 */
		RelativeLayout container;
		ImageView shareView;
		ImageView zoomInView;// 全屏
		ImageView airplayView;// 投屏
	}

	/**
	 * 横屏下顶部控制面板
	 */
	class LandscapeTopPanel {
		RelativeLayout container;
		TextView nameTv;
		TextView sysTimeTv;
	}

	/**
	 * 横屏下底部控制面板
	 */
	class LandscapeBottomPanel {
		RelativeLayout container;
		ImageView shareView;
		ImageView zoomOutView;
		SeekBar voiceSeekBar;//声音调节
	}
	
	/**
	 * 进度条拖动改变监听器
	 */
	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only drags by the user change the volume, with no system volume UI (flags 0). The
			// hide timer is restarted only if one is pending, so visible panels stay up while
			// adjusting.
			if (fromUser) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				if (handler.hasMessages(MSG_CONTROLS_HIDE)) {
					handler.removeMessages(MSG_CONTROLS_HIDE);
					handler.sendEmptyMessageDelayed(MSG_CONTROLS_HIDE, 1000 * 3);
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	/** 面板隐藏消息**/
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only the hide message does anything; it calls hideControls on the main thread.
			switch (msg.what) {
			case MSG_CONTROLS_HIDE:
				hideControls();
				break;
			default:
				break;
			}
		}
	};
	
/******************************************================详情模块====================***************************************************************/
	final void showDetail() {
		// The old tab view is removed first because a view can be added to only one parent.
		contentContainer.removeAllViews();
		// Before the detail response arrives, the text views keep whatever text they already had.
		if (contentStruct != null) {
			keywordsTv.setText(contentStruct.getTitle());
			contentTv.setText(contentStruct.getDescription());
		}
		contentContainer.addView(detailView);
	}
	
	/**
	 * 加载评论模块
	 */
	final void showComments() {
		contentContainer.removeAllViews();
		contentContainer.addView(commentView);
		// initCatID runs only while ObjTool.isNotNull rejects the current list, so coming back to
		// the tab reuses comments already loaded.
		if(!ObjTool.isNotNull(commentList.getConList())){
			commentList.initCatID(catId, contentId, title, isTopic, "直播播放页面");
		}
	}
	
	/**
	 * 加载当前栏目内容详细接口
	 */
	NetCallBack detailCallBack = new TypedNetCallBack<ContentStruct>() {

		@Override
		protected void onMyStart() {

		}

		@Override
		protected void onMySuccess(ContentStruct result) {
			// A null result closes the page; otherwise the stored detail redraws whichever tab is
			// current, and the comments tab is the default.
			if (ObjTool.isNotNull(result)) {
				contentStruct = result;
				if ("zx".equals(currentTab)) {
					findViewById(R.id.share_fl).setVisibility(View.VISIBLE);
					showDetail();
				}else if ("pl".equals(currentTab)) {
					findViewById(R.id.share_fl).setVisibility(View.GONE);
					showComments();
				}
			} else {
				AppTool.tsMsg(context, "视频不存在");
				closeActivity();
			}
		}

		@Override
		protected void onMyFailure(Throwable error, String msg) {
			// Any network failure closes the page.
			closeActivity();
			LogUtils.d("===============>>onFailure msg:" + msg);
		}

		@Override
		protected void onMyFinish() {

		}
	};
	
	/**
	 * 加载节目单/直播的节目单接口回调
	 */
	NetCallBack playbillCallBack = new TypedNetCallBack<PlayBillStruct>(){
		protected void onMyStart(){
			
		}
		
		protected void onMySuccess(PlayBillStruct result){
		}
		
		protected void onMyFailure(Throwable error, String msg){
		}
		protected void onMyFinish(){
	
		}
	};
/******************************================评论模块====================***************************************************************/

	/**
	 * 加载当前栏目内容评论列表
	 */
	NetCallBack commentCallBack = new TypedNetCallBack<List<CommentStruct>>() {

		@Override
		protected void onMyStart() {
			
		}

		@Override
		protected void onMySuccess(List<CommentStruct> result) {
			
		}

		@Override
		protected void onMyFailure(Throwable error, String msg) {
		}

		@Override
		protected void onMyFinish() {
		}
	};
}
