/*
 * Robolectric tests for two ways WelcomeActivity moves on: an update dialog built from the latest
 * entry in system.json, and a screen opened from push extras. Each test calls StandIn.fresh() and
 * seeds any files before building the activity. The tests then pump the paused main looper and
 * sleep in real time, so background work can finish before the assertions.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.belvebex.zbmy.main.activity.NXPeopleActivity;
import com.belvebex.zbmy.main.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The splash's two other ways on: an update offered by the backend, and a push that opens a screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Each round advances the looper by 200 ms of looper time and then sleeps 20 ms of real time,
     * for at most 100 rounds. It returns the first started intent, which getNextStartedActivity
     * consumes, and fails with an AssertionError if nothing is started.
     */
    private static Intent nextStarted(WelcomeActivity welcome) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            Intent next = shadowOf(welcome).getNextStartedActivity();
            if (next != null) return next;
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        StandIn standIn = StandIn.fresh();
        standIn.put("system.json", "{\"latest\":{\"version\":\"1.10\",\"name\":\"1.10\",\"desc\":\"新版说明\",\"url\":\"/files/zbmy-1.10.apk\"}}");
        // The apk is written under data/files, the path named by the url in system.json, so that
        // the download has content to fetch.
        Files.createDirectories(standIn.data.resolve("files"));
        Files.write(standIn.data.resolve("files/zbmy-1.10.apk"), new byte[] { 'P', 'K', 3, 4 });

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is found by its message, which carries the desc field of the latest entry.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新版说明"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // peekNextStartedActivity leaves intents in the queue, and any intent that is not
        // ACTION_VIEW is skipped. The loop allows up to 500 polls of about 10 ms each for the
        // download to finish.
        for (int i = 0; i < 500 && install == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(welcome).peekNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
        }
        assertNotNull(install);
        // The installer is reached through this package-archive MIME type together with a data URI
        // whose path ends in the apk name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("zbmy-1.10.apk"));
    }

    @Test
    public void anUpdateArrivingAfterTheSplashHasFinishedShowsNoDialog() throws Exception {
        StandIn standIn = StandIn.fresh();
        standIn.put("system.json", "{\"latest\":{\"version\":\"1.10\",\"name\":\"1.10\",\"desc\":\"新版说明\",\"url\":\"/files/zbmy-1.10.apk\"}}");
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected in held instead of running, so the update response cannot
        // arrive before the splash finishes.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        nextStarted(welcome);
        assertTrue(welcome.isFinishing());
        // The held tasks run only after isFinishing is true, and idle then delivers their results
        // to the finishing activity.
        for (Runnable task : held) task.run();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("update info after the splash finished: dialog " + ShadowDialog.getLatestDialog());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushExtrasOpenTheirScreenAfterTheSplash() throws Exception {
        StandIn.fresh();
        Intent push = new Intent().putExtra("extras", "{\"type\":\"menu29\",\"value\":\"\"}").putExtra("title", "便民服务");
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, push).setup();
        assertEquals(NXPeopleActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
