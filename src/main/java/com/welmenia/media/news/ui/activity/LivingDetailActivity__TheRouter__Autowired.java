/*
 * Assigns LivingDetailActivity.mJumpId from the route's jumpId value, as parsed to a String by
 * TheRouter's parsers.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.LivingDetailActivity
 */
public class LivingDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(LivingDetailActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        // Parsers run in list order and each non-null result overwrites mJumpId, so the last one
        // to return a value wins. With an empty parser list the field is left untouched.
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "mJumpId", false, "No desc."));
            if (result != null) {
                target.mJumpId = (java.lang.String)result;
            }
        }
    }
}
