/*
 * Covers the login flows in Robolectric against a shared backend. A guarded like opens the login
 * page. The tests also run password, SMS-code, one-key and third-party login, a registration
 * through password, nickname and interests, a screen rebuild, and a password reset. SMS codes are
 * read straight from the backend's codes.json, and results are checked both through UserSaved and
 * by asking the backend over HTTP. Helpers count a fragment only once its view exists and wait for
 * buttons to become enabled before tapping, since validation and loads are asynchronous. Each test
 * starts a new process with a cleared key-value store, so no user is logged in at the start.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.newsHome;
import static com.welmenia.media.NewsColumnsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.center.ui.activity.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.welmenia.media.center.ui.fragment.AccountLoginFragment;
import com.welmenia.media.center.R;
import com.welmenia.media.center.ui.fragment.EditUserInfoFragment;
import com.welmenia.media.center.ui.fragment.InterestFragment;
import com.welmenia.media.center.ui.fragment.LoginFragment;
import com.welmenia.media.center.ui.fragment.PhoneLoginFragment;
import com.welmenia.media.center.ui.fragment.SetPasswordFragment;
import com.welmenia.media.center.ui.fragment.VerifyPhoneFragment;
import com.welmenia.media.global.GlobalConfig;
import com.welmenia.media.utils.UserSaved;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.nio.file.Files;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Job 9: a logged-out user's guarded action (a like) opens the login page; logging in with the stand-in's account
 * (stubs/media-server/data/users.json) saves the user and the like goes on to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LoginTest {
    /**
     * Set by each test's process start; loginPage reads started intents from this application's
     * shadow.
     */
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, so all tests share one backend and its data files.
        Backend.start();
    }

    @Before
    public void process() {
        // Cleared before the process starts, so UserSaved begins every test logged out.
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    /** The news column "headlines" of the stand-in, its one item showing. */
    static FragmentActivity headlines() {
        // A subType 1 news column on node headlines, built through the shared tab and newsHome
        // helpers.
        FragmentActivity list = newsHome(tab("{\"title\":\"头条\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"headlines\",\"subType\":\"1\"}"));
        // The list loads asynchronously, so the helper returns only once a like strip is on
        // screen.
        waitFor("the headline's like button", () -> likeButton(list) != null);
        return list;
    }

    /** The like button of the list's first item with a like strip. */
    static View likeButton(FragmentActivity list) {
        View decor = list.getWindow().getDecorView();
        // findViewById returns the first match in tree order, which is the first list item that
        // has a like strip.
        return decor.findViewById(id(decor, "ll_like"));
    }

    /** The login page that the app asked to open. */
    LoginActivity loginPage() {
        // Takes the next intent queued since the last read; if nothing asked to start, this is
        // null and getComponent fails.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Builds the page from that same intent, so any extras it carries reach LoginActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor("the login page", () -> page(login, LoginFragment.class) != null);
        return login;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // Only fragments whose view exists count, so one that is added but not yet created returns
        // null and keeps waitFor polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    static View view(Fragment page, String name) {
        // requireView throws if the fragment has no view, for example after it has been removed.
        return page.requireView().findViewById(id(page.requireView(), name));
    }

    /** Types the phone and password on the password page, agrees to the rules and taps log in. */
    static void passwordLogin(LoginActivity login, String phone, String password) {
        // The password form is the second tab of the login page's tab layout.
        View tabs = view(page(login, LoginFragment.class), "tab_layout");
        ((TabLayout) tabs).getTabAt(1).select();
        waitFor("the password page", () -> page(login, AccountLoginFragment.class) != null);
        AccountLoginFragment account = page(login, AccountLoginFragment.class);
        ((TextView) view(account, "login_et_phone")).setText(phone);
        ((TextView) view(account, "et_psaaword")).setText(password);
        ((CheckBox) view(account, "agree_check")).setChecked(true);
        // The button becomes enabled only after the fields and the agreement are filled, so the
        // helper waits instead of clicking at once.
        waitFor("the login button", () -> view(account, "btn_login").isEnabled());
        view(account, "btn_login").performClick();
    }

    /** The stand-in's statistics of a content, asked for as the saved user. */
    static JsonObject statistics(String contentId) throws Exception {
        // The media.server property gives the backend base and must end with a slash, because the
        // path is appended without one. The token header makes the request as the saved user, and
        // the body is a JSON array with the one content id.
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("media.server") + "api/interact/client/interaction/interactiveStatisticsList"))
                .header("token", UserSaved.getToken()).header("tenant", "a0723")
                .POST(HttpRequest.BodyPublishers.ofString("[\"" + contentId + "\"]"))
                .build();
        // Sent synchronously on the test thread, so the result reflects the backend's state at
        // this moment.
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Reads data[0].contentInteractVO; a missing or empty data array throws, which the like
        // wait turns into a failure.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("contentInteractVO");
    }

    @Test
    public void likeLoggedOutOpensLoginAndThePasswordLoginLetsTheLikeThrough() throws Exception {
        FragmentActivity list = headlines();
        likeButton(list).performClick();
        LoginActivity login = loginPage();
        // The tap alone opened the login page without logging anyone in.
        assertFalse(UserSaved.isLogin());

        passwordLogin(login, "13800000000", "reader123");
        // The login page finishing marks a successful login.
        waitFor("the login", () -> login.isFinishing());
        assertEquals("读者", UserSaved.getNickName());
        // The like goes to the backend only after the login, so it is polled. Checked exceptions
        // from the request are rethrown as AssertionError because the lambda cannot throw them.
        waitFor("the like", () -> {
            try {
                return statistics("h1").get("isLike").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Read in a fresh request after isLike is true, so the count includes this like.
        assertEquals(21, statistics("h1").get("likeCount").getAsInt());
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessage() {
        likeButton(headlines()).performClick();
        LoginActivity login = loginPage();
        passwordLogin(login, "13800000000", "wrong1");
        // Another toast (a points award) may come after the refusal: wait for the refusal itself.
        waitFor("the refusal", () -> ShadowToast.showedCustomToast("账号或密码错误", android.R.id.message));
        // After a refusal no user is saved and the page stays open for another try.
        assertFalse(UserSaved.isLogin());
        assertFalse(login.isFinishing());
    }

    /** The SMS code that the stand-in last issued for the phone and purpose (its codes.json). */
    static String issuedCode(String type, String phone) {
        // The code is written only after the backend handles the request. Read or parse errors,
        // such as an absent file, count as "not yet" and keep polling.
        waitFor("the SMS code", () -> {
            try {
                // Keys join purpose and phone with a colon, for example login:<phone> or
                // register:<phone>.
                return JsonParser.parseString(Files.readString(Backend.data().resolve("codes.json"))).getAsJsonObject().has(type + ":" + phone);
            } catch (Exception e) {
                return false;
            }
        });
        try {
            // Read again after the wait; any failure now is a real error and fails the test.
            return JsonParser.parseString(Files.readString(Backend.data().resolve("codes.json"))).getAsJsonObject().get(type + ":" + phone).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void type(Fragment page, String name, String text) {
        ((TextView) view(page, name)).setText(text);
    }

    static void tap(Fragment page, String name) {
        // Waits until the view is enabled, because a tap on a disabled button would be ignored.
        waitFor(name + " enabled", () -> view(page, name).isEnabled());
        view(page, name).performClick();
    }

    static String latestToast() {
        // Throws if no toast has shown yet, so callers that may run first check getLatestToast
        // beforehand.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void phoneLoginWithTheIssuedCode() {
        // Built without an intent, the login page opens on the code tab, which the wait for
        // PhoneLoginFragment relies on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the code page", () -> page(login, PhoneLoginFragment.class) != null);
        PhoneLoginFragment phone = page(login, PhoneLoginFragment.class);
        type(phone, "login_et_phone", "13800000000");
        // Asking for a code makes the backend record it, which issuedCode then waits for.
        tap(phone, "login_btn_code");
        type(phone, "login_et_code", issuedCode("login", "13800000000"));
        ((CheckBox) view(phone, "agree_check")).setChecked(true);
        tap(phone, "btn_login");
        waitFor("the login", login::isFinishing);
        // Code login saves the phone, so the saved phone is the check here instead of the
        // nickname.
        assertEquals("13800000000", UserSaved.getPhone());
    }

    /** The login page, built anew by the system (a turn of the screen) on its password page, still logs in. */
    @Test
    public void theLoginPageBuiltAnewStillLogsIn() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor("the login page", () -> page(controller.get(), LoginFragment.class) != null);
        ((TabLayout) view(page(controller.get(), LoginFragment.class), "tab_layout")).getTabAt(1).select();
        waitFor("the password page", () -> page(controller.get(), AccountLoginFragment.class) != null);
        // recreate destroys and rebuilds the activity with its saved state, as a rotation would.
        // get then returns the new instance, so login is read only afterwards.
        controller.recreate();
        LoginActivity login = controller.get();
        waitFor("the login page again", () -> page(login, LoginFragment.class) != null);
        TabLayout tabs = (TabLayout) view(page(login, LoginFragment.class), "tab_layout");
        // Prints the rebuilt page's tab labels to the run log; nothing asserts them.
        System.out.println("Login page built anew shows: " + tabs.getTabAt(0).getText() + " | " + tabs.getTabAt(1).getText());
        passwordLogin(login, "13800000000", "reader123");
        waitFor("the login", login::isFinishing);
        assertEquals("读者", UserSaved.getNickName());
    }

    @Test
    public void aNewPhoneRegistersWithANicknameAndTwoInterests() throws Exception {
        // nextInt(89_999_999) plus 10,000,000 gives 10,000,000 to 99,999,998, so the number always
        // has 11 digits and differs between runs.
        String number = "139" + (10_000_000 + new java.util.Random().nextInt(89_999_999));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the code page", () -> page(login, PhoneLoginFragment.class) != null);
        view(page(login, PhoneLoginFragment.class), "tv_register").performClick();
        waitFor("the register page", () -> page(login, VerifyPhoneFragment.class) != null);
        VerifyPhoneFragment verify = page(login, VerifyPhoneFragment.class);
        type(verify, "login_et_phone", number);
        tap(verify, "login_btn_code");
        type(verify, "login_et_code", issuedCode("register", number));
        tap(verify, "btn_login");

        waitFor("the password page", () -> page(login, SetPasswordFragment.class) != null);
        SetPasswordFragment password = page(login, SetPasswordFragment.class);
        type(password, "tv_first_pw", "abc123");
        type(password, "tv_second_pw", "abc123");
        tap(password, "bt_next");

        waitFor("the user info page", () -> page(login, EditUserInfoFragment.class) != null);
        EditUserInfoFragment info = page(login, EditUserInfoFragment.class);
        // A one-character nickname is refused, with the tips toast checked below.
        type(info, "et_nick_name", "小");
        tap(info, "bt_next");
        // Compared with the app's own string resource, so the check follows any change to that
        // text.
        assertEquals(app.getString(R.string.txt_nickname_tips), latestToast());
        type(info, "et_nick_name", "小明");
        Thread.sleep(600); // a second tap on the same button counts after the click throttle's 500 ms
        tap(info, "bt_next");

        waitFor("the interests", () -> page(login, InterestFragment.class) != null
                && ((ViewGroup) view(page(login, InterestFragment.class), "id_flowlayout")).getChildCount() == 5);
        ViewGroup tags = (ViewGroup) view(page(login, InterestFragment.class), "id_flowlayout");
        tags.getChildAt(1).performClick();
        tags.getChildAt(3).performClick();
        tap(page(login, InterestFragment.class), "bt_next");
        // The page finishing after the interests marks the end of registration.
        waitFor("the registered user", login::isFinishing);
        assertEquals("小明", UserSaved.getNickName());
        assertEquals(number, UserSaved.getPhone());
    }

    /** With one-key login on, a guarded action logs in the user whose number the SIM (the stand-in's) has. */
    @Test
    public void oneKeyLoginLogsInTheSimsUser() {
        // The one-key login reads the phone from this system property; finally clears it so later
        // tests see none.
        System.setProperty("jverification.phone", "13800000000");
        try {
            // Turns one-key login on by reflection on the object that getGlobalConfigOf returns.
            Object params = ReflectionHelpers.callInstanceMethod(GlobalConfig.getInstance(), "getGlobalConfigOf");
            ReflectionHelpers.setField(params, "useOneKeyLogin", true);
            likeButton(headlines()).performClick();
            waitFor("the one-key login", UserSaved::isLogin);
            assertEquals("读者", UserSaved.getNickName());
            // No activity was asked to start, so the login page was skipped entirely.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.clearProperty("jverification.phone");
        }
    }

    /** WeChat's stand-in signs in the account that the stand-in's user has bound. */
    @Test
    public void wechatLoginLogsInTheBoundUser() {
        // The third-party login reads this user id, which is bound to the backend's reader
        // account; finally clears it.
        System.setProperty("sharesdk.Wechat.userId", "wx-reader");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            waitFor("the login page", () -> page(login, LoginFragment.class) != null);
            RecyclerView platforms = (RecyclerView) view(page(login, LoginFragment.class), "third_login");
            // Platform rows bind after layout, so the wait ensures at least one exists before the
            // first is tapped.
            waitFor("the platforms", () -> platforms.getChildCount() > 0);
            platforms.getChildAt(0).performClick();
            waitFor("the login", login::isFinishing);
            assertEquals("读者", UserSaved.getNickName());
        } finally {
            System.clearProperty("sharesdk.Wechat.userId");
        }
    }

    /** A forgotten password is set anew with the phone's code (two different entries are refused), then logs in. */
    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the login page", () -> page(login, LoginFragment.class) != null);
        ((TabLayout) view(page(login, LoginFragment.class), "tab_layout")).getTabAt(1).select();
        waitFor("the password page", () -> page(login, AccountLoginFragment.class) != null);
        // The forget link leads to the same phone-check page that registration uses.
        view(page(login, AccountLoginFragment.class), "tv_forget").performClick();
        waitFor("the phone check", () -> page(login, VerifyPhoneFragment.class) != null);
        VerifyPhoneFragment verify = page(login, VerifyPhoneFragment.class);
        type(verify, "login_et_phone", "13800000000");
        tap(verify, "login_btn_code");
        // The purpose key is forgetPwd, so only a code issued for a reset is read.
        type(verify, "login_et_code", issuedCode("forgetPwd", "13800000000"));
        tap(verify, "btn_login");

        waitFor("the password page", () -> page(login, SetPasswordFragment.class) != null);
        SetPasswordFragment password = page(login, SetPasswordFragment.class);
        type(password, "tv_first_pw", "reader123");
        // The two entries differ on purpose, so bt_next must refuse them with the mismatch toast.
        type(password, "tv_second_pw", "reader124");
        tap(password, "bt_next");
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && latestToast().equals("两次输入的密码不一致"));
        type(password, "tv_second_pw", "reader123");
        Thread.sleep(600); // a second tap on the same button counts after the click throttle's 500 ms
        tap(password, "bt_next");
        // Both reset pages gone means the flow has returned to the login fragments.
        waitFor("back on the login page", () -> page(login, SetPasswordFragment.class) == null && page(login, VerifyPhoneFragment.class) == null);

        // Logs in with the newly set password, showing that the reset reached the backend.
        passwordLogin(login, "13800000000", "reader123");
        waitFor("the login", login::isFinishing);
    }
}
