/*
 * Sets YouZanActivity.url from its route arguments by asking each registered parser in turn.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a YouZanActivity through every parser TheRouter has registered.
 */
public class YouZanActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(YouZanActivity target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            // The route key is jumpUrl while the field is url, so senders must pass jumpUrl. The
            // last non-null parse wins, and a null one leaves url unchanged.
            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.activity.YouZanActivity", "url", false, "No desc."));
            if (var != null) target.url = (java.lang.String) var;
        }
    }
}
