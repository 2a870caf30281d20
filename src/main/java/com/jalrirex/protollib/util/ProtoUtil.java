package com.jalrirex.protollib.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import java.util.List;

/**
 * 显示用到的一些小方法
 *
 */
public class ProtoUtil {

	/**
	 * Largest prime below 2^16; every Adler-32 running sum is reduced modulo this value.
	 */
	public static final int MOD_ADLER = 65521;

	private static String title = "";
	private static String shareTitle = "";
	private static String imageUrl = "";

	/**
	 * True only when a process whose name equals this package's name reports
	 * IMPORTANCE_FOREGROUND; a null process list yields false.
	 */
	public static boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) MATool.mApplication
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = MATool.mApplication.getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses != null) {
			for (RunningAppProcessInfo appProcess : appProcesses) {
				// The name of the process that this object is associated with.
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Fades the view from fully opaque to fully transparent over duration milliseconds; no
	 * fill-after is set, so the view may return to opaque once the animation ends.
	 */
	public static void alphaAnmation(final View view, long duration) {
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		alphaAnimation.setDuration(duration);
		animationSet.addAnimation(alphaAnimation);
		view.startAnimation(animationSet);
	}

	/**
	 * 直接跳到设置，无线和网络page
	 *
	 * @param context
	 */
	public static void openSetNetView(Context context) {
		Intent intent = null;
		// API levels above 10 can use the public wireless settings action; older levels target the
		// Settings component by explicit class name.
		if (Build.VERSION.SDK_INT > 10) {
			intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);// 3.0或以上
		} else {
			intent = new Intent();
			ComponentName component = new ComponentName(
					"com.android.settings",
					"com.android.settings.WirelessSettings");
			intent.setComponent(component);
			intent.setAction("android.intent.action.VIEW");
		}
		context.startActivity(intent);
	}

	/**
	 * 整数转换成网络传输的字节流（字节数组）型数据
	 *
	 * @param num 一个整型数据
	 * @return 4个字节的自己数组
	 */
	public static byte[] int2byte(int num) {
		// Big-endian: the most significant byte goes first, e.g. 0x01020304 becomes {1,2,3,4}.
		byte[] byteNum = new byte[4];
		byteNum[3] = (byte) (num & 0xff);
		byteNum[2] = (byte) (num >> 8 & 0xff);
		byteNum[1] = (byte) (num >> 16 & 0xff);
		// Unsigned shift leaves only the top byte, so no mask is needed here.
		byteNum[0] = (byte) (num >>> 24);
		return byteNum;
	}

	/**
	 * long型的数据转换成byte数组
	 *
	 * @param a
	 * @return
	 */
	public static byte[] long2Byte(long a) {

		// Big-endian, the same layout as int2byte but 8 bytes wide; c[0] holds the highest byte.
		byte[] c = new byte[8];
		c[0] = (byte) (a >> 56 & 0xff);
		c[1] = (byte) (a >> 48 & 0xff);
		c[2] = (byte) (a >> 40 & 0xff);
		c[3] = (byte) (a >> 32 & 0xff);
		c[4] = (byte) (a >> 24 & 0xff);
		c[5] = (byte) (a >> 16 & 0xff);
		c[6] = (byte) (a >> 8 & 0xff);
		c[7] = (byte) (a >> 0 & 0xff);

		return c;
	}

	/**
	 * 获取这byte数组的adler32校验码
	 *
	 * @param bytes
	 * @return
	 */
	public static long getAdler32Value(byte[] bytes) {

		// Adler-32 starts with a=1 and b=0, so an empty array gives 1.
		int a = 1, b = 0;
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xff treats bytes as unsigned, so 0xFF adds 255 rather than -1.
			a = (a + (bytes[i] & 0xff)) % MOD_ADLER;
			b = (b + a) % MOD_ADLER;
		}

		// b holds the high 16 bits and a the low 16 bits. For {0x61}, a=98 and b=98, giving
		// 0x00620062. The shift happens in long, so a b at or above 0x8000 still yields the
		// unsigned value.
		return ((long) b << 16) | a;
	}

	/**
	 * 字节数组转换为数值(小端型，即低位先行)
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytes2IntLE(byte[] bytes, int offset, int len) {
		return bytes2Int(bytes, offset, len, false);
	}

	/**
	 * 字节数组转换为数值(小端型，即低位先行)
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytes2IntLE(byte[] bytes) {
		return bytes2Int(bytes, 0, bytes.length, false);
	}

	/**
	 * 字节数组转换为数值(大端型，即高位先行)
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytes2IntBE(byte[] bytes, int offset, int len) {
		return bytes2Int(bytes, offset, len, true);
	}

	/**
	 * 字节数组转换为数值(大端型，即高位先行)
	 *
	 * @param bytes
	 * @return
	 */
	public static int bytes2IntBE(byte[] bytes) {
		return bytes2Int(bytes, 0, bytes.length, true);
	}

	private static int bytes2Int(byte[] bytes, int offset, int len, boolean isBigEndian) {

		int addr = 0x00;

		int tmp;
		// Reads len % 5 bytes, so len 5 reads none and len 6 reads one. Callers must keep len
		// within 0..4 and inside the array.
		int end = offset + len % 5; // len 对 5 取模，最多读取 4 个字节
		for (int i = offset; i < end; i++) {
			tmp = bytes[i] & 0xff;

			if (isBigEndian) {
				// In big-endian order the last byte read (at end-1) lands in the lowest position;
				// e.g. {0x01,0x02} gives 0x0102.
				addr |= (tmp << ((end - i - 1) * 8));
			} else {
				// In little-endian order the byte at offset is the lowest; e.g. {0x01,0x02} gives
				// 0x0201.
				addr |= (tmp << ((i - offset) * 8));
			}
		}
		return addr;
	}

}
