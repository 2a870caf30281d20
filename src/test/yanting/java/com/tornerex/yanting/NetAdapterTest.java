/*
 * Checks the callback rules of the net adapter by starting three calls at once and recording what
 * each callback receives in one-element arrays, since anonymous callbacks may only capture final
 * locals. An old token must end in onError with 401, with whenLoginExpiredBackGround called off
 * the main looper. A missing list must end with 404, and neither may reach onSuc. A call whose tag
 * is cancelled right after it starts must get neither onSuc nor onEnd, even after half a second
 * has passed.
 */
package com.tornerex.yanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.beans.UserInfoBean;
import com.tornerex.yanting.http.AbsListNetCallback;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules every backend call rests on: failures reach onError with their code, an expired login is told off the
 * main thread first, and a closed screen gets no answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NetAdapterTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void failuresReachOnErrorWithTheirCodeAndClosedScreensGetNoAnswers() {
        // Slot 0 is the user-data call and slot 1 the missing list; 0 means onError has not run
        // yet, so the wait below ends only when both have failed.
        final int[] codes = {0, 0};
        final boolean[] expiredOffMain = {false};
        final Object[] answers = {null, null};
        ArrayMap<String, Object> stale = new ArrayMap<>();
        // The user id and the outdated token together make the backend answer with an expired
        // login.
        stale.put("userId", "13800000001");
        stale.put("token", "an old token");
        NetUtils.getNetAdapter().postGetUserData("a", stale, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuc(UserInfoBean data) {
                answers[0] = data;
            }

            @Override
            public boolean whenLoginExpiredBackGround() {
                // Records whether the callback runs on a thread other than the main looper's; the
                // test asserts that it does.
                expiredOffMain[0] = Looper.myLooper() != Looper.getMainLooper();
                return true;
            }

            @Override
            public void onError(Throwable ex, String msg, int code) {
                codes[0] = code;
            }
        });
        // A path the backend lacks, so the list call fails with 404 instead of calling onSuc.
        NetUtils.getNetAdapter().getChannelArray("a", "sctv/no-such-list.json", new AbsListNetCallback<FocusColumn>(null) {
            @Override
            public void onSuc(List<FocusColumn> data) {
                answers[1] = data;
            }

            @Override
            public void onError(Throwable ex, String msg, int code) {
                codes[1] = code;
            }
        });
        final boolean[] closedGotAnswer = {false};
        // The first argument is the tag; this call alone is tagged "closed", so the cancel below
        // hits only it.
        NetUtils.getNetAdapter().getChannelArray("closed", "sctv/index.json", new AbsListNetCallback<FocusColumn>(null) {
            @Override
            public void onSuc(List<FocusColumn> data) {
                closedGotAnswer[0] = true;
            }

            @Override
            public void onEnd() {
                closedGotAnswer[0] = true;
            }
        });
        // Cancelled straight after starting, before any answer could be handled, as a closed
        // screen would do.
        NetUtils.getNetAdapter().cancel("closed");

        StartTest.waitFor(() -> codes[0] != 0 && codes[1] != 0);
        assertEquals("expired login", 401, codes[0]);
        assertTrue(expiredOffMain[0]);
        assertEquals("no such list", 404, codes[1]);
        assertNull(answers[0]);
        assertNull(answers[1]);
        // Waits 500 ms of wall time so that an answer to the cancelled call would have arrived by
        // then, and only then checks that none did.
        long settled = System.currentTimeMillis() + 500;
        StartTest.waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(closedGotAnswer[0]);
    }
}
