/*
 * Reads device, network and display information from Android system services and launches other
 * installed apps by package name. getDeviceId builds a prefixed identifier by trying the MAC
 * address, IMEI, SIM serial and then a UUID derived from the Android ID and the phone values, and
 * caches the result in the static mUUID. Screen size is cached the same way in DM_WIDTH and
 * DM_HEIGHT. NetConUtil reads getPhoneVersion, getApplicationVersion and getDeviceId for its
 * request headers.
 */
package com.evnoto.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import org.apache.http.conn.util.InetAddressUtils;

public class PhoneUtil {

	/*----------------- 机型信息 ----------------*/

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getPhoneModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取手机系统版本
	 * 
	 * @return
	 */
	public static String getPhoneVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取应用版本号
	 * 
	 * @return
	 */
	public static String getApplicationVersion(Context context) {
		// Any failure, such as the package not being found, is printed and replaced by the fixed
		// text "can_not_find_version_name", so an exception here never surfaces to the caller.
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "can_not_find_version_name";
	}

	/**
	 * Returns true only when a package named newPackageName is installed with a versionCode below
	 * nowVerCode; an absent package or an equal or higher version gives false. Example: installed
	 * version 5 with nowVerCode 6 gives true.
	 */
	public static boolean isUpdata(Context context, String newPackageName,
			int nowVerCode) {
		PackageManager manager = context.getPackageManager();
		List<PackageInfo> packages = manager.getInstalledPackages(0);
		if (ObjTool.isNotNull(packages)) {
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				if (newPackageName.equals(packageInfo.applicationInfo.packageName)
						&& packageInfo.versionCode < nowVerCode) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	/*-------------------- 设备信息 按照mac imei sn uuid 进行排序 ------------------------*/
	private static String mUUID = "";
	/**
	 * 标示不同机器的序列号 在没有mac、IMEI 或 sn卡的情况 使用 Android ID 生成
	 */
	public static String getDeviceId(Context context) {
		// Returns the cached mUUID once it is non-empty. Otherwise it tries each source in turn
		// and caches the first one ObjTool.isNotNull accepts, prefixed "mac_", "imei_", "sn_" or
		// "id_". If every source is empty the builder stays empty, mUUID is set to "" and the next
		// call tries again.
		StringBuilder id_builder = new StringBuilder();
		if (mUUID != null && !mUUID.equals("")) {
			return mUUID;
		} else {
			try {
				WifiManager wifi = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifi.getConnectionInfo();
				String mac = info.getMacAddress();
				// If getMacAddress returns null, this equals call throws and control passes to the
				// catch block below.
				if (mac.equals("02:00:00:00:00:00")
						|| mac.equals("00:00:00:00:00:00")) {
					//6.0获取不到mac地址处理
					mac = getWifiMacOnM();
				}

				// get the device's mac
				if (ObjTool.isNotNull(mac)) {
					id_builder.append("mac_").append(mac);
					mUUID = id_builder.toString();
					return id_builder.toString();
				}

				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);

				// get the device's imei
				String deviceid = tm.getDeviceId();

				if (ObjTool.isNotNull(deviceid)) {
					id_builder.append("imei_").append(deviceid);
					mUUID = id_builder.toString();
					return id_builder.toString();
				}

				// get the device's ssim
				String ssim = tm.getSimSerialNumber();

				if (ObjTool.isNotNull(ssim)) {
					id_builder.append("sn_").append(ssim);
					LogUtils.e("---getDeviceId-->sn_");
					mUUID = id_builder.toString();
					return id_builder.toString();
				}

				// 收不到 Mac imei sn 的场景，使用uuid
				String ids =  getUUID(context);

				if (ObjTool.isNotNull(ids)) {
					id_builder.append("id_").append(ids);
					LogUtils.e("---getDeviceId-->uuid");
					mUUID = id_builder.toString();
					return id_builder.toString();
				}


			} catch (Exception e) {
				e.printStackTrace();
				// After an exception the prefix is "id" without the underscore, unlike the "id_"
				// path above; if getUUID throws again the Android ID is used.
				String ids;
				try {
					ids = getUUID(context);
				} catch (Exception e2) {
					ids = Settings.Secure.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				}
				id_builder.append("id").append(ids);
			}
			// Reached only from the catch block or when all four sources were empty, since each
			// successful source returns earlier.
			mUUID = id_builder.toString();
		}
		return id_builder.toString();
	}

	/**
	 * Finds the first interface whose name starts with "wlan0" and has a non-empty hardware
	 * address. It formats each byte as "%02X:" and drops the trailing colon, so bytes 0x0A, 0x1B
	 * give "0A:1B:" and then "0A:1B". It returns "" when no such interface is found and null on
	 * SocketException; getDeviceId treats both as missing.
	 */
	private static String getWifiMacOnM() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface nif = interfaces.nextElement();
				if(nif.getName().startsWith("wlan0")) {
					byte[] macBytes = new byte[0];
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
						macBytes = nif.getHardwareAddress();
					}
					if(macBytes!=null && macBytes.length!=0) {
						StringBuilder res1 = new StringBuilder();
						for (byte b : macBytes) {
							res1.append(String.format("%02X:",b));
						}
						if (res1.length() > 0) {
							res1.deleteCharAt(res1.length() - 1);
						}
						return res1.toString();
					}
				}
			}
			return "";

		} catch (SocketException e) {
			e.printStackTrace();
		}
		return null;
	}

	/*------------------ 运行期相关信息 -----------------*/

	public static String getUUID(Context ac) {
		// Return pseudo unique ID
		TelephonyManager tm = (TelephonyManager) ac
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Packs the Android ID's hashCode into the high 64 bits and the IMEI and SIM serial
		// hashCodes into the low 64 bits. The "" + concatenation turns a null source into the text
		// "null", so equal inputs always give the same UUID string.
		String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						ac.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();

	}

	/**
	 * 取本地IP地址
	 * 
	 * @return
	 */
	public static String getLocalIpAddress() {
		// Returns the first non-loopback IPv4 address in interface enumeration order, or null when
		// none exists or the interfaces cannot be listed.
		final String tag = "getLocalIpAddress()";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						if (InetAddressUtils.isIPv4Address(inetAddress
								.getHostAddress())) {
							// 返回值
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			}
		} catch (SocketException ex) {
			Log.e(tag, "获取本地IP地址失败");
		}
		return null;
	}

	/*--------------------分辨率信息------------------*/
	public static int DM_WIDTH = 0;
	/**
	 * 0 means the size has not been read yet. Either getter fills both fields together, so after
	 * one call the other getter returns the cached value without asking the WindowManager.
	 */
	public static int DM_HEIGHT = 0;
	
	/**
	 * 获取显示分辨率
	 * 
	 * @return
	 */
	public static int getDMWidth(Context context) {
		if (DM_WIDTH == 0) {
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			DM_WIDTH = display.getWidth();
			DM_HEIGHT = display.getHeight();
		}
		return DM_WIDTH;
	}

	/**
	 * 获取显示分辨率
	 * 
	 * @return
	 */
	public static int getDMHeight(Context context) {
		if (DM_HEIGHT == 0) {
			WindowManager windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			DM_WIDTH = display.getWidth();
			DM_HEIGHT = display.getHeight();
		}
		return DM_HEIGHT;
	}

	/**
	 * 判断网络是否可用
	 * 
	 * @param context
	 *            上下文
	 */
	public static boolean isNetAvaiable(Context context) {
		// Counts any active network as available without checking whether it is connected.
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = conn.getActiveNetworkInfo();
		if (net != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取手机IMEI
	 */
	public String getPhoneIMEI(Context context, TelephonyManager tm) {
		// An instance method, unlike the rest of the class; the context parameter is not used.
		return tm.getDeviceId();
	}


	/**
	 * 获取手机分辨率
	 * 
	 * @return
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		// context must be an Activity; any other Context fails this cast with ClassCastException.
		Activity content = (Activity) context;
		content.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, truncated to 3
		// dp.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 判断apk是否存在
	 * @param context
	 * @param pkgName
	 * @return
	 */
	public static boolean checkApkExist(Context context, String pkgName) {
		// A null or empty name returns false without querying the package manager; otherwise the
		// result is true exactly when getApplicationInfo finds the package.
		if (pkgName != null && !"".equals(pkgName)) {
			try {
				context.getPackageManager().getApplicationInfo(pkgName,
						PackageManager.GET_UNINSTALLED_PACKAGES);
				return true;
			}
			catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 通过包名启动apk
	 * @param context
	 * @param pkg_name
	 */
	public static void startApkActivity(Context context,String pkg_name){
		// Resolves the package's launcher activity and starts the first match with an explicit
		// component. An unknown package is ignored silently, because NameNotFoundException is
		// caught with no action.
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pinfo = pm.getPackageInfo(pkg_name, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pinfo.packageName);
			List<ResolveInfo> resolveinfoList = pm.queryIntentActivities(resolveIntent, 0);        
			// When the package has no launcher activity the list is empty and nothing is started.
			ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
			if (resolveinfo != null) {
			    String className = resolveinfo.activityInfo.name;
			    ComponentName cn = new ComponentName(pkg_name, className);
			    resolveIntent.setComponent(cn);
			    context.startActivity(resolveIntent);
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		}
	}

	/**
	 * 检测是否是wifi连接，非wifi时检测以太网
	 * @param context
	 * @return -- true 是 wifi或以太网  false 不是
     */
	public static boolean isWifi(Context context) {
		// Returns true for an active Wi-Fi network; with no active network, or one of any other
		// type, it falls back to whether an Ethernet network is connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo == null) {
			return checkEthernet(context);
		}else if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		} else {
			return checkEthernet(context);
		}
	}

	/**
	 * 检测当前是不是以太网
	 * @param context
	 * @return  true是以太网   false 不是以太网
     */
	public static boolean checkEthernet(Context context) {
		// Returns false when the connectivity service or the Ethernet network info is unavailable;
		// otherwise returns the Ethernet network's isConnected state.
		boolean ethernetState = false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return ethernetState;
		}

		NetworkInfo networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
		if (networkInfo != null) {
			ethernetState = networkInfo.isConnected();
		}

		return ethernetState;
	}

	
}
