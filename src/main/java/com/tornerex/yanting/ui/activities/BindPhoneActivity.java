/*
 * The typed phone number is checked before each request. One button asks the backend for an SMS
 * code. The other sends the third-party identity from the extra, the phone and the code as one
 * login. After a successful login the returned user is stored through UserManager, then the screen
 * closes with RESULT_OK.
 */
package com.tornerex.yanting.ui.activities;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.beans.SerialThirdInfo;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

/**
 * Binds a phone number to a third-party account that has none yet (extra ex_third): the phone's SMS code, then the
 * third-party login with the phone logs the user in; RESULT_OK tells the login screen.
 */
public class BindPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_bind_phone);
        new TitleUtils(this).useAndSetTxTitle(R.string.bind_phone);
        etPhone = findViewById(R.id.bind_phone);
        etCode = findViewById(R.id.bind_code);
        findViewById(R.id.bind_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bad number stops here with a toast, so no code request is sent.
                if (!checkPhone()) return;
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("phoneNumber", phone());
                NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", map,
                        new AbsNetCallBack<SingleResult>(SingleResult.class) {
                            // Success changes nothing on screen; only a failure is reported.
                            @Override
                            public void onSuc(SingleResult result) {
                            }

                            @Override
                            public void onError(Throwable ex, String msg) {
                                toast(R.string.get_verification_failed);
                            }
                        });
            }
        });
        findViewById(R.id.bind_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) bind();
            }
        });
    }

    private String phone() {
        return etPhone.getText().toString();
    }

    /**
     * The whole text must match: an optional 0, a 1 followed by a digit from 1 to 9, then nine
     * digits. For example, 13812345678 passes with 11 digits and 013812345678 passes with 12,
     * while 10812345678 fails because its second digit is 0.
     */
    private boolean checkPhone() {
        if (!phone().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(R.string.please_input_valued_phone);
            return false;
        }
        return true;
    }

    private void bind() {
        // The ex_third extra must hold the third-party info, since its fields are read directly
        // below.
        SerialThirdInfo info = (SerialThirdInfo) getIntent().getSerializableExtra("ex_third");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("isOpenLogin", true);
        map.put("openAvatar", info.getOpenAvatar());
        map.put("openId", info.getOpenId());
        map.put("openName", info.getOpenName());
        map.put("openType", info.getOpenType());
        map.put("phoneNumber", phone());
        // The code is sent as typed; only the phone is checked on this side.
        map.put("authCode", etCode.getText().toString());
        NetUtils.getNetAdapter().postLogin(getOwnerName(), map, new AbsNetCallBack<FUsers>(FUsers.class) {
            @Override
            public void onSuc(FUsers user) {
                UserManager.getInstance().setUser(BindPhoneActivity.this, user);
                toast(R.string.login_suc);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // On failure the screen stays open, so phone or code can be corrected and sent
                // again.
                toast(R.string.bind_phone_failed);
            }
        });
    }
}
