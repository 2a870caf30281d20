/*
 * Reads the "jumpId" route argument into CourseVideoFragment.jumpId as a String, asking the
 * registered parsers one after another in list order.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a CourseVideoFragment through every parser TheRouter has registered.
 */
public class CourseVideoFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(CourseVideoFragment target) {
        // An empty parser list leaves jumpId untouched.
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.CourseVideoFragment", "jumpId", false, "No desc."));
            // Each non-null result overwrites the one before, so the last parser that returns a
            // value wins; if all return null, jumpId keeps its current value.
            if (var != null) target.jumpId = (java.lang.String) var;
        }
    }
}
