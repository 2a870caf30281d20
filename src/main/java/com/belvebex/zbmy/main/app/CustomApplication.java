/*
 * Process-wide setup and shared state. onCreate stores the singleton, initialises push and
 * analytics, configures the universal image loader and builds the display option sets that the
 * adapters use. Everything static here is read from many screens, so onCreate must run before any
 * adapter calls getImageLoader or uses the options. It also exposes a lazily started background
 * HandlerThread and persists the last known location in the "location" SharedPreferences file.
 * Latitude and longitude are stored as raw double bits.
 */
package com.belvebex.zbmy.main.app;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.baidu.location.BDLocation;
import com.belvebex.zbmy.main.model.TimingStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.jalrirex.protollib.util.MATool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：主题（区县）序号、应用名称、图片加载器与各类图片显示参数、后台任务线程
 */
public class CustomApplication extends BaseApplication {
	public static CustomApplication instance;
	/** 主题序号：0 默认，1~6 区县 */
	public static int themeIndex = 0;
	/** 应用名称 */
	public static String appLabel = "";
	/** 播放过的时长（回放） */
	public static Map<String, Object> timestamps = new HashMap<String, Object>();
	/** 定时关闭的选项 */
	public static List<TimingStruct> timingList = new ArrayList<TimingStruct>(
			Arrays.asList(new TimingStruct(10), new TimingStruct(30), new TimingStruct(60)));

	/**
	 * All eight option sets are built by options() with the same placeholder, so they differ only
	 * in name. They are null until onCreate runs.
	 */
	public static DisplayImageOptions newsImageOptions, videoImageOptions, avatarImageOptions, bannerImageOptions,
			galleryImageOptions, hdpImageOptions, myImageOptions, placeholderImageOptions;

	/** 图片加载状态：加载失败时显示占位图 */
	public static ImageLoadingListener appState = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	};
	/**
	 * An alias of appState: both names refer to the same listener object.
	 */
	public static ImageLoadingListener imageLoadingListener = appState;

	private static final String LOCATION_PREFS = "location";
	private static Handler backgroundHandler;
	private boolean initialized;

	public static CustomApplication getInstance() {
		return instance;
	}

	/** 后台任务线程的 Handler */
	public static synchronized Handler getBackgroundHandler() {
		// Created on first use under the class lock, so only one "background" thread ever exists.
		// Runnables posted to it run one at a time, in order.
		if (backgroundHandler == null) {
			HandlerThread thread = new HandlerThread("background");
			thread.start();
			backgroundHandler = new Handler(thread.getLooper());
		}
		return backgroundHandler;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, because loadLocation, saveLocation and the adapters dereference instance.
		instance = this;
		appLabel = getString(R.string.app_name);
		JPushInterface.init(this);
		MATool.initialize(this, 0L, "", MATool.SERVER_IP, MATool.SERVER_PORT, location, "0", MATool.MTA_KEY,
				MATool.CHANNEl_ID);

		// ImageLoader must be initialised before any displayImage call. The option sets are then
		// built for later use.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		newsImageOptions = options(R.drawable.default_image_h);
		videoImageOptions = options(R.drawable.default_image_h);
		avatarImageOptions = options(R.drawable.default_image_h);
		bannerImageOptions = options(R.drawable.default_image_h);
		galleryImageOptions = options(R.drawable.default_image_h);
		hdpImageOptions = options(R.drawable.default_image_h);
		myImageOptions = options(R.drawable.default_image_h);
		placeholderImageOptions = options(R.drawable.default_image_h);
	}

	private static DisplayImageOptions options(int placeholder) {
		// The placeholder covers three cases: while loading, for an empty URI, and on failure.
		// Results are cached in memory and on disk.
		return new DisplayImageOptions.Builder().showStubImage(placeholder).showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder).cacheInMemory().cacheOnDisc().build();
	}

	/** 上次保存的位置，没有时为 null */
	public static BDLocation loadLocation() {
		SharedPreferences prefs = instance.getSharedPreferences(LOCATION_PREFS, MODE_PRIVATE);
		// The presence of "latitude" decides between null and a location. If longitude were
		// absent, it would read as 0 bits, which is 0.0.
		if (!prefs.contains("latitude")) {
			return null;
		}
		BDLocation location = new BDLocation();
		// Doubles are saved as their long bit pattern with doubleToLongBits, so longBitsToDouble
		// restores exactly the same value.
		location.setLatitude(Double.longBitsToDouble(prefs.getLong("latitude", 0)));
		location.setLongitude(Double.longBitsToDouble(prefs.getLong("longitude", 0)));
		return location;
	}

	/** 保存位置 */
	public static void saveLocation(BDLocation location) {
		// commit() writes synchronously and blocks the calling thread until the file is stored.
		instance.getSharedPreferences(LOCATION_PREFS, MODE_PRIVATE).edit()
				.putLong("latitude", Double.doubleToLongBits(location.getLatitude()))
				.putLong("longitude", Double.doubleToLongBits(location.getLongitude())).commit();
	}

	public ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	public ImageLoader getImgLoader() {
		return getImageLoader();
	}


	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}
}
