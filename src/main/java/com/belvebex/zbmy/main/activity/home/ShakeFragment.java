/*
 * Runs a shake-for-prizes screen inside MainActivity. onCreateView builds the popups and views,
 * loads notices, queues a delayed task and requests the channel list, and onResume refetches the
 * user's gold. A shake plays a sound and runs the frame animation, then after SHAKE_DELAY_MS it
 * hands off to ShakeDelayTask. The result comes back through ShakeResultCallback, which resets the
 * animation, picks a sound and opens one of the result popups. Channel sounds are downloaded into
 * a directory named after the channel id, and findSoundPath resolves result sounds against that
 * same directory.
 */
package com.belvebex.zbmy.main.activity.home;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.NXPHBActivity;
import com.belvebex.zbmy.main.activity.NXUserAwardActivity;
import com.belvebex.zbmy.main.activity.ShakeAnimController;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.ChannelListTask;
import com.belvebex.zbmy.main.loader.ChannelLoadTask;
import com.belvebex.zbmy.main.loader.GetNoticeTask;
import com.belvebex.zbmy.main.loader.UserInfoTask;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.model.Notice;
import com.belvebex.zbmy.main.model.ShakeResult;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.model.TvSound;
import com.belvebex.zbmy.main.model.TvSoundInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnimation;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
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

/**
 * Registers itself as the click listener for the check-channel text and the three icon buttons,
 * and onClick dispatches on the view id.
 */
public class ShakeFragment extends BaseFragment implements  View.OnClickListener{
	
		
	//摇奖动画帧
	private AnimationDrawable shakeAnimation;
	/**
	 * Milliseconds between starting the shake animation and running ShakeDelayTask, so the
	 * animation plays for about 1.9 s before the hand-off.
	 */
	public static final int SHAKE_DELAY_MS = 1900;
	
	/**
	 * Created in initViews, started again by stopShake after each result and stopped in onDestroy.
	 */
	ShakeAnimController shakeController = null;
	private ImageView shakeImage = null;
	//频道信息
	TvInfo tvInfo = null;
	String currentPath = null;
	//二选按钮弹窗
	private PopupWindowTwoButton twoButtonPopup = null;
	//动画弹窗
	PopupWindowAnimation animationPopup = null;
	//单选按钮弹窗
	private PopupWindowOneButton oneButtonPopup = null;
	//带图标按钮弹窗
	private PopupWindowTwoButtonIcon iconPopup = null;
	
	/**
	 * Set true when a one-button, icon or two-button popup opens, and set false by the popup
	 * listeners' button handlers. The animation popup never changes it.
	 */
	boolean popupShowing = false;
	private UserInfo userInfo = null;
	/**
	 * Gold balance taken from the user's tvMoneyMap entry keyed "0", refetched on every onResume
	 * through UserInfoTask.
	 */
	long gold = 0;
	
	/**
	 * Replaced with a new player on each sound request that passes the soundPlaying check.
	 */
	private MediaPlayer mediaPlayer = null;
	Vibrator vibrator;
	/**
	 * While true, playRawSound and playSoundFile return without playing anything. It becomes true
	 * only after start() succeeds.
	 */
	boolean soundPlaying = false;
	
	TextView goldText = null;
	private ImageView tvBackground = null;
	private ImageView vBackground = null;
	private TextView headTitleText = null;
	/**
	 * Set by SoundInfoCallback. While it is null, every result falls back to the raw coin sound.
	 */
	TvSoundInfo soundInfo = null;
	private TextView channelNameText = null;
	private TextView checkText = null;
	
	private ImageView jplmIcon= null;
	private ImageView awardIcon = null;
	private ImageView rankIcon = null;
	
	/**
	 * Holds the last physical prize as count plus name, e.g. num 2 and name "Cup" give "2Cup".
	 */
	String prizeName = "";
	private TextView noticeView = null;
	private List<Notice> notices = null;
	//频道选择弹窗
	PopupWindowTvFm tvFmPopup = null;
	boolean isResumed = false;
	
	boolean ready = true;
	
	/**
	 * Last touch point reported by a popup button, also handed to LoginChecker.recordPosition.
	 */
	private float lastTouchX;
	private float lastTouchY;
	
	
	/**
	 * Cleared in onPause and set again in onResume, so no result popup opens while the fragment is
	 * paused. It starts true.
	 */
	private boolean canShowPopup = true;
	public ShakeFragment(){
		
	}
	
