/*
 * Assigns route arguments to the fragment's two public fields. It has to run after the fragment's
 * arguments are set, because parsers such as CustomAutowiredParser read them.
 */
package com.welmenia.media.service.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a ServiceFragment through every parser TheRouter has registered.
 */
public class ServiceFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(ServiceFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        // Every parser is asked for both fields. A null answer leaves the field alone and a
        // non-null one overwrites it, so among the parsers that answer, the last one in the list
        // wins.
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "isBottomNavigation", 0, "", "com.welmenia.media.service.ui.fragment.ServiceFragment", "isBottomNavigation", false, "No desc."));
            // The result must be a Boolean: it is unboxed into the primitive field, and any other
            // type fails the cast.
            if (var != null) target.isBottomNavigation = (java.lang.Boolean) var;

            // Route key jumpTitle fills the field mJumpTitle.
            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.service.ui.fragment.ServiceFragment", "mJumpTitle", false, "No desc."));
            if (var != null) target.mJumpTitle = (java.lang.String) var;
        }
    }
}
