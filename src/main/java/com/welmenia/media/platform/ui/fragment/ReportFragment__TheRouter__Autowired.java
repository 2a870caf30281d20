/*
 * Writes five route arguments onto a ReportFragment. Several names differ from the fields: isMine
 * fills isMyReport, isClicked fills isClickLabel and page_origin fills mPageOrigin. keyword and
 * labelId land in mKeyword and mLabelId. A parser that returns null leaves the field unchanged, so
 * fields nobody fills keep their defaults.
 */
package com.welmenia.media.platform.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a ReportFragment through every parser TheRouter has registered.
 */
public class ReportFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(ReportFragment target) {
        // The list is fetched once. Every parser then gets a turn at each field, so a later
        // parser's non-null result overwrites an earlier one.
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            // PlatformSearchActivity sets keyword for a search and LabelTopicActivity sets labelId
            // for a label page, whenever their requests reach this fragment.
            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "keyword", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mKeyword", false, "No desc."));
            if (var != null) target.mKeyword = (java.lang.String) var;

            var = autowired.parse("int", target, new AutowiredItem("int", "page_origin", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mPageOrigin", false, "No desc."));
            // The cast expects a boxed Integer for "int", and the boolean fields below expect a
            // boxed Boolean.
            if (var != null) target.mPageOrigin = (java.lang.Integer) var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "isMyReport", false, "No desc."));
            if (var != null) target.isMyReport = (java.lang.Boolean) var;

            var = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mLabelId", false, "No desc."));
            if (var != null) target.mLabelId = (java.lang.String) var;

            var = autowired.parse("boolean", target, new AutowiredItem("boolean", "isClicked", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "isClickLabel", false, "No desc."));
            if (var != null) target.isClickLabel = (java.lang.Boolean) var;
        }
    }
}
