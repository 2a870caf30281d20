/*
 * Copies route arguments onto an H5ColumnFragment's fields by asking each parser TheRouter has
 * registered, in list order, for four values: the bottom-navigation flag, the page address (route
 * key jumpUrl, field mUrl), the jump id and the snapshot switch. Every parser is asked for every
 * field, and a non-null answer overwrites the field. So when several parsers answer, the last one
 * in the list wins, and a field no parser answers keeps its own value.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a H5ColumnFragment through every parser TheRouter has registered.
 */
public class H5ColumnFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(H5ColumnFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            // Each AutowiredItem carries the field's type, the route key to read, and the target
            // class and field name for the parser.
            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "isBottomNavigation", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "isBottomNavigation", false, "No desc."));
            if (var != null) target.isBottomNavigation = (java.lang.Boolean) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "mUrl", false, "No desc."));
            if (var != null) target.mUrl = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "mJumpId", false, "No desc."));
            if (var != null) target.mJumpId = (java.lang.String) var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "snapshotEnable", 0, "", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "snapshotEnable", false, "No desc."));
            if (var != null) target.snapshotEnable = (java.lang.Boolean) var;
        }
    }
}
