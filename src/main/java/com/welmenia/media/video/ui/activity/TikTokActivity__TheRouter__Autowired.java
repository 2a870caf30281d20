/*
 * Copies routing parameters into a TikTokActivity instance. For each AutowiredParser registered
 * with TheRouter, it resolves the String values under the keys jumpId and nodeComponentContentId
 * and writes each non-null result into mJumpId and mNodeComponentContentId. Because every parser
 * is tried in turn, a later parser's non-null value overwrites an earlier one, and a key that no
 * parser resolves leaves its field unchanged.
 */
package com.welmenia.media.video.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class TikTokActivity__TheRouter__Autowired {
  public static final String TAG = "Created by routergen, and APT Version is 1.1.2.";

  public static final String THEROUTER_APT_VERSION = "1.1.2";

  public static void autowiredInject(TikTokActivity autowiredTarget) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
        AutowiredItem item = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "mJumpId", true, "No desc.");
        String mJumpId = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpId!=null) {
                autowiredTarget.mJumpId = mJumpId;
        }
        item = new AutowiredItem("java.lang.String", "nodeComponentContentId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "mNodeComponentContentId", true, "No desc.");
        String mNodeComponentContentId = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mNodeComponentContentId!=null) {
                autowiredTarget.mNodeComponentContentId = mNodeComponentContentId;
        }
    }
  }
}
