/*
 * Binds a phone number to the current session. The user fills in phone, password and verification
 * code, requests a code through PhoneCodeTask and submits through PhoneAuthTask; both tasks carry
 * the literal "check" and the session key from UserSession. While a code is pending, a Timer
 * counts down from 60 on a background thread and posts 0x101 messages to countdownHandler, which
 * updates codeTv on the main thread. The three popups are shown only while isAlive holds. Their
 * left buttons lead back into sendCode or submitAuthentication with the flag "yes", which adds one
 * extra task argument.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.main.codec.ParamEncoder;
import com.belvebex.zbmy.main.task.PhoneAuthTask;
import com.belvebex.zbmy.main.task.PhoneCodeTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 认证手机号码
 */
public class AuthenticationPhoneActivity extends BaseActivity{

	EditText phoneEt;
	private EditText yzmEt,passwordEt;
	private PopupWindowTwoButton submitPopup = null;
	private PopupWindowTwoButton resendPopup = null;
	private PopupWindowOneButton exitPopup = null;
	private TextView submitTv = null;  
	TextView codeTv;
	Button getCodeBtn = null;
	/**
	 * Cleared in onDestroy; each show*Popup method checks it so that no popup is shown once the
	 * activity is being destroyed.
	 */
	private boolean isAlive=true;
	/**
	 * ResendPopupListener sets this to "yes" just before passing it to sendCode; sendCode and
	 * submitAuthentication take the flag as a parameter and do not read this field.
	 */
	String confirmFlag = "";
	int countdownSeconds = 60;
	Timer countdownTimer;
	
