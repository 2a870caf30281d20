package com.welmenia.media;

import static com.welmenia.media.LauncherToMainTest.waitFor;
import static com.welmenia.media.NewsColumnsTest.id;
import static com.welmenia.media.NewsColumnsTest.newsHome;
import static com.welmenia.media.NewsColumnsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmenia.media.center.ui.activity.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.welmenia.media.center.ui.fragment.AccountLoginFragment;
import com.welmenia.media.center.ui.fragment.LoginFragment;
import com.welmenia.media.utils.UserSaved;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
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

    /** The news column "headlines" of the stand-in, its one item showing. */
    static FragmentActivity headlines() {
        FragmentActivity list = newsHome(tab("{\"title\":\"头条\",\"jumpType\":\"1\",\"jumpContentType\":\"1\",\"jumpId\":\"headlines\",\"subType\":\"1\"}"));
        waitFor("the headline's like button", () -> likeButton(list) != null);
        return list;
    }

    /** The like button of the list's first item with a like strip. */
    static View likeButton(FragmentActivity list) {
        View decor = list.getWindow().getDecorView();
        return decor.findViewById(id(decor, "ll_like"));
    }

    /** The login page that the app asked to open. */
    LoginActivity loginPage() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor("the login page", () -> page(login, LoginFragment.class) != null);
        return login;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return (T) f;
        return null;
    }

    static View view(Fragment page, String name) {
        return page.requireView().findViewById(id(page.requireView(), name));
    }

    /** Types the phone and password on the password page, agrees to the rules and taps log in. */
    static void passwordLogin(LoginActivity login, String phone, String password) {
        View tabs = view(page(login, LoginFragment.class), "tab_layout");
        ((TabLayout) tabs).getTabAt(1).select();
        waitFor("the password page", () -> page(login, AccountLoginFragment.class) != null);
        AccountLoginFragment account = page(login, AccountLoginFragment.class);
        ((TextView) view(account, "login_et_phone")).setText(phone);
        ((TextView) view(account, "et_psaaword")).setText(password);
        ((CheckBox) view(account, "agree_check")).setChecked(true);
        waitFor("the login button", () -> view(account, "btn_login").isEnabled());
        view(account, "btn_login").performClick();
    }

    /** The stand-in's statistics of a content, asked for as the saved user. */
    static JsonObject statistics(String contentId) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty("media.server") + "api/interact/client/interaction/interactiveStatisticsList"))
                .header("token", UserSaved.getToken()).header("tenant", "a0723")
                .POST(HttpRequest.BodyPublishers.ofString("[\"" + contentId + "\"]"))
                .build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("contentInteractVO");
    }

    @Test
    public void likeLoggedOutOpensLoginAndThePasswordLoginLetsTheLikeThrough() throws Exception {
        FragmentActivity list = headlines();
        likeButton(list).performClick();
        LoginActivity login = loginPage();
        assertFalse(UserSaved.isLogin());

        passwordLogin(login, "13800000000", "reader123");
        waitFor("the login", () -> login.isFinishing());
        assertEquals("读者", UserSaved.getNickName());
        waitFor("the like", () -> {
            try {
                return statistics("h1").get("isLike").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(21, statistics("h1").get("likeCount").getAsInt());
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessage() {
        likeButton(headlines()).performClick();
        LoginActivity login = loginPage();
        passwordLogin(login, "13800000000", "wrong1");
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("账号或密码错误", message.getText().toString());
        assertFalse(UserSaved.isLogin());
        assertFalse(login.isFinishing());
    }
}
