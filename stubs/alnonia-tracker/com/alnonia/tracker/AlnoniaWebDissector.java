package com.alnonia.tracker;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Plain stand-in for the Alnonia event tracker (an analytics service that cannot be had here): tracking can be
 * switched on for an application, and each event is written to the log instead of being sent.
 */
public class AlnoniaWebDissector {
    private static final String TAG = "AlnoniaWebDissector";
    private static final AlnoniaWebDissector INSTANCE = new AlnoniaWebDissector();
    private Application application;
    private boolean debug;

    public static AlnoniaWebDissector getInstance() {
        return INSTANCE;
    }

    public void enableActivityTracking(Application application) {
        this.application = application;
    }

    public void enableDebug(boolean debug) {
        this.debug = debug;
    }

    public void trackEvent(Object page, String category, String action, String label, int value,
                           ArrayList<Pair<String, String>> extra) {
        if (application != null) Log.i(TAG, page.getClass().getSimpleName() + " " + action + " " + value + " " + extra);
    }
}