	/**
	 * Runs on the main thread for each 0x101 tick. At zero it stops the Timer and swaps codeTv
	 * back for getCodeBtn; otherwise it shows the remaining seconds. The field is read when the
	 * message is handled, so it can already be lower than when the tick was posted.
	 */
	Handler countdownHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0x101:
				if(countdownSeconds==0){
					countdownTimer.cancel();
					getCodeBtn.setVisibility(View.VISIBLE);
					codeTv.setVisibility(View.GONE);
				}else{
					codeTv.setText(countdownSeconds +"s后重新获取");
				}
				break;
			}
		};
	};
	
	/**
	 * The Timer fires with no delay and then every 1000 ms. The first tick runs at once, so the
	 * label starts at 59s. After 59 more ticks countdownSeconds is 0 and the handler cancels the
	 * Timer.
	 */
	public void startCountdown(){
		codeTv.setVisibility(View.VISIBLE);
		getCodeBtn.setVisibility(View.GONE);
		countdownSeconds = 60;
		countdownTimer = new Timer();
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				--countdownSeconds;
				countdownHandler.sendEmptyMessage(0x101);
			}
		}, 0, 1000);
	}
	
	View.OnClickListener clickListener = new AuthenticationClickListener(this);
	/**
	 * 提交手机号码
	 */
	NetCallBack submitCallBack = new SubmitAuthCallBack(this);
	
	NetCallBack authCallBack = new AuthenticationCallBack(this);
		
	    /**
	     * The Timer is cancelled before teardown so that no further ticks reach countdownHandler.
	     * Clearing isAlive makes later popup requests do nothing.
	     */
	    @Override
	    public void onDestroy() {
	    	if(countdownTimer != null){
	    		countdownTimer.cancel();
	    	}
	    	isAlive=false;
	        super.onDestroy();
	    }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_authentication_phone_num);
		initPage();
	}
	
	/**
	 * context must be set before initViews, because the popups are built there with context cast
	 * to Activity. initViews must also run before initListeners, which uses the views and the
	 * header found there.
	 */
	void initPage(){
		context = this;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		phoneEt = (EditText) findViewById(R.id.reg_mobile_et);
		yzmEt = (EditText) findViewById(R.id.reg_yzm_et);
		codeTv = (TextView) findViewById(R.id.identifyingCode);
		submitTv = (TextView) findViewById(R.id.submit_tv);
		getCodeBtn = (Button) findViewById(R.id.getIdentifyingCode);
		passwordEt = (EditText) findViewById(R.id.reg_password_et);
		
		exitPopup = new PopupWindowOneButton((Activity) context,new ExitPopupListener());
		submitPopup = new PopupWindowTwoButton((Activity) context,new SubmitPopupListener());//手机号认证之前确定的弹出框
		resendPopup = new PopupWindowTwoButton((Activity) context,new ResendPopupListener());//重新发送弹出框
	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		// super.initListeners has already set a back handler on headLeftTv; this line replaces it
		// with clickListener.
		headerHolder.headTitleTv.setText("认证手机号");
		headerHolder.headLeftTv.setOnClickListener(clickListener);
		codeTv.setOnClickListener(clickListener);
		submitTv.setOnClickListener(clickListener);
		getCodeBtn.setOnClickListener(clickListener);
		
	}
	
	/**
	 * 发送验证码
	 * @param confirmFlag 发送类型（yes：重新发送）
	 */
	final void sendCode(String confirmFlag){
		// The number is validated in trimmed form. The request sends the phone, "check" and the
		// session key, and adds the flag as a fourth argument only when it is "yes". The loading
		// dialog is shown here and is not dismissed in this method.
		if(StringTool.validateMoblie(phoneEt.getText().toString().trim())){
			showLoadingMessage("数据提交中...");
			PhoneCodeTask loader = new PhoneCodeTask(new SendCodeCallBack(this));
			if("yes".equals(confirmFlag)){
				loader.execute(phoneEt.getText().toString(),"check",UserSession.getSessionKey(),confirmFlag);
			}else{
				loader.execute(phoneEt.getText().toString(),"check",UserSession.getSessionKey());
			}
		}else{
			AppTool.tlMsg(context, "请输入正确的手机号");
		}
	}
	
	/**
	 * 提交手机号码认证
	 */
	final void submitAuthentication(String confirmFlag){
		// validateInput only shows a message; it does not return a result, so the fields are
		// checked again here and nothing is sent when one is empty.
		validateInput();
		if(!ObjTool.isNotNull(phoneEt.getText().toString().trim())
				|| !ObjTool.isNotNull(passwordEt.getText().toString().trim())
				|| !ObjTool.isNotNull(yzmEt.getText().toString().trim())){
			return;
		}
		showLoadingMessage("数据提交中...");
			
		// ParamEncoder combines the trimmed phone and password into one value, which is sent as
		// the fifth task argument. The optional "yes" flag follows as the sixth.
		String passWord = ParamEncoder.encode(new String[]{phoneEt.getText().toString().trim(),passwordEt.getText().toString().trim()});
		PhoneAuthTask loader = new PhoneAuthTask(submitCallBack);
			if("yes".equals(confirmFlag)){
				loader.execute(UserSession.getSessionKey(),phoneEt.getText().toString().trim(),yzmEt.getText().toString().trim(),"check",passWord,confirmFlag);
			}else{
				loader.execute(UserSession.getSessionKey(),phoneEt.getText().toString().trim(),yzmEt.getText().toString().trim(),"check",passWord);
			}
	}
	
	/**
	 * Listener for exitPopup: the left button finishes the activity, and the other buttons only
	 * record the tap position.
	 */
	class ExitPopupListener implements PopupWindowListener {
		@Override
		public void leftButListener(float x, float y, Object obj) {
			LoginChecker.trackClick(context, x, y);
			LoginChecker.trackClick(context, x, y);
			finish();
		}

		@Override
		public void rightButListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}

		@Override
		public void forkListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}
	}
	
	
	
	/**
	 * Listener for submitPopup: the left button submits again with "yes", which adds that flag as
	 * an extra PhoneAuthTask argument.
	 */
	class  SubmitPopupListener implements PopupWindowListener{

		@Override
		public void leftButListener(float x, float y, Object obj) {
			LoginChecker.trackClick(context, x, y);
			submitAuthentication("yes");//验证手机号码
		}

		@Override
		public void rightButListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}

		@Override
		public void forkListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}
		
	}
	
	/**
	 * 重新发送验证码弹出框的监听
	 */
	class  ResendPopupListener implements PopupWindowListener{

		/**
		 * Stores "yes" in confirmFlag and requests the code again with that flag.
		 */
		@Override
		public void leftButListener(float x, float y, Object obj){
			LoginChecker.trackClick(context, x, y);
			confirmFlag = "yes";
			sendCode(confirmFlag);
		}

		@Override
		public void rightButListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}

		@Override
		public void forkListener(float x, float y) {
			LoginChecker.trackClick(context, x, y);
		}
		
	}

	
	
	/**
	 * 仅一个按钮的弹出框
	 * @param spanned 			:标题
	 * @param content 			：弹出内容
	 * @param leftButtonStr 	:按钮
	 */
	protected void showOneButtonPopup(final Spanned spanned,String content, String leftButtonStr) {
		// Always uses exitPopup, centred over the headerBar view, so the layout must contain
		// R.id.headerBar.
		if (isAlive) {//activity正在运行时才显示

			exitPopup.initData(spanned, content,leftButtonStr);
			exitPopup.showAtLocation((View) findViewById(R.id.headerBar),
					Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * 有两个按钮的弹出框
	 */
	protected void showTwoButtonPopup(final Spanned spanned,Spanned spannedDetail, String leftButtonStr,
			String rightButtonStr) {
		// Fills and shows submitPopup, whose left button leads to submitAuthentication("yes").
		if (isAlive) {
			submitPopup.initData(spanned, spannedDetail, leftButtonStr,rightButtonStr);
			submitPopup.showAtLocation((View) findViewById(R.id.headerBar),
					Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * 重新发送弹出框
	 */
	protected void showResendPopup(final Spanned spanned,Spanned spannedDetail, String leftButtonStr,String rightButtonStr) {
		// Fills and shows resendPopup, whose left button leads to sendCode("yes").
		if (isAlive) {
			resendPopup.initData(spanned, spannedDetail, leftButtonStr,rightButtonStr);
			resendPopup.showAtLocation((View) findViewById(R.id.headerBar),Gravity.CENTER, 0, 0);
		}
	}
	
	/**
	 * 认证手机号，验证输入框
	 */
	private void validateInput(){
		// Only the first empty field gets a message, checked in the order phone, password, code.
		if(!ObjTool.isNotNull(phoneEt.getText().toString().trim())){
			String msg = "";
			if(!StringTool.validateMoblie(phoneEt.getText().toString().trim())){
				msg = "手机号码不符合规则";
			}else{
				msg = "手机号不能为空";
			}
			AppTool.tlMsg(context,msg );
		}else if(!ObjTool.isNotNull(passwordEt.getText().toString().trim())){
				AppTool.tlMsg(context, "原始密码不能为空");
		}else if(!ObjTool.isNotNull(yzmEt.getText().toString().trim())){
				AppTool.tlMsg(context, "验证码不能为空");
		}
	};
	
}
