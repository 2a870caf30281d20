/*
 * Drives a password-reset form: the user enters an account, a verification code and a new password
 * twice. Submitting checks the fields, encodes the account and password together, and runs
 * ChangePwdTask, which reports to ResetPwdCallBack. The submit view and the get-code button share
 * one click listener object. startCountdown swaps the button for a seconds label, driven by a
 * Timer that posts to a Handler; the Handler restores the button when the count reaches zero.
 * onDestroy clears the active flag that gates the tip popup and cancels the timer.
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

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.codec.ParamEncoder;
import com.belvebex.zbmy.main.task.ChangePwdTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.Timer;
import java.util.TimerTask;

public class NXFindPwdActivity extends BaseActivity {

	EditText mobileEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	private TextView submitView;
	TextView countdownView;
	Button getCodeButton;

	private String mobile;
	private String code;
	private String password;
	private String confirmPassword;

	private PopupWindowOneButton tipPopup = null;
	/**
	 * Cleared in onDestroy; showTipPopup checks it so the popup is not shown on a destroyed
	 * activity.
	 */
	private boolean active = true;

	/**
	 * Passed as the third argument to ChangePwdTask; nothing in this class changes it.
	 */
	String accountType = "email";
	/**
	 * Reset to 60 by startCountdown and lowered by one for each Handler message.
	 */
	int countdownSeconds = 60;
	// countdown timer
	Timer countdownTimer;
	OnClickInfo clickInfo8 = new OnClickInfo();


	@Override
	public void onDestroy() {
		active = false;
		// Stops further ticks, but a message already queued on the Handler can still run after
		// this.
		if (countdownTimer != null)
			countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_find_pwd);
		init();
	}
	void init() {
		context = this;
		label=getResources().getString(R.string.NXUserModifyPwdActivity);

		initViews();
		initListeners();

	}
	@Override
	public void initViews() {
		super.initViews();
		mobileEdit = (EditText) findViewById(R.id.reg_mobile_et);
		codeEdit = (EditText) findViewById(R.id.reg_yzm_et);
		passwordEdit = (EditText) findViewById(R.id.reg_pwd_et);
		confirmPasswordEdit = (EditText) findViewById(R.id.reg_repwd_et);
		submitView = (TextView) findViewById(R.id.submit_tv);

		countdownView = (TextView) findViewById(R.id.identifyingCode);
		getCodeButton = (Button) findViewById(R.id.getIdentifyingCode);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("找回密码");
		// Built here, after init has set context, because both the cast and the popup use it.
		tipPopup = new PopupWindowOneButton((Activity) context, new FindPwdPopupListener());
		// form submit
		submitView.setOnClickListener(clickListener);

		// 获取验证码按钮
		getCodeButton.setOnClickListener(clickListener);

	}
	protected void showTipPopup(Spanned title, String leftButText, String rightButText) {
		if (active) {
			tipPopup.initData(title, leftButText, rightButText);
			tipPopup.showAtLocation((View) findViewById(R.id.headerBar), Gravity.CENTER, 0, 0);
		}
	}

	// button click listener
	View.OnClickListener clickListener = new FindPwdClickListener(this);

	/**
	 * The first tick runs with no delay and then every 1000 ms. The label shows 59 at once, and
	 * the button returns on the sixtieth tick, about 59 seconds later.
	 */
	public void startCountdown() {
		countdownView.setVisibility(View.VISIBLE);
		getCodeButton.setVisibility(View.GONE);
		countdownSeconds = 60;
		countdownTimer = new Timer();
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the timer's own background thread, so the view change is
				// handed to the Handler instead of being made here.
				handler.sendEmptyMessage(0);
			}
		}, 0, 1000);
	}

	/**
	 * Created in a field initializer on the thread that builds the activity, so handleMessage runs
	 * there and may touch views. Every message counts one second down, whatever its what value.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			countdownSeconds = countdownSeconds - 1;
			// Checks for exactly zero. Starting at 60 and dropping by one per tick, the else
			// branch is reached on the sixtieth tick.
			if (countdownSeconds != 0) {
				countdownView.setText("" + countdownSeconds + "秒");
			} else {
				if (countdownTimer != null) {
					countdownTimer.cancel();
				}
				countdownView.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.VISIBLE);

			}
		}
	};

	class FindPwdPopupListener implements PopupWindowListener {

		/**
		 * PopupWindow左边按钮监听
		 */
		@Override
		public void leftButListener(float x, float y, Object obj) {
			LoginChecker.handleClick(NXFindPwdActivity.this.context, x, y);
			LoginChecker.handleClick(NXFindPwdActivity.this.context, x, y);
		}

		/**
		 * PopupWindow右边按钮监听
		 */
		@Override
		public void rightButListener(float x, float y) {
			LoginChecker.handleClick(NXFindPwdActivity.this.context, x, y);
		}

		/**
		 * PopupWindow的X关闭按钮
		 */
		@Override
		public void forkListener(float x, float y) {
			LoginChecker.handleClick(NXFindPwdActivity.this.context, x, y);
		}

	}

	/**
	 * Trims all four inputs into the fields that validateInput reads, so this must happen before
	 * validation. The verification code is sent along but is not checked here.
	 */
	final void submitForm() {
		mobile = mobileEdit.getText().toString().trim();
		code = codeEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		confirmPassword = confirmPasswordEdit.getText().toString().trim();

		String errorMsg = validateInput();

		if (ObjTool.isNotNull(errorMsg)) {
			AppTool.tsMsg(context, errorMsg);
		} else {
			// Only the account and the password go into the encoded key; the code and the account
			// type travel as separate task arguments.
			String[] params = {mobile,password};
			String key = ParamEncoder.encode(params);
			showLoadingMessage("数据提交中...");
			new ChangePwdTask(resetCallBack).execute(key, "change", accountType,code);
		}

	}

	/**
	 * Returns the message of the first failing rule, or null: an empty account, then either
	 * password empty, then a mismatch. Example: "abc" and "abd" pass the first two checks and give
	 * the mismatch message.
	 */
	private String validateInput() {
		String errorMsg = null;
		if (!ObjTool.isNotNull(mobile)) {
			errorMsg = "手机号不能为空";
		} else if (!(ObjTool.isNotNull(confirmPassword) && ObjTool.isNotNull(password))) {
			errorMsg = "密码不能为空";
		} else if (!password.equals(confirmPassword)) {
			errorMsg = "两次输入密码不一致";
		}
		return errorMsg;
	}

	NetCallBack resetCallBack = new ResetPwdCallBack(this);

}
