package com.belvebex.zbmy.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;

import com.belvebex.zbmy.main.activity.WelcomeActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import zbmyserver.ZbmyServer;

/**
 * The backend stand-in, started once and pointed to by the app (before ApiUrls is loaded); each test starts from a
 * fresh copy of its shipped data (what earlier tests stored is dropped) and puts its own files on top, with the app
 * as newly installed: logged out and without the lists that earlier tests cached (the session and the app's folders
 * in AppConstants are static, so they outlive each test's own storage).
 */
final class StandIn {
    private static StandIn instance;
    final Path data;
    final ZbmyServer server;

    private StandIn() throws IOException {
        data = Files.createTempDirectory("zbmy-data");
        server = new ZbmyServer(0, data).start();
        System.setProperty("zbmy.api.host", "http://127.0.0.1:" + server.port());
    }

    static synchronized StandIn fresh() throws IOException {
        if (instance == null) instance = new StandIn();
        Path shipped = Path.of("../stubs/zbmy-server/data");
        try (var old = Files.walk(instance.data)) {
            old.sorted(java.util.Comparator.reverseOrder()).filter(f -> !f.equals(instance.data)).forEach(f -> f.toFile().delete());
        }
        try (var files = Files.walk(shipped)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = instance.data.resolve(shipped.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(to);
                else Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        clear(new File(AppConstants.ROOT_DIR));
        UserSession.clearSession();
        return instance;
    }

    /** Deletes what a folder holds, as far as it can (tasks of earlier tests may still write there). */
    private static void clear(File dir) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            clear(f);
            f.delete();
        }
    }

    void put(String file, String json) throws IOException {
        Path f = data.resolve(file);
        Files.createDirectories(f.getParent());
        Files.writeString(f, json);
    }

    /** One user known to the stand-in, signed in on the app with that login. */
    void signIn(String userId, String userName, String auth) throws IOException {
        put("users.json", "[{\"userId\": \"" + userId + "\", \"userName\": \"" + userName + "\", \"op_auth\": \"" + auth + "\"}]");
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.op_auth = auth;
        UserSession.saveUserInfo(user);
    }

    /** The app as a user starts it: the splash (which caches the side menu), then the home screen it opens. */
    static MainActivity startApp() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The screen that the activity started last, started in its turn (checks that it is of that class). */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) throw new AssertionError("opened " + next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The home screen as the app reaches it: the splash, then MainActivity with its side menu loaded. */
    static MainActivity home() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(welcome).getNextStartedActivity()) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ListView menu = main.findViewById(R.id.left_menu_list);
        waitFor(() -> menu.getAdapter() != null);
        return main;
    }

    /** Logs the stand-in's phone-checked user 13800000001 in through the login screen. */
    static void logIn() throws InterruptedException {
        UserSession.clearSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_account_et)).setText("13800000001");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_submit_tv).performClick();
        waitFor(login::isFinishing);
    }

    /** Deletes a folder and what it holds, if it is there. */
    static void removeTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.sorted(java.util.Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    /** Runs the main looper until the condition holds (background tasks finish on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
