/*
 * Copies the jumpUrl and jumpTitle route arguments into a DocPreviewActivity's mJumpUrl and
 * mTitle. Every parser TheRouter has registered is asked for each key. A non-null answer
 * overwrites the field, so a later parser's result replaces an earlier one.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a DocPreviewActivity through every parser TheRouter has registered.
 */
public class DocPreviewActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(DocPreviewActivity target) {
        // Parsers are tried in the order the router returns them.
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "mJumpUrl", false, "No desc."));
            // A null result leaves mJumpUrl as it was.
            if (var != null) target.mJumpUrl = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "mTitle", false, "No desc."));
            // The jumpTitle key fills a field named mTitle.
            if (var != null) target.mTitle = (java.lang.String) var;
        }
    }
}
