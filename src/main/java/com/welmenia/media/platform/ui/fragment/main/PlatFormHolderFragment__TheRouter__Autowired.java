/*
 * Copies the platform_type route argument into PlatFormHolderFragment.mPlatformType. The names
 * differ, so a caller must put the value under platform_type, not under the field name.
 */
package com.welmenia.media.platform.ui.fragment.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a PlatFormHolderFragment through every parser TheRouter has registered.
 */
public class PlatFormHolderFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(PlatFormHolderFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("int", target, new AutowiredItem("int", "platform_type", 0, "", "com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment", "mPlatformType", false, "No desc."));
            // A null parser result keeps the field as it was. With several parsers, the last
            // non-null value stays.
            if (var != null) target.mPlatformType = (java.lang.Integer) var;
        }
    }
}
