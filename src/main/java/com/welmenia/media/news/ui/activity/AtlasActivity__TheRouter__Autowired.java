/*
 * Fills the jumpId field of an AtlasActivity from routing data by asking each parser in
 * TheRouter's parser list for a String value under the key jumpId.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.AtlasActivity
 */
public class AtlasActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(AtlasActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        // Parsers are tried in list order and each non-null result overwrites the field, so the
        // last parser that returns a value wins. If no parser returns one, jumpId keeps its prior
        // value.
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.AtlasActivity", "jumpId", false, "No desc."));
            if (result != null) {
                target.jumpId = (java.lang.String)result;
            }
        }
    }
}
