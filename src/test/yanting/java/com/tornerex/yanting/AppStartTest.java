package com.tornerex.yanting;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tornerex.yanting.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theManifestsApplicationStartsTheLibraries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(x.app() instanceof MyApplication);
    }
}
