// Stand-in for ijkplayer's IjkMediaPlayer (not served by the registry): its log level constants.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_ERROR = 6;
}
