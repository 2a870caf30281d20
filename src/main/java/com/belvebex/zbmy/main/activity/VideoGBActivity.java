/*
 * Plays one video stream in a Vitamio MediaPlayer drawn on a SurfaceView, after fetching the
 * content record for the catalog and content ids passed in the intent. onCreate checks the Vitamio
 * libraries and, on a non-wifi network, asks for confirmation before running initViews,
 * initListeners and loadDetail in that order, because the listeners attach to views that initViews
 * finds. loadDetail starts AudioProgramTask; its detailCallBack parses a ContentStruct, fills the
 * detail texts and comment list, enters full screen and posts the URL to playHandler, which calls
 * startPlayer. Control bars appear on touch and are hidden through uiHandler messages after a
 * delay, and onConfigurationChanged swaps the portrait and landscape layouts. Volume is read from
 * and written to the music stream through AudioManager and mirrored on the landscape seek bar.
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
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.view.XCommentPListView;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.yanting.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;

import java.io.IOException;

/**
 * State is filled in stages: views in initViews, intent extras and layout params in initListeners,
 * content in detailCallBack, and the player in startPlayer. Methods that run before a stage has
 * finished find the matching fields still null.
 */
public class VideoGBActivity extends BaseActivity {
	
	//各种控件
	PortraitBar portraitBar;
	LandscapeTopBar landscapeTopBar;
	LandscapeBottomBar landscapeBottomBar;
	RadioGroup tabGroup;
	View detailView,commentView;
	
	TextView keywordsView;
	TextView contentView;
	XCommentPListView commentList;
	PopupWindowComment commentPopup; 
	protected int savedOrientation;
	private MediaPlayer player;
	/**
	 * Set to true in onPrepared once the stream is ready; nothing in this class sets it back to
	 * false.
	 */
	private boolean isPrepared;
	View loadingView;
	ImageView closeView;
	RelativeLayout videoPanel;
	AudioManager audioManager;
	/** 当前音量*/
	int currentVolume;
	LinearLayout bottomContainer;
	FrameLayout contentContainer;
	
