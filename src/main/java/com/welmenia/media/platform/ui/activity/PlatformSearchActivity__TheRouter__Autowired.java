/*
 * Copies the searchType route argument into PlatformSearchActivity.mSearchType through every
 * registered parser. A parser returning null leaves the field alone, so the last non-null answer
 * wins, and 1 remains when no parser answers.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Copies the route parameter searchType (1 apply, 2 report) into PlatformSearchActivity.mSearchType.
 */
public class PlatformSearchActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(PlatformSearchActivity target) {
        for (AutowiredParser parser : TheRouter.getParserList()) {
            Object v = parser.parse("int", target, new AutowiredItem("int", "searchType", 0, "", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "mSearchType", false, "No desc."));
            if (v != null) target.mSearchType = (Integer) v;
        }
    }
}
