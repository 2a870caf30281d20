/*
 * Sets NewsDetailActivity.mContentType from the key contentType as an int, and mContentId from the
 * key jumpId as a String, asking each parser TheRouter provides.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.NewsDetailActivity
 */
public class NewsDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(NewsDetailActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // The result is cast to Integer and then unboxed, so it must be an Integer. A null
            // result skips the assignment and leaves the field at whatever value it already had.
            result = autowired.parse("int", target, new AutowiredItem("int", "contentType", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "mContentType", false, "No desc."));
            if (result != null) {
                target.mContentType = (int)(java.lang.Integer)result;
            }
            // The key jumpId is stored in mContentId, and a later parser's non-null result
            // replaces an earlier one.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "mContentId", false, "No desc."));
            if (result != null) {
                target.mContentId = (java.lang.String)result;
            }
        }
    }
}
