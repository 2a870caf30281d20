package com.belvebex.zbmy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    private final List<Object> results = new ArrayList<>();

    private SystemInfo init() throws InterruptedException {
        results.clear();
        new MenuParser(new NetCallBack() {
            @Override
            public void netEnd(Object result) {
                results.add(result);
            }
        }).execute();
        StandIn.waitFor(() -> !results.isEmpty());
        return (SystemInfo) results.get(0);
    }

    @Test
    public void startDataComesFromTheStandInAndAnUpdateOnlyWhenNewer() throws Exception {
        StandIn standIn = new StandIn();
        SystemInfo info = init();
        assertNull(info.updateInfo);
        assertTrue(FileTool.readFile(AppConstants.FILE_CACHE_DIR + "meuns").contains("精品栏目"));
        assertEquals("专栏", new MenuParser().parse(FileTool.readFile(AppConstants.FILE_CACHE_DIR + "meuns")).get(3).getName());

        standIn.put("system.json", "{\"latest\":{\"version\":\"1.10\",\"name\":\"1.10\",\"desc\":\"新版\",\"url\":\"/files/a.apk\"}}");
        info = init();
        assertNotNull(info.updateInfo);
        assertEquals("新版", info.updateInfo.desc);
        assertTrue(info.updateInfo.url.endsWith(":" + standIn.server.port() + "/files/a.apk"));
        standIn.server.stop();
    }
}
