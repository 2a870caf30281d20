/*
 * Listens to the accelerometer and fires OnShakeListener once when any axis passes the threshold,
 * then unregisters itself. Callers resume detection with start() or reset(). The constructor
 * registers right away, so listening can begin before a listener is set, and a shake in that
 * window only stops detection.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：加速度超过阈值时通知一次，之后停止检测，直到再次 start()
 */
public class ShakeAnimController implements SensorEventListener {
	/**
	 * Each axis is compared on its own in m/s². A phone lying still reads about 9.8 on one axis
	 * from gravity, which is below 15, so only a sharp movement triggers.
	 */
	private static final float SHAKE_THRESHOLD = 15f;

	public interface OnShakeListener {
		void onShake();
	}

	private final SensorManager sensorManager;
	private OnShakeListener listener;

	public ShakeAnimController(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		start();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		this.listener = listener;
	}

	public void setCallBack(OnShakeListener listener) {
		setOnShakeListener(listener);
	}

	/** 摇奖结束后重新检测 */
	public void reset() {
		start();
	}

	public void release() {
		stop();
	}

	public void start() {
		// Without a sensor service or an accelerometer, nothing is registered and no shake is ever
		// reported.
		Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.abs(x) > SHAKE_THRESHOLD || Math.abs(y) > SHAKE_THRESHOLD || Math.abs(z) > SHAKE_THRESHOLD) {
			// Unregistering before notifying means further readings from the same shake cannot
			// fire twice, and the listener may call start() inside onShake to resume.
			stop();
			if (listener != null) {
				listener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
