/*
 * Copies route parameters into an ApplyFragment's fields. autowiredInject walks every parser
 * TheRouter holds and asks each one to resolve five keyed values: two booleans, an int and two
 * strings. Each non-null result is written into the matching field. Parsers run in list order, so
 * a later parser's non-null value replaces an earlier one's.
 */
package com.welmenia.media.platform.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ApplyFragment__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String TAG = "Created by sample-dev, and APT Version is 1.1.2.";

    /**
     * The target's fields must be reachable from this package. Any field no parser supplies keeps
     * the value it held before the call.
     */
    public static void autowiredInject(ApplyFragment target) {
            for (AutowiredParser parser: TheRouter.getParserList()) {
                // Each item names the route key (isClicked) and the field it fills (isClickLabel).
                // The result is cast to the boxed type, so a parser that returns another type
                // throws ClassCastException.
                Boolean ret$0 = (Boolean)parser.parse(
                    "boolean",
                    target,
                    new AutowiredItem(
                        "boolean",
                        "isClicked",
                        0,
                        "",
                        "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                        "isClickLabel",
                        false,
                        "No desc."
                    )
                );
                // A null result means this parser gave no value for the key. Skipping the write
                // keeps the earlier value and, if the field is primitive, avoids unboxing null.
                if (ret$0 != null) {
                    target.isClickLabel = ret$0;
                }

                Boolean ret$1 = (Boolean)parser.parse(
                    "boolean",
                    target,
                    new AutowiredItem(
                        "boolean",
                        "isMine",
                        0,
                        "",
                        "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                        "isMyApply",
                        false,
                        "No desc."
                    )
                );
                if (ret$1 != null) {
                    target.isMyApply = ret$1;
                }

                // Route keys and field names differ, so page_origin fills mPageOrigin.
                Integer ret$2 = (Integer)parser.parse(
                    "int",
                    target,
                    new AutowiredItem(
                        "int",
                        "page_origin",
                        0,
                        "",
                        "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                        "mPageOrigin",
                        false,
                        "No desc."
                    )
                );
                if (ret$2 != null) {
                    target.mPageOrigin = ret$2;
                }

                String ret$3 = (String)parser.parse(
                    "java.lang.String",
                    target,
                    new AutowiredItem(
                        "java.lang.String",
                        "keyword",
                        0,
                        "",
                        "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                        "mKeyword",
                        false,
                        "No desc."
                    )
                );
                // If one parser returns "abc" for keyword and a later parser returns null,
                // mKeyword stays "abc".
                if (ret$3 != null) {
                    target.mKeyword = ret$3;
                }

                String ret$4 = (String)parser.parse(
                    "java.lang.String",
                    target,
                    new AutowiredItem(
                        "java.lang.String",
                        "labelId",
                        0,
                        "",
                        "com.welmenia.media.platform.ui.fragment.ApplyFragment",
                        "mLabelId",
                        false,
                        "No desc."
                    )
                );
                if (ret$4 != null) {
                    target.mLabelId = ret$4;
                }

            }
    }
}
