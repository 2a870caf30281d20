package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.activity.CommentListActivity;
import com.belvebex.zbmy.main.activity.radio.AudioActivity;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 19: a content's comment button opens the comment page, which lists the content's comments (the stand-in's
 * comments.json) newest first; an empty comment is refused; a comment sent anonymously, or as the logged-in user, is
 * stored and listed on reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private static List<String> comments(Activity page) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
        ListAdapter adapter = list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CommentStruct c = (CommentStruct) adapter.getItem(i);
            out.add(c.username + ": " + c.content);
        }
        return out;
    }

    /** "写评论" opens the comment bar: the text typed, then sent */
    private static void write(Activity page, String text) {
        page.findViewById(R.id.comment_write).performClick();
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.v_b_edittext)).setText(text);
        popup.getContentView().findViewById(R.id.send).performClick();
    }

    @Test
    public void commentPageListsSendsAndListsOnReopening() throws Exception {
        StandIn standIn = StandIn.fresh();
        UserSession.clearSession();
        JSONArray contents = new JSONArray(Files.readString(standIn.data.resolve("contents.json")));
        JSONObject audio = null;
        for (int i = 0; i < contents.length(); i++) if ("4".equals(contents.getJSONObject(i).optString("contenttype"))) audio = contents.getJSONObject(i);
        Activity audioPage = Robolectric.buildActivity(AudioActivity.class, new Intent()
                .putExtra("catID", audio.getString("catid")).putExtra("conID", audio.getString("id"))
                .putExtra("title", audio.getString("title"))).setup().get();
        audioPage.findViewById(R.id.imageView_pl).performClick();
        Intent opened = shadowOf(audioPage).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(audio.getString("id"), opened.getStringExtra("conID"));

        // the video with two comments, opened the same way
        Intent video = new Intent(opened).putExtra("catID", "103").putExtra("conID", "1004").putExtra("conTitle", "航拍家乡");
        Activity page = Robolectric.buildActivity(CommentListActivity.class, video).setup().get();
        StandIn.waitFor(() -> comments(page).size() == 2);
        System.out.println("comments on 航拍家乡: " + comments(page));
        assertEquals(List.of("网友: 这是哪个镇？", "老张: 拍得真美！"), comments(page));

        write(page, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        write(page, "好看");
        StandIn.waitFor(() -> comments(page).size() == 3);
        standIn.put("users.json", "[{\"userId\":\"2\",\"userName\":\"老张\",\"op_auth\":\"t2\"}]");
        UserInfo user = new UserInfo();
        user.userId = "2";
        user.op_auth = "t2";
        UserSession.saveUserInfo(user);
        write(page, "再来一段");
        StandIn.waitFor(() -> comments(page).size() == 4);

        Activity reopened = Robolectric.buildActivity(CommentListActivity.class, video).setup().get();
        StandIn.waitFor(() -> comments(reopened).size() == 4);
        assertEquals(List.of("老张: 再来一段", "网友: 好看"), comments(reopened).subList(0, 2));
        UserSession.clearSession();
    }
}
