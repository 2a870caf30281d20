/*
 * Fills FragmentContainerActivity's openId from its route arguments by asking each registered
 * parser for a String under the key "openId". Every parser is tried in order, and each non-null
 * result overwrites the field, so the last parser that returns a value wins. When no parser
 * returns a value, openId keeps its current value.
 */
package com.welmenia.media.center.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.center.ui.activity.FragmentContainerActivity
 */
public class FragmentContainerActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(FragmentContainerActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "openId", 0, "", "com.welmenia.media.center.ui.activity.FragmentContainerActivity", "openId", false, "No desc."));
            if (result != null) {
                target.openId = (java.lang.String)result;
            }
        }
    }
}
