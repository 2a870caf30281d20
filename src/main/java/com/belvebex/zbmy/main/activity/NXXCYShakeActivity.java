/*
 * Runs a shake-to-win screen for one room whose id comes from the launching intent; without that
 * id the screen finishes at once. At creation it builds its popups and views, then loads the
 * room's notices and room info; user info, which holds the gold balance, is reloaded on every
 * resume. Room info drives the cost display, downloads the room's start and end sounds, and may
 * require a verification code before play. A shake plays a sound and runs a frame animation for
 * SHAKE_DURATION ms before a delayed runnable acts. ShakeResultCallBack then stops the animation,
 * picks a result sound, adjusts the local gold count and shows the matching popup. The popup
 * listeners clear popupShowing and record the click point.
 */
package com.belvebex.zbmy.main.activity;

import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.loader.NoticeListTask;
import com.belvebex.zbmy.main.loader.RoomInfoTask;
import com.belvebex.zbmy.main.loader.UserInfoTask;
import com.belvebex.zbmy.main.loader.VerifyCodeTask;
import com.belvebex.zbmy.main.model.Notice;
import com.belvebex.zbmy.main.model.RoomInfo;
import com.belvebex.zbmy.main.model.ShakeFun;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowEditor;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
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

public class NXXCYShakeActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Milliseconds; startShake uses the same value as the delay before ShakeDelayRunnable runs, so
	 * the animation and the delayed step stay in step.
	 */
	final static public int SHAKE_DURATION = 1900;// 摇一摇动画时间
	Vibrator vibrator;
	// ----------------------------------------- 动画相关 ---------------------------------------
	private AnimationDrawable shakeAnimation;
	/**
	 * Built in initViews with a ShakeAnimCallBack, reset after each result in stopShake and
	 * released in onDestroy.
	 */
	ShakeAnimController shakeController = null;
	
	// ---------------------------------------- 各元素相关 ---------------------------------------
	private ImageView shakeImageView = null;// 摇动图片
	private PopupWindowTwoButton awardPopup = null;
	private PopupWindowTwoButton exitPopup = null;
	private PopupWindowOneButton messagePopup = null;
	private PopupWindowTwoButtonIcon iconPopup = null;
	private PopupWindowEditor inputPopup = null;
	/**
	 * Set true by every show*Popup method and set false again by every popup button handler.
	 */
	boolean popupShowing = false;

	/**
	 * Overwritten by most popup button handlers with the latest click point, which is also passed
	 * to LoginChecker.check.
	 */
	private float clickX,clickY;// 记录各弹出框的点击位置
	// 个人数据记录
	private UserInfo userInfo = null;// 个人信息
	/**
	 * A local copy of the balance. loadUserInfo refills it on each resume, and ShakeResultCallBack
	 * changes it between reloads.
	 */
	private long goldCount = 0;// 用户小绵羊数量
	private MediaPlayer mediaPlayer = null;
	/**
	 * Guards both play methods: while it is true, a new sound request is dropped rather than
	 * queued.
	 */
	boolean playing = false;
	
	private TextView goldText = null;// 剩余小绵羊数量显示
	private ImageView myAwardButton = null;// 我的奖票按钮
	private ImageView czgButton = null;// 充值购按钮
	private TextView noticeText = null;// 公告显示
	private List<Notice> notices = null;// 公告信息
	
	boolean resumed = false;// 当前Activity是否在前
	
	boolean shakeReady = true;// 是否能摇一摇
	
	private ImageView shakeBgImage = null;//背景图片
	private TextView userNameText = null;// 用户名
	private TextView costText = null;// 花费显示
	private TextView roomRulesText = null;// 房间规则按钮
	private TextView roomNameText = null;// 房间名称显示
	
	/**
	 * Replaced in onCreate by the intent extra. It keys every network task and names the per-room
	 * sound directory.
	 */
	String roomId = "";
	RoomInfo roomInfo = null;// 房间基本信息
	
	private ImageView headPortrait = null;
	private ImageView costIcon = null;// 费用图标
	private LinearLayout noticeLayout = null;
	/**
	 * Holds the last code submitted through the input popup.
	 */
	String inputText = null;// 验证码输入文本
	DelayHandler eventListener = new ShakeEventHandler(this, this); 
	
	// ------------------------------------------------ 基本流程相关 -------------------------------------------
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clh_yyy_activity);
		// A missing or empty room id ends the activity before any view or popup is set up, so
		// every later method can rely on roomId.
		roomId = getIntent().getStringExtra("roomId");
		if (ObjTool.isNotNull(roomId)) {
			initPopups();			
		} else {
			finish();
		}
	}

	/**
	 * The popups are built before initViews and initListeners, because the loads that
	 * initListeners starts can answer with a popup.
	 */
	private void initPopups() {
		context = this;
		label = getResources().getString(R.string.NXXCYShakeActivity);
		awardPopup = new PopupWindowTwoButton(
				this, new AwardPopupListener());
		exitPopup = new PopupWindowTwoButton(
				this, new ExitPopupListener());
		iconPopup = new PopupWindowTwoButtonIcon(this, new ShakeIconListener());
		messagePopup = new PopupWindowOneButton(this, new MessagePopupListener());

		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		vibrator = (Vibrator) getApplication().getSystemService(
				VIBRATOR_SERVICE);
		shakeImageView = (ImageView) findViewById(R.id.shake_imageView);
		goldText = (TextView) findViewById(R.id.textView_my_gold);
		roomRulesText = (TextView) findViewById(R.id.room_rules);
		noticeText = (TextView) findViewById(R.id.notice);
		userNameText = (TextView) findViewById(R.id.user_name);
		costText = (TextView) findViewById(R.id.cost_orange);
		
		shakeBgImage = (ImageView) findViewById(R.id.shake_bg);
		headPortrait = (ImageView) findViewById(R.id.headPortrait);
		roomNameText = (TextView) findViewById(R.id.room_name);
		costIcon = (ImageView) findViewById(R.id.image_m);
		noticeLayout = (LinearLayout) findViewById(R.id.linearLayout_noice);
		
		myAwardButton = (ImageView) findViewById(R.id.wdjp);
		czgButton = (ImageView) findViewById(R.id.czg);
		
		// The image view's drawable must be an AnimationDrawable, or this cast fails. Stopping it
		// and selecting frame 0 shows the resting first frame until a shake starts; stopShake
		// returns to the same state.
		shakeAnimation = (AnimationDrawable) shakeImageView.getDrawable();
		shakeAnimation.stop();
		shakeAnimation.selectDrawable(0);// 这句用于选择选择所需要的帧
		
		shakeController = new ShakeAnimController(this);
		shakeController.setCallBack(new ShakeAnimCallBack(this));
		
		roomRulesText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
		czgButton.setOnClickListener(this);
		myAwardButton.setOnClickListener(this);
		roomRulesText.setOnClickListener(this);
	}
	
	/**
	 * 找出音频路径
	 * @param id 音频id
	 * @param soundList 待查找的列表
	 * @return 
	 */
	private String findSoundPath(String id, List<TvSound> soundList){
		// The first sound whose id matches wins. A null or empty list, or no match, returns null,
		// and callers then fall back to a bundled sound.
		String path = null;
		if (ObjTool.isNotNull(soundList)) {
			for (TvSound sound : soundList) {
				if (sound.getFsd_id().equals(id)) {
					path = sound.getFsd_path();
					break;
				}
			}
		}
		if (path != null) {
			// The stored path is resolved against the same per-room directory that
			// RoomInfoCallBack downloads into, so a match points at the downloaded copy.
			path = FileTool.getAbsoluteFilePath(path, "/cdtv_mobile/cwzx/sound/" + roomId + "/");
		}
		return path;
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// Notices and room info load once, here at creation; user info is left to onResume so it
		// reloads each time the screen returns.
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headTitleTv.setText("摇一摇");
		loadNotices();
		loadRoomInfo();
	}
	/**
	 * 加载公告 每次加载更新信息
	 */
	private void loadNotices() {
		(new NoticeListTask(new NoticeCallBack())).execute(roomId, UserSession.getUserId());
	}

	/**
	 * 加载房间信息
	 */
	private void loadRoomInfo() {
		(new RoomInfoTask(new RoomInfoCallBack())).execute(UserSession.getUserId(), roomId);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground refetches the user, which resets goldCount to the server's
		// value and drops any local adjustment.
		resumed = true;
		loadUserInfo();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	};
	//----------------------------------------- 数据通讯和回调 -----------------------------------------------------
	/**
	 * 加载用户的个人信息，主要是获取小绵羊数量信息
	 */
	private void loadUserInfo() {
		// With no login session, nothing is fetched and goldCount keeps its last value, 0 on first
		// entry.
		if (UserSession.isLogin()) {
			(new UserInfoTask(new UserInfoCallBack())).execute(UserSession.getUserId(), "0");
		} else {
			AppTool.tlMsg(context, "亲，要登录才能玩哦！");
		}
	}
	
	class UserInfoCallBack implements NetCallBack{
		@Override
		public void onError(Object... params) {
			AppTool.tlMsg(context, params[0] + "");
		}

		@Override
		public void onSuccess(Object... params) {
			if (params != null && params[0] != null) {
				userInfo = (UserInfo) params[0];
				// The screen is filled only when the money map holds an entry under key "0";
				// otherwise the balance, name and avatar stay as they were.
				if (userInfo.tvMoneyMap != null && userInfo.tvMoneyMap.get("0") != null) {
					goldCount = userInfo.tvMoneyMap.get("0").getFum_gold();
					goldText.setText("剩余小绵羊数：" + goldCount);
					userNameText.setText(userInfo.userName);
					// The avatar comes from the session user's head icon, not from the userInfo
					// just loaded.
					CustomApplication.instance.getImgLoader().displayImage(UserSession.user.headIcon, headPortrait, CustomApplication.avatarImageOptions, CustomApplication.appState);
					UserSession.updateMobile(userInfo.mobile);// 更新手机号
				}
			}
		}
	}
	class RoomInfoCallBack implements NetCallBack{
		/**
		 * Gives helpers such as the DownloadListener created below access to this activity.
		 */
		NXXCYShakeActivity host() {
			return NXXCYShakeActivity.this;
		}

		@Override
		public void onError(Object... params) {
			AppTool.tsMsg(context, params[0] + "");
			// The screen cannot work without its room, so a failed room load closes it.
			finish();
		}

		@Override
		public void onSuccess(Object... params) {
			if (ObjTool.isNotNull(params)) {
				roomInfo = (RoomInfo) params[0];
				// Start and end sound paths go into one list so that a single download task
				// fetches both into the room directory.
				List<String> sounds = new ArrayList<String>();
				if (ObjTool.isNotNull(roomInfo.sound_start)) {
					for(TvSound sound : roomInfo.sound_start){
						sounds.add(sound.getFsd_path());
					}
				}
				if (ObjTool.isNotNull(roomInfo.sound_end)) {
					for(TvSound sound : roomInfo.sound_end){
						sounds.add(sound.getFsd_path());
					}
				}
				Task task = FileManager.instance().downLoadFileToUrls(context, sounds, "/cdtv_mobile/cwzx/sound/" + roomId + "/");
				if (task != null) {
					task.addListener(new DownloadListener(this));
					CustomApplication.getBackgroundHandler().post(task);
				} else {
					// With no download task, the bundled entry sound plays at once.
					LogUtils.w("XShakeActivity:获取声音接口成功但是没有下载地址");
					playResourceSound(R.raw.into);
				}
				
				CustomApplication.instance.getImgLoader().displayImage(roomInfo.fc_bgimage, shakeBgImage, CustomApplication.placeholderImageOptions, CustomApplication.appState);
				costText.setText(roomInfo.fc_ispay + " ");
				roomNameText.setText(roomInfo.fc_name);
				// A positive fc_ispay marks a paid room: it shows the paid icon and the notice
				// strip. A zero cost shows the other icon and hides the strip.
				if (roomInfo.fc_ispay > 0) {
					costIcon.setImageResource(R.drawable.huodong_wenzi);
					noticeLayout.setVisibility(View.VISIBLE);
				} else {
					costIcon.setImageResource(R.drawable.huodong_icon_04);
					noticeLayout.setVisibility(View.GONE);
				}
				// A room with fc_isauth "1" asks for a verification code as soon as its info
				// arrives; declining the popup leaves the screen through closeActivity.
				if ("1".equals(roomInfo.fc_isauth)) {
					showInputPopup(Html.fromHtml("请输入验证码"), "确定", "取消");
				}
			} else {
				AppTool.tlMsg(context, "没有获取到房间信息");
			}
		}
	}
	class NoticeCallBack implements NetCallBack {
		@Override
		public void onError(Object... params) {
			AppTool.tsMsg(context, params[0] + "");
		}

		@Override
		public void onSuccess(Object... params) {
			if (ObjTool.isNotNull(params)) {
				notices = (List<Notice>) params[0];
				StringBuilder sb = new StringBuilder();
				for(Notice n : notices){
					sb.append(n.fra_title).append(";\u3000\u3000");
				}
				noticeText.setText(sb.toString());
			}
		}
	}
	class VerifyCodeCallBack implements NetCallBack{
		@Override
		public void onError(Object... params) {
			AppTool.tlMsg(context, params[0] + "");
			// A failed check reopens the input popup, so the user stays on the code prompt until a
			// check succeeds or they cancel.
			showInputPopup(Html.fromHtml("请输入验证码"), "确定", "取消");
		}

		@Override
		public void onSuccess(Object... params) {
			// A reply of "0" counts as success and shows no message. Any other reply is shown and
			// reopens the input popup, so the code can be entered again.
			if (!"0".equals(params[0] + "")) {
				AppTool.tlMsg(context, params[0] + "");
				showInputPopup(Html.fromHtml("请输入验证码"), "确定", "取消");
			}
		}
		
	}
	class ShakeResultCallBack implements NetCallBack{
		@Override
		public void onError(Object... params) {
			// The animation stops on both outcomes before any popup appears, so the shake image is
			// reset while the result shows.
			stopShake();
			showMessagePopup(Html.fromHtml("" + params[0]), "确定");
		}

		@Override
		public void onSuccess(Object... params) {
			stopShake();
			if (ObjTool.isNotNull(params)) {
				// A result sound id is looked up among the room's end sounds. If it is missing,
				// unmatched or not yet on disk, the bundled coin sound plays instead.
				if(ObjTool.isNotNull(((ShakeResult) params[0]).soundid) && roomInfo != null && roomInfo.sound_end != null){
					String path = findSoundPath(((ShakeResult) params[0]).soundid, roomInfo.sound_end);
					if(path != null && FileTool.isFileExist(path)){
						playFileSound(path);
					}else{
						playResourceSound(R.raw.coin);
					}
				}else{
					playResourceSound(R.raw.coin);
				}
				
				ShakeResult result = (ShakeResult) params[0];
				ShakeFun fun = new ShakeFun();
				fun.setShake_channel(roomId);
				// The server time is turned into a string and cut to its first ten digits. For a
				// 13-digit millisecond value such as 1700000000123 that leaves 1700000000, the
				// whole seconds.
				Long time = ServerTime.currentTime();
				fun.setShake_time(String.valueOf(time).substring(0,10));
				fun.setShake_gift(result);
				MATool.getInstance().sendActionLog(context,"单产品界面","shake", JSONObject.toJSONString(fun));
				// A paid shake takes the room cost from the local count. With 100 gold, a cost of
				// 10 and a gold win of 5, the count goes 100 → 90 → 95.
				if ("1".equals(result.getIspay())) {
					goldCount -= roomInfo.fc_ispay;
				}
				// A count of zero means no prize. A nonzero count shows an item popup with its
				// image for type "item", or a gold popup plus a credit for type "gold". Any other
				// type shows no popup but still refreshes the text.
				if (result.num == 0) {
					// 没中奖
					showAwardPopup(Html.fromHtml("很遗憾，没中奖"), Html.fromHtml(result.message), "继续摇奖", "我的奖品");
				} else if ("item".equals(result.type) && result.num != 0) {
					// 物品
					showIconPopup(result.itemimg, Html.fromHtml(result.message), "继续摇奖", "我的奖品");
				} else if (result.num != 0 && "gold".equals(result.type)) {
					// 小绵羊
					showIconPopupWithoutTitle(Html.fromHtml("恭喜获得<font color=\"#e22d1e\">" + result.num + "</font>个小绵羊"), "继续摇奖", "我的奖品");
					goldCount += result.num;
				}
				goldText.setText("剩余小绵羊：" + goldCount);
			}
		}
	}
	
	//------------------------------------------ 自定义点击事件 --------------------------------------------------
	/**
	 * 自定义弹出框监听器--消息弹出框
	 * 
	 */
	class MessagePopupListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object content) {
			// Only the left and close actions record the click point; the right action only clears
			// popupShowing.
			clickX = x;
			clickY = y;
			popupShowing = false;
		}

		@Override
		public void rightButListener(float x, float y) {
			popupShowing = false;
		}

		@Override
		public void forkListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
		}
	}
	/**
	 * 房间验证码输入
	 *
	 */
	class EditorPopupListener implements PopupWindowListener{
		@Override
		public void leftButListener(float x, float y, Object content) {
			// The typed code goes to the server with the user and room ids; VerifyCodeCallBack
			// reopens this popup if the code is rejected.
			inputText = (String) content;
			clickX = x;
			clickY = y;
			LoginChecker.check(context, x, y);
			(new VerifyCodeTask(new VerifyCodeCallBack())).execute(UserSession.getUserId(), content, roomId);
			popupShowing = false;
		}

		@Override
		public void rightButListener(float x, float y) {
			popupShowing = false;
			LoginChecker.check(context, x, y);
			// Cancelling the code prompt leaves the room for the main screen instead of allowing
			// play without a code.
			closeActivity();
		}

		@Override
		public void forkListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
			closeActivity();
		}
		
	}
	/**
	 * 自定义弹出框监听器--奖品弹出框
	 * 
	 */
	class AwardPopupListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object content) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}

		@Override
		public void rightButListener(float x, float y) {
			clickX = x;
			clickY = y;
			LoginChecker.check(context, x, y);
			popupShowing = false;
			// The second button opens the user's award list with clear-top, so an earlier copy of
			// that screen on the stack is reused.
			TranTool.toActClearTop(context,NXUserAwardActivity.class);
		}

		@Override
		public void forkListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}
	}

	/**
	 * Handles the prize popup that has an icon, with the same actions as AwardPopupListener.
	 */
	class ShakeIconListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object content) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}
		@Override
		public void rightButListener(float x, float y) {
			clickX = x;
			clickY = y;
			 TranTool.toActClearTop(context,NXUserAwardActivity.class);
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}
		@Override
		public void forkListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}
	}
	
	/**
	 * The left button only dismisses; the right button and the close mark both finish the activity
	 * before LoginChecker.check runs.
	 */
	class ExitPopupListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object content) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			LoginChecker.check(context, x, y);
		}
		@Override
		public void rightButListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			finish();
			LoginChecker.check(context, x, y);
		}
		@Override
		public void forkListener(float x, float y) {
			clickX = x;
			clickY = y;
			popupShowing = false;
			finish();
			LoginChecker.check(context, x, y);
		}
	}

	// ------------------------------------------ 其他方法 ---------------------------------------------------
	public void startShake(){
		//播放声音
		playResourceSound(R.raw.shake);
		// The shake sound may be skipped if another sound is still playing, but the animation and
		// the delayed step always start.
		shakeAnimation.start();
		// A new Handler made here binds to the calling thread's looper, so startShake must run on
		// a thread that has one, such as the UI thread.
		new Handler().postDelayed(new ShakeDelayRunnable(this), SHAKE_DURATION);// 动画时间过后执行
	}
	
	final void stopShake(){
		shakeAnimation.stop();
		shakeAnimation.selectDrawable(0);// 这句用于选择选择所需要的帧
		// The controller is reset with the animation so that the next shake starts from a clean
		// state.
		shakeController.reset();
	}

	private void playResourceSound(int resouce) {
		if (!playing) {
			// MediaPlayer.create prepares the bundled resource itself, so start can follow
			// straight away.
			mediaPlayer = MediaPlayer.create(this, resouce); //播放应用内置的音频资源
			mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
			
			try{
				mediaPlayer.start();
				playing = true;
			}catch(IllegalStateException e){
				// If start fails, the error is reported and logged, and playing stays false so a
				// later sound can still play.
				reportError(e, context);
				LogUtils.e(context.getClass().getName() + ":playMusic()"+e.getMessage());
				playing = false;
			}
		}
	}
	
	final void playFileSound(String path) {
		if (!playing) {
			try{
				// A fresh player is made for each file. prepare runs synchronously on the calling
				// thread before start.
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(path); //播放本地音频文件
				mediaPlayer.setOnCompletionListener(new FileSoundCompletionListener(this));
				mediaPlayer.prepare();
				mediaPlayer.start();
				playing = true;
			}catch(IllegalStateException e){
				reportError(e, context);
				playing = false;
				LogUtils.e(context.getClass().getName() + ":playMusic(String path)"+e.getMessage());
			}catch(IOException e){
				reportError(e, context);
				playing = false;
				LogUtils.e(context.getClass().getName() + ":playMusic(String path)"+e.getMessage());
			}
		}
	}

	public void vibrate() {
		//手机震动
		long[] pattern = { 100, 200, 100, 200 }; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1);
	}
	

	// ------------------------------------------交互响应方法-------------------------------------------------
	/**
	 * 返回按钮的事件响应，直接结束当前Activity
	 * @param view
	 */
	public void shake_activity_back(View view) {
		finish();
	}

	/**
	 * Starts a shake straight from a view click, without waiting for a physical shake.
	 */
	public void linshi(View view) {
		startShake();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The controller is null when onCreate finished early without a room id, hence the check.
		if(shakeController != null){
			shakeController.release();
		}
	}

	// ---------------------------------------- 自定义弹出框方法 --------------------------------------------
	/**
	 * 显示消息类型的弹出窗
	 * 
	 * @param alertStr
	 * @param rightBtTxt
	 */
	protected void showMessagePopup(Spanned alertStr, String rightBtTxt) {
		// The one-button popup gets an empty second string, and the button text goes in the third
		// place.
		messagePopup.initData(alertStr,"",rightBtTxt);
		messagePopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER,0, 0);
		popupShowing = true;
	}
	
	/**
	 * 显示输入验证码的弹出窗
	 * 
	 * @param alertStr
	 * @param rightBtTxt
	 * @param leftBtTxt
	 */
	protected void showInputPopup(Spanned alertStr, String rightBtTxt, String leftBtTxt) {
		// The editor popup is built on first use and reused after that, so repeated prompts share
		// one listener and window.
		if (!ObjTool.isNotNull(inputPopup)) {
			inputPopup = new PopupWindowEditor(this, new EditorPopupListener());
		}
		inputPopup.initData(alertStr,rightBtTxt, leftBtTxt);
		// The popup needs the soft keyboard for typing, and the resize mode shrinks the window so
		// the keyboard does not cover the field.
		inputPopup.setInputMethodMode(PopupWindowEditor.INPUT_METHOD_NEEDED);
		inputPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		inputPopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER,0, 0);
		popupShowing = true;
	}

	/**
	 * 显示奖品确认弹出框
	 * 
	 * @param leftBtTxt
	 *            左边确认按钮文字
	 * @param rightBtTxt
	 *            右边确认按钮
	 */
	protected void showAwardPopup(Spanned alertStr, Spanned awardStr,
			String leftBtTxt, String rightBtTxt) {
		awardPopup.initData(alertStr, awardStr, leftBtTxt, rightBtTxt);
		// Each popup is centred in the window and anchored to the header view, which exists after
		// setContentView.
		awardPopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		popupShowing = true;
	}

	/**
	 * 显示可退出的确认弹出框
	 * 
	 * @param leftBtTxt
	 *            左边确认按钮文字
	 * @param rightBtTxt
	 *            右边确认按钮
	 */
	protected void showExitPopup(Spanned alertStr, Spanned awardStr, String leftBtTxt, String rightBtTxt) {
		exitPopup.initData(alertStr, awardStr, leftBtTxt, rightBtTxt);
		exitPopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		popupShowing = true;
	}

	protected void showIconPopup(String imgUrl, Spanned shakeStr, String leftBtTxt, String rightBtTxt) {
		iconPopup.initData(imgUrl, shakeStr, leftBtTxt, rightBtTxt);
		iconPopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		popupShowing = true;
	}

	protected void showIconPopupWithoutTitle(Spanned shakeStr, String leftBtTxt, String rightBtTxt) {
		// An empty image URL gives the icon popup with text only, used for gold wins.
		iconPopup.initData("", shakeStr, leftBtTxt, rightBtTxt);
		iconPopup.showAtLocation((View) findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		popupShowing = true;
	}

	// 处理点击事件响应
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.czg:
			// The recharge screen opens with clear-top, while the award list below opens as a
			// plain new screen.
			TranTool.toActClearTop(context,NXCZGActivity.class);
			break;
		case R.id.wdjp:
			TranTool.toAct(context,NXUserAwardActivity.class);
			break;
		case R.id.room_rules:
			// The rules screen opens only after room info has loaded; it gets the rule text under
			// the key "info".
			if (ObjTool.isNotNull(roomInfo)) {
				Bundle b = new Bundle();
				b.putString("info", roomInfo.fc_info);
				TranTool.toAct(context, NXFJGZActivity.class, b);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 返回键回到主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back goes to closeActivity instead of the superclass handling, and every key, back
			// included, returns false.
			closeActivity();
		}
		return false;
	}

	@Override
	protected void closeActivity() {
		// Leaving this screen means bringing MainActivity forward with clear-top; nothing calls
		// finish here directly.
		TranTool.toActClearTop(context, MainActivity.class);
	}

}
