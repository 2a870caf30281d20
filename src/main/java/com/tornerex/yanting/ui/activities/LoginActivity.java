/*
 * Runs the login screen, offering phone-and-code login and third-party login through QQ, Weibo or
 * WeChat via ShareSDK, and finishes with RESULT_OK once a user is stored. Phone login validates
 * the fields, requests a code through getCode, which starts a once-a-second countdown on handler,
 * and then posts the form through login(null). Third-party login authorizes the chosen platform
 * with this activity as the listener, and the platform callbacks hand off to handlerLogin, which
 * calls login with the platform's PlatformDb. openType and platform are shared by the click
 * handler, the callbacks and the login request, so they must be set before authorization starts. A
 * server error code of 402 on a third-party login opens BindPhoneActivity, and an OK result from
 * that screen also finishes this one.
 */
package com.tornerex.yanting.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.beans.SerialThirdInfo;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.entity.Clickable;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements PlatformActionListener itself so authorize can register the activity as the listener;
 * its callbacks forward results to handlerLogin instead of starting the login directly.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.login_thir_qq)
    protected ImageView qq;
    @BindView(R.id.login_thir_wb)
    protected ImageView wb;
    @BindView(R.id.login_thir_wx)
    protected ImageView wx;

    @BindView(R.id.login_et_phone)
    protected CustomFontEditText etPhone;

    @BindView(R.id.login_et_code)
    protected CustomFontEditText etCode;

    @BindView(R.id.login_btn_code)
    protected CustomFontTextView btnCode;

    @BindView(R.id.login_btn_login)
    protected CustomFontTextView btnLogin;

    @BindView(R.id.agree_check)
    protected CheckBox agreeCheck;

    @BindView(R.id.content)
    protected CustomFontTextView content;

    /**
     * Countdown length in seconds. parseMsg adds one to time on each WHAT_TIMW tick and re-enables
     * the code button only when time exceeds 60, so the button stays disabled for about 61 ticks
     * after a code is sent.
     */
    private final int Time_Count = 60;
    /**
     * Created in onCreate, so parseMsg and getCode's callback rely on onCreate having run first.
     */
    private Handler handler;
    /**
     * Ticks elapsed since the last code request; getCode's success callback resets it to 0.
     */
    private int time;

    //获取验证码并发送登录请求 ---是否正在进行中
    private boolean isGettingCode;
    private boolean isLogining;

    /**
     * Non-cancelable dialog built in onCreate. The platform callbacks and handlerLogin dismiss it,
     * while login shows its progress through showProgress and closeProgress instead.
     */
    private ProgressDialog dialog;


    /**
     * What codes for handler; the MSG_AUTH_* codes below go only to handlerLogin.
     */
    private final int WHAT_TIMW = 901;
    private final int WHAT_TIMW_STOP = 902;
    private final int WHAT_LOGIN_THIRD = 903;


    /**
     * What codes for handlerLogin, sent from this activity's PlatformActionListener callbacks.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    /**
     * Set in thirdLoginClick and read later by getLoginParam, by the bindType on success and by
     * SerialThirdInfo on the 402 path, so it must still match the platform whose callback arrives.
     */
    private int openType;
    /**
     * Platform last chosen in thirdLoginClick; handlerLogin calls removeAccount on it after a
     * cancel or an error.
     */
    private Platform platform;

