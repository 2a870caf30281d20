/*
 * Writes the route's jumpId String into MediaActivity.jumpId through TheRouter's parser list.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.MediaActivity
 */
public class MediaActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(MediaActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // A null from a parser means no value, so the field changes only when some parser
            // returns one, and a later parser's result replaces an earlier one.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaActivity", "jumpId", false, "No desc."));
            if (result != null) {
                target.jumpId = (java.lang.String)result;
            }
        }
    }
}
