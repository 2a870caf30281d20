// Stand-in for GSYVideoPlayer's IJK core (not served by the registry): keeps the log level; decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) { logLevel = level; }
}
