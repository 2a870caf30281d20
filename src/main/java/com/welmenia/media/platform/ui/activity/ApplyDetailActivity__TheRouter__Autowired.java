/*
 * Copies routing parameters into an ApplyDetailActivity: for each parser from TheRouter, the
 * "isMine" key is parsed as a Boolean into isMyApply and "jumpId" as a String into mJumpId.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ApplyDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    /**
     * 注入页面
     */
    public static void autowiredInject(final ApplyDetailActivity target) {

        // Every parser is asked in list order and each non-null result overwrites the field, so
        // the last parser returning a value wins; if none does, the field keeps its prior value.
        for (AutowiredParser parser : TheRouter.getParserList()) {

            java.lang.Boolean isMyApply = (java.lang.Boolean) parser.parse("java.lang.Boolean", target, new AutowiredItem("java.lang.Boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "isMyApply", false, "No desc."));
            if (isMyApply != null) {
                target.isMyApply = isMyApply;
            }

            java.lang.String jumpId = (java.lang.String) parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "mJumpId", false, "No desc."));
            if (jumpId != null) {
                target.mJumpId = jumpId;
            }
        }
    }
}
