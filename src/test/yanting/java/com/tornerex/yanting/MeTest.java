/*
 * Drives the whole Me tab in one long test, starting logged out and logging in through the login
 * screen. It then opens the anchor page, messages, collection, invitation code and appointments,
 * and ends by logging out. The main activity stays alive throughout, and every later screen is
 * reached by clicking one of its Me buttons and reading the started intent with
 * getNextStartedActivity. The order matters: the buttons act for the user only after the login
 * result is delivered and the name shows, and log-out comes last because afterwards the collection
 * button leads to login instead.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.LoginTest.sentCode;
import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.yanting.application.Cache;
import com.tornerex.yanting.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanting.ui.activities.InvitationCodeActivity;
import com.tornerex.yanting.ui.activities.LoginActivity;
import com.tornerex.yanting.ui.activities.MessageInfoActivity;
import com.tornerex.yanting.ui.activities.MineSettingActivity;
import com.tornerex.yanting.ui.activities.MyCollectionActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.MyMessageCenterActivity;
import com.tornerex.yanting.ui.activities.MySubscribeActivity;
import com.tornerex.yanting.ui.activities.NewesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab of a user who logs in there and the stand-in's data for the user: 主播资料 (the user's own anchor page),
 * the message centre (two messages, one opened and so read), the collection (two news), the invitation code, the
 * appointments, then log-out in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Runs once for the class, before the test, since every screen below loads its data through
     * the backend that StandIn.start prepares.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void meOpensTheUsersMessagesCollectionInvitationAndAppointmentsAndLogsOut() throws Exception {
        // With no cached user the Me tab starts logged out, so tapping the user name below starts
        // the login screen.
        Cache.getInstance().setUserInfo(null);
        // The appointments button later passes this saved value as its ex_url, which the assertion
        // near the end checks.
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "subscribe_key", "sctv/live/advance.json");
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist before the tab is clicked.
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity main = controller.get();
        click(main, R.id.tab_4);
        TextView name = main.findViewById(R.id.mine_username);
        name.performClick();
        // The intent is kept because the login result must be handed back with this same intent.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_code)).setText(sentCode(login, "13800000001"));
        // Finishing the login screen marks that the login call has returned, which waitFor polls
        // for.
        click(login, R.id.login_btn_login);
        waitFor(login::isFinishing);
        // A separately built activity's result does not reach main by itself, so RESULT_OK is
        // delivered by hand; main then shows the user, which the next line waits for.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        waitFor(() -> "盐亭用户".contentEquals(name.getText()));

        // A one-element array because the lambda may only capture effectively final locals; it
        // keeps the last intent 主播资料 started.
        Intent[] anchorPage = new Intent[1];
        // Clicks again on each pass because before the user's data arrives the started intent
        // carries no ex_url; each pass consumes one started intent.
        waitFor(() -> { // once the user's data has come, 主播资料 opens the user's own anchor page
            click(main, R.id.mine_anchor_edit);
            anchorPage[0] = shadowOf(main).getNextStartedActivity();
            return anchorPage[0].getStringExtra("ex_url") != null;
        });
        assertEquals(AnchorHomePageActivity.class.getName(), anchorPage[0].getComponent().getClassName());
        assertEquals("sctv/anchor/a1.json", anchorPage[0].getStringExtra("ex_url"));
        RecyclerView anchor = Robolectric.buildActivity(AnchorHomePageActivity.class, anchorPage[0]).setup().get()
                .findViewById(R.id.can_content_view);
        // find matches the whole text exactly, so exactly one view holding the introduction must
        // be laid out.
        waitFor(() -> find(anchor, "盐亭县融媒体中心主持人，主持广播节目《嫘祖之声》。").size() == 1);
        waitFor(() -> { // the dynamics below the introduction and programmes
            // Only laid-out rows are children that find can reach, so the list is scrolled to its
            // last item to bring the dynamics into view.
            anchor.scrollToPosition(anchor.getAdapter().getItemCount() - 1);
            return find(anchor, "节目录制现场，感谢各位嘉宾。").size() == 1;
        });

        click(main, R.id.message_center_layout);
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView messages = center.findViewById(R.id.can_content_view);
        // Both counts are checked so the two rows are laid out, not merely present in the adapter.
        waitFor(() -> messages.getAdapter().getItemCount() == 2 && messages.getChildCount() == 2);
        View welcome = row(messages, find(messages, "欢迎使用盐亭").get(0));
        // A visible dot marks a message as unread before it is opened.
        assertEquals("unread", View.VISIBLE, welcome.findViewById(R.id.item_message_dot).getVisibility());
        welcome.performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("欢迎注册盐亭客户端，绑定手机号即可参与评论和投票。", opened.getStringExtra("message_info_content"));
        // A new centre built without an intent fetches the list afresh, so it shows the read state
        // the backend now holds.
        MyMessageCenterActivity reopened = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        RecyclerView again = reopened.findViewById(R.id.can_content_view);
        CanRefreshLayout refresh = reopened.findViewById(R.id.message_list_refresh);
        waitFor(() -> { // the backend has the message as read once the reopened centre's list shows it read
            // autoRefresh is asked for only when no refresh is running, so each poll triggers at
            // most one reload until the welcome row's dot is gone.
            if (!refresh.isRefreshing()) refresh.autoRefresh();
            return again.getChildCount() == 2 && find(again, "欢迎使用盐亭").size() == 1
                    && row(again, find(again, "欢迎使用盐亭").get(0)).findViewById(R.id.item_message_dot).getVisibility() == View.GONE;
        });
        // Only the opened message is marked read; the 预约提醒 row keeps its dot.
        assertEquals("the other stays unread", View.VISIBLE,
                row(again, find(again, "预约提醒").get(0)).findViewById(R.id.item_message_dot).getVisibility());

        click(main, R.id.mine_login_collection);
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView news = collection.findViewById(R.id.can_content_view);
        waitFor(() -> news.getChildCount() == 2);
        assertEquals(1, find(news, "嫘祖故里迎来踏青游客").size());
        // The click goes to the row found by row(), not to the title view, since the row is the
        // list item that is clicked.
        row(news, find(news, "盐亭县召开春季农业生产工作会议").get(0)).performClick();
        Intent detail = shadowOf(collection).getNextStartedActivity();
        assertEquals(NewesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sctv/news/101.json", detail.getStringExtra("ex_url"));

        click(main, R.id.mine_login_invitation_number);
        InvitationCodeActivity invitation = Robolectric.buildActivity(InvitationCodeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // With an empty code the submit only shows a toast and the screen stays open.
        click(invitation, R.id.invitation_code_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) invitation.findViewById(R.id.invitation_code_number)).setText("YTRMT2024XO");
        click(invitation, R.id.invitation_code_submit);
        // The screen finishes once the submitted code is answered, after which the success toast
        // is the latest one.
        waitFor(invitation::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        click(main, R.id.mine_login_subscribe);
        Intent subscribes = shadowOf(main).getNextStartedActivity();
        assertEquals(MySubscribeActivity.class.getName(), subscribes.getComponent().getClassName());
        assertEquals("the appointments the live column saved", "sctv/live/advance.json", subscribes.getStringExtra("ex_url"));

        click(main, R.id.mine_setting);
        MineSettingActivity setting = Robolectric.buildActivity(MineSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        click(setting, R.id.login_out);
        assertTrue(setting.isFinishing());
        // Pausing and resuming main makes the Me tab read the user again, now absent, so the name
        // falls back to the login tip.
        controller.pause().resume();
        assertEquals(main.getString(R.string.mine_login_tip), name.getText().toString());
        // Logged out, the collection button starts LoginActivity, which the assertion below checks
        // by class name.
        click(main, R.id.mine_login_collection);
        assertEquals("logged out, the collection asks for a login first", "com.tornerex.yanting.ui.activities.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
