/*
 * Puts the route value under the key jumpId into MediaPersonalHomepageActivity.mediaId, as a
 * String parsed by TheRouter's parsers.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity
 */
public class MediaPersonalHomepageActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(MediaPersonalHomepageActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // The key is jumpId but the field is mediaId. Each non-null result overwrites mediaId,
            // so the last parser that returns a value wins, and if none does the field keeps its
            // earlier value.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity", "mediaId", false, "No desc."));
            if (result != null) {
                target.mediaId = (java.lang.String)result;
            }
        }
    }
}
