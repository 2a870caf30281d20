/*
 * Fills NewsDetailH5Activity.mContentType (an int, key contentType) and mContentId (a String, key
 * jumpId) from routing data, going through TheRouter's parsers in list order.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.NewsDetailH5Activity
 */
public class NewsDetailH5Activity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(NewsDetailH5Activity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // A non-null result is unboxed from Integer into the int field, so a parser that
            // returns another type throws ClassCastException, while null leaves mContentType
            // unchanged.
            result = autowired.parse("int", target, new AutowiredItem("int", "contentType", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mContentType", false, "No desc."));
            if (result != null) {
                target.mContentType = (int)(java.lang.Integer)result;
            }
            // mContentId takes the value under the key jumpId, and with several parsers the last
            // non-null result is the one that stays.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "mContentId", false, "No desc."));
            if (result != null) {
                target.mContentId = (java.lang.String)result;
            }
        }
    }
}
