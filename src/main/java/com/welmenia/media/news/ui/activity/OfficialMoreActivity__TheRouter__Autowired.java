/*
 * Copies five String values into an OfficialMoreActivity's fields by asking each AutowiredParser
 * held by TheRouter to parse a described item for that field. A null result leaves the field as it
 * was, and a non-null result replaces it, so with several parsers the last one to return a value
 * decides.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class OfficialMoreActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(OfficialMoreActivity target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        // An empty parser list assigns nothing, and each parser is given all five items in turn.
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnId", false, "No desc."));
            if (var != null) target.columnId = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "columnName", false, "No desc."));
            if (var != null) target.columnName = (java.lang.String) var;

            // This item pairs the name jumpId with the field nodeComponentId, and the next pairs
            // jumpTitle with nodeTitle, so these two fields are filled under names other than
            // their own.
            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeComponentId", false, "No desc."));
            if (var != null) target.nodeComponentId = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeTitle", false, "No desc."));
            if (var != null) target.nodeTitle = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "nodeId", false, "No desc."));
            if (var != null) target.nodeId = (java.lang.String) var;

        }
    }
}
