/*
 * Copies three route arguments into a DocFragment: isBottomNavigation, jumpUrl into mJumpUrl, and
 * jumpId into mJumpId. Every parser TheRouter has registered is asked for each key. A non-null
 * answer overwrites the field, so a later parser's result replaces an earlier one.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a DocFragment through every parser TheRouter has registered.
 */
public class DocFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(DocFragment target) {
        // Parsers are tried in the order the router returns them.
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "isBottomNavigation", 0, "", "com.welmenia.media.webview.ui.fragment.DocFragment", "isBottomNavigation", false, "No desc."));
            // A null result leaves isBottomNavigation at its current value.
            if (var != null) target.isBottomNavigation = (java.lang.Boolean) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.fragment.DocFragment", "mJumpUrl", false, "No desc."));
            // A null result leaves mJumpUrl as it was.
            if (var != null) target.mJumpUrl = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.webview.ui.fragment.DocFragment", "mJumpId", false, "No desc."));
            // A null result leaves mJumpId as it was.
            if (var != null) target.mJumpId = (java.lang.String) var;
        }
    }
}
