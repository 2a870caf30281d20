/*
 * Each test starts from a fresh StandIn with its user logged in, builds NXUserCenterActivity, taps
 * one of its rows and follows the activity that row opens through the shared opened helper.
 * Results are read back from the StandIn's data files, such as favorites.json, or from
 * Robolectric's toast and dialog shadows. waitFor polls until the app's background work has shown
 * its outcome. UserSession is static state, so it is cleared after every test, and the favourites
 * test also clears it partway through to reach the logged-out path.
 */
package com.belvebex.zbmy.main;

import static com.belvebex.zbmy.main.StandIn.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.AboutActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXUserCenterActivity;
import com.belvebex.zbmy.main.activity.NXUsernameModifyActivity;
import com.belvebex.zbmy.main.activity.SettingActivity;
import com.belvebex.zbmy.main.activity.UserFavActivity;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.FileTool;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The user centre of the stand-in's user 13800000001 (two favourites in favorites.json): favourites, about, settings, user name. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Set anew before each test; its data folder holds the JSON files that the tests replace or
     * read back.
     */
    private StandIn standIn;

    @After
    public void logOut() {
        // Without this, the user saved by one test would still be in the static session when the
        // next test starts.
        UserSession.clearSession();
    }

    @Before
    public void loggedIn() throws Exception {
        // The StandIn is made first, and only then is logIn called.
        standIn = StandIn.fresh();
        StandIn.logIn();
    }

    private JSONArray favourites() throws Exception {
        // Reads the file again on every call, so it shows a deletion made through the app rather
        // than the state at the start.
        return new JSONArray(Files.readString(standIn.data.resolve("favorites.json")));
    }

    @Test
    public void theFavouritesListShowsBothAndALongPressDeletesOne() throws Exception {
        NXUserCenterActivity centre = Robolectric.buildActivity(NXUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.fav_ll).performClick();
        UserFavActivity fav = opened(centre, UserFavActivity.class);
        ListView list = fav.findViewById(R.id.con_listview);
        // The list's adapter can still be null right after the screen opens, so the test polls for
        // it before counting rows.
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The first row must carry the title of the first entry in favorites.json, so the list
        // keeps the file's order.
        assertEquals(favourites().getJSONObject(0).getString("title"), ((ContentStruct) list.getAdapter().getItem(0)).title);

        // A long press on row 0, with a null view, has to shrink the list to one row and also
        // remove that entry from favorites.json, leaving only the entry whose favid is "2".
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, favourites().length());
        assertEquals("2", favourites().getJSONObject(0).getString("favid"));

        // Once the session is cleared, the same row no longer opens the favourites: it shows a
        // toast asking the user to log in and starts LoginActivity.
        UserSession.clearSession();
        centre.findViewById(R.id.fav_ll).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        opened(centre, LoginActivity.class);
    }

    @Test
    public void aboutChecksTheVersionAndOffersANewerOne() throws Exception {
        NXUserCenterActivity centre = Robolectric.buildActivity(NXUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.gy_ll).performClick();
        AboutActivity about = opened(centre, AboutActivity.class);
        about.findViewById(R.id.jcgx_ll).performClick();
        // With the StandIn's system.json as it is first set up, the version check has to report
        // that the app is up to date.
        StandIn.waitFor(() -> "您当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        // A latest version of 1.1 with an empty url must count as newer, so the dialog message is
        // the name and the description joined by a newline, "1.1\n新版说明".
        standIn.put("system.json", "{\"latest\":{\"version\":\"1.1\",\"name\":\"1.1\",\"desc\":\"新版说明\",\"url\":\"\"}}");
        about.findViewById(R.id.jcgx_ll).performClick();
        StandIn.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("1.1\n新版说明"));
        // After a newer version has been found, the version row only shows a toast saying that an
        // update is available.
        about.findViewById(R.id.bbsm_ll).performClick();
        assertEquals("发现有更新版本,请更新至最新版本号。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsCleanTheCache() throws Exception {
        // A single file of 1 << 20 = 1048576 bytes under mytv_mobile/img shows as "1MB". After
        // clearing, the screen shows "0MB" and the img folder itself is gone.
        File cache = new File(FileTool.getSDpath(), "mytv_mobile/img");
        cache.mkdirs();
        Files.write(new File(cache, "a.jpg").toPath(), new byte[1 << 20]);
        NXUserCenterActivity centre = Robolectric.buildActivity(NXUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.headRight).performClick();
        SettingActivity settings = opened(centre, SettingActivity.class);
        TextView size = settings.findViewById(R.id.size);
        assertEquals("1MB", size.getText().toString());
        settings.findViewById(R.id.clearCache).performClick();
        assertEquals("0MB", size.getText().toString());
        assertFalse(cache.exists());
    }

    @Test
    public void aUserNameIsSetOnceAndMustBeUnused() throws Exception {
        // Two users: the logged-in one with mobile 13800000001, and a second one who already holds
        // the first name that the loop tries.
        standIn.put("users.json", "[{\"userId\":\"1\",\"userName\":\"用户1\",\"mobile\":\"13800000001\",\"password\":\"123456\"},"
                + "{\"userId\":\"2\",\"userName\":\"老用户甲\",\"mobile\":\"13800000002\",\"password\":\"x\"}]");
        StandIn.logIn();
        NXUserCenterActivity centre = Robolectric.buildActivity(NXUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.img_userinfo).performClick();
        NXUsernameModifyActivity modify = opened(centre, NXUsernameModifyActivity.class);
        // Each pair is a name and the toast it must bring. The taken name is refused and the
        // screen stays open for the second round; the unused name succeeds and the screen
        // finishes.
        for (String[] t : new String[][] { { "老用户甲", "用户名重复，请重新填写!" }, { "新的名字", "设置成功" } }) {
            // Cleared on every round so that waitFor cannot match a toast left over from the round
            // before.
            ShadowToast.reset();
            ((TextView) modify.findViewById(R.id.et_mdusername)).setText(t[0]);
            modify.findViewById(R.id.headRight).performClick();
            // The change goes ahead only through the positive button of the dialog that headRight
            // opens.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            StandIn.waitFor(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(modify.isFinishing());
        // The new name must also reach the user held in UserSession, not only the toast.
        assertEquals("新的名字", UserSession.getUser().userName);
    }
}
