/*
 * Sets PayResultActivity's payState and payIntegral from what TheRouter's parsers return for the
 * keys pram_pay_state and pram_pay_integral. Every parser is asked in turn, any non-null result
 * overwrites the field, and a field that no parser resolves keeps its value.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.mall.ui.activity.PayResultActivity
 */
public class PayResultActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(PayResultActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            // Here the key differs from the field name, and the boxed Boolean result is unboxed
            // before it is stored.
            result = autowired.parse("boolean", target, new AutowiredItem("boolean", "pram_pay_state", 0, "", "com.welmenia.media.mall.ui.activity.PayResultActivity", "payState", false, "No desc."));
            if (result != null) {
                target.payState = (boolean)(java.lang.Boolean)result;
            }
            result = autowired.parse("int", target, new AutowiredItem("int", "pram_pay_integral", 0, "", "com.welmenia.media.mall.ui.activity.PayResultActivity", "payIntegral", false, "No desc."));
            if (result != null) {
                target.payIntegral = (int)(java.lang.Integer)result;
            }
        }
    }
}