	private View rootView = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so rootView is the tree that all later findViewById calls and
		// popup anchors use.
		rootView = inflater.inflate(R.layout.nx_ycl_activity, null);
		mainActivity = (MainActivity) getActivity();
		// Must run before loadShakeInfo and the delayed task, because it assigns context, which
		// the popups, the views and ShakeAnimController all need.
		initPopups();
		// delayHandler and delayedTask are field initializers, so they already exist here even
		// though they are declared further down.
		delayHandler.postDelayed(delayedTask, 500);
		loadShakeInfo();
		return rootView;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	@Override
	void initViews(View v) {
		initHeader(v);
		// The vibrator is looked up through the application rather than the activity.
		vibrator = (Vibrator) getActivity().getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		shakeImage = (ImageView) v.findViewById(R.id.shake_imageView);
		goldText = (TextView) v.findViewById(R.id.textView_my_gold);
		tvBackground = (ImageView) v.findViewById(R.id.image_bg_tv);
		vBackground = (ImageView) v.findViewById(R.id.image_bg_v);
		channelNameText = (TextView) v.findViewById(R.id.tv_name_title);
		checkText = (TextView) v.findViewById(R.id.textView_check_tv);
		headTitleText = (TextView) v.findViewById(R.id.headTitle);
		noticeView = (TextView) v.findViewById(R.id.notice);
		jplmIcon = (ImageView) v.findViewById(R.id.jplm);
		jplmIcon.setVisibility(View.GONE);
		awardIcon = (ImageView) v.findViewById(R.id.wdjp);
		rankIcon = (ImageView) v.findViewById(R.id.phb);
		
		// The ImageView's drawable must be an AnimationDrawable or this cast throws. Stopping it
		// and selecting frame 0 shows the first frame at rest.
		shakeAnimation = (AnimationDrawable) shakeImage.getDrawable();
		shakeAnimation.stop();
		shakeAnimation.selectDrawable(0);
		
		// context was assigned in initPopups before this call, so the controller receives the
		// hosting activity.
		shakeController = new ShakeAnimController(context);
		shakeController.setOnShakeListener(new ShakeAnimCallback(this));
		checkText.setOnClickListener(this);
		jplmIcon.setOnClickListener(this);
		awardIcon.setOnClickListener(this);
		rankIcon.setOnClickListener(this);
		checkText.setOnClickListener(this);
	}


	@Override
	void loadData2() {
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setVisibility(View.VISIBLE);
		headerHolder.headTitleTv.setText("摇橙乐");
		headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_gz_qp);
		headerHolder.headRightTv.setText("游戏规则");
		headerHolder.headRightTv.setTextColor(getResources().getColor(R.color.cwzx_read));
		
