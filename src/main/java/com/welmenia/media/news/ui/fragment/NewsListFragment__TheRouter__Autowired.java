/*
 * Fills the String fields jumpContentType, jumpId and jumpTitle of a NewsListFragment from every
 * AutowiredParser registered with TheRouter, in list order.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class NewsListFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(NewsListFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        // A parser overrides what an earlier one set whenever it returns non-null, while a null
        // leaves the current value, so a field with no match keeps whatever it held before
        // injection.
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpContentType", false, "No desc."));
            // A non-null result that is not a String fails this cast with a ClassCastException.
            if (var != null) target.jumpContentType = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpId", false, "No desc."));
            if (var != null) target.jumpId = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpTitle", false, "No desc."));
            if (var != null) target.jumpTitle = (java.lang.String) var;

        }
    }
}
