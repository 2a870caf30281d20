// Stand-in for GSYVideoPlayer's PlayerFactory (not served by the registry): remembers the chosen player core.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) { playManager = manager; }

    /**
     * Gives the stored class, or null if none was set; the library's version returns a new core
     * instance.
     */
    public static Class<? extends IPlayerManager> getPlayManager() { return playManager; }
}
