package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStarts() {
        assertSame(CustomApplication.getInstance(), RuntimeEnvironment.getApplication());
        assertEquals("zbmy", CustomApplication.appLabel);
        assertTrue(CustomApplication.instance.getImageLoader().isInited());
    }
}
