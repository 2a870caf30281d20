/*
 * Drives BarCodeActivity through a full scan. Its request Intent is built into CaptureActivity,
 * text is typed into codeText and confirmed, and the scanner's result code and Intent are fed back
 * to the page. The demo test compares the titles in XDemoActivity's popup pager with the
 * announcements.json entries whose status is not 0. A fresh StandIn is made before each test and
 * the picture folder is removed after it.
 */
package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.BarCodeActivity;
import com.belvebex.zbmy.main.activity.WebContain;
import com.belvebex.zbmy.main.activity.XDemoActivity;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.zxing.activity.CaptureActivity;
import com.belvebex.zbmy.yanting.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Job 25: the bar-code page opens the scanner at once, shows what it read, offers a URL with a warning for other
 * domains and opens it as a web page; a cancelled scan closes the page. Job 26: the demo shows the stand-in's
 * announcements that are switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndDemoTest {
    /**
     * Replaced before each test by the Before method.
     */
    private StandIn standIn;

    /** The stand-in is pointed to before anything reads ApiUrls. */
    @Before
    public void standIn() throws Exception {
        standIn = StandIn.fresh();
    }

    /** Removes the picture folder that the web page made (the camera's file must not be there yet). */
    @After
    public void removePictures() throws IOException {
        // After runs even when a test fails, so the folder never carries over into the next test.
        StandIn.removeTree(Path.of(AppConstants.IMAGE_DIR));
    }

    @Test
    public void scannedUrlIsShownAndOpensAsAWebPage() {
        // The scanned text has words before a link. The page must show the whole text and still
        // find the link.
        BarCodeActivity page = scan("扫码看直播 http://www.example.com/live?id=5");
        assertEquals("扫码看直播 http://www.example.com/live?id=5", ((TextView) page.findViewById(R.id.tv_scan_result)).getText().toString());
        // For this host the warning must be visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.warn_tv).getVisibility());
        // go_tv must start WebContain, and the page it loads is the link alone, without the
        // leading words.
        page.findViewById(R.id.go_tv).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebContain.class.getName(), web.getComponent().getClassName());
        WebContain contain = Robolectric.buildActivity(WebContain.class, web).setup().get();
        assertEquals("http://www.example.com/live?id=5", shadowOf((WebView) contain.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Text with no link hides the go button.
        assertEquals(View.GONE, scan("no link here").findViewById(R.id.go_tv).getVisibility());
    }

    @Test
    public void cancelledScanClosesThePage() {
        BarCodeActivity page = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        // BarCodeActivity asks for the scanner during setup. A cancelled result must finish the
        // page.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void demoShowsTheAnnouncementsThatAreOn() throws Exception {
        JSONArray notices = new JSONArray(Files.readString(standIn.data.resolve("announcements.json")));
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < notices.length(); i++) {
            // Any status other than the text 0, a missing one included, counts as switched on.
            if (!"0".equals(notices.getJSONObject(i).optString("status"))) expected.add(notices.getJSONObject(i).getString("title"));
        }
        XDemoActivity demo = Robolectric.buildActivity(XDemoActivity.class).setup().get();
        // The popup appears only once the announcements have loaded, hence the wait.
        StandIn.waitFor(() -> shadowOf(demo.getApplication()).getLatestPopupWindow() != null);
        ViewPager pages = shadowOf(demo.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pager);
        List<String> shown = new ArrayList<>();
        // Reads the pager's attached children, which can be fewer than the adapter's pages or in
        // another order. That is why the count comes from the adapter and the titles are compared
        // as sets.
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown.add(((TextView) pages.getChildAt(i).findViewById(R.id.top_header_tv)).getText().toString());
        }
        System.out.println("announcement demo: " + shown);
        assertEquals(expected.size(), pages.getAdapter().getCount());
        assertEquals(new HashSet<>(expected), new HashSet<>(shown));
    }

    /** Opens the bar-code page, types the text into the scanner stand-in and confirms it. */
    private static BarCodeActivity scan(String text) {
        BarCodeActivity page = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        Intent toScanner = shadowOf(page).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner).setup().get();
        // The second child of codeText's parent is taken to be the confirm button, so the scanner
        // layout must keep that order.
        scanner.codeText.setText(text);
        ((ViewGroup) scanner.codeText.getParent()).getChildAt(1).performClick();
        // The scanner's own result code and Intent go back to the page, paired with the Intent the
        // page sent.
        shadowOf(page).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return page;
    }
}
