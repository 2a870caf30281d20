/*
 * Drives the account screens through Robolectric against the users, SMS codes and captchas that
 * StandIn keeps as JSON files under its data directory. Each test starts from StandIn.fresh() with
 * UserSession cleared, types into fields, clicks buttons, then waits on a toast, a popup or a
 * finishing activity. It checks the outcome twice: in UserSession, and by reading back users.json,
 * codes.json or captchas.json. The helpers type, logIn and smsCode share the view ids of the
 * login, register and find-password layouts, so a renamed id breaks several tests at once.
 */
package com.belvebex.zbmy.main;

import static com.belvebex.zbmy.main.StandIn.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.AuthenticationPhoneActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXFindPwdActivity;
import com.belvebex.zbmy.main.activity.NXUserCenterActivity;
import com.belvebex.zbmy.main.activity.NXUserModifyPwdActivity;
import com.belvebex.zbmy.main.activity.RegActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Register, log in, find and change the password, check the phone: the screens against the stand-in's users. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced before every test, so user() and smsCode() read only what the current test's
     * screens wrote.
     */
    private StandIn standIn;

    /**
     * Clears the session after each test as well, so a login made here is not seen by the next
     * test class that reads UserSession.
     */
    @After
    public void logOut() {
        UserSession.clearSession();
    }

    @Before
    public void loggedOut() throws Exception {
        // Gives each test its own data, and clears any session that an earlier test class left
        // behind.
        standIn = StandIn.fresh();
        UserSession.clearSession();
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException; setText replaces any
     * earlier text, so retyping a field needs no clearing.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Compares only with the latest toast, so an identical toast from an earlier step satisfies it
     * at once; the login loop resets ShadowToast for that reason.
     */
    private static void waitForToast(String text) throws InterruptedException {
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Re-reads users.json on every call and returns the first entry whose mobile matches exactly,
     * or null; optString gives "" for an entry without a mobile, so such an entry never matches,
     * and chained getString calls on a null result throw NullPointerException.
     */
    private JSONObject user(String mobile) throws Exception {
        JSONArray users = new JSONArray(Files.readString(standIn.data.resolve("users.json")));
        for (int i = 0; i < users.length(); i++) {
            if (mobile.equals(users.getJSONObject(i).optString("mobile"))) return users.getJSONObject(i);
        }
        return null;
    }

    /** Asks for an SMS code with the screen's button and reads what the stand-in stored for the mobile. */
    private String smsCode(Activity a, String mobile) throws Exception {
        type(a, R.id.reg_mobile_et, mobile);
        a.findViewById(R.id.getIdentifyingCode).performClick();
        StandIn.waitFor(() -> a.findViewById(R.id.identifyingCode).getVisibility() == View.VISIBLE
                && Files.exists(standIn.data.resolve("codes.json")));
        return new JSONObject(Files.readString(standIn.data.resolve("codes.json"))).getString(mobile);
    }

    private void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_pwd_et, password);
        // The same LoginActivity can be reused for several attempts, because type() overwrites
        // both fields each time.
        login.findViewById(R.id.login_submit_tv).performClick();
    }

    @Test
    public void registerWithTheStoredCodeThenLogInAndTheUserCentreShowsTheNameAndCoins() throws Exception {
        MainActivity main = StandIn.home();
        main.findViewById(R.id.content_frame).findViewById(R.id.headRight).performClick();
        // The user centre is built from the intent that the head button started, so it gets
        // whatever extras MainActivity put on it.
        ActivityController<NXUserCenterActivity> centre = Robolectric.buildActivity(NXUserCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TextView account = centre.get().findViewById(R.id.account_tv);
        // While logged out, the account line reads 立即登录, and clicking it is what opens
        // LoginActivity.
        assertEquals("立即登录", account.getText().toString());
        account.performClick();
        LoginActivity login = opened(centre.get(), LoginActivity.class);
        login.findViewById(R.id.registration).performClick();
        RegActivity reg = opened(login, RegActivity.class);

        String mobile = "13900000002";
        type(reg, R.id.reg_yzm_et, smsCode(reg, mobile));
        type(reg, R.id.reg_pwd_et, "abc123");
        // The re-entered password differs by one character (abc123 against abc124), so the first
        // submit must be refused with a toast; the assert follows the click directly, without
        // waiting.
        type(reg, R.id.reg_repwd_et, "abc124");
        ((CheckBox) reg.findViewById(R.id.checkBox_agree)).setChecked(true);
        reg.findViewById(R.id.reg_submit_tv).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.reg_repwd_et, "abc123");
        reg.findViewById(R.id.reg_submit_tv).performClick();
        // Success shows as a popup whose title view reads 注册成功, not as a toast; the null checks
        // cover the time before that popup exists.
        StandIn.waitFor(() -> {
            PopupWindow popup = shadowOf(reg.getApplication()).getLatestPopupWindow();
            TextView title = popup == null ? null : popup.getContentView().findViewById(R.id.title);
            return title != null && "注册成功".equals(title.getText().toString());
        });
        // The stored password equals the typed one, abc123.
        assertEquals("abc123", user(mobile).getString("password"));

        // Logs in on the LoginActivity still under the register screen, using the mobile as the
        // account name.
        logIn(login, mobile, "abc123");
        StandIn.waitFor(() -> {   // the user name is still the mobile: a prompt offers to set it
            PopupWindow popup = shadowOf(reg.getApplication()).getLatestPopupWindow();
            return popup != null && popup.getContentView().findViewById(R.id.botton_ok) != null;
        });
        // Cancelling the set-name prompt is what lets the login screen finish with the session
        // kept.
        shadowOf(reg.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.botton_cancle).performClick();
        assertTrue(login.isFinishing());
        assertTrue(UserSession.isLoggedIn());

        // Cycling the user centre through pause, stop, restart and resume runs its resume path
        // again, so it shows the user who is now logged in.
        centre.pause().stop().restart().start().resume();
        TextView coins = centre.get().findViewById(R.id.cb_num_tv);
        // startsWith leaves room for text after the number 100.
        StandIn.waitFor(() -> coins.getText().toString().startsWith("100"));
        System.out.println("user centre: " + account.getText() + ", " + coins.getText());
        // account is the TextView fetched before the login; it now shows the mobile, because no
        // user name was set.
        assertEquals(mobile, account.getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedAndThreeWrongPasswordsBringTheCaptcha() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_submit_tv).performClick();
        // An empty submit is refused at once, without a reply from StandIn.
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // Each attempt gives the same toast text, so reset makes waitForToast wait for this
            // attempt's toast instead of matching the previous one.
            ShadowToast.reset();
            logIn(login, "13800000001", "wrong");
            waitForToast("用户名或密码错误");
        }
        // After three failures, even the right password (123456) brings the captcha row instead of
        // a login, and StandIn writes captchas.json.
        logIn(login, "13800000001", "123456");
        StandIn.waitFor(() -> standIn.data.resolve("captchas.json").toFile().exists()
                && login.findViewById(R.id.linearLayout_yzm).getVisibility() == View.VISIBLE);
        assertFalse(UserSession.isLoggedIn());

        type(login, R.id.login_yzm_et, "x");
        login.findViewById(R.id.login_submit_tv).performClick();
        waitForToast("验证码错误");
        // captchas.json is an object, and its first value is taken; this works because only one
        // captcha has been issued in this test.
        JSONObject captchas = new JSONObject(Files.readString(standIn.data.resolve("captchas.json")));
        type(login, R.id.login_yzm_et, captchas.getString(captchas.keys().next()));
        login.findViewById(R.id.login_submit_tv).performClick();
        StandIn.waitFor(login::isFinishing);
        assertEquals("小绵羊", UserSession.getUser().userName);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndThenChangedWithTheOldOne() throws Exception {
        // The find-password screen reuses the register layout's field ids, so smsCode and type
        // work on it unchanged.
        NXFindPwdActivity find = Robolectric.buildActivity(NXFindPwdActivity.class).setup().get();
        String code = smsCode(find, "13800000001");
        type(find, R.id.reg_pwd_et, "654321");
        type(find, R.id.reg_repwd_et, "654321");
        // Appending 0 makes the code wrong; the refusal shows as a popup, and any popup counts.
        type(find, R.id.reg_yzm_et, code + "0");
        find.findViewById(R.id.submit_tv).performClick();
        StandIn.waitFor(() -> shadowOf(find.getApplication()).getLatestPopupWindow() != null);
        type(find, R.id.reg_yzm_et, code);
        find.findViewById(R.id.submit_tv).performClick();
        StandIn.waitFor(find::isFinishing);

        // A new LoginActivity accepting 654321 proves that the reset replaced the password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800000001", "654321");
        StandIn.waitFor(login::isFinishing);
        NXUserModifyPwdActivity modify = Robolectric.buildActivity(NXUserModifyPwdActivity.class).setup().get();
        type(modify, R.id.old_pwd_et, "123456");
        type(modify, R.id.new_pwd_et, "abcdef");
        type(modify, R.id.new_repwd_et, "abcdef");
        modify.findViewById(R.id.submit_tv).performClick();
        // The pre-reset password 123456 is now the wrong old password.
        waitForToast("旧密码错误");
        type(modify, R.id.old_pwd_et, "654321");
        modify.findViewById(R.id.submit_tv).performClick();
        StandIn.waitFor(modify::isFinishing);
        // users.json holds the changed password as typed.
        assertEquals("abcdef", user("13800000001").getString("password"));
    }

    @Test
    public void thePhoneCheckWithTheSmsCodeAndPasswordMarksTheMobileChecked() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logs in as 13800000001 but checks another number, 13800000009; the mark must land on
        // that number's entry and in the session.
        logIn(login, "13800000001", "123456");
        StandIn.waitFor(login::isFinishing);
        AuthenticationPhoneActivity check = Robolectric.buildActivity(AuthenticationPhoneActivity.class).setup().get();
        String code = smsCode(check, "13800000009");
        type(check, R.id.reg_yzm_et, code);
        type(check, R.id.reg_password_et, "123456");
        check.findViewById(R.id.submit_tv).performClick();
        StandIn.waitFor(check::isFinishing);
        assertEquals("1", user("13800000009").getString("mobile_checked"));
        assertEquals("1", UserSession.getUser().mobile_checked);
    }
}
