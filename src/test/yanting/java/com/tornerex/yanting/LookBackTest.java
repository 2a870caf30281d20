/*
 * The first test follows the home's look-back button into LookBackActivity, using the address from
 * the channel index, and plays a programme by clicking its list item. The second test serves a
 * temporary index whose 回看 channel points at an .html file. It checks that the button starts
 * nothing and toasts, and restores the base URL. It then builds ReviewActivity with only ex_url to
 * show that the list is expected under ex_id.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.tabs;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.activities.LookBackActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.ReviewActivity;
import com.tornerex.yanting.ui.fragment.HomeFragment;
import com.tornerex.yanting.ui.widget.BasePlayerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Look back from the home: the days of the stand-in's sctv/lookback.json with their programmes, one played; a
 * look-back address that is not a .json file is refused, and a review without its list under ex_id has none (on a phone's
 * height, to show the whole list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h780dp")
public class LookBackTest {
    /**
     * Holds the second test's index file; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void standIn() throws Exception {
        // Starts the usual server once for the class; the second test swaps the base URL only for
        // its own part.
        StandIn.start();
    }

    @Test
    public void lookBackListsTheDaysProgrammesAndPlaysTheChosenOne() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // A non-empty tab list means the channel index has loaded, and that index also supplies
        // the look-back address the button uses.
        waitFor(() -> home.getView() != null && !tabs(home).isEmpty());
        home.getView().findViewById(R.id.home_look_back_tv).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LookBackActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sctv/lookback.json", open.getStringExtra("ex_url"));

        LookBackActivity lookBack = Robolectric.buildActivity(LookBackActivity.class, open).setup().get();
        ExpandableListView list = lookBack.findViewById(R.id.look_back_list);
        // Waiting on a programme of the second day means both days' data are bound before the loop
        // checks day headers and programmes.
        waitFor(() -> find(list, "盐亭新闻 4月2日").size() == 1);
        for (String shown : new String[]{"4月1日", "4月2日", "盐亭新闻 4月1日", "嫘祖故里 第1集"}) {
            assertEquals(shown, 1, find(list, shown).size());
        }
        View programme = find(list, "嫘祖故里 第1集").get(0);
        while (programme.getParent() != list) programme = (View) programme.getParent();
        list.performItemClick(programme, list.getPositionForView(programme), 0);
        BasePlayerView player = lookBack.findViewById(R.id.look_back_player);
        // The player is read straight after performItemClick, so playback must start synchronously
        // on the click.
        assertTrue("the programme plays", player.isPlaying());
    }

    @Test
    public void aLookBackAddressThatIsNoJsonFileIsRefused() throws Exception {
        File index = new File(folder.newFolder("sctv"), "index.json");
        // A 推荐 channel keeps the home's tabs non-empty so the wait below can end, while the 回看
        // channel points at an .html address.
        Files.write(index.toPath(), ("[{\"channelId\": 1, \"channelName\": \"推荐\", \"channelType\": \"0\", \"channelUrl\": "
                + "\"sctv/column/recommend.json\"}, {\"channelId\": 7, \"channelName\": \"回看\", \"channelType\": \"9\", "
                + "\"channelUrl\": \"sctv/lookback.html\"}]").getBytes(StandardCharsets.UTF_8));
        String before = System.getProperty(NetUtils.BASE_URL_PROPERTY);
        System.setProperty(NetUtils.BASE_URL_PROPERTY, StandIn.serve(folder.getRoot()));
        try {
            MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            waitFor(() -> home.getView() != null && !tabs(home).isEmpty());
            home.getView().findViewById(R.id.home_look_back_tv).performClick();
            // The refusal starts no activity and only shows a toast.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(NetUtils.BASE_URL_PROPERTY, before);
        }
        Intent review = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class).putExtra("ex_url", "sctv/lookback.json");
        // Clears the earlier toast so the assertion below can only pass on ReviewActivity's own
        // toast.
        ShadowToast.reset();
        // Only ex_url is given, while AnchorTest's column intent shows that ReviewActivity takes
        // its list from ex_id.
        Robolectric.buildActivity(ReviewActivity.class, review).setup();
        assertEquals("the list comes under ex_id", "数据错误", ShadowToast.getTextOfLatestToast());
    }
}
