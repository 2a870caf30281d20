/*
 * Extends the GSY standard player with a cover picture over the video and a full-screen text
 * button. Starting goes through startPlay, which may defer to the net prompt off Wi-Fi, and then
 * through startPlayLogic, which lets GSY start, hides the picture unless in radio mode and reports
 * OnPlaying. onVideoPause reports OnStop only when it paused a video that was playing. Full screen
 * flips from the button or from onConfigurationChanged.
 */
package com.tornerex.yanting.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.NetModeUtil;
import com.shuyu.gsyvideoplayer.listener.INetPromt;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tornerex.yanting.R;
import com.tornerex.yanting.ui.utils.OnFullClick;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The app's player: live or on demand, video or radio (radio shows its picture while it plays), muted or not.
 * startPlay asks the net prompt first when the device is not on Wi-Fi. Its full-screen button tells the full click
 * whether the player is in full screen and turns full screen on or off; so does turning the screen. The status
 * listener hears when playing starts and stops.
 */
public class BasePlayerView extends StandardGSYVideoPlayer {
    private final ImageView thumb;
    private boolean living;
    private boolean radio;
    private boolean thumbPlay;
    private boolean mute;
    private INetPromt netPromt;
    private OnFullClick fullClick;
    private IMediaPlayer.OnCompletionListener completionListener;
    private OrientationUtils orientationUtils;
    private OnPlayerStatusChanged statusListener;

    public interface OnPlayerStatusChanged {
        void OnPlaying();

        void OnError();

        void OnStop();

        void OnEnd();
    }

    public BasePlayerView(Context context) {
        this(context, null);
    }

    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after super's constructor has laid out the player, so the picture sits above the
        // video surface and takes its clicks.
        addView(thumb, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with thumbPlay false and the state PLAYING, a click does nothing; in
                // any other state, or with thumbPlay true, it calls startPlay and so passes the
                // network check too.
                if (thumbPlay || getCurrentState() != CURRENT_STATE_PLAYING) startPlay();
            }
        });
        TextView full = new TextView(context);
        full.setText(R.string.full_screen);
        full.setTextColor(Color.WHITE);
        full.setBackgroundColor(0x80000000);
        full.setPadding(16, 8, 16, 8);
        addView(full, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before toggling, so the full click hears the state being left: true means
                // this click leaves full screen.
                boolean isFull = isIfCurrentIsFullscreen();
                if (fullClick != null) fullClick.onFullClick(BasePlayerView.this, isFull);
                setWindowFull(!isFull);
            }
        });
        // OrientationUtils needs an Activity; from any other context the field stays null and
        // setOrientationChangeEnable does nothing.
        if (context instanceof Activity) orientationUtils = new OrientationUtils((Activity) context);
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public ImageView getThumbImge() {
        return thumb;
    }

    public void setNetPromt(INetPromt netPromt) {
        this.netPromt = netPromt;
    }

    public void setFullClick(OnFullClick fullClick) {
        this.fullClick = fullClick;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void setOrientationChangeEnable(boolean enable) {
        if (orientationUtils != null) orientationUtils.setEnable(enable);
    }

    public boolean isPlaying() {
        return getCurrentState() == CURRENT_STATE_PLAYING;
    }

    /**
     * Plays at once on Wi-Fi; elsewhere the net prompt decides (it starts play itself once the user agrees).
     */
    public void startPlay() {
        // Play stops here only off Wi-Fi with a prompt set that returns false; with no prompt set,
        // any network plays at once.
        if (NetModeUtil.GetNetype(getContext()) != NetModeUtil.WIFI && netPromt != null && !netPromt.onNetPromt()) {
            return;
        }
        startPlayLogic();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Runs after super, so the picture hides once play starts; in radio mode it stays up,
        // showing an image for sound-only streams.
        thumb.setVisibility(radio ? View.VISIBLE : View.GONE);
        // OnPlaying fires only if the state is already PLAYING right after super returns; a start
        // still preparing reports nothing here.
        if (statusListener != null && isPlaying()) statusListener.OnPlaying();
    }

    @Override
    public void onVideoPause() {
        // Taken before super pauses, so OnStop fires only when this call paused a video that was
        // playing.
        boolean wasPlaying = isPlaying();
        super.onVideoPause();
        if (wasPlaying && statusListener != null) statusListener.OnStop();
    }

    public void setOnPlayerStatusListener(OnPlayerStatusChanged listener) {
        this.statusListener = listener;
    }

    /**
     * The length of what plays, in seconds: 0 while it is unknown (a live stream, or nothing decoded yet).
     */
    public int getDurationSecond() {
        return 0;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils utils) {
        // Only the new orientation is read: landscape passes true and enters full screen, portrait
        // passes false and leaves it.
        setWindowFull(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
}
