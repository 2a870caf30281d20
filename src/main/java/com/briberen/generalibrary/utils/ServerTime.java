/*
 * Holds a single server clock. Once set from a server time, the clock advances with the device's
 * elapsed time since boot, so changes to the device's wall clock do not affect it.
 */
package com.briberen.generalibrary.utils;

import android.os.SystemClock;

/**
 * The server's time: set once from a server time (milliseconds), then carried on by the device's elapsed time;
 * the device's own time until it is set.
 */
public class ServerTime {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ServerTime instance;
    private long serverMil;
    private long elapsedAtSet;

    /**
     * The one instance; a server time above 0 sets it.
     */
    public static synchronized ServerTime getInstance(long serverTimeMil) {
        if (instance == null) instance = new ServerTime();
        if (serverTimeMil > 0) {
            instance.serverMil = serverTimeMil;
            // Records the elapsed time at the moment of setting, so later reads add only the time
            // that has passed since then.
            instance.elapsedAtSet = SystemClock.elapsedRealtime();
        }
        return instance;
    }

    public long getServerRealTimeMilByEla() {
        // Example: set to 1,000,000 at elapsed 5,000, a read at elapsed 8,000 gives 1,003,000.
        // Until a positive time is set, the device's own time is returned.
        return serverMil == 0 ? System.currentTimeMillis() : serverMil + SystemClock.elapsedRealtime() - elapsedAtSet;
    }
}
