package com.welmenia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.belvebex.zbmy.yanting.App;
import com.therouter.TheRouter;
import com.welmenia.media.global.GlobalConfig;
import com.welmenia.media.main.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsWithRoutesAndConfig() {
        Application app = Harness.startProcess();
        assertTrue(app instanceof App);
        assertEquals("YTA3MjM=", GlobalConfig.getInstance().getOriginTenant());
        Intent main = TheRouter.build("/app/main").createIntent(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
