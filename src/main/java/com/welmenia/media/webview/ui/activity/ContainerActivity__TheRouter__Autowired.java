/*
 * Fills routing parameters into a ContainerActivity. For each parser returned by TheRouter, it
 * asks for jumpId, jumpTitle and jumpUrl as strings and writes any non-null result into the
 * matching target field.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class ContainerActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String TAG = "Created by sample-author, and APT Version is 1.1.2.";

    public static void autowiredInject(ContainerActivity target) {
        List<AutowiredParser> parsers = TheRouter.getParserList();
        // Every parser runs in list order, so a later parser's non-null value overwrites an
        // earlier one.
        for (AutowiredParser parser: parsers){
            Object value_jumpId = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.webview.ui.activity.ContainerActivity", "jumpId", false, "No desc."));
            // A null result leaves the field as it was, so a value set beforehand survives when no
            // parser supplies the key.
            if (value_jumpId != null) target.jumpId = (String)value_jumpId;

            // The route key jumpTitle differs from the field name mJumpTitle; jumpUrl maps to
            // mJumpUrl the same way.
            Object value_mJumpTitle = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.activity.ContainerActivity", "mJumpTitle", false, "No desc."));
            if (value_mJumpTitle != null) target.mJumpTitle = (String)value_mJumpTitle;

            Object value_mJumpUrl = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.activity.ContainerActivity", "mJumpUrl", false, "No desc."));
            if (value_mJumpUrl != null) target.mJumpUrl = (String)value_mJumpUrl;

        }
    }
}
