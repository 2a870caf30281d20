/*
 * Fills MoreListActivity.columnId and columnName from route values with the same keys, each parsed
 * as a String by every parser in TheRouter's list.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.MoreListActivity
 */
public class MoreListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(MoreListActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // For each parser, both keys are tried before the next parser runs. A field changes
            // only on a non-null result, so the two fields can end up set by different parsers,
            // for example columnId by the first parser and columnName by the second.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnId", false, "No desc."));
            if (result != null) {
                target.columnId = (java.lang.String)result;
            }
            // The key and the field share the name columnName, and a null result leaves any value
            // from an earlier parser in place.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnName", false, "No desc."));
            if (result != null) {
                target.columnName = (java.lang.String)result;
            }
        }
    }
}
