package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

/**
 * Stand-in for Vitamio's MediaPlayer (the library is not served and decodes natively): a plain player
 * with the states and listeners the app uses and no decoding. prepareAsync reports prepared (or an
 * error without a data source) on the main thread; the position runs with the clock while started.
 */
public class MediaPlayer {
	public static final int MEDIA_ERROR_UNKNOWN = 1;

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnPreparedListener onPrepared;
	private OnErrorListener onError;
	private Uri source;
	private boolean prepared, playing, released;
	private long position, startedAt;

	public MediaPlayer(Context context) {
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
	}

	public void setOnErrorListener(OnErrorListener l) {
		onError = l;
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setBufferSize(long size) {
	}

	public void setDataSource(Context context, Uri uri) throws IOException {
		if (released) throw new IllegalStateException("released");
		source = uri;
	}

	public void prepareAsync() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (released) return;
				if (source == null) {
					if (onError != null) onError.onError(MediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
				} else {
					prepared = true;
					if (onPrepared != null) onPrepared.onPrepared(MediaPlayer.this);
				}
			}
		});
	}

	public void start() {
		if (prepared && !playing) {
			playing = true;
			startedAt = SystemClock.elapsedRealtime();
		}
	}

	public void pause() {
		if (playing) {
			position = getCurrentPosition();
			playing = false;
		}
	}

	public void stop() {
		pause();
		prepared = false;
	}

	public void reset() {
		stop();
		source = null;
		position = 0;
	}

	public void release() {
		reset();
		released = true;
	}

	public void seekTo(long msec) {
		position = Math.max(0, msec);
		startedAt = SystemClock.elapsedRealtime();
	}

	public boolean isPlaying() {
		return playing;
	}

	public long getCurrentPosition() {
		return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
	}

	/** A stream's length is not known without decoding: 0. */
	public long getDuration() {
		return 0;
	}
}