	/**
	 * Filled in initListeners with a box one screen width wide and three quarters of that tall,
	 * aligned to the top; restoreLayout reapplies it to return to the portrait size.
	 */
	RelativeLayout.LayoutParams portraitParams = null;
	/**
	 * -1 is MATCH_PARENT for both width and height, so enterFullScreen makes the panel fill its
	 * parent.
	 */
	RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(-1, -1);
	float aspectRatio = .75f; // 播放器默认的比例高/宽为   3/4
	/**控制条等显示状态*/
	boolean controlsVisible = false;
	/** 媒体最大音量*/
	int maxVolume = 0;
	/**左边线的标签keys！*/
	String tabKeys[] = {"zx","pl"};
	/**左边线的当前显示的视图*/
	String currentTab = tabKeys[1];
	 /** 内容数据*/
	 ContentStruct content;
	 /**栏目ID*/
	 String catId;
	 /**内容ID*/
	 String conId;
	 /**直播节目ID*/
	 String playBillId; 
	 String conTitle;
	 String title;
	 boolean isTopic;
	/**
	 * These start as empty strings but are overwritten in initListeners by getStringExtra, which
	 * yields null for any extra the intent lacks.
	 */
	String keyword = "";
	String playbackUrl = "";
	private String streamStartTime = "";
	private String streamEndTime = "";
	/** 是否回放 */
	private boolean isPlayback = false;
	ExitDialog exitDialog;
	private RadioButton dianboRadio;
	private SurfaceView surfaceView;
	ProgressBar progressBar;
	String playUrl;
	LiveItemStruct liveItem = null;
	ImageView defaultImage = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_play_gb);
		// Keeps the display on for as long as this window is shown, so it does not turn off during
		// playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// checkEnvironment may wait for the user to answer a dialog, so the views are not yet
		// initialized when the next lines run.
		checkEnvironment();
		int o = this.getResources().getConfiguration().orientation;
		// When the activity starts in landscape, the bottom container is hidden and the video
		// panel fills the parent. findViewById is called directly because the view fields may
		// still be unset.
		if (o == Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.con_btm_container).setVisibility(View.GONE);
			findViewById(R.id.video_panel_container).setLayoutParams(new RelativeLayout.LayoutParams(-1,-1));
		}

	}
	private void checkEnvironment() {
		// If the Vitamio library check fails, the method returns and none of the views, listeners
		// or loading are set up.
		if (!LibsChecker.checkVitamioLibs(this)){
			return;
		}else{
		// context and label are set here, before any dialog or toast uses them; label is later
		// passed to ShareHelper.share.
		context = this;
		label = getResources().getString(R.string.VideoZBActivity);
		// On a non-wifi network the three setup steps wait for the user's choice: confirming runs
		// them, refusing dismisses the dialog and closes the activity.
		if(!PhoneUtil.isWifi(context)){
			exitDialog = new ExitDialog(context, R.style.MyDialog, new ExitDialog.MyEOnclickListener(){
				@Override
				public void getExitData(boolean isExit) {
					if(isExit){
						initViews();
				 		initListeners();
				 		loadDetail();
					}else{
						exitDialog.dismiss();
						closeActivity();
					}
				}},"当前不是wifi网络，是否继续？");
			exitDialog.show();
			
		}else{
			// Same order as in the dialog path: views first, because the listeners attach to them,
			// then loadDetail, whose callback fills them.
			initViews();
				initListeners();
			loadDetail();
		}
	  }
	}

	/**
	 * Looks up the widgets and groups the bar controls into the three holder objects. The detail
	 * and comment pages are inflated without a parent so that showDetailView or showCommentView
	 * can later add them to contentContainer.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void initViews() {
		//正文容器
		contentContainer = (FrameLayout) findViewById(R.id.content_container);
		bottomContainer = (LinearLayout) findViewById(R.id.con_btm_container);
		//左下：切换标签
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		//视频加载
		loadingView = ((View) findViewById(R.id.video_pb));
		progressBar = (ProgressBar)findViewById(R.id.pBar);
		//整个关闭按钮
		closeView = (ImageView) findViewById(R.id.close_iv);
		//顶层布局：主视频部分区域
		videoPanel = (RelativeLayout) findViewById(R.id.video_panel_container);
		//底层控制条|上下左右 ...
		portraitBar = new PortraitBar();
		portraitBar.container = (RelativeLayout)findViewById(R.id.z_p_b_container);
		portraitBar.shareView = (ImageView)findViewById(R.id.z_p_b_share_iv);
		portraitBar.zoomInView = (ImageView)findViewById(R.id.z_p_zoomin_iv);
		portraitBar.airplayView = (ImageView)findViewById(R.id.z_p_airplay_iv);
		portraitBar.airplayView.setVisibility(View.GONE);
		
		landscapeTopBar = new LandscapeTopBar();
		landscapeTopBar.container = (RelativeLayout)findViewById(R.id.z_l_t_container);
		landscapeTopBar.nameView = (TextView)findViewById(R.id.z_l_v_name_iv);
		landscapeTopBar.sysTimeView = (TextView)findViewById(R.id.z_l_sys_time_tv);
		
		landscapeBottomBar = new LandscapeBottomBar();
		landscapeBottomBar.container = (RelativeLayout)findViewById(R.id.z_l_b_container);
		landscapeBottomBar.shareView = (ImageView)findViewById(R.id.z_l_b_share_iv);
		landscapeBottomBar.zoomOutView = (ImageView)findViewById(R.id.z_l_b_zoomout_iv);
		landscapeBottomBar.voiceSeekBar = (SeekBar)findViewById(R.id.z_l_b_voice_seekbar);
		
		//详情标签：界面初始化
		detailView = (View)LayoutInflater.from(context).inflate(R.layout.view_vp_detail_zb, null);
		keywordsView = (TextView)detailView.findViewById(R.id.keywords_tv);
		contentView = (TextView)detailView.findViewById(R.id.content_tv);
		//评论标签：界面初始化
		commentView = (View)LayoutInflater.from(context).inflate(R.layout.view_vp_comlist, null);
		commentList = (XCommentPListView)commentView.findViewById(R.id.com_lv);
		
		surfaceView = (SurfaceView)findViewById(R.id.surfaceview);
		
		defaultImage = (ImageView)findViewById(R.id.def_gb_image);
		
	}

	/**
	 * Reads all intent extras first. It then either closes when both ids are missing, or builds
	 * the portrait layout and wires the listeners. It needs initViews to have run, because it uses
	 * the views that initViews finds.
	 */
	@Override
	public void initListeners() {
		
		catId = getIntent().getStringExtra("catID");
		conId = getIntent().getStringExtra("conID");
		conTitle = getIntent().getStringExtra("conTitle");
		isTopic = getIntent().getBooleanExtra("isTopic",false);
		playbackUrl=getIntent().getStringExtra("android_url_hf");
		streamStartTime=getIntent().getStringExtra("wsStreamTimeABS");
		streamEndTime=getIntent().getStringExtra("wsStreamTimeABSEnd");
		playBillId =  getIntent().getStringExtra("playBillID");
		title =  getIntent().getStringExtra("title");
		isPlayback = getIntent().getBooleanExtra("isHuiFang",false);
		liveItem = (LiveItemStruct)getIntent().getSerializableExtra("liStruct");
		// The activity closes only when both the catID and conID checks fail; either id alone is
		// enough to continue.
		if(!ObjTool.isNotNull(catId) && !ObjTool.isNotNull(conId)){
			AppTool.tsMsg(context, "栏目ID或内容ID为空");
			closeActivity();
		}else{
			//初始位置
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(context),
					PhoneUtil.getDMWidth(context)*3/4);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// Stored so that restoreLayout can bring the panel back to this portrait size
				// after full screen.
				portraitParams = params;
				videoPanel.setLayoutParams(params);
				/************初始化视频属性***********/
				loadingView.setVisibility(View.VISIBLE);
				
				closeView.setOnClickListener(clickListener);
				
				//SDK 14 及以上才获取音频服务
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
				}
				//该媒体设备播放音频的最大值
				maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				//竖屏控制条对象
				portraitBar.shareView.setOnClickListener(clickListener);
				portraitBar.zoomInView.setOnClickListener(clickListener);
				portraitBar.airplayView.setOnClickListener(clickListener);
				// A touch down toggles the bars. A touch up posts MSG_HIDE_CONTROLS 100 ms later,
				// and that message hides the bars only if controlsVisible is still true. Returning
				// false leaves the event unconsumed.
				portraitBar.container.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						//按下时切换控制条显示，抬起后自动隐藏
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							if(controlsVisible){
								hideControls();
							}else{
								showControls();
							}
						case MotionEvent.ACTION_MOVE:
							break;
						case MotionEvent.ACTION_UP:
							uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 100);
							break;
						}
						return false;
					}
				});
				//横屏控制条对象
				landscapeBottomBar.shareView.setOnClickListener(clickListener);
				landscapeBottomBar.zoomOutView.setOnClickListener(clickListener);
				//更新音量控制
				refreshVolume();
				
				// Touch down and touch move copy the seek bar progress into the music stream
				// volume, with flags 0 so no system volume UI is shown. Touch up schedules the
				// same delayed hide as the portrait bar.
				landscapeBottomBar.container.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						//按下或拖动时同步音量，抬起后自动隐藏控制条
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							int currentProgress = landscapeBottomBar.voiceSeekBar.getProgress();
							audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,currentProgress,0);
							break;
						case MotionEvent.ACTION_UP:
							uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 100);
							break;
						}
						return false;
					}
				});
				// This radio button is hidden, and a click on it unchecks it again.
				dianboRadio = (RadioButton)findViewById(R.id.rd_dianbo);
				dianboRadio.setVisibility(View.GONE);
				dianboRadio.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dianboRadio.setChecked(false);
					}
				});
				//切换tab事件
				tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						}
					}
				});
		}
		
	}
	
	/**
	 * Posts a message with what set to 1 and the URL to playHandler instead of calling startPlayer
	 * directly, so the player is set up on a later pass of the message loop, after the current
	 * callback returns. An empty URL shows a toast and closes the activity.
	 */
	void playVideo(String videoPlayUrl){
		if(ObjTool.isNotNull(videoPlayUrl)){
			//初始化视频内容并获取评论列表 -- 播放视频
				Message message = new Message();
				message.what = 1;
				message.obj = videoPlayUrl;
				playHandler.sendMessage(message);
		}else{
			AppTool.tsMsg(context, "影片地址为空");
			closeActivity();
		}
	}
	
   //============================交互事件由此开始============================//
	/** * 事件处理 */
	OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch ( v.getId() ) {
			//共享
			case R.id.pn_vpp_share_iv:
			case R.id.z_p_b_share_iv:
			case R.id.z_l_b_share_iv:
				// The share runs only when the user confirms and content has loaded. For catid
				// "16" the link is VEDIO_SHARE_URL followed by the content id, for example id
				// "123" gives VEDIO_SHARE_URL + "123"; other categories use content.ext.shareUrl.
				exitDialog = new ExitDialog(context,R.style.MyDialog,new ExitDialog.MyEOnclickListener() {
					@Override
					public void getExitData(boolean isExit) {
						if(isExit && content != null){
							//分享
					 		String contentUrl = "16".equals(content.catid) ? 
					 				AppConstants.VEDIO_SHARE_URL + content.id : 
					 				content.ext.shareUrl;
					 		ShareHelper.share(context, content.description, contentUrl, content.snap, content.title, label);
						}
					}}, "您当前不是收费服务用户,暂无法享受分享功能。");
				exitDialog.show();
				break;
			//盖布隐藏/选集/切换
			case R.id.z_p_zoomin_iv:
			case R.id.z_l_b_zoomout_iv:
				// Cancels a pending MSG_SHOW_CONTROLS before the rotation.
				uiHandler.removeMessages(MSG_SHOW_CONTROLS);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				if (VideoGBActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					VideoGBActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
					VideoGBActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				break;
			//关闭
			case R.id.close_iv:
				closeActivity();
				break;
			case R.id.z_p_airplay_iv:
				break;
			}
		}
	};
	
	/**
	 * 网络访问回调函数
	 */
	NetCallBack detailCallBack = new NetCallBack(){
		@Override
		public void loadDetail(String jsonData, String errMsg) {
			if(ObjTool.isNotNull(errMsg)){
				AppTool.tsMsg(context, errMsg);
				finish();
			}else{
				content = ContentStruct.parseContent(jsonData);
				if(content != null)
				{
		 		if(ObjTool.isNotNull(content.mUrl)){
		 			// Picks the placeholder image by requested orientation: in landscape it uses
		 			// the snapshot via ImageLoader, or the horizontal default when there is no
		 			// snapshot; in any other orientation it uses the vertical default.
		 			if(VideoGBActivity.this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
	 				{
		 				if(ObjTool.isNotNull(content.snap))
		 				{
		 					ImageLoader.getInstance().displayImage(content.snap, defaultImage);
		 				}else{
		 					defaultImage.setImageResource(R.drawable.default_image_h);
		 				}
	 				}else
		 				{
		 					defaultImage.setImageResource(R.drawable.default_image_v);
		 				}
		 			keywordsView.setText(content.keywords);
		 			contentView.setText(content.description);
		 			commentList.initCatID(catId, conId ,conTitle, isTopic, "直播播放页面");
		 			final String videoPlayUrl = content.mUrl;
		 			// SDK_INT above 13 means API 14, Ice Cream Sandwich, or later, the same
		 			// threshold that initListeners uses for the audio service. Older devices get
		 			// the portrait layout and the activity closes.
		 			if(Build.VERSION.SDK_INT>13){
		 				enterFullScreen();
		 				playVideo(videoPlayUrl);
		 			}else{
		 				setPortraitLayout();
		 				closeActivity();
		 				AppTool.tsMsg(context, "百视通(SDK Version < 4.0.0)");
		 			}

		 		}else{
		 			closeActivity();
		 			AppTool.tsMsg(context, "点播地址为空");
		 		}
			}else{
				AppTool.tsMsg(context, "数据解析结构为空");
	 			finish();
			}
			}
		}
	};
	NetCallBack commentCallBack = new NetCallBack() {
		@Override
		public void loadDetail(String jsonData, String errMsg) {
		}
	};
	
	/**
	 * 显示控制条
	 */
	private static final int MSG_SHOW_CONTROLS = 990;
	/**
	 * MSG_SHOW_CONTROLS only refreshes the volume display, and MSG_HIDE_CONTROLS hides the bars if
	 * they are marked visible.
	 */
	private static final int MSG_HIDE_CONTROLS = 991;
	/**
	 * In landscape it shows both landscape bars, stamps the current time and hides the portrait
	 * bar. In portrait it shows the portrait bar. It then removes any pending hide and schedules a
	 * new one 3000 ms out, so each call restarts the three-second countdown.
	 */
	private void showControls(){
		controlsVisible = true;
		refreshVolume();
		if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			landscapeTopBar.container.setVisibility(View.VISIBLE);
			landscapeBottomBar.container.setVisibility(View.VISIBLE);
			landscapeTopBar.sysTimeView.setText(StringTool.getSystemTime());
			portraitBar.container.setVisibility(View.GONE);
		}else if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			portraitBar.container.setVisibility(View.VISIBLE);
		}
		uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
		uiHandler.removeMessages(MSG_HIDE_CONTROLS);
		uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 3000);
	}
	//refresh
	public Handler uiHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The handler is created as a field of the activity, so it is bound to the main
			// thread's looper and can change views directly.
			switch (msg.what) {
			case MSG_SHOW_CONTROLS:
				refreshVolume();
				break;
			case MSG_HIDE_CONTROLS:
				if(controlsVisible){
					hideControls();
				}
				break;
			}
		}
	};
	//刷新音量进度--ui
	private void refreshVolume(){
		// Copies the current music stream volume into the seek bar and sets the bar's maximum to
		// maxVolume, so the bar matches volume changes made outside this screen.
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		landscapeBottomBar.voiceSeekBar.setProgress(currentVolume);
		landscapeBottomBar.voiceSeekBar.setMax(maxVolume);
	}
	
	/**
	 * 隐藏控制条
	 */
	final void hideControls(){
		// Hides all three bar containers whatever the orientation and cancels a pending show. A
		// pending hide message stays queued but has no effect, because the flag is now false.
		controlsVisible = false;
		uiHandler.removeMessages(MSG_SHOW_CONTROLS);
		landscapeTopBar.container.setVisibility(View.GONE);
		landscapeBottomBar.container.setVisibility(View.GONE);
		portraitBar.container.setVisibility(View.GONE);
	}
	
	/**
	 * 切换屏幕样式
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// portraitBar is still null when the setup steps have not run, for example while the wifi
		// dialog is open, so the layout switch is skipped.
		if(portraitBar == null){
			return;
		}
		// Both branches hide the bars first so each layout starts from a known state;
		// setLandscapeLayout then shows the landscape bars itself.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			hideControls();
			setLandscapeLayout();
		}else{
			hideControls();
			setPortraitLayout();
		}
	}
	
	/**
	 * 竖屏模式
	 */
	void restoreLayout() {
		// Clears the two flags that enterFullScreen adds and puts back the portrait size stored in
		// portraitParams.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// portraitParams holds the initial portrait placement set up in initListeners.
		videoPanel.setLayoutParams(portraitParams);
	}
	
	/**
	 * 全屏模式
	 */
	void enterFullScreen() {
		// Adds the full-screen window flags, makes the video panel fill its parent using
		// fullParams, and hides any visible bars.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		videoPanel.setLayoutParams(fullParams);
		hideControls();
	}
	
	/**
	 * 设置横屏布局
	 */
	void setLandscapeLayout(){
		// enterFullScreen clears controlsVisible, and the landscape bars are then made visible. A
		// later MSG_HIDE_CONTROLS therefore leaves them on screen until a call to showControls
		// marks them visible.
		enterFullScreen();
		bottomContainer.setVisibility(View.GONE);
		portraitBar.container.setVisibility(View.GONE);
		landscapeTopBar.container.setVisibility(View.VISIBLE);
		landscapeBottomBar.container.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置竖屏布局
	 */
	void setPortraitLayout(){
		restoreLayout();
		landscapeTopBar.container.setVisibility(View.GONE);
		landscapeBottomBar.container.setVisibility(View.GONE);
		bottomContainer.setVisibility(View.VISIBLE);
		portraitBar.container.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 获取视频内容数据
	 */
	void loadDetail(){
		// The task receives catId and then conId, and it reports its result through
		// detailCallBack.
		new AudioProgramTask(detailCallBack).execute(catId,conId);
	}
	
	/**
	 * Needs content to be loaded, because it reads the keywords and description from it. It
	 * replaces whatever page contentContainer holds with the detail page.
	 */
	final void showDetailView(){
		contentContainer.removeAllViews();
		keywordsView.setText(content.keywords);
 		contentView.setText(content.description);
 		contentContainer.addView(detailView);
	}
	
	final void showCommentView(){
		contentContainer.removeAllViews();
		contentContainer.addView(commentView);
		// Initializes the comment list only when no list has been loaded yet, so switching back to
		// this tab does not reload it.
		if(!ObjTool.isNotNull(commentList.getConList()))
			commentList.initCatID(catId, conId,conTitle,isTopic, "直播播放页面");
	}
	
	/**
	 * 播放器Handler
	 */
	@SuppressLint("HandlerLeak")
	Handler playHandler = new Handler(){
		// Message 1 carries the play URL in obj, as posted by playVideo.
		public void handleMessage(Message msg) {
			
			    switch ( (Integer)msg.what ) {
					case 1:
						//	  开始播放  
						String playUrl = (String) msg.obj;
						startPlayer(playUrl);
						break;
				}
			};
	};
	/**
	 * 开始播放
	 * @param playUrl
	 */
	final void startPlayer(String playUrl){
		Uri uri = Uri.parse(playUrl);
		// One player is kept and reused across calls; its listeners are set again on every call.
		if (player == null)
			player = new MediaPlayer(this);
		player.setOnPreparedListener(new OnPreparedListener(){
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Playback starts here, only after asynchronous preparation finishes, and the
				// volume bar is refreshed at that moment.
				isPrepared = true;
				refreshVolume();
				mp.start();
			}
		});
		player.setOnCompletionListener(new OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mp) {
				// When the stream ends, it hides the progress bar and shows the placeholder image
				// over the last frame.
				if(player!=null) {
					progressBar.setVisibility(View.GONE);
					defaultImage.setVisibility(View.VISIBLE);
				}
				
			}	
		});
		try {
			// reset returns a reused player to the idle state, which setDataSource needs before it
			// can load a new source.
			player.reset();
			player.setDataSource(playUrl);
			player.setDisplay(surfaceView.getHolder());
			// prepareAsync() returns at once and playback starts in onPrepared;
			// errors are only logged, leaving isPrepared false.
			player.prepareAsync();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	/**
	 * Releases the player only if startPlayer created one.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null)
			releasePlayer();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(this);
		
	}

	
	/**
	 * Plain holders that group each bar's container with its buttons; initViews fills their
	 * fields.
	 */
	class PortraitBar {
		RelativeLayout container; //竖屏控件容器
		ImageView shareView;		//共享按钮
		ImageView zoomInView;	 //切换到横屏按钮
		ImageView airplayView; 	//AirPlay按钮
	}
	
	class LandscapeTopBar {
		RelativeLayout container;	//横屏顶部控件容器
		TextView nameView; 		//显示当前视频标题
		TextView sysTimeView;		//显示当前系统时间
	}
	
	class LandscapeBottomBar {
		RelativeLayout container; //横屏底部控件容器
		ImageView shareView;		//共享按钮
		ImageView zoomOutView;	//切换到竖屏按钮
		SeekBar voiceSeekBar;		//音量滑动条
	}

	/**
	 * 释放播放器
	 */
	private void releasePlayer() {
		// Stops the player if it is playing and then releases it; the player field keeps its
		// reference afterwards.
		if(player != null){
			if(player.isPlaying()){
				player.stop();
			}
			player.release();
		}
	}
	
}
