/*
 * Copies route arguments into an EjectMainActivity. autowiredInject asks each parser that
 * TheRouter has registered for four string values and writes every non-null answer into the field
 * of the same name. Parsers run in list order, so when several parsers return a value for one key,
 * the last one wins. A null answer leaves the field unchanged, and an empty parser list changes
 * nothing.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a EjectMainActivity through every parser TheRouter has registered.
 */
public class EjectMainActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    /**
     * The fields are assigned directly, so they must stay non-private and visible to this class
     * from the same package.
     */
    public static void autowiredInject(EjectMainActivity target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpTitle", false, "No desc."));
            if (var != null) target.jumpTitle = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpContentType", false, "No desc."));
            if (var != null) target.jumpContentType = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpId", false, "No desc."));
            if (var != null) target.jumpId = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpUrl", false, "No desc."));
            if (var != null) target.jumpUrl = (java.lang.String) var;
        }
    }
}
