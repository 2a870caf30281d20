/*
 * Screen where a logged-in user enters a code and submits it to the server. A click on submit
 * rejects empty input, then upLoadInvitationCode closes the keyboard, shows a progress dialog and
 * picks one of two requests by the code's suffix. Both requests use the same callback shape. On
 * success it shows a toast and finishes the activity. A failed result or an error shows a toast,
 * and onEnd closes the progress. Without a logged-in user, no request is sent.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiongbull.jlog.JLog;
import com.mob.tools.utils.DeviceHelper;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.KeyBoardUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

public class InvitationCodeActivity extends BaseActivity {

    /**
     * Filled in by the generated view binding, so it is null before binding and again after
     * unbind.
     */
    @BindView(R.id.invitation_code_number)
    protected CustomFontEditText invitation_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the shared title bar with back enabled and the logo turned off.
        new TitleUtils(this)
                .setBackVisible(true)
                .setLogo(false);
    }

    @Override
    protected void initInject() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // views and throws if invitation_code_number or the submit button is missing.
        setContentView(R.layout.activity_invitation_code);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.invitation_code_submit)
    public void submitClick(View v) {
        // Only an empty string stops the submit. Whitespace-only input such as two spaces has
        // length 2 and is submitted unchanged.
        String s = invitation_code.getText().toString();
        if (s == null || s.length() == 0) {
            toast("请输入邀请码");
            return;
        }
        upLoadInvitationCode(s);
    }


    private void upLoadInvitationCode(String number) {
        KeyBoardUtils.closeKeyboard(this);
        // Every path below must end in closeProgress: either the network callbacks or the explicit
        // call in the no-user branches.
        showProgress(getString(R.string.being_submit), false);
        // One parameter map per submit; ArrayMap suits the three or four small entries sent.
        ArrayMap<String, Object> map = new ArrayMap<>();

        // codes ending in "XO" go through the invitation-code check, others are account invites
        if (number.endsWith("XO")) {
            // Without a user, the progress shown above is closed on this path and a toast is
            // shown.
            if (UserManager.getInstance().getUser() != null) {
                // For example, "AB12XO" is sent here with the user's phone number as userId and
                // the user's token. Lower-case "ab12xo" fails endsWith and takes the
                // account-invite branch.
                map.put("inviteCode", number);
                map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
                map.put("token", UserManager.getInstance().getUser().getToken());
                NetUtils
                        .getNetAdapter()
                        .checkInvitationCode(getOwnerName(), map, new AbsNetCallBack<SingleResult>(null) {
                            @Override
                            public void onSuc(SingleResult singleResult) {
                                // The body counts as a success only when it is non-null and
                                // isSuccess is true, and only then is the screen finished.
                                // Otherwise the user stays on the screen to retry.
                                closeProgress();
                                if (singleResult != null && singleResult.isSuccess()) {
                                    toast(getString(R.string.submit_success));
                                    finish();
                                } else {
                                    toast(R.string.submit_failed);
                                }
                            }

                            @Override
                            public void onError(Throwable e, String message) {
                                // The base handler runs first. A stack trace is printed only when
                                // a throwable is present, and a non-empty server message replaces
                                // the generic failure toast. The activity is not finished on
                                // error.
                                super.onError(e, message);
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                toast(TextUtils.isEmpty(message) ? "提交失败" : message);
                            }

                            @Override
                            public SingleResult doInBackground(SingleResult o) {
                                // Passes the parsed result through unchanged.
                                return super.doInBackground(o);
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                // Closes the progress after the base class's own end handling,
                                // whatever the outcome.
                                closeProgress();
                            }
                        });
            } else {
                closeProgress();
                toast("登录失效，请先登录");
            }
        } else {

            if (UserManager.getInstance().getUser() != null) {
                // The device id comes from DeviceHelper. When that is empty, the ANDROID_ID
                // setting is read instead, and the chosen value is logged and sent as deviceId.
                String did = DeviceHelper.getInstance(this).getDeviceId();
                if (TextUtils.isEmpty(did)) {
                    did = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                JLog.e("did=" + did);
                map.put("deviceId", did);
                map.put("inviteCode", number);
                map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
                // siteId is a fixed value sent with every account invite.
                map.put("siteId", "405");
                // Uses the generic postGetSingle with the action name "sendAccountInvite". Its
                // callbacks mirror the branch above, including finishing only on success.
                NetUtils
                        .getNetAdapter()
                        .postGetSingle(getOwnerName(), "sendAccountInvite", map, new AbsNetCallBack<SingleResult>(null) {
                            @Override
                            public void onSuc(SingleResult singleResult) {
                                closeProgress();
                                if (singleResult != null && singleResult.isSuccess()) {
                                    toast(getString(R.string.submit_success));
                                    finish();
                                } else {
                                    toast(R.string.submit_failed);
                                }
                            }

                            @Override
                            public void onError(Throwable e, String message) {
                                super.onError(e, message);
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                toast(TextUtils.isEmpty(message) ? "提交失败" : message);
                            }

                            @Override
                            public SingleResult doInBackground(SingleResult o) {
                                return super.doInBackground(o);
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                closeProgress();
                            }
                        });
            } else {
                // As in the other branch, the progress dialog is closed when no user is logged
                // in.
                closeProgress();
                toast("登录失效，请先登录");
            }
        }


    }


}
