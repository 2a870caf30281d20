/*
 * Reads five route arguments onto a LabelTopicActivity. jumpTitle fills mTitle and jumpType fills
 * mJumpType, while labelId, showLocation and showInteraction keep their names. Every registered
 * parser is asked for each field in turn. A null answer leaves the field as it was, so fields that
 * no parser fills keep their Kotlin defaults.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Copies the route parameters jumpTitle, jumpType, labelId, showLocation and showInteraction into LabelTopicActivity.
 */
public class LabelTopicActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(LabelTopicActivity target) {
        String c = "com.welmenia.media.platform.ui.activity.LabelTopicActivity";
        // Parsers run in list order. When two of them return a value for the same field, the later
        // one wins.
        for (AutowiredParser parser : TheRouter.getParserList()) {
            Object v = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", c, "mTitle", false, "No desc."));
            if (v != null) target.mTitle = (String) v;
            // The cast expects a boxed Integer for "int" and a boxed Boolean for "boolean" below.
            // For example, a jumpType of 2 makes LabelTopicActivity show the report list.
            v = parser.parse("int", target, new AutowiredItem("int", "jumpType", 0, "", c, "mJumpType", false, "No desc."));
            if (v != null) target.mJumpType = (Integer) v;
            v = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "labelId", 0, "", c, "mLabelId", false, "No desc."));
            if (v != null) target.mLabelId = (String) v;
            v = parser.parse("boolean", target, new AutowiredItem("boolean", "showLocation", 0, "", c, "showLocation", false, "No desc."));
            if (v != null) target.showLocation = (Boolean) v;
            v = parser.parse("boolean", target, new AutowiredItem("boolean", "showInteraction", 0, "", c, "showInteraction", false, "No desc."));
            if (v != null) target.showInteraction = (Boolean) v;
        }
    }
}
