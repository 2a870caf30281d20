/*
 * Logs in through the real screens, with the code the server stores for the phone. The first test
 * opens LoginActivity from Me's user name and rejects a short phone and a wrong code. It then logs
 * in with the code read back by sentCode and hands RESULT_OK to Me by hand. The second test checks
 * that WeChat login waits for the agreement box, opens the privacy link through its span, and
 * binds a phone for a third-party account built straight into BindPhoneActivity's intent. click is
 * shared by other tests.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerex.yanting.beans.SerialThirdInfo;
import com.tornerex.yanting.ui.activities.BindPhoneActivity;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.UserAgreementActivity;
import com.tornerex.yanting.ui.entity.Clickable;
import com.tornerex.yanting.utils.UserManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.sharesdk.framework.PlatformDb;

/**
 * Logging in from the Me tab with a phone number and the code that the stand-in stores for it (data/codes.json);
 * the gates before it (the phone's pattern, a wrong code, the agreement before a third-party login) and the phone
 * binding of a third-party account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The phone both tests log in with; MallTest and AnchorTest log in with it as user 10001.
     */
    private static final String PHONE = "13800000001";

    @BeforeClass
    public static void standIn() throws Exception {
        // Starts the server once for the class; the codes it stores for phones are what sentCode
        // reads back.
        StandIn.start();
    }

    @Test
    public void thePhoneAndItsStoredCodeLogInAndMeShowsTheUser() throws Exception {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.tab_4);
        TextView name = main.findViewById(R.id.mine_username);
        // Before any login, Me shows the login prompt in place of a name.
        assertEquals(main.getString(R.string.mine_login_tip), name.getText().toString());
        click(main, R.id.mine_username);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        EditText phone = login.findViewById(R.id.login_et_phone);
        EditText code = login.findViewById(R.id.login_et_code);

        // Ten digits fail the phone pattern, and click idles the looper, so the toast is there
        // without waiting.
        phone.setText("1380000000");
        click(login, R.id.login_btn_code);
        assertEquals(login.getString(R.string.please_input_valued_phone), ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        String stored = sentCode(login, PHONE);
        // Chooses a code that can never equal the stored one: 111111 if the stored one is 000000,
        // otherwise 000000.
        code.setText(stored.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_btn_login);
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt must leave no user logged in.
        assertFalse(UserManager.isLoginS());

        code.setText(stored);
        click(login, R.id.login_btn_login);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserManager.isLoginS());
        // Robolectric does not pass results between built activities, so the test hands Me the
        // result for the intent it started; Me then shows the name.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertEquals("盐亭用户", name.getText().toString());
    }

    @Test
    public void aThirdPartyLoginWaitsForTheAgreementWhoseLinksOpenAndAnUnboundAccountBindsAPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the agreement ticked, the WeChat button only toasts and starts nothing.
        click(login, R.id.login_thir_wx);
        assertEquals("请先阅读《用户协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        TextView rules = login.findViewById(R.id.content);
        Spanned text = (Spanned) rules.getText();
        // The agreement text carries one Clickable span per link. Only the span that starts where
        // 《隐私政策》 starts is clicked, and it opens the policy with rule_type 1.
        for (Clickable link : text.getSpans(0, text.length(), Clickable.class)) {
            if (text.getSpanStart(link) == text.toString().indexOf("《隐私政策》")) link.onClick(rules);
        }
        Intent policy = shadowOf(login).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("the privacy policy", 1, policy.getIntExtra("rule_type", 0));
        ((CheckBox) login.findViewById(R.id.agree_check)).setChecked(true);
        click(login, R.id.login_thir_wx);
        assertEquals("without the platform's app no account signs in", "授权失败", ShadowToast.getTextOfLatestToast());

        // The third-party account is built from a new PlatformDb, so no platform authorisation is
        // needed to reach the binding screen.
        Intent toBind = new Intent(login, BindPhoneActivity.class).putExtra("ex_third", SerialThirdInfo.from(new PlatformDb(), 2));
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.bind_phone)).setText(PHONE);
        ((EditText) bind.findViewById(R.id.bind_code)).setText(sentCode(bind, PHONE));
        click(bind, R.id.bind_submit);
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals(PHONE, UserManager.getInstance().getUser().getPhoneNumber());
    }

    /**
     * Asks for the phone's code on the screen and reads it where the stand-in stores it.
     */
    static String sentCode(Activity screen, String phone) throws Exception {
        // The path is relative to the module directory. Deleting the file first means a length
        // above zero can only come from this request, not from an older code.
        File codes = new File("../stubs/yanting-server/data/codes.json");
        codes.delete();
        // The get-code button differs by screen: login_btn_code on the login screen, bind_get_code
        // on binding.
        click(screen, screen instanceof LoginActivity ? R.id.login_btn_code : R.id.bind_get_code);
        waitFor(() -> codes.length() > 0);
        // The file is a JSON object keyed by phone; getString throws if no code was stored for
        // this phone.
        return new JSONObject(new String(Files.readAllBytes(codes.toPath()), "UTF-8")).getString(phone);
    }

    /**
     * Clicks the view, then runs the main looper's pending work, so posted UI updates and toasts
     * are visible to the next assertion.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
