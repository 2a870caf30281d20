package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.mall.ui.activity.MallOrderDetailActivity
 */
public class MallOrderDetailActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(MallOrderDetailActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "id", 0, "", "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity", "orderId", false, "No desc."));
            if (result != null) {
                target.orderId = (java.lang.String)result;
            }
        }
    }
}
