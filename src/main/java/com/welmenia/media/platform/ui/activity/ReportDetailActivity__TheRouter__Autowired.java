/*
 * Copies the "jumpId" routing parameter into ReportDetailActivity.mJumpId by asking each parser
 * from TheRouter to parse it as a String.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ReportDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    /**
     * 注入页面
     */
    public static void autowiredInject(final ReportDetailActivity target) {

        for (AutowiredParser parser : TheRouter.getParserList()) {

            java.lang.String jumpId = (java.lang.String) parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "mJumpId", false, "No desc."));
            // Null means this parser supplied nothing, so the field is left as is; a later
            // parser's non-null value overwrites an earlier one.
            if (jumpId != null) {
                target.mJumpId = jumpId;
            }
        }
    }
}
