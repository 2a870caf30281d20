package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.mall.ui.activity.GoodsDetailActivity
 */
public class GoodsDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(GoodsDetailActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "id", 0, "", "com.welmenia.media.mall.ui.activity.GoodsDetailActivity", "id", false, "No desc."));
            if (result != null) {
                target.id = (java.lang.String)result;
            }
        }
    }
}
