package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's player interface (video decoding cannot be had here): the completion listener.
 */
public interface IMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
