/*
 * Registration screen: it collects a mobile number, a verification code, the password twice and a
 * referral code, checks them in order and, once all pass, signs mobile and password and starts
 * RegisterTask, with regCallBack receiving the result. Clicks on the header back view, the
 * protocol text, the submit view and the get-code button all go to one RegClickListener, and the
 * get-code countdown runs on a Timer driving RegCountdownTask. initViews must find the views
 * before initListeners attaches listeners and builds both popups, which the show methods reuse.
 * onDestroy clears isActive and cancels the timer.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.codec.ParamEncoder;
import com.belvebex.zbmy.main.task.RegisterTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneImageView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.Timer;

public class RegActivity extends BaseActivity {

    /**
     * Swaps the get-code button for the countdown text, resets the count to 60 and schedules
     * RegCountdownTask on a new Timer with no delay and a 1000 ms period, so the first run happens
     * at once and then once a second.
     */
    public void startCountdown() {
        countdownTv.setVisibility(View.VISIBLE);
        getCodeButton.setVisibility(View.GONE);
        countdownSeconds = 60;
        timer = new Timer();
        timer.schedule(new RegCountdownTask(this), 0, 1000);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so showOneButtonPopup no longer shows a popup on the
        // closing activity; cancelling the timer stops further countdown runs.
        isActive = false;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    Timer timer;
    TextView protocolTv;
    TextView submitTv;
    /**
     * Signature built from mobile and password in submitRegister; it stays empty until a
     * submission passes every check.
     */
    String signedParams = "";
    private PopupWindowOneImageView successPopup = null;
    /**
     * 获取验证码按钮
     **/
    Button getCodeButton = null;
    TextView countdownTv = null;
    private CheckBox agreeCheckBox = null;
    /***
     * 密码
     **/
    private EditText pwdEt;
    /**
     * 重复密码
     **/
    private EditText repwdEt;
    /**
     * 验证码
     **/
    private EditText verifyCodeEt;
    /***
     * 手机号
     **/
    EditText mobileEt;
    private EditText referralEt;
    /**
     * Trimmed copies of the form inputs, refreshed on each submitRegister call and read when the
     * request is built.
     */
    String password;
    String repassword;
    String verifyCode;
    String mobile;
    String referralCode;
    /**
     * Gates showOneButtonPopup; true from construction until onDestroy.
     */
    private boolean isActive = true;
    private PopupWindowOneButton oneButtonPopup = null;

    /**
     * 倒计时的秒数
     **/
    int countdownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg);
        init();
    }

    /**
     * 初始化
     */
    void init() {
        // context and label are inherited fields and are set before the views and listeners that
        // use them; initViews runs first because initListeners attaches listeners to the views it
        // finds.
        context = this;
        label = getResources().getString(R.string.RegActivity);
        initViews();
        initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        pwdEt = (EditText) findViewById(R.id.reg_pwd_et);
        repwdEt = (EditText) findViewById(R.id.reg_repwd_et);
        mobileEt = (EditText) findViewById(R.id.reg_mobile_et);
        verifyCodeEt = (EditText) findViewById(R.id.reg_yzm_et);
        referralEt = (EditText) findViewById(R.id.reg_referral);
        protocolTv = (TextView) findViewById(R.id.reg_protocol_tv);
        // The protocol text wraps the application label in book-title marks; for a label X it
        // reads 《X用户协议》.
        protocolTv.setText("《" + CustomApplication.appLabel + "用户协议》");
        submitTv = (TextView) findViewById(R.id.reg_submit_tv);
        getCodeButton = (Button) findViewById(R.id.getIdentifyingCode);
        countdownTv = (TextView) findViewById(R.id.identifyingCode);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkBox_agree);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headTitleTv.setText("注册");
        headerHolder.headLeftTv.setOnClickListener(clickListener);
        protocolTv.setOnClickListener(clickListener);
        submitTv.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
        // Both popups are built once here and reused, so showSuccessPopup and showOneButtonPopup
        // depend on initListeners having run.
        oneButtonPopup = new PopupWindowOneButton(((Activity) context),
                new SharePopupListener());
        successPopup = new PopupWindowOneImageView((Activity) context,
                new RegSuccessPopupListener());

    }

    protected void showSuccessPopup() {
        // The title is plain text, while the message is HTML so the number 100 is drawn in red;
        // anniu_fenxiang is the popup's image, and the popup is centred relative to the header
        // bar.
        successPopup.initData(Html.fromHtml("注册成功"), Html
                        .fromHtml("恭喜获得<font color=\"#e22d1e\">100</font>个小绵羊"),
                R.drawable.anniu_fenxiang);
        successPopup.showAtLocation((View) findViewById(R.id.headerBar), Gravity.CENTER,
                0, 0);
    }

    protected void showOneButtonPopup(Spanned title, String content, String btn) {
        if (isActive) {
            oneButtonPopup.initData(title, content, btn);
            oneButtonPopup.showAtLocation((View) findViewById(R.id.headerBar),
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * These are created during field initialization, before onCreate, and each of the Reg* objects
     * is handed this activity.
     */
    OnClickInfo onClickInfo = new OnClickInfo();
    Handler handler = new RegHandler(this);
    /**
     * 点击事件
     **/
    View.OnClickListener clickListener = new RegClickListener(this);
    NetCallBack regCallBack = new RegCallBack(this);




    /**
     * 提交注册
     */
    final void submitRegister() {
        password = pwdEt.getText().toString().trim();
        repassword = repwdEt.getText().toString().trim();
        verifyCode = verifyCodeEt.getText().toString().trim();
        mobile = mobileEt.getText().toString().trim();
        referralCode = referralEt.getText().toString().trim();
        // The checks run in this order and only the first failure shows a message: agreement box,
        // empty mobile, mobile format, empty code, password length, password match. The referral
        // code is not checked and may be empty.
        if (!agreeCheckBox.isChecked()) {
            AppTool.tlMsg(context, "请选择同意用户协议");
        } else if(!ObjTool.isNotNull(mobile)){
            AppTool.tlMsg(context, "手机号不能为空");
        }else if(!StringTool.validateMoblie(mobile)) {
            AppTool.tlMsg(context, "请输入正确的手机号");
        }else if (!ObjTool.isNotNull(verifyCode)) {
            AppTool.tlMsg(context, "验证码不能为空");
        } else if (password.length() < 6 || password.length() > 16) {
            AppTool.tlMsg(context, "密码请输入6到16位字符");

        } else if (!password.equals(repassword)) {
            AppTool.tlMsg(context, "两次输入密码不一致");
        } else {
            showLoadingMessage("数据提交中...");
            // 网络请求
            signedParams = ParamEncoder.sign(new String[] { mobile, password });
            new RegisterTask(regCallBack).execute(signedParams, mobile, verifyCode, referralCode,"reg");
        }
    }

    /**
     * The left button closes the activity; the other two actions do nothing.
     */
    class BackPopupListener implements PopupWindowListener {

        @Override
        public void leftButListener(float x, float y, Object tag) {
            closeActivity();
        }

        @Override
        public void rightButListener(float x, float y) {
        }

        @Override
        public void forkListener(float x, float y) {

        }
    }

    /**
     * Every button and the close mark hand the tap coordinates to LoginChecker.handlePopupClick.
     */
    class SharePopupListener implements PopupWindowListener {
        @Override
        public void leftButListener(float x, float y, Object tag) {
            LoginChecker.handlePopupClick(context, x, y);
            LoginChecker.handlePopupClick(context, x, y);
        }

        @Override
        public void rightButListener(float x, float y) {
            LoginChecker.handlePopupClick(context, x, y);
        }

        @Override
        public void forkListener(float x, float y) {
            LoginChecker.handlePopupClick(context, x, y);
        }
    }

    /**
     * The main button shares a text tagged with this screen's label and then closes the activity;
     * the close mark only closes it, and the right button does nothing.
     */
    class RegSuccessPopupListener implements PopupWindowListener {

        @Override
        public void leftButListener(float x, float y, Object tag) {
            ShareHelper.share(context, "注册成功,有惊喜", label);
            closeActivity();
        }

        @Override
        public void rightButListener(float x, float y) {
        }

        @Override
        public void forkListener(float x, float y) {
            closeActivity();
        }

    }
}