		headerHolder.headRightTv.setOnClickListener(new RulesClickListener(this));
		// Notices load once here, not on every resume.
		loadNotices();
	}
	
	private void loadChannelList(){
	 	// Results go to ChannelListCallback, which is given this fragment.
	 	new ChannelLoadTask(new ChannelListCallback(this)).execute();
	}
	
	public void showTvFmPopup(){
		// Does nothing until createTvFmPopup has built the popup. Both methods anchor it below the
		// check-channel text.
		if(tvFmPopup != null){
			tvFmPopup.showAsDropDown((View) rootView.findViewById(R.id.textView_check_tv));
		}
	}
	
	final void createTvFmPopup(){
		tvFmPopup = new PopupWindowTvFm((Activity) context, new TvFmPopupCallback(this));
		// INPUT_METHOD_NEEDED together with SOFT_INPUT_ADJUST_RESIZE lets the popup take keyboard
		// input and resize above the soft keyboard.
		tvFmPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		tvFmPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		tvFmPopup.showAsDropDown((View) rootView.findViewById(R.id.textView_check_tv));
	}
	
	/**
	 * 初始化弹窗
	 */
	private void initPopups(){
		// context and pageName are set first because initViews and the popup constructors below
		// depend on context.
		context = getActivity();
		pageName = getResources().getString(R.string.NXShakeActivity);
		twoButtonPopup = new PopupWindowTwoButton((Activity) context, new PublicPopupListener());
		iconPopup = new PopupWindowTwoButtonIcon((Activity) context,new AwardPopupListener());
		oneButtonPopup = new PopupWindowOneButton((Activity) context, new OneButtonPopupListener());
		animationPopup = new PopupWindowAnimation((Activity) context);
		initViews(rootView);
		loadData2();
	}
	
	
	
	
	/**
	 * 刷新背景，频道信息
	 */
	final void updateChannelView(){
		// Requires tvInfo to be set. Type "0" shows vBackground and any other value shows
		// tvBackground, and the prize-list icon stays hidden either way.
		if("0".equals(tvInfo.getFc_type())){
			tvBackground.setVisibility(View.GONE);
			vBackground.setVisibility(View.VISIBLE);
			jplmIcon.setVisibility(View.GONE);
		}else{
			tvBackground.setVisibility(View.VISIBLE);
			vBackground.setVisibility(View.GONE);
			jplmIcon.setVisibility(View.GONE);
		}
		// The short name and full name are joined with no separator.
		channelNameText.setText(tvInfo.getFc_short()+tvInfo.getFc_name());
	}
	
	/**
	 * 根据声音id找出对应的本地文件路径
	 */
	private String findSoundPath(String spath,List<TvSound> soundInfo){
		// Takes the first sound whose fsd_id equals spath. The result stays null when nothing
		// matches or the list fails ObjTool.isNotNull.
		String filePath = null;
		if(ObjTool.isNotNull(soundInfo)){
			for(TvSound sound :soundInfo){
				if(sound.getFsd_id().equals(spath)){
					filePath = sound.getFsd_path();
					break;
				}
			}
		}
		if(filePath != null){
			// Resolved inside the per-channel directory that SoundInfoCallback downloads into, so
			// tvInfo must already be set.
			filePath= FileTool.getAbsoluteFilePath(filePath, "/cdtv_mobile/cwzx/sound/"+this.tvInfo.getFc_id()+"/");
		}
		return filePath;
	}

	/**
	 * 加载公告
	 */
	private void loadNotices(){
		new GetNoticeTask(new NoticeCallback()).execute("");
	}
	
	class NoticeCallback implements NetCallBack{

		@Override
		public void onError(Object... obj) {
			// Shows the first error argument as a toast.
			AppTool.tsMsg(context, obj[0]+"");
		}

		@Override
		public void onSuccess(Object... obj) {
			if(ObjTool.isNotNull(obj)){
				notices = (List<Notice>) obj[0];
				StringBuilder builder = new StringBuilder();
				for(Notice notice : notices){
				    builder.append(notice.fra_title).append(";　　");
				}
				noticeView.setText(builder.toString());
			}
		}
	}
	

	
	@Override
	public void onResume() {
		super.onResume();
		isResumed = true;
		canShowPopup = true;
		// Refetched each time the fragment returns to the foreground, so the gold text is
		// refreshed.
		loadUserInfo();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		canShowPopup = false;
		isResumed = false;
	}
	
	/**
	 * 加载用户信息
	 */
	private void loadUserInfo(){
		// A logged-out user only gets a toast, and the gold text keeps its old value.
		if(UserSession.isLoggedIn()){
			new UserInfoTask(new UserInfoCallback()).execute(UserSession.getUserId(),"0");
		}else{
			AppTool.tlMsg(context, "亲，要登录才能玩哦！");
		}
	}
	
	/**
	 * 开始摇奖
	 */
	public void startShake(){
		// The sound is requested first. If another sound is still playing, the shake sound is
		// skipped but the animation still runs.
		playRawSound(R.raw.shake);
		if("0".equals(tvInfo.getFc_type()))
				{
				}
		shakeAnimation.start();
		
		// new Handler() binds to the calling thread's Looper, so startShake must run on a thread
		// that has one, such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new ShakeDelayTask(this),SHAKE_DELAY_MS);
	}
	
	
	final void stopShake(){
		// Returns to frame 0 so the image matches the resting state set up in initViews.
		shakeAnimation.stop();
		shakeAnimation.selectDrawable(0); 
		// Reached from both the error and success paths of ShakeResultCallback, so the controller
		// is started again after every result.
		shakeController.start();
	}
	
	/**
	 * 播放raw中的声音
	 */
	private void playRawSound(int resId){
		// Requests made while soundPlaying is true are dropped, not queued.
		if(!soundPlaying){
			mediaPlayer = MediaPlayer.create(context, resId);
			// RawSoundCompletionListener is given this fragment so it can act when playback ends.
			mediaPlayer.setOnCompletionListener(new RawSoundCompletionListener(this));
				try{
					mediaPlayer.start();
					soundPlaying = true;
				}catch (IllegalStateException e) {
					logError(e, this.context);
					LogUtils.e(context.getClass().getName()+":playMusic()"+e.getMessage());
					soundPlaying = false;
				};
		}
	}
	
	/**
	 * 播放本地文件
	 */
	private void playSoundFile(String path){
		if(!soundPlaying){
			try {
				// A file source needs setDataSource and a synchronous prepare before start. A
				// missing or unreadable file throws IOException, which leaves soundPlaying false.
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(path);
				mediaPlayer.setOnCompletionListener(new PathSoundCompletionListener(this));
				mediaPlayer.prepare();
				mediaPlayer.start();
				soundPlaying = true;
			} catch (IllegalStateException e) {
				logError(e, this.context);
				soundPlaying = false;
				LogUtils.e(context.getClass().getName()+":playMusic(String path)"+e.getMessage());
			} catch (IOException e) {
				logError(e, this.context);
				soundPlaying = false;
				LogUtils.e(context.getClass().getName()+":playMusic(String path)"+e.getMessage());
			}
		}
	}
	
	public void vibrate(){
		// The pattern alternates off and on in milliseconds: wait 100, vibrate 200, pause 100,
		// vibrate 200, about 600 ms in all. The -1 means it plays once with no repeat.
		vibrator.vibrate( new long[]{100,200,100,200} , -1);
	}
	
	public void onCloseClick(View v){
		closeMenu();
	}
	
	public void onShakeClick(View v){
		startShake();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// shakeController stays null if initViews never ran.
		if(shakeController != null){
			shakeController.stop();
		}
	};
	
	/**
	 * 单按钮弹窗提示
	 */
	protected void showOneButtonPopup(Spanned title,String msg){
		// Skipped while paused. The title is Spanned so HTML can be passed, and msg goes in as the
		// third initData argument with an empty second one.
		if(this.canShowPopup){
			oneButtonPopup.initData(title, "", msg);
			// Shown centered in the window, with headRl serving only as the parent view for
			// showAtLocation.
			oneButtonPopup.showAtLocation((View) rootView.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
			this.popupShowing = true;
		}
	}
	
	/**
	 * Unlike the other popup helpers, this one leaves popupShowing unchanged.
	 */
	protected void showAnimationPopup(){
		if(this.canShowPopup){
			animationPopup.showAtLocation((View) rootView.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * Built when the fragment is constructed, before onCreateView posts delayedTask to it.
	 */
	DelayHandler delayHandler = new ShakeDelayHandler(this, this);
	private Runnable delayedTask = new DelayedShakeTask(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wdjp://我的奖品
			TranTool.toActClearTop(context, NXUserAwardActivity.class);
			break;
		case R.id.textView_check_tv:
			// Tapping the check-channel text toggles the channel popup, but only once the popup
			// exists.
			if(tvFmPopup != null){
				if(tvFmPopup.isShowing()){
					tvFmPopup.dismiss();
				}else{
					showTvFmPopup();
				}
			}
			break;
		case R.id.jplm://奖品列表
			// The prize list needs a selected channel, which is passed as the serializable extra
			// "tvInfo".
			if(ObjTool.isNotNull(this.tvInfo)){
				Bundle bundle = new Bundle();
			 	bundle.putSerializable("tvInfo",this.tvInfo);
			 	TranTool.toActClearTop(context, NXJPLMActivity.class, bundle);
			}else{
				AppTool.tlMsg(context, "请先选择频道");
			}
			break;
		case R.id.phb:
			TranTool.toAct(context, NXPHBActivity.class);
			break;

		default:
			break;
		}
	}	
	

	
	/**
	 * 带图标的二选按钮
	 */
	protected void showIconPopup(String iconUrl,Spanned msg,String title1,String title2){
		if(this.canShowPopup){
			iconPopup.initData(iconUrl, msg, title1, title2);
			iconPopup.showAtLocation((View) rootView.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
			this.popupShowing = true;
		}
	}
	
	/**
	 * Same flow as showIconPopup, but with a single button title and a different initData argument
	 * order.
	 */
	protected void showIconPopupSimple(Spanned msg,String iconUrl,String title){
		if(this.canShowPopup){
			iconPopup.initData(msg, iconUrl,title);
			iconPopup.showAtLocation((View) rootView.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
			this.popupShowing = true;
		}
	}
	
	protected void showTwoButtonPopup(Spanned title,Spanned msg,String title1,String title2){
		if(this.canShowPopup){
			twoButtonPopup.initData(title, msg, title1, title2);
			twoButtonPopup.showAtLocation((View) rootView.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
			this.popupShowing = true;
		}
	}

	
	public void dismissTvFmPopup() {
		// An open channel popup is closed first, and only when none is showing does closeMenu run.
		if (tvFmPopup != null && tvFmPopup.isShowing()) {
			tvFmPopup.dismiss();
		} else {
			closeMenu();
		}
	}
	
	
	
	public void loadShakeInfo(){
		// Results arrive in loadCallback, the ShakeChannelCallback created with this fragment.
		new ChannelListTask(loadCallback).execute("");
	}
	
	/**
	 * 摇奖结果回调函数
	 */
	class ShakeResultCallback implements NetCallBack{
		/**
		 * Exposes the enclosing fragment to helpers that hold only this callback, such as
		 * ShakeResultDelayTask, which is constructed with it.
		 */
		ShakeFragment host() {
			return ShakeFragment.this;
		}

		@Override
		public void onError(Object... obj) {
			// The animation is reset before the error popup opens, and the error text is rendered
			// as HTML in the popup title.
			stopShake();
			showOneButtonPopup(Html.fromHtml(obj[0]+""), "确定");
		}

		@Override
		public void onSuccess(Object... obj) {
			// The animation is reset before the payload is checked, so it stops even when obj is
			// empty.
			stopShake();
			if(ObjTool.isNotNull(obj)){
				// Plays the downloaded result sound matching soundid when soundInfo is loaded and
				// the resolved file exists. Every other branch plays the raw coin sound.
				if(ObjTool.isNotNull(((ShakeResult)obj[0]).soundid)){
					if(soundInfo != null && soundInfo.soundResultList != null){
						String spath = findSoundPath(((ShakeResult)obj[0]).soundid, soundInfo.soundResultList);
						if(spath != null  && FileTool.isFileExist(spath)){
							playSoundFile(spath);
						}else{
							playRawSound(R.raw.coin);
						}
					}else{
						playRawSound(R.raw.coin);
					}
				}else{
					playRawSound(R.raw.coin);
				}
				ShakeResult result = (ShakeResult)obj[0];
				// A zero num means no prize whatever the type. Item and gold each need a nonzero
				// num, and any other type with a nonzero num shows no popup.
				if(result.num ==0){
					showTwoButtonPopup(Html.fromHtml("很遗憾，没中奖"), Html.fromHtml(result.message), "继续摇奖", "我的奖品");
				}else if("item".equals(result.type) && result.num != 0){ //中实物奖，弹窗弹出
					prizeName = result.num+result.name;
					showIconPopup(result.itemimg,  Html.fromHtml(result.message), "继续摇奖", "我的奖品");
				}else if(result.num != 0 && "gold".equals(result.type)){ //中金币
					showAnimationPopup();
					// A gold win first shows the animation popup, then after 2000 ms
					// ShakeResultDelayTask runs with the result.
					delayHandler.postDelayed(new ShakeResultDelayTask(this, result),2000);
				}
			}
		}}
	
	class AwardPopupListener implements PopupWindowListener{
		@Override
		public void leftButListener(float x, float y, Object obj) {
			// Each button records the touch point and clears popupShowing. Only the right button
			// also opens the awards screen.
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
			//继续摇奖
		}
		@Override
		public void rightButListener(float x, float y) {
			lastTouchX = x;
			lastTouchY = y;
			//查看奖品
			TranTool.toActClearTop(context, NXUserAwardActivity.class);
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}

		@Override
		public void forkListener(float x, float y) {
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}
		
	}
	
	class OneButtonPopupListener implements PopupWindowListener{
		@Override
		public void leftButListener(float x, float y, Object obj) {
			LoginChecker.recordPosition(context, x, y);
			lastTouchX = x;
			lastTouchY = y;
			LoginChecker.recordPosition(context, x, y);
			popupShowing = false;
		}

		@Override
		public void rightButListener(float x, float y) {
			// Clears popupShowing and records the position, but leaves lastTouchX and lastTouchY
			// unchanged.
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}

		@Override
		public void forkListener(float x, float y) {
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}
	}
	

	/**
	 * 二选按钮弹窗监听
	 */
	public class PublicPopupListener implements PopupWindowListener{
		@Override
		public void leftButListener(float x, float y, Object obj) {
			//继续摇奖
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}

		@Override
		public void rightButListener(float x, float y) {
			// Same bookkeeping as AwardPopupListener, except here the awards screen opens after
			// the flag is cleared.
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
			//查看奖品
			TranTool.toActClearTop(context, NXUserAwardActivity.class);
		}

		@Override
		public void forkListener(float x, float y) {
			lastTouchX = x;
			lastTouchY = y;
			popupShowing = false;
			LoginChecker.recordPosition(context, x, y);
		}
	}
	
	class UserInfoCallback implements NetCallBack{
		@Override
		public void onError(Object... objs) {
			AppTool.tlMsg(context, objs[0]+"");
		}

		@Override
		public void onSuccess(Object... objs) {
			if(objs != null && objs[0] != null){
				userInfo = (UserInfo) objs[0];
				// Only the entry keyed "0" feeds the gold display. Without it, neither the gold
				// text nor the saved mobile number is updated.
				if(userInfo.tvMoneyMap != null &&userInfo.tvMoneyMap.get("0")!= null){
					gold  = userInfo.tvMoneyMap.get("0").getFum_gold();
					goldText.setText(gold+"");
					UserSession.saveMobile(userInfo.mobile);
				}
			}}	
	}
	
	/**
	 * A field initializer, so it exists before onCreateView calls loadShakeInfo.
	 */
	NetCallBack loadCallback = new ShakeChannelCallback(this);


	
	/**
	 * 摇一摇声音接口回调
	 */
	class SoundInfoCallback implements NetCallBack{
		/**
		 * Exposes the enclosing fragment to SoundDownloadListener, which is constructed with this
		 * callback.
		 */
		ShakeFragment host() {
			return ShakeFragment.this;
		}

		@Override
		public void onError(Object... objs) {
			LogUtils.e("XShakeActivity:获取声音接口失败");
			// Every failure path in this callback falls back to the bundled into sound.
			playRawSound(R.raw.into);
		}

		@Override
		public void onSuccess(Object... objs) {
			if(objs != null && objs[0] != null){
				soundInfo = (TvSoundInfo)objs[0];
				// Enter and result sound paths are merged into one download list, with enter
				// sounds first.
				List<String> urls = new ArrayList<String>();
				if(soundInfo.soundEnterList != null){
					for(TvSound sound : soundInfo.soundEnterList){
						urls.add(sound.getFsd_path());
					}
				}
				if(soundInfo.soundResultList != null){
					for(TvSound sound : soundInfo.soundResultList){
						urls.add(sound.getFsd_path());
					}
				}
				
				// Downloads into the per-channel directory that findSoundPath reads from, so
				// tvInfo must already be set.
				Task downloadTask = FileManager.instance().downLoadFileToUrls(context, urls, "/cdtv_mobile/cwzx/sound/"+tvInfo.getFc_id()+"/");
				if(downloadTask != null){
					downloadTask.addListener(new SoundDownloadListener(this));
					// The download runs on the application's background handler, and
					// SoundDownloadListener receives this callback.
					CustomApplication.getBackgroundHandler().post(downloadTask);
				}else{
					LogUtils.w("XShakeActivity:获取声音接口成功但是没有下载地址");
					playRawSound(R.raw.into);
				}
			}else{
				LogUtils.e("XShakeActivity:获取声音接口成功返回数据为空");
				playRawSound(R.raw.into);
			}
		}
	}
	

}
