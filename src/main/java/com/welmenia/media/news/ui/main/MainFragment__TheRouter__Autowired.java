/*
 * Reads the route argument under the key bottom_column and stores it in the tabModel field of
 * MainFragment, once for each parser that TheRouter has registered.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

/**
 * Fills the route arguments of a MainFragment through every parser TheRouter has registered.
 */
public class MainFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";

    public static void autowiredInject(MainFragment target) {
        List<AutowiredParser> parserList = TheRouter.getParserList();
        for (AutowiredParser autowired: parserList) {
            Object var;

            // The parser gets the full BottomTabModel class name so that it can build that type. A
            // later non-null result overwrites an earlier one, and null keeps the field unchanged.
            var = autowired.parse("com.welmenia.media.style.model.BottomTabModel", target, new AutowiredItem("com.welmenia.media.style.model.BottomTabModel", "bottom_column", 0, "", "com.welmenia.media.news.ui.main.MainFragment", "tabModel", false, "No desc."));
            if (var != null) target.tabModel = (com.welmenia.media.style.model.BottomTabModel) var;
        }
    }
}
