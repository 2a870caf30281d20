/*
 * Logs the user in with an account and password, optionally together with a captcha and a
 * third-party openId/platform pair. The credentials are encoded by ParamEncoder and sent with
 * LoginRequest (doLogin) or CheckLoginRequest (loginByAccount). Captcha and third-party lookups go
 * through CaptchaRequest and ThirdLoginRequest, each after posting message 1 to the handler.
 * Results come back through the callback objects held in fields, and Sina Weibo authorisation goes
 * through ShareSDK. finishLogin closes the screen and, for logins started from a push message,
 * first opens the push target.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.codec.ParamEncoder;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.task.CaptchaRequest;
import com.belvebex.zbmy.main.task.CheckLoginRequest;
import com.belvebex.zbmy.main.task.LoginRequest;
import com.belvebex.zbmy.main.task.ThirdLoginRequest;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

public class LoginActivity extends BaseActivity {

    EditText accountEt, pwdEt;
    TextView submitTv, forgetPwdTv, registerTv;
    ImageView sinaIcon, tencentIcon, wxIcon;

    String account, password;

    /**
     * When this equals "isPush", finishLogin forwards to targetUrl before closing.
     */
    String pushFlag = "";
    String targetUrl = "";
    /**
     * The account and password encoded together; doLogin and loginByAccount rebuild it from the
     * text fields each time.
     */
    String signedCredentials = "";

    /**
     * When either openId or platform is set, doLogin requires both and sends them with the login;
     * when both are null it sends a plain account login.
     */
    String openId = null;
    String platform = null;
    /**
     * Sent unchanged with both the captcha request and the third-party login request.
     */
    String captchaKey = null;

    final int loginMode = 1;
    LinearLayout captchaLayout = null;
    private EditText captchaEt = null;
    ImageView captchaImage = null;
    private TextView switchLoginTv = null;

    private PopupWindowTwoButton twoButtonPopup = null;

    protected OnClickInfo clickInfo3 = new OnClickInfo();

    /**
     * requestCaptcha and requestPlatformLogin post message 1 to this handler before starting their
     * request.
     */
    private Handler handler = new LoginHandler(this);

    View.OnClickListener clickListener = new LoginClickListener(this);

    CaptchaRequest.Callback captchaCallBack = new CaptchaCallBack(this);

    ThirdLoginRequest.Callback thirdLoginCallBack = new ThirdLoginCallBack(this);

    NetCallBack loginCallBack = new LoginCallBack(this);

    /**
     * ! 视图创建...
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        // Both values are read before initActivity, so they are available to any later callback
        // that calls finishLogin.
        pushFlag = this.getIntent().getStringExtra("isPush");// 是否是消息推送
        targetUrl = this.getIntent().getStringExtra("url");// 目标连接

        initActivity();
    }

    /**
     * ! 视图数据和事件初始化...
     */
    void initActivity() {
        context = this;
        label = getResources().getString(R.string.LoginActivity);
        initViews();
        initListeners();
    }

    /**
     * ! 视图初始化...
     */
    @Override
    public void initViews() {
        super.initViews();
        accountEt = (EditText) findViewById(R.id.login_account_et);
        pwdEt = (EditText) findViewById(R.id.login_pwd_et);
        submitTv = (TextView) findViewById(R.id.login_submit_tv);
        forgetPwdTv = (TextView) findViewById(R.id.forget_pwd_tv);
        registerTv = (TextView) findViewById(R.id.registration);
        sinaIcon = (ImageView) findViewById(R.id.sina_wb_iv);
        tencentIcon = (ImageView) findViewById(R.id.tx_wb_iv);
        wxIcon = (ImageView) findViewById(R.id.wx_iv);


        // 验证码
        captchaEt = (EditText) findViewById(R.id.login_yzm_et);
        switchLoginTv = (TextView) findViewById(R.id.change_other);
        captchaLayout = (LinearLayout) findViewById(R.id.linearLayout_yzm);
        captchaImage = (ImageView) findViewById(R.id.verification);
    }

    /**
     * 点击事件初始化
     */
    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headTitleTv.setText("登录");
        headerHolder.headLeftTv.setOnClickListener(clickListener);
        submitTv.setOnClickListener(clickListener);
        forgetPwdTv.setOnClickListener(clickListener);
        registerTv.setOnClickListener(clickListener);
        sinaIcon.setOnClickListener(clickListener);
        tencentIcon.setOnClickListener(clickListener);
        wxIcon.setOnClickListener(clickListener);
        switchLoginTv.setOnClickListener(clickListener);
    }

    /**
     * ! 监听及回调实现...
     */
    final void doLogin() {

        String captchaCode = captchaEt.getText().toString();
        account = accountEt.getText().toString();
        password = pwdEt.getText().toString();
        // validate
        if (!ObjTool.isNotNull(account) && !ObjTool.isNotNull(password)) {
            AppTool.tsMsg(context, "用户名或密码不能为空");
        } else {
            signedCredentials = ParamEncoder.encode(new String[]{account, password});
            // Three cases: neither third-party value set gives an account-only login; both set
            // adds openId and platform to the request; exactly one set shows a toast and sends
            // nothing.
            if (ObjTool.isNotNull(platform) || ObjTool.isNotNull(openId)) {
                if (ObjTool.isNotNull(platform) && ObjTool.isNotNull(openId)) {
                    showLoadingMessage("登录中...");
                    new LoginRequest(loginCallBack).execute(signedCredentials, captchaCode, openId, platform);
                } else {
                    AppTool.tsMsg(context, "Platform为空或openID为空,无法登录");
                }
            } else {
                showLoadingMessage("登录中...");
                new LoginRequest(loginCallBack).execute(signedCredentials, captchaCode);
            }
        }
    }



    void requestCaptcha() {
        handler.sendEmptyMessage(1);
        // Captcha requests use the first entry of AppConstants.LOGIN_TYPES, and third-party login
        // requests use the second.
        new CaptchaRequest(captchaCallBack).execute(openId, AppConstants.LOGIN_TYPES[0], captchaKey);
    }


    /**
     * ! 监听及回调实现...
     */
    protected void loginByAccount() {

        account = accountEt.getText().toString();
        password = pwdEt.getText().toString();
        // validate
        if (!ObjTool.isNotNull(account) && !ObjTool.isNotNull(password)) {
            AppTool.tsMsg(context, "用户名或密码不能为空");
        } else {
            signedCredentials = ParamEncoder.encode(new String[]{account, password});
            // Unlike doLogin, this sends only the encoded credentials, with no captcha or
            // third-party fields, and LoginCheckCallBack handles the reply.
            new CheckLoginRequest(new LoginCheckCallBack(this)).execute(signedCredentials);
        }
    }

    void requestPlatformLogin() {
        handler.sendEmptyMessage(1);
        new ThirdLoginRequest(thirdLoginCallBack).execute(openId, AppConstants.LOGIN_TYPES[1], captchaKey);
    }


    final void onPlaceholder() {

    }

    final void authorizeSinaWeibo() {
        Platform wb = ShareSDK.getPlatform(context, SinaWeibo.NAME);
        wb.setPlatformActionListener(new SinaAuthListener(this));
        // The authorisation result arrives at SinaAuthListener, which was registered on the
        // previous line.
        wb.authorize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The left button opens the username screen without ending the login. The right button and the
     * close control both call finishLogin.
     */
    class PopupCallback implements PopupWindowListener {
        @Override
        public void leftButListener(float pwidth, float pheight, Object obj) {
            TranTool.toAct(context, NXUsernameModifyActivity.class);
        }

        @Override
        public void rightButListener(float pwidth, float pheight) {
            finishLogin();
        }

        @Override
        public void forkListener(float pwidth, float pheight) {
            finishLogin();
        }

    }

    void finishLogin() {
        // 推送进行登陆成功后的跳转.
        if ("isPush".equals(pushFlag)) {
            // Only the target url is passed; the other four arguments are empty strings.
            LoginChecker.toTarget(this, targetUrl, "", "", "", "");
        }
        // The screen closes on every path, whether or not a push target was opened.
        finish();

    }




}
