/*
 * Fills six String fields of a VideoAdActivity from routing parameters: adUrl, jumpContentType,
 * jumpId, jumpTitle, jumpType and jumpUrl, each mapped to the field of the same name with an m
 * prefix. For every parser in TheRouter's list, it builds an AutowiredItem describing the key,
 * target class and field, asks the parser to resolve it, and assigns only non-null results.
 */
package com.welmenia.media.video.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class VideoAdActivity__TheRouter__Autowired {
  public static final String TAG = "Created by routergen, and APT Version is 1.1.2.";

  public static final String THEROUTER_APT_VERSION = "1.1.2";

  public static void autowiredInject(VideoAdActivity autowiredTarget) {
    // Parsers are visited in list order and each one resolves all six keys again, so with several
    // parsers the last non-null answer for a key wins; with an empty list nothing is assigned.
    for (AutowiredParser parser : TheRouter.getParserList()) {
        // The second argument is the parameter name being resolved and the sixth is the field
        // written below; the remaining arguments are the type name, 0, an empty string, the target
        // class, false and a description.
        AutowiredItem item = new AutowiredItem("java.lang.String", "adUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mAdUrl", false, "No desc.");
        String mAdUrl = (String) parser.parse("java.lang.String", autowiredTarget, item);
        // The null check keeps whatever value the activity already holds when a parser has nothing
        // for the key.
        if (mAdUrl!=null) {
                autowiredTarget.mAdUrl = mAdUrl;
        }
        item = new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpContentType", false, "No desc.");
        String mJumpContentType = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpContentType!=null) {
                autowiredTarget.mJumpContentType = mJumpContentType;
        }
        item = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpId", false, "No desc.");
        String mJumpId = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpId!=null) {
                autowiredTarget.mJumpId = mJumpId;
        }
        item = new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpTitle", false, "No desc.");
        String mJumpTitle = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpTitle!=null) {
                autowiredTarget.mJumpTitle = mJumpTitle;
        }
        item = new AutowiredItem("java.lang.String", "jumpType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpType", false, "No desc.");
        String mJumpType = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpType!=null) {
                autowiredTarget.mJumpType = mJumpType;
        }
        item = new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpUrl", false, "No desc.");
        String mJumpUrl = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpUrl!=null) {
                autowiredTarget.mJumpUrl = mJumpUrl;
        }
    }
  }
}
