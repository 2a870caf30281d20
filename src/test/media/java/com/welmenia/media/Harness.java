/*
 * Recreates the start of an app process for Robolectric tests. After the App exists, it creates
 * the androidx.startup and TheRouter content providers, points TheRouter at this test's App and
 * reloads the route map. Call it once per test, before building any activity.
 */
package com.welmenia.media;

import android.app.Application;

import androidx.startup.InitializationProvider;

import com.therouter.InnerTheRouterTrojan;
import com.therouter.TheRouterTrojan;
import com.therouter.router.RouteMapKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What Android does when it starts the app's process that Robolectric leaves out: the manifest's content
 * providers (androidx.startup, TheRouter's context holder) are created before Application.onCreate. Robolectric
 * creates the App first, so TheRouter read its route map before it had a context: it is read again here.
 */
final class Harness {
    private Harness() {
    }

    static Application startProcess() {
        // This is the App Robolectric already created for this test.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(InnerTheRouterTrojan.class);
        // the provider keeps the first context it was given: in a test JVM that is an earlier test's App
        TheRouterTrojan.setContext(app);
        RouteMapKt.initRouteMap();
        return app;
    }
}
