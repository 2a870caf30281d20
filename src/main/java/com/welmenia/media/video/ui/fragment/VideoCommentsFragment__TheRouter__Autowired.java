/*
 * Copies route arguments into a VideoCommentsFragment. Every parser TheRouter has registered is
 * asked for key_video_detail and key_video_detail_open_comment. Each non-null answer overwrites
 * the field, so a later parser's result replaces an earlier one.
 */
package com.welmenia.media.video.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a VideoCommentsFragment (the video detail and whether to open its comments) through every
 * parser TheRouter has registered.
 */
public class VideoCommentsFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(VideoCommentsFragment target) {
        // Parsers are tried in the order the router returns them.
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("com.welmenia.media.video.model.VideoDetailModel", target, new AutowiredItem("com.welmenia.media.video.model.VideoDetailModel", "key_video_detail", 0, "", "com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "mVideoDetail", false, "No desc."));
            // A null result leaves the field unchanged. With no matching parser, mVideoDetail
            // stays null and init sets nothing up.
            if (var != null) target.mVideoDetail = (com.welmenia.media.video.model.VideoDetailModel) var;
            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "key_video_detail_open_comment", 0, "", "com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "mOpenComment", false, "No desc."));
            // The result is unboxed into the primitive field, which keeps false when no parser
            // supplies a value.
            if (var != null) target.mOpenComment = (Boolean) var;
        }
    }
}
