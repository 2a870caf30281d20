/*
 * Copies six route values into a KingKongMoreActivity: one int and five Strings. It goes through
 * the parsers in TheRouter's list in order, and for each one it parses every key and assigns each
 * non-null result to its field. A field keeps its previous value when no parser returns one, and
 * otherwise takes the value from the last parser that did.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.news.ui.activity.KingKongMoreActivity
 */
public class KingKongMoreActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(KingKongMoreActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // Key intent_current fills mColumn. The result is cast to Integer and unboxed, so a
            // parser returning any other type throws ClassCastException.
            result = autowired.parse("int", target, new AutowiredItem("int", "intent_current", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mColumn", false, "No desc."));
            if (result != null) {
                target.mColumn = (int)(java.lang.Integer)result;
            }
            // Key itemTitlePosition fills mItemTitlePosition. Like the other String keys, a null
            // result skips the assignment, so an absent key never clears a value already set.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "itemTitlePosition", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mItemTitlePosition", false, "No desc."));
            if (result != null) {
                target.mItemTitlePosition = (java.lang.String)result;
            }
            // Key jumpId fills nodeComponentId, not a field named after the key.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "nodeComponentId", false, "No desc."));
            if (result != null) {
                target.nodeComponentId = (java.lang.String)result;
            }
            // Key jumpTitle fills mTitle, while itemTitlePosition, nodeId and sortNum map to
            // fields with the same name plus an m prefix.
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mTitle", false, "No desc."));
            if (result != null) {
                target.mTitle = (java.lang.String)result;
            }
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "nodeId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mNodeId", false, "No desc."));
            if (result != null) {
                target.mNodeId = (java.lang.String)result;
            }
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "sortNum", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mSortNum", false, "No desc."));
            if (result != null) {
                target.mSortNum = (java.lang.String)result;
            }
        }
    }
}