//    1表示微博，2表示微信，3表示QQ



    private final int CODE_REQUEST_BIND = 301;

    /**
     * Login error code that, for a third-party attempt, opens BindPhoneActivity under request code
     * CODE_REQUEST_BIND (301) instead of showing a failure toast.
     */
    private final int CODE_ERROR_THIRD = 402;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-thread handler for countdown ticks and WHAT_LOGIN_THIRD messages; every non-null
        // message goes to parseMsg.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    parseMsg(msg);
                }

            }
        };

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The title and the non-cancelable flag are set once here, and the same dialog is reused
        // for every authorization.
        dialog = new ProgressDialog(this);
        dialog.setTitle("登录中...");
        dialog.setCancelable(false);

        // Builds the clickable agreement text shown next to the checkbox.
        initRule();
        // Reports a visit to the login page, passing the stored phone number when someone is
        // already logged in. The last argument is "0" here and "1" in onDestroy.
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "登录", "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", "登录", "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "登录", "", "1");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", "登录", "", "1");
        }
    }

    @Override
    protected void initInject() {
        // ButterKnife.bind must come after setContentView, because the binding searches the
        // window's decor view for every annotated id and throws if one is missing.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from BindPhoneActivity (request 301) closes this screen, with
        // the same RESULT_OK that a direct login gives. A cancelled bind leaves the user on this
        // screen.
        if (requestCode == CODE_REQUEST_BIND && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.login_thir_qq, R.id.login_thir_wb, R.id.login_thir_wx})
    public void thirdLoginClick(View v) {
        // Tracking attributes: each branch adds one action-type pair before it sends the event.
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        if (agreeCheck.isChecked()) {
            //先勾选再进行第三方登录
            switch (v.getId()) {
                case R.id.login_thir_qq:
                    list.add(new Pair<String, String>("行为类型", "QQ登录"));
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, list);
                    // QQ is openType 3. It and platform are set before authorize, because the
                    // later callbacks read them.
                    openType = 3;
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);
                    break;
                case R.id.login_thir_wb:
                    list.add(new Pair<String, String>("行为类型", "微博登录"));
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, list);
                    openType = 1;
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);
                    break;
                case R.id.login_thir_wx:
                    list.add(new Pair<String, String>("行为类型", "微信登录"));
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, list);
                    openType = 2;
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);
                    break;
            }
        } else {
            // No platform is contacted until the agreement box is ticked.
            toast("请先阅读《用户协议》与《隐私政策》");
        }
    }

    /**
     * On a validation failure it only shows a toast; the buttons keep their current state.
     */
    @OnClick({R.id.login_img_back, R.id.login_btn_code, R.id.login_btn_login})
    public void loginClick(View v) {
        switch (v.getId()) {
            case R.id.login_img_back:
                finish();
                break;
            case R.id.login_btn_code:
                if (checkPhone()) {
                    getCode();
                }
                break;
            case R.id.login_btn_login:
                if (checkPhone() && checkCode()) {//检查电话号码和验证码是否输入规范 是的话就进行登录
                    ArrayList<Pair<String, String>> list = new ArrayList<>();
                    list.add(new Pair<String, String>("行为类型", "手机登录"));
                    AlnoniaWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, list);
                    // A null PlatformDb makes getLoginParam send the phone-and-code parameters.
                    login(null);
                }
                break;
        }
    }

    /**
     * Accepts an optional leading 0, then "1", then a digit from 1 to 9, then nine more digits.
     * "13812345678" and "013812345678" pass, while "10812345678" and "1381234567" fail.
     * String.matches must match the whole text, so spaces or a "+86" prefix are rejected.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || !etPhone.getText().toString().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(R.string.please_input_valued_phone);
            return false;
        }
        return true;
    }

    /**
     * Checks only that the code is non-empty; no length or digit check is made here.
     */
    private boolean checkCode() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            toast(R.string.please_input_code);
            return false;
        }
        return true;
    }

    /**
     * Disables the code button at once, so repeated taps cannot send more requests. Only the error
     * path re-enables it directly. On any server reply, successful or not, the countdown in
     * parseMsg re-enables it about 61 seconds later.
     */
    private synchronized void getCode() {
        btnCode.setEnabled(false);
        // Captured before the request so that the callbacks log the number that was actually sent,
        // even if the field is edited in the meantime.
        final String phone = etPhone.getText().toString();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phoneNumber",etPhone.getText().toString());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", map,
                new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult result) {
                        if (result != null && result.isSuccess()) {
                            // Logs the send attempt with action type 21 and the phone number; only
                            // the message text differs between success and failure.
                            SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码", "", "", phone);
                        } else {
                            SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码失败", "", "", phone);
                        }
                        // Starting from 0 gives each successful reply a full countdown.
                        time = 0;
                        handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                    }
                    @Override
                    public void onError(Throwable ex, String msg, int code) {
                        super.onError(ex, msg, code);
                        SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码失败", "", "", phone);
                        toast(R.string.get_verification_failed);
                        btnCode.setEnabled(true);
                    }
                });
    }


    /**
     * A non-null db means third-party login and sends the platform's avatar, id, name and
     * openType. A null db means phone login and sends the typed code and number. isOpenLogin is
     * always present, so login(null) yields {isOpenLogin=false, authCode=…, phoneNumber=…}.
     */
    private ArrayMap<String, Object> getLoginParam(PlatformDb db) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        boolean openLogin = db != null;
        map.put("isOpenLogin", openLogin);
        if (openLogin) {
            map.put("openAvatar", db.getUserIcon());
            map.put("openId", db.getUserId());
            map.put("openName", db.getUserName());
            map.put("openType", openType);
        } else {
            map.put("authCode", etCode.getText().toString());
            map.put("phoneNumber", etPhone.getText().toString());
        }
        JLog.e("getLoginParam", "----" + map.toString());
        return map;
    }


    /**
     * Used by both login paths. platformDb is handed to the callback as obj, so onSuc and onError
     * can tell a third-party attempt from a phone one.
     */
    private synchronized void login(PlatformDb platformDb) {
        btnLogin.setEnabled(false);
        // Read on the third-party path too, where the field may be empty; onError uses this to
        // choose which log call to make.
        final String phone = etPhone.getText().toString();
        ArrayMap<String, Object> map = getLoginParam(platformDb);
        showProgress("正在登录中...");
        NetUtils.getNetAdapter().postLogin(getOwnerName(), map,
                new AbsNetCallBack<FUsers>(FUsers.class, platformDb) {
                    @Override
                    public void onSuc(FUsers user) {
                        if (user != null) {
                            btnLogin.setEnabled(true);
                            // For a third-party login, a missing avatar from the server is filled
                            // from the platform's profile icon, and bindType records which
                            // platform was used.
                            if (obj != null && obj instanceof PlatformDb) {
                                if (TextUtils.isEmpty(user.getAvatar())) {
                                    PlatformDb data = (PlatformDb) obj;
                                    if (!TextUtils.isEmpty(data.getUserIcon())) {
                                        user.setAvatar(data.getUserIcon());
                                    }
                                }
                                user.setBindType(openType);
                            }
                            // The user is stored before the delayed finish, so the caller sees the
                            // logged-in state as soon as RESULT_OK arrives.
                            UserManager.getInstance().setUser(LoginActivity.this, user);
                            SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录成功", "", "");
                            StatisticsMainInit.appLogin(user.getPhoneNumber());
                            // Waits 1500 ms before it closes the progress, shows the success toast
                            // and finishes with RESULT_OK.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeProgress();
                                    toast(R.string.login_suc);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, String msg, int code) {
                        super.onError(ex, msg, code);
                        btnLogin.setEnabled(true);
                        // A phone login always has a non-empty number here, because checkPhone
                        // passed just before. An empty number therefore marks a third-party
                        // attempt, which is logged without a number.
                        if (TextUtils.isEmpty(phone)) {
                            SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录失败", "", "");
                        } else {
                            SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录失败", "", "", phone);
                        }
                        closeProgress();

                        JLog.e("code=" + code + " msg=" + msg + " ex=" + ex + "\n" + obj);
                        // A 402 on a third-party attempt opens the bind screen with the platform
                        // profile and openType. A 402 on a phone login does nothing more, and any
                        // other code shows a generic failure toast.
                        if (code == CODE_ERROR_THIRD) {
                            if (obj != null && obj instanceof PlatformDb) {
                                PlatformDb pdb = (PlatformDb) obj;
                                toBindPhone(SerialThirdInfo.from(pdb, openType));
                            }
                        } else {
                            toast("登录失败");
                        }
                    }
                });
    }

    /**
     * Passes the profile under the extra key "ex_third" and waits for the result that
     * onActivityResult handles.
     */
    private void toBindPhone(SerialThirdInfo info) {
        Intent mitt = new Intent(this, BindPhoneActivity.class);
        mitt.putExtra("ex_third", info);
        startActivityForResult(mitt, CODE_REQUEST_BIND);
    }


    /**
     * Each WHAT_TIMW tick first removes any pending tick, so at most one stays queued even if two
     * were sent. Ticks 1 to 60 update the label and schedule the next one; tick 61 restores the
     * text and enables the button. WHAT_LOGIN_THIRD runs login on the handler's thread, with the
     * PlatformDb taken from obj.
     */
    private void parseMsg(Message msg) {
        int what = msg.what;
        if (what == WHAT_TIMW) {
            handler.removeMessages(WHAT_TIMW);
            ++time;
            if (time > Time_Count) {
                btnCode.setText(R.string.get_agin);
                btnCode.setEnabled(true);
            } else {
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                // has_send_s receives the elapsed count, so the label counts up from 1 to 60
                // instead of down.
                btnCode.setText(String.format(getString(R.string.has_send_s), time));
            }
        } else if (what == WHAT_TIMW_STOP) {
            handler.removeMessages(WHAT_TIMW);
            btnCode.setEnabled(true);
        } else if (what == WHAT_LOGIN_THIRD) {
            if (msg.obj != null && msg.obj instanceof PlatformDb) {
                login((PlatformDb) msg.obj);
            }
        }
    }

    private void thirdLogin(String nameTag) {
        Platform platform = ShareSDK.getPlatform(nameTag);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform errorPlatform, int action, Throwable throwable) {
                JLog.e("login get error");
                if (throwable != null) throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                PlatformDb db = platform.getDb();
                if (db != null) {
                    JLog.e(db.exportData());
                    Message msg = handler.obtainMessage(WHAT_LOGIN_THIRD, db);
                    handler.sendMessage(msg);
                } else {
                    JLog.e("login failed the platform db is null");
                }
                JLog.e("map=" + res);
            }

            @Override
            public void onCancel(Platform cancelPlatform, int action) {

            }
        });
        platform.authorize();
    }


    /**
     * Clears any existing authorization first so that a new one is made, then registers this
     * activity and calls showUser(null). The result comes back through onComplete with
     * ACTION_USER_INFOR, or through onError or onCancel.
     */
    private void authorize(Platform plat) {
        // A null platform just returns: no callback follows and the dialog is left as it is.
        if (plat == null) {
            return;
        }
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        JLog.e("onComplete:" + platform.getName() + "  UserId:" + platform.getId());
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = platform;
            handlerLogin.sendMessage(msg);
            dialog.dismiss();
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        JLog.e(" ThirdLogin onError:" + platform.getName() + "  UserId:" + platform.getId()+ "MSG = "+throwable.getMessage()+"----"+ throwable.getLocalizedMessage());
        if (i == Platform.ACTION_USER_INFOR) {
            handlerLogin.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
        dialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dialog.dismiss();
        handlerLogin.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    /**
     * Built during construction, so it uses the looper of the thread that creates the activity.
     * Cancel and error clear the stored authorization of platform, and complete passes the
     * PlatformDb to login. Returning false lets Handler's own empty handleMessage run as well.
     */
    private Handler handlerLogin = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 取消授权
                case MSG_AUTH_CANCEL: {
                    platform.removeAccount(true);
                    Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;
                // 授权错误
                case MSG_AUTH_ERROR: {
                    platform.removeAccount(true);
                    Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;
                //授权成功
                case MSG_AUTH_COMPLETE: {
                    PlatformDb platDB = ((Platform) (msg.obj)).getDb();
                    login(platDB);
                }
                break;

            }
            return false;
        }
    });

    /**
     * Joins four strings and makes the second and the fourth clickable, opening
     * UserAgreementActivity with rule_type 0 and 1. The span bounds are sums of lengths: for parts
     * of length 5, 6, 1 and 6, the first span covers [5, 11) and the second [12, 18).
     */
    private void initRule() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.user_content4)
                + getResources().getString(R.string.user_agreement) + getResources().getString(R.string.user_content2)
                + getResources().getString(R.string.privacy_policy));
        spannableString.setSpan(new Clickable(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                intent.putExtra("rule_type", 0);
                startActivity(intent);
            }
        }, true), getResources().getString(R.string.user_content4).length(), getResources().getString(R.string.user_content4).length() +
                getResources().getString(R.string.user_agreement).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                intent.putExtra("rule_type", 1);
                startActivity(intent);
            }
        }, true), getResources().getString(R.string.user_content4).length() +
                getResources().getString(R.string.user_agreement).length() + getResources().getString(R.string.user_content2).length(),
                getResources().getString(R.string.user_content4).length() +
                        getResources().getString(R.string.user_agreement).length() + getResources().getString(R.string.user_content2).length() +
                        getResources().getString(R.string.privacy_policy).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the click spans set above.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
