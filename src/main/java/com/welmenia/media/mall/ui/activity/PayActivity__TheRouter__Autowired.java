/*
 * Copies six values for a PayActivity into its fields: productId, productName, count,
 * integralAmount, addressId and storeId. autowiredInject asks every parser in TheRouter's list to
 * resolve each field by its type name and key. It assigns a field only when a parser returns
 * non-null, so a field that no parser resolves keeps its current value. Parsers run in list order,
 * so when several return a value for the same key the last one wins.
 */
package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Autowired for com.welmenia.media.mall.ui.activity.PayActivity
 */
public class PayActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    /**
     * Each AutowiredItem carries the type name, the lookup key and the field name; in this class
     * every key equals its field name.
     */
    public static void autowiredInject(PayActivity target) {
        List<AutowiredParser> autowiredList = TheRouter.getParserList();
        Object result;
        for (AutowiredParser autowired : autowiredList) {
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "productId", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "productId", false, "No desc."));
            if (result != null) {
                target.productId = (java.lang.String)result;
            }
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "productName", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "productName", false, "No desc."));
            if (result != null) {
                target.productName = (java.lang.String)result;
            }
            result = autowired.parse("int", target, new AutowiredItem("int", "count", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "count", false, "No desc."));
            if (result != null) {
                // An int field expects a boxed Integer from the parser and unboxes it; a result of
                // any other type throws ClassCastException here.
                target.count = (int)(java.lang.Integer)result;
            }
            result = autowired.parse("int", target, new AutowiredItem("int", "integralAmount", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "integralAmount", false, "No desc."));
            if (result != null) {
                target.integralAmount = (int)(java.lang.Integer)result;
            }
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "addressId", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "addressId", false, "No desc."));
            if (result != null) {
                target.addressId = (java.lang.String)result;
            }
            result = autowired.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "storeId", 0, "", "com.welmenia.media.mall.ui.activity.PayActivity", "storeId", false, "No desc."));
            if (result != null) {
                target.storeId = (java.lang.String)result;
            }
        }
    }
}
