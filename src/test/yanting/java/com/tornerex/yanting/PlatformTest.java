/*
 * Covers the tip-off tab of a logged-in user, whose pager holds four columns. It lists the first
 * column's two appeals, opens one with its reply and likes it until the list's count shows the new
 * value. It then sends a new appeal, which must appear first in the column, alone under Me's
 * appeals and alone on the user's own page. A second test opens an appeal the backend lacks, which
 * must show the no-data toast. The taller screen set by @Config presumably lets more rows be laid
 * out at once.
 */
package com.tornerex.yanting;

import static com.tornerex.yanting.LoginTest.click;
import static com.tornerex.yanting.NewsTest.find;
import static com.tornerex.yanting.NewsTest.row;
import static com.tornerex.yanting.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornerex.yanting.beans.FRebellion;
import com.tornerex.yanting.ui.activities.ApplyDetailActivity;
import com.tornerex.yanting.ui.activities.MyMainActivity;
import com.tornerex.yanting.ui.activities.MyPageActivity;
import com.tornerex.yanting.ui.activities.RebllionActivity;
import com.tornerex.yanting.ui.activities.RebllionCommitActivity;
import com.tornerex.yanting.ui.fragment.MyPlatFormFragment;
import com.tornerex.yanting.utils.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tip-off tab of a logged-in user against the stand-in: its four columns, the two appeals of the first, one
 * opened with its replies and liked (the list shows the like), an appeal sent from the add button and listed in
 * the column, under Me's appeals and on the user's own page, whose columns list only the user's; a tip-off the
 * stand-in lacks shows the no-data text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlatformTest {

    /**
     * Started once for the class, since every list and detail below is loaded through the backend
     * that StandIn.start prepares.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void theTabListsAppealsOpensOneLikesItAndListsTheOneSent() {
        // The saved user, with id 10001 and a nickname, is read by UserManager.init, so the tab
        // starts logged in.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", 0).edit().putString("user",
                "{\"userId\":\"10001\",\"phoneNumber\":\"13800000001\",\"nickName\":\"盐亭用户\",\"token\":\"token-13800000001\"}").commit();
        UserManager.init(RuntimeEnvironment.getApplication());
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        click(main, R.id.tab_2);
        MyPlatFormFragment tab = (MyPlatFormFragment) main.getSupportFragmentManager().findFragmentByTag("PlatFormFragment");
        ViewPager pager = tab.getView().findViewById(R.id.home_content_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("举报有奖", pager.getAdapter().getPageTitle(1));
        assertEquals("互动分享", pager.getAdapter().getPageTitle(3));
        // The list of the pager's current page, the first column, whose rows are checked below.
        RecyclerView appeals = list(tab);
        waitFor(() -> appeals.getChildCount() == 2);
        View lamp = row(appeals, find(appeals, "云溪镇老街路灯不亮").get(0));
        assertEquals(1, find(appeals, "学校门口早高峰拥堵").size());
        // The lamp appeal starts with 3 likes, so one like must turn it into 4.
        assertEquals("3", ((TextView) lamp.findViewById(R.id.tv_anchor_up_apply)).getText().toString());

        lamp.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), open.getComponent().getClassName());
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, open).setup().get();
        LinearLayout replies = detail.findViewById(R.id.item_anchor_dynamics_home_page_comment);
        // The replies are added as child views of a LinearLayout, so one child means the single
        // reply has loaded.
        waitFor(() -> replies.getChildCount() == 1);
        assertEquals(1, find(replies, "已安排维修人员更换路灯，目前已恢复照明。").size());
        assertEquals("已办结", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        TextView up = detail.findViewById(R.id.tv_anchor_up);
        up.performClick();
        waitFor(() -> "4".contentEquals(up.getText()));
        // The list row must show the like too; the first child is expected to be the lamp row.
        waitFor(() -> "4".contentEquals(((TextView) appeals.getChildAt(0).findViewById(R.id.tv_anchor_up_apply)).getText()));

        tab.getView().findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(RebllionCommitActivity.class.getName(), add.getComponent().getClassName());
        RebllionCommitActivity commit = Robolectric.buildActivity(RebllionCommitActivity.class, add).setup().get();
        // Submitting with empty content only shows a toast and leaves the screen open.
        click(commit, R.id.title_top_edit_topic);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.rebllion_commit_content)).setText("城南菜市场排水沟堵塞\n下雨天污水漫到路面。");
        click(commit, R.id.title_top_edit_topic);
        waitFor(commit::isFinishing);
        // The result is delivered by hand; on RESULT_OK the tab reloads, and the sent appeal comes
        // first among three.
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> appeals.getChildCount() == 3);
        assertEquals("the newest first", 1, find(appeals.getChildAt(0), "城南菜市场排水沟堵塞").size());

        click(main, R.id.tab_4);
        click(main, R.id.mine_apply);
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(RebllionActivity.class.getName(), mine.getComponent().getClassName());
        // Me's appeals list only the user's own, so exactly one row, the one just sent, is
        // expected.
        RebllionActivity own = Robolectric.buildActivity(RebllionActivity.class, mine).setup().get();
        RecyclerView ownList = own.findViewById(R.id.rebllion_list);
        waitFor(() -> ownList.getChildCount() == 1);
        assertEquals(1, find(ownList, "城南菜市场排水沟堵塞").size());

        // Built without an intent, the user's page holds its own MyPlatFormFragment in
        // fragment_container, whose list must hold just the user's appeal.
        MyPageActivity page = Robolectric.buildActivity(MyPageActivity.class).setup().get();
        MyPlatFormFragment pageTab = (MyPlatFormFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> pageTab.getView() != null && pageTab.getCurrentFragment() != null);
        RecyclerView pageList = list(pageTab);
        waitFor(() -> pageList.getChildCount() == 1);
        assertEquals("only the user's own", 1, find(pageList, "城南菜市场排水沟堵塞").size());
    }

    @Test
    public void aTipOffTheStandInLacksShowsTheNoDataText() {
        // Gson builds the appeal from JSON with an infoId the backend has no data for; the detail
        // screen receives it under "ex_data".
        FRebellion missing = new Gson().fromJson("{\"infoId\":\"none\",\"discloseTitle\":\"?\"}", FRebellion.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyDetailActivity.class).putExtra("ex_data", missing);
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, intent).setup().get();
        String noData = detail.getString(R.string.loading_no_data);
        // The failed load is shown only as a toast, so the wait polls the latest toast's text.
        waitFor(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView list(MyPlatFormFragment tab) {
        // Returns the rebllion_list of the pager's current page, which must already have its view.
        Fragment page = tab.getCurrentFragment();
        return page.getView().findViewById(R.id.rebllion_list);
    }
}
