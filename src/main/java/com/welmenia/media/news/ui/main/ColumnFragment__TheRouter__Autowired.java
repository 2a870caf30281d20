/*
 * Sets the jumpId field of a ColumnFragment from TheRouter's AutowiredParser list, with one parse
 * per parser, so the last non-null result wins and nulls leave the field untouched.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class ColumnFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(ColumnFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "jumpId", false, "No desc."));
            // The cast expects the parser to return a String for the java.lang.String type it was
            // asked for.
            if (var != null) target.jumpId = (java.lang.String) var;

        }
    }
}
