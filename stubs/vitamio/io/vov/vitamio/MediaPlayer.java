package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for Vitamio's MediaPlayer (the library is not served and decodes natively): a plain player
 * with the states and listeners the app uses and no decoding. prepareAsync reports prepared (or an
 * error without a data source) on the main thread; the position runs with the clock while started. A stream's size
 * and length are not known without decoding (0), so it never completes and reports no buffering.
 */
public class MediaPlayer {
	public static final int MEDIA_ERROR_UNKNOWN = 1;
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	public static final int VIDEOQUALITY_HIGH = 16;

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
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

	/**
	 * The listener is dropped, so completion is never reported; Vitamio calls it at the end of the
	 * media.
	 */
	public void setOnCompletionListener(OnCompletionListener l) {
	}

	public void setOnErrorListener(OnErrorListener l) {
		onError = l;
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setBufferSize(long size) {
	}

	/** Nothing is decoded, so nothing is drawn on the holder's surface. */
	public void setDisplay(SurfaceHolder holder) {
	}

	public void setDataSource(Context context, Uri uri) throws IOException {
		if (released) throw new IllegalStateException("released");
		source = uri;
	}

	public void setDataSource(String path) throws IOException {
		setDataSource(null, Uri.parse(path));
	}

	/** Prepares at once: prepared (and reported) when a data source is set. */
	public void prepare() throws IOException {
		if (source == null) throw new IOException("no data source");
		prepared = true;
		if (onPrepared != null) onPrepared.onPrepared(this);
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

	/**
	 * Nothing reports that a seek is done and the position is not bounded by a length; Vitamio
	 * seeks asynchronously and reports through a seek-complete listener.
	 */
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

	public long getDuration() {
		return 0;
	}

	public int getVideoWidth() {
		return 0;
	}

	public int getVideoHeight() {
		return 0;
	}
}
