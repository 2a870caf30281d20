/*
 * Runs each parser TheRouter returns, in list order, over five CommentDetailActivity fields. A
 * non-null result is written into the field, and a null leaves the field unchanged. Because every
 * parser runs, a later parser's value overwrites an earlier one for the same field. Two route keys
 * differ from their field names: "comment_content_type" fills contentType and "jumpId" fills
 * jumpContentId.
 */
package com.welmenia.media.style.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a CommentDetailActivity through every parser TheRouter has registered.
 */
public class CommentDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(CommentDetailActivity target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            // The cast unboxes the Boolean into the field, so a parser that returns another type
            // throws ClassCastException here.
            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "canComment", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canComment", false, "No desc."));
            if (var != null) target.canComment = (java.lang.Boolean) var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "canLike", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canLike", false, "No desc."));
            if (var != null) target.canLike = (java.lang.Boolean) var;

            // The route key "comment_content_type" goes to the contentType field.
            var = autowired.parse("int", target, new AutowiredItem("int", "comment_content_type", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "contentType", false, "No desc."));
            if (var != null) target.contentType = (java.lang.Integer) var;

            // The route key "jumpId" goes to the jumpContentId field.
            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "jumpContentId", false, "No desc."));
            if (var != null) target.jumpContentId = (java.lang.String) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "commentId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "commentId", false, "No desc."));
            if (var != null) target.commentId = (java.lang.String) var;
        }
    }
}
