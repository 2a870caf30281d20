/*
 * Sets HeadLineDetailActivity.mJumpId from the String that TheRouter's parsers return for the key
 * jumpId.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.HeadLineDetailActivity
 */
public class HeadLineDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(HeadLineDetailActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // The item pairs the key jumpId with the field mJumpId. Each non-null parse result
            // replaces the field, so the last parser in the list that returns a value decides it,
            // and a null leaves the field as it was.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "mJumpId", false, "No desc."));
            if (result != null) {
                target.mJumpId = (java.lang.String)result;
            }
        }
    }
}
