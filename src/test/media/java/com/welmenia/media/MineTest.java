/*
 * Tests the mine tab, the settings screens and the password change under Robolectric, each from a
 * fresh process. next builds the activity named by the next recorded intent, and logIn drives a
 * LoginActivity to a finished login, which MallTest and MyCommentsTest reuse. loginCode bypasses
 * the app and posts a password login straight to the server at the media.server system property,
 * returning the code field of its JSON answer. The password test uses it to check what the server
 * accepts after the change, and it reads the SMS code from codes.json in Backend.data.
 */
package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.LoginTest.passwordLogin;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.texts;
import static com.welmenia.media.NewsDetailTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonParser;
import com.welmenia.media.center.ui.activity.ConfigActivity;
import com.welmenia.media.center.ui.activity.LoginActivity;
import com.welmenia.media.center.ui.activity.SettingsActivity;
import com.welmenia.media.main.ui.activitys.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Jobs 10 and 11: the mine tab of a stand-in user (stubs/media-server/data/users.json) shows his name, points and the
 * tenant's functions (mine.json), each opening its screen; a password changed in settings with the SMS code is the
 * one the stand-in then accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MineTest {
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void process() {
        ShadowMMKV.reset();
        app = Harness.startProcess();
    }

    /** The next screen the app asked for, opened as Android would. */
    <T extends Activity> T next(Class<T> type) {
        // Unlike MallTest's start this does not wait, so callers wait first when a screen opens
        // after the tap returns.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void logIn(LoginActivity login, String phone, String password) {
        // Waits for the password login fragment before typing, and takes the login as done once
        // LoginActivity finishes; a rejected password keeps it open, so the wait is not met.
        waitFor("the login page", () -> LoginTest.page(login, com.welmenia.media.center.ui.fragment.LoginFragment.class) != null);
        passwordLogin(login, phone, password);
        waitFor("the login", login::isFinishing);
    }

    /** The stand-in's answer code to a password login. */
    static int loginCode(String phone, String password) throws Exception {
        // The URL is the property's value with the path appended directly, so the property has to
        // end with a slash.
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("media.server") + "api/oauth/client/anno/accountLogin"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}")).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        // Only the answer's code field is returned: the password test expects 400 for the old
        // password and 0 for the new one.
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    /**
     * Logged out, the mine tab shows the login prompt; after a login through it the page shows the
     * user's name, points and functions, and the first two function rows dial a number and open
     * the feedback screen.
     */
    @Test
    public void theMineTabShowsTheUsersNamePointsAndFunctionsEachOpeningItsScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor("the bottom tabs", () -> main.getMNavigationController() != null);
        LinearLayout bar = (LinearLayout) view(main, "navigation");
        // The bar's fourth child is the mine tab, shown as pager item 3.
        bar.getChildAt(3).performClick();
        ViewPager2 pager = (ViewPager2) view(main, "view_pager2");
        waitFor("the mine tab", () -> pager.getCurrentItem() == 3 && view(main, "userNameTextView") != null);
        // Before the login the name label shows the login prompt.
        assertEquals("点击登录", ((TextView) view(main, "userNameTextView")).getText().toString());

        // Tapping the login area records a LoginActivity start, which is built from that intent
        // and logged in.
        view(main, "loginRoot").performClick();
        logIn(next(LoginActivity.class), "13800000000", "reader123");
        shadowOf(app).getNextStartedActivity(); // the guarded tap goes on to the user's details once logged in
        // MainActivity is paused and resumed after the login, so its resume runs with a user
        // logged in.
        controller.pause().resume();
        View scroll = view(main, "userNameTextView"); // the mine page's scroll view (the services page has one too)
        while (scroll.getId() != id(scroll, "scrollView")) scroll = (View) scroll.getParent();
        // Copied to a final variable, because the lambda below can't capture scroll, which the
        // loop reassigns.
        View page = scroll;
        String points = "积分：" + ShopShareAndPushTest.points(); // 120, and what earlier tests earned in this run
        // All four texts must appear somewhere on the page, and the points text must match
        // exactly, colon included.
        waitFor("the user's page", () -> texts(page).containsAll(List.of("读者", points, "联系我们", "意见反馈")));
        System.out.println("Mine tab shows: " + String.join(" | ", texts(page)));

        RecyclerView list = (RecyclerView) view(main, "recycleView");
        // Child 0 must give a dial intent with the tenant's number; ACTION_DIAL only opens the
        // dialer and places no call.
        list.getChildAt(0).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08161234567", dial.getDataString());
        // Child 1 must start the feedback activity, checked by class name only.
        list.getChildAt(1).performClick();
        assertEquals("com.welmenia.media.center.ui.activity.UserFeedbackActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A long press on 关于我们 opens the configuration page with the device code and the tenant. */
    @Test
    public void aLongPressOnAboutOpensTheConfigurationPage() {
        SigningInfo signing = new SigningInfo(); // a device's package is always signed, Robolectric's is not
        // The signature is set so the package has signing info for the app to read.
        shadowOf(signing).setSignatures(new Signature[]{new Signature("30820122")});
        // It is set on the package manager's own record of the app, so the app's lookups of its
        // own package see it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        view(settings, "about_settings_root").performLongClick();
        // The long press starts the configuration page, and the wait covers a start recorded after
        // the press returns.
        waitFor("the configuration page", () -> shadowOf(app).peekNextStartedActivity() != null);
        ConfigActivity config = next(ConfigActivity.class);
        // The device code only needs to be non-empty, while the tenant code must match exactly.
        waitFor("the device code", () -> ((TextView) view(config, "device_code")).getText().length() > 0);
        assertEquals("a0723", ((TextView) view(config, "tenant_code")).getText().toString());
    }

    /** Without a stored phone the password page opens with an empty number, and next asks for the phone. */
    @Test
    public void thePasswordPageWithoutAStoredPhoneAsksForThePhone() {
        // Built directly rather than from settings, so the page is given no phone.
        Activity verify = Robolectric.buildActivity(com.welmenia.media.center.ui.activity.UpdatePwdActivity.class).setup().get();
        assertEquals("", ((TextView) view(verify, "login_et_phone")).getText().toString());
        view(verify, "bt_next").performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
        System.out.println("Password page without a phone says: " + toast);
        // Compared with the app's own string resource rather than a literal, so the wording comes
        // from the app.
        assertEquals(app.getString(com.welmenia.media.center.R.string.txt_input_phone_not_null), toast);
    }

    /**
     * Logs in as the writer, gets an SMS code from the password page, passes verification, is
     * refused for mismatched passwords, saves the new one, and then checks at the server that only
     * the new password logs in.
     */
    @Test
    public void aPasswordChangedInSettingsWithTheSmsCodeIsTheOneTheStandInAccepts() throws Exception {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000000", "writer123");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        view(settings, "password_settings_root").performClick();
        Activity verify = next(com.welmenia.media.center.ui.activity.UpdatePwdActivity.class);
        Path codes = Backend.data().resolve("codes.json");
        Files.deleteIfExists(codes); // the stand-in writes all the codes it holds with the next one
        view(verify, "login_btn_code").performClick();
        // Polls until the file exists and holds the password-change key for this phone; a read
        // error fails the test at once instead of being retried.
        waitFor("the SMS code", () -> {
            try {
                return Files.exists(codes) && Files.readString(codes).contains("updatePwd:13900000000");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The code is the string value under that key in the file's top-level object.
        String code = JsonParser.parseString(Files.readString(codes)).getAsJsonObject().get("updatePwd:13900000000").getAsString();
        ((TextView) view(verify, "login_et_code")).setText(code);
        view(verify, "bt_next").performClick();
        // The new-password page opens only after the code is accepted, so its start is waited for
        // before it is taken.
        waitFor("the new password page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity reset = next(com.welmenia.media.center.ui.activity.UpdatePwdSetNewActivity.class);

        ((TextView) view(reset, "et_psaaword")).setText("newpass123");
        ((TextView) view(reset, "et_repsaaword")).setText("newpass124");
        view(reset, "bt_next").performClick();
        // The mismatch is refused at once, so the toast is read without a wait; the two passwords
        // differ only in their last digit.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("两次输入的密码不一致", toast.getText().toString());
        ((TextView) view(reset, "et_repsaaword")).setText("newpass123");
        Thread.sleep(600); // a tap within half a second of the last one is dropped
        view(reset, "bt_next").performClick();
        // The activity finishing means the change was accepted.
        waitFor("the change", reset::isFinishing);

        // The server must now refuse the old password with code 400 and accept the new one with
        // code 0.
        assertEquals(400, loginCode("13900000000", "writer123"));
        assertEquals(0, loginCode("13900000000", "newpass123"));
    }
}
