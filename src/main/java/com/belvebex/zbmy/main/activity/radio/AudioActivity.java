/*
 * Plays one audio programme. initialize registers a PlaybackReceiver, builds two pager pages
 * (cover and description) with dot indicators, then reads catID, conID and title from the intent
 * and requests the programme. When playCallback delivers the ContentStruct, it fills both pages,
 * starts AudioPlayService with flag 1 and sets up the favourite button. The play button then
 * alternates flags 1 and 2 to the service. Broadcasts whose url matches the programme update the
 * button, seek bar and time labels. Favouriting stores the server's favourite id in
 * content.ifinfavorite, and removing a favourite resets it to 0.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.AddFavoriteTask;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.loader.FavDeleteTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.PageTracker;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 音频播放
 *
 */
public class AudioActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Lives on the second pager page and is filled with the programme's subhead.
	 */
	TextView detailText=null;//简介

	/**
	 * Registered in initialize and unregistered in onDestroy.
	 */
	private PlaybackReceiver receiver;

	/**
	 * Stays null until playCallback succeeds; onClick and the receiver both check it before use.
	 */
	ContentStruct content=null;

	private SeekBar seekBar;
	private TextView currentTimeView,totalTimeView;
	TextView currentPlayView;
	private LinearLayout bottomLayout;
	private String catId,conId,title;
	
	/**
	 * Used as indicator dots: the selected icon for the first page and the plain icon for the
	 * rest.
	 */
	Drawable playSelectedIcon,playIcon;
	
    ImageView headIcon = null;

	private ViewPager pager = null;
	private List<View> pageViews = null;
	private ViewPagerAdapter pagerAdapter = null;
	private ImageView loadingIcon = null;

    /** 收藏 */
    ImageView favoriteButton=null;
    /** 分享 */
	private ImageView shareButton;
	/** 评论 */
	private ImageView commentButton;
	/** 播放 */
	private ImageView playButton;
	
	LinearLayout indicatorLayout = null;  // 分页标记
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_broadcast);
		
		initialize();
	}

	private void initialize() {
		context = this;
		label = "电台直播";
		

    	// The receiver is registered before any data is loaded, but it drops every broadcast while
    	// content is null.
    	receiver = new PlaybackReceiver();
    	IntentFilter filter = new IntentFilter();
    	filter.addAction("com.mytv.audio_play");
    	filter.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START");
    	filter.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP");
        filter.addAction("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE");
    	this.registerReceiver(receiver, filter);
		// initViews must come first because initListeners attaches listeners to the views it finds
		// and starts the loading animation on loadingIcon.
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		super.initViews();

        pager = (ViewPager) findViewById(R.id.vpViewPager);
        
        favoriteButton = (ImageView) findViewById(R.id.imageView_sc);
        shareButton = (ImageView) findViewById(R.id.imageView_fx);
        commentButton = (ImageView) findViewById(R.id.imageView_pl);
        
        seekBar=(SeekBar) findViewById(R.id.seekbar1);
        currentTimeView=(TextView) findViewById(R.id.tv_time_current1);
        totalTimeView=(TextView) findViewById(R.id.tv_time_total1);
        playButton = (ImageView) findViewById(R.id.play);
        indicatorLayout = (LinearLayout) findViewById(R.id.linearLayout_a);
        bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_c);
        
        // The bottom panel's height is 33/58 of the screen width, using integer maths; for
        // example, a 1080 px wide screen gives 1080*33/58 = 614 px.
        RelativeLayout.LayoutParams bottomLayoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PhoneUtil.getDMWidth(context)*33/58);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        
        // Both drawables are loaded only once and reused if initViews runs again.
        if(null == playSelectedIcon){
        	playSelectedIcon = BitmapUtil.getDrawable(context, R.drawable.yp_play_h);
        }
        if(null == playIcon){
        	playIcon = BitmapUtil.getDrawable(context, R.drawable.yp_play);
        }

        pageViews = new ArrayList<View>();
        
            // Page 0 is the cover with the current title and head image, and page 1 is the text
            // description; addIndicators assumes page 0 is the one shown first.
            View v1 = LayoutInflater.from(context).inflate(R.layout.view_audio_broadcast_image, null);
            View v2 = LayoutInflater.from(context).inflate(R.layout.view_audio_living_broadcast_txt, null);
            
            detailText = (TextView) v2.findViewById(R.id.detial);
            
            pageViews.add(v1);
            pageViews.add(v2);
            
            currentPlayView=(TextView) v1.findViewById(R.id.current_play);
            headIcon = (ImageView) v1.findViewById(R.id.head_icon);

	    CustomApplication.instance.getImageLoader().displayImage("", headIcon, CustomApplication.videoImageOptions);
            loadingIcon = (ImageView) v1.findViewById(R.id.infoOperating);

            
            
            addIndicators();
        
        
	}
	
	
	private void addIndicators(){
		
		// Dots are added only when the layout is empty, so a repeated call does not duplicate
		// them.
		if(indicatorLayout.getChildCount() == 0){
			for(int i=0;i<pageViews.size();++i){
				
				ImageView indicatorIV = new ImageView(context);

				
				// Each dot is 15 by 15 pixels with a 25 px left margin and a 10 px top margin; the
				// sizes are raw pixels, not dp.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);

				params.leftMargin = 25;
				params.topMargin = 10;
				if(i == 0)indicatorIV.setImageDrawable(playSelectedIcon);
				else indicatorIV.setImageDrawable(playIcon);
				indicatorLayout.addView(indicatorIV,params);
			}
		}
		
	}
	@Override
	public void initListeners() {
		super.initListeners();
        
		Intent intent = getIntent();
		// These extras are used unchanged for the header title, the programme request and the
		// comment screen.
		catId = intent.getStringExtra("catID");
		conId = intent.getStringExtra("conID");
		title = intent.getStringExtra("title");

        headerHolder.headTitleTv.setText(title);
        
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        
        seekBar.setOnSeekBarChangeListener( new SeekBarListener(this));
        pager.setOnPageChangeListener(new AudioPageChangeListener(this));
 
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.tip);
    	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
    	if(hyperspaceJumpAnimation != null )loadingIcon.startAnimation(hyperspaceJumpAnimation);
    	
        // The pager gets its adapter before the request starts, so both pages are visible while
        // data loads.
        setupPager();
        loadProgramData();
	}
	
	/** 下载节目数据 */
	void loadProgramData(){
    	showLoading();
    	/** 
		 *  请求电台详情
		 */
    	if(ObjTool.isNotNull(UserSession.getUserId())){
    		// The login is sent only when present; either way the result arrives in
    		// playCallback.
    		new AudioProgramTask(playCallback).execute(catId,conId,UserSession.getAuth());
    	} else {
    		new AudioProgramTask(playCallback).execute(catId,conId);
    	}
		
	}
	
    /** 界面显示更新 */
    private void setupPager() {
        if (null == pagerAdapter) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }
		
	@Override
	public void onClick(View v) {
		// The comment button works before the programme loads because it needs only the intent's
		// catId, conId and title; every other button needs content.
		if(content == null && v.getId() != R.id.imageView_pl) return;
		switch(v.getId()){
			case R.id.imageView_sc:// 收藏
				// Taps before playCallback sets content are ignored above.
				// ifinfavorite is positive once favourited and is the value the delete request
				// sends.
				if(content.ifinfavorite>0){   //取消收藏
					cancelFavorite();
				} else {
					addFavorite();
				}
				break;
			case R.id.imageView_fx:// 分享
				ShareHelper.share(context,content.url,content.thumb,content.getTitle(),label);
				break;
			case R.id.imageView_pl://评论
				LoginChecker.openComment(context, catId, conId, title, false);
				break;
			case R.id.play:
				// isDoubleClick is static, so its 500 ms window is shared by every instance of
				// this activity.
				if(!isDoubleClick()){
					LogUtils.e("play.isSelected()=="+playButton.isSelected());
					// A selected button means playing: tapping sends flag 2 and deselects it, and
					// tapping again sends flag 1 and reselects it.
					if(playButton.isSelected()){
						playButton.setSelected(false);
						startPlayService(2);
					}else{
						playButton.setSelected(true);
						startPlayService(1);
					}
				}
				break;
			default:
				break;
		}	
	};	
	
	/**
	 * 取消收藏
	 * 
	 */
	private void cancelFavorite() {
		
		showLoading();
		// Sends the auth token and the stored favourite id; uncollectCallback clears the id only
		// if the request succeeds.
		new FavDeleteTask(uncollectCallback).execute(UserSession.getAuth(), content.ifinfavorite);
	}
	
	/**
	 * 添加收藏
	 * 
	 */
	private void addFavorite() {
		// Without a login no request is made and the login screen opens instead; the favourite
		// state stays unchanged.
		if (UserSession.isLoggedIn()) {
			showLoading();
			new AddFavoriteTask(collectCallback).execute(content.getCatid(),content.getId(), 
					UserSession.getAuth());
			// The click event is logged with the "收藏" label only when a favourite request is
			// actually sent.
			clickInfo.setLabel("收藏");
			
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONArray.toJSONString(clickInfo));
            
		} else {
			startActivity(new Intent(context, LoginActivity.class));
        }
	}
	
	/**开启播放服务*/
	public void startPlayService(int flag) {
	    LogUtils.e("flag=="+flag);
	    Intent intent = new Intent(getApplicationContext(),AudioPlayService.class);  
	    intent.putExtra("url", content.audiourl);  // 音频路径
	    // Passes the saved playback position from PageTracker so the service can continue from it.
	    intent.putExtra("progress", PageTracker.playPosition);
	    intent.putExtra("flag", flag);  // 播放或暂停
	    // 0 marks this as an on-demand programme rather than a live stream.
	    intent.putExtra("isLiving", 0);  // 是否直播
	    intent.putExtra("title", content.title);
	    intent.putExtra("content", content.title);
	    startService(intent);
	}
	
	/**
	 * 将毫秒时长格式化为时间字符串
	 */
	@SuppressLint("SimpleDateFormat") public String formatTime(long time) {
		// Example: 125000 ms is 2 minutes, so the mm:ss pattern gives "02:05"; 3725000 ms is 62
		// minutes, so HH:mm:ss gives "01:02:05".
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		
		SimpleDateFormat sdt = null;
		// 60 minutes or more uses a 24-hour hour pattern; formatting in UTC keeps the value a
		// plain duration.
		long minute = time/(1000*60);
		if (minute >= 60) {
			sdt = new SimpleDateFormat("HH:mm:ss");
		} else {
			sdt = new SimpleDateFormat("mm:ss");
		}
		sdt.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdt.format(c.getTime());
	}
	
	/**
	 * Scans the running services for one whose class name equals className exactly, and returns
	 * false when the list is empty or no entry matches.
	 */
	public static boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
			.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList 
			= activityManager.getRunningServices(Integer.MAX_VALUE);
		if (!(serviceList.size()>0)) {
			return false;
		}
		for (int i=0; i<serviceList.size(); i++) {
			
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
	
     /** 收藏回调 */
     NetCallBack collectCallback = new NetCallBack(){

        @Override
        public void loadFinished(Object obj, boolean success, String message) {
            if(success){
                // Only the icon changes here; the favourite id itself is recorded in loadDetail.
                favoriteButton.setImageResource(R.drawable.col_pre);
            }
            dismissLoading();
        }

        @Override
        public void loadDetail(String jsonData, String errMsg) {
            // The reply's favid is the new favourite's id, which cancelFavorite sends.
            if(errMsg == null) content.ifinfavorite = JSON.parseObject(jsonData).getLongValue("favid");
        }
    }; 
	
    
    /** 取消收藏回调 */
    NetCallBack uncollectCallback = new NetCallBack(){

        @Override
        public void loadFinished(Object obj, boolean success, String message) {
            // Loading is dismissed whatever the result; a success resets the id to 0 so the next
            // tap adds the favourite again.
            dismissLoading();
            if(success){
                content.ifinfavorite = 0;
                favoriteButton.setImageResource(R.drawable.col_nor);
            }
        }
    }; 
    
    /** 访问数据回调 */
	NetCallBack playCallback = new NetCallBack(){

		@Override
		public void loadFinished(Object obj, boolean success, String message) {
			 dismissLoading();
			 if(success){
			     // A null object still counts as success, but it leaves the screen empty; the
			     // loading indicator has already been dismissed.
			     content = (ContentStruct) obj;
			     if(content == null){
			         return;
			     }
			     
			     currentPlayView.setText(content.title);
			     detailText.setText(content.subhead);
			     
			        String headImg = null;
			        
			         // The cover uses thumb when present and falls back to posterurl.
			         if(TextUtils.isEmpty(content.thumb)){ 
			             headImg = content.posterurl ;
			         }else{
			             headImg = content.thumb;
			         }   
				 if(null != headImg && null != headIcon){
		                    CustomApplication.instance.getImageLoader().displayImage(headImg, headIcon,
		                            CustomApplication.videoImageOptions);
				 }
			     
				 // Playback starts as soon as the data arrives; the play button's selected state
				 // is set later by the service's broadcasts, not here.
				 startPlayService(1);
			     
			     // Only collectable == 1 shows the favourite button; its icon then reflects
			     // whether ifinfavorite already holds an id.
			     favoriteButton.setVisibility(content.collectable == 1?View.VISIBLE:View.GONE);
       
			     if (content.collectable == 1) {
			         favoriteButton.setImageResource(content.ifinfavorite>0?R.drawable.col_pre:R.drawable.col_nor);
			     }
			 }
		}
	 };
	 
    /** 接收直播界面信息更新广播 */
    private class PlaybackReceiver extends BroadcastReceiver {  
        @Override  
        public void onReceive(Context context, Intent intent) {  
            // Broadcasts without a url, arriving before content loads, or for a different audio
            // url (compared through PageTracker.isSameUrl) are ignored.
            if(intent == null)return;
            String url = intent.getStringExtra("url");
            
            if(url == null || content == null || !PageTracker.isSameUrl(url, content.audiourl)) return;
            
            String action = intent.getAction();
            if(action != null){
            	// The three widget actions only change the button state; a stop also puts the seek
            	// bar back to 0.
            	if("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_START".equals(action)){
            		
            		if(playButton != null)playButton.setSelected(true);
            	} else if("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_PAUSE".equals(action)){
            		if(playButton != null)playButton.setSelected(false);
            	} else if("com.zbmy.cando.UPDATA_STATUS_FROM_WIDGET_STOP".equals(action)){
            		if(playButton != null)playButton.setSelected(false);
            		if(seekBar != null && playButton != null){
            			seekBar.setProgress(0);
            		}
            	}else{
            		// 常规广播
                      long currentPlayTime = intent.getIntExtra("pos", 0);  // 当前播放进度
                      // Both values are milliseconds and go through formatTime, which switches to
                      // an hour pattern at 60 minutes.
                      long currentPostion = intent.getLongExtra("currentPostion", 0);  // 当前播放时长
                      long duration = intent.getLongExtra("duration", 0);    // 节目总时长
                      
                      if (currentTimeView != null) {  
                          currentTimeView.setText(formatTime(currentPostion));  
                      }
                      if (totalTimeView != null) {  
                          totalTimeView.setText(formatTime(duration));  
                      }
                      if (seekBar != null && playButton != null) {
                          seekBar.setProgress((int) currentPlayTime);  // 当前音频状态改变
                          // A pos of -1 marks playback as not running and deselects the button;
                          // any other value marks it as playing.
                          if(currentPlayTime == -1){
                              playButton.setSelected(false);
                          }else{
                              playButton.setSelected(true);
                          }
                      }
            	}
            }
          }  
      } 
    
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();

    	// Matches the registerReceiver call in initialize.
    	if(receiver != null){
    		unregisterReceiver(receiver);
    	}
    }

	/** 上次点击播放的时间 */
	private static long lastClickTime;
	/** 500 毫秒内的重复点击视为快速点击 */
	public synchronized static boolean isDoubleClick() {
		long time = System.currentTimeMillis();
		// Example: after an accepted tap at 10000, a tap at 10300 returns true and keeps
		// lastClickTime, while a tap at 10600 returns false and is stored.
		if ( time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
