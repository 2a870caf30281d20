/*
 * Fills VideoDetailActivity's mVideoStyle, an int parameter under videoStyle, and mJumpId, a
 * String under jumpId, from every parser in TheRouter's list. It assigns only non-null results, so
 * an unresolved key keeps its current value and the last parser to answer wins.
 */
package com.welmenia.media.video.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class VideoDetailActivity__TheRouter__Autowired {
  public static final String TAG = "Created by routergen, and APT Version is 1.1.2.";

  public static final String THEROUTER_APT_VERSION = "1.1.2";

  public static void autowiredInject(VideoDetailActivity autowiredTarget) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
        AutowiredItem item = new AutowiredItem("int", "videoStyle", 0, "", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "mVideoStyle", false, "No desc.");
        // For type int the parser's result is taken as a boxed Integer; checking it for null first
        // means a missing value is skipped rather than assigned.
        Integer mVideoStyle = (Integer) parser.parse("int", autowiredTarget, item);
        if (mVideoStyle!=null) {
                autowiredTarget.mVideoStyle = mVideoStyle;
        }
        item = new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "mJumpId", false, "No desc.");
        String mJumpId = (String) parser.parse("java.lang.String", autowiredTarget, item);
        if (mJumpId!=null) {
                autowiredTarget.mJumpId = mJumpId;
        }
    }
  }
}
