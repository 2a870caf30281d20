package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for Vitamio's VideoView: a plain view over the stand-in MediaPlayer (no decoding, nothing drawn).
 * setVideoURI prepares the stream; a start asked for before it is prepared (and not paused or stopped since) begins
 * once it is.
 */
public class VideoView extends View {
	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;

	private MediaPlayer player;
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnErrorListener onError;
	private Uri uri;
	private boolean startWhenPrepared;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
		if (player != null) player.release();
		player = new MediaPlayer(getContext());
		final MediaPlayer p = player;
		p.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				if (onPrepared != null) onPrepared.onPrepared(mp);
				if (startWhenPrepared) p.start();
			}
		});
		p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				return onError != null && onError.onError(mp, what, extra);
			}
		});
		try {
			p.setDataSource(getContext(), uri);
		} catch (IOException e) {
			// the stand-in player accepts every address
		}
		p.prepareAsync();
	}

	public Uri getVideoURI() {
		return uri;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onError = l;
	}

	/**
	 * Ignored, so no completion is ever reported, unlike Vitamio's view.
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
	}

	/**
	 * Ignored, so no MEDIA_INFO_BUFFERING_START or MEDIA_INFO_BUFFERING_END is ever sent.
	 */
	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
	}

	public void setBufferSize(int size) {
	}

	public void setVideoQuality(int quality) {
	}

	/**
	 * Ignored; Vitamio's view resizes the video to the layout and aspect ratio given.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
	}

	public void start() {
		startWhenPrepared = true;
		if (player != null) player.start();
	}

	public void pause() {
		startWhenPrepared = false;
		if (player != null) player.pause();
	}

	public void resume() {
	}

	public void stopPlayback() {
		startWhenPrepared = false;
		if (player != null) player.release();
		player = null;
	}

	public void seekTo(long msec) {
		if (player != null) player.seekTo(msec);
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public long getCurrentPosition() {
		return player == null ? 0 : player.getCurrentPosition();
	}

	public long getDuration() {
		return player == null ? 0 : player.getDuration();
	}

	/**
	 * Always 0 here; Vitamio's view reports how much of the stream is buffered.
	 */
	public int getBufferPercentage() {
		return 0;
	}
}
