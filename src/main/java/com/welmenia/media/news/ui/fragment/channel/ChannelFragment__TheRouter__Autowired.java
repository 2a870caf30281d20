/*
 * Reads the "jumpId" route argument into ChannelFragment as a String. The key and the field name
 * differ, and the AutowiredItem carries both so the value lands in mJumpId.
 */
package com.welmenia.media.news.ui.fragment.channel;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a ChannelFragment through every parser TheRouter has registered.
 */
public class ChannelFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(ChannelFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        // Parsers are asked in list order, and an empty list leaves mJumpId as it was.
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.channel.ChannelFragment", "mJumpId", false, "No desc."));
            // Only a non-null result is written, so the last parser that returns a value decides
            // mJumpId.
            if (var != null) target.mJumpId = (java.lang.String) var;
        }
    }
}
