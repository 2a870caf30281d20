package com.welmenia.media.mall.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a AddressActivity through every parser TheRouter has registered.
 */
public class AddressActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(AddressActivity target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            var = autowired.parse("com.welmenia.media.mall.model.AddressBean", target, new AutowiredItem("com.welmenia.media.mall.model.AddressBean", "intent_data", 0, "", "com.welmenia.media.mall.ui.activity.AddressActivity", "mOriginAddress", false, "No desc."));
            if (var != null) target.mOriginAddress = (com.welmenia.media.mall.model.AddressBean) var;
        }
    }
}
