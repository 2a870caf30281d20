/*
 * Static helpers that read device facts for the analytics code: model, OS and app version, a
 * device identifier, screen size and network state. They also convert between dp and px and check
 * for or launch another installed app. getDeviceId and the screen-size getters keep their first
 * result in static fields, so later calls return it without asking the system again.
 */
package com.jalrirex.protollib.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class PhoneTool {
	
	// 获取手机型号
	public static String getPhoneModel() {
		return android.os.Build.MODEL;
	}
	
	// 获取手机android系统版本
	public static String getPhoneVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * Any failure, such as the package not being found, returns the fixed text
	 * can_not_find_version_name instead of throwing.
	 */
	public static String getApplicationVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "can_not_find_version_name";
	}
	/**
	 * Cached device id; "" means it has not been computed yet.
	 */
	private static String mUUID = "";

	/**
	 * Tries, in order, the Wi-Fi MAC, the wlan0 interface address, the IMEI, the SIM serial and
	 * getUUID. The first present value gets the prefix mac_, imei_, sn_ or id_, so a MAC of
	 * 0A:1B:2C:3D:4E:5F gives "mac_0A:1B:2C:3D:4E:5F". Presence is judged by ObjTool.isNotNull, so
	 * the text "null" counts as missing.
	 */
	public static String getDeviceId(Context context){
		if(mUUID!=null && !mUUID.equals("")){
			return mUUID;
		}else{
			StringBuilder result = new StringBuilder();
			String macS;
			try {
				WifiManager wifiMng = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiMng.getConnectionInfo();
				// If getMacAddress returns null, the equals call below throws NullPointerException
				// and the catch branch builds the id instead.
				macS = wifiInfo.getMacAddress();
				// 系统返回占位地址时改从网卡读取
				if (macS.equals("02:00:00:00:00:00") || macS.equals("00:00:00:00:00:00")) {
					macS = getWifiMacOnM();
				}
				if(!ObjTool.isNotNull(macS)){
					TelephonyManager tm = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					macS = tm.getDeviceId();
					if(!ObjTool.isNotNull(macS)){
						macS = tm.getSimSerialNumber();
						if(!ObjTool.isNotNull(macS)){
							macS = getUUID(context);
							if(ObjTool.isNotNull(macS)){
								result.append("id_");
								result.append(macS);
								LogUtils.e("---getDeviceId-->uuid"	);
								mUUID = result.toString();
								return result.toString();
							}
						}else{
							result.append("sn_");
							result.append(macS);
							LogUtils.e("---getDeviceId-->sn_"	);
							mUUID = result.toString();
							return result.toString();
						}
					}else{
						result.append("imei_");
						result.append(macS);
						mUUID = result.toString();
						return result.toString();
					}
				}else{
					result.append("mac_");
					result.append(macS);
					mUUID = result.toString();
					return result.toString();
				}

			} catch (Exception e) {
				// Any exception from the lookups above ends here.
				e.printStackTrace();
				// This path uses the prefix "id" without an underscore, unlike the "id_" form
				// above; if getUUID throws again the Android ID is used.
				String ids;
				try {
					ids = getUUID(context);
				} catch (Exception e2) {
					ids = Settings.Secure.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				}
				result.append("id").append(ids);
			}
			// mUUID stays "" only when nothing was appended, and "" makes the next call run the
			// lookups again.
			mUUID = result.toString();
			return result.toString();
		}
	}
	/**
	 * Finds an interface whose name starts with wlan0 and formats its hardware address as
	 * upper-case hex pairs joined by colons; %02X prints a negative byte as its unsigned form, so
	 * -1 gives "FF". Returns "" when no such interface has an address and null on SocketException,
	 * and getDeviceId treats both as missing.
	 */
	private static String getWifiMacOnM() {
		try
		{
			Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
			while (networks.hasMoreElements()) {
				NetworkInterface face = networks.nextElement();
				if (face.getName().startsWith("wlan0")) {
					byte[] bs = new byte[] {};
					// NetworkInterface.getHardwareAddress exists only from API level 9, so older
					// systems skip the interface.
					if (Build.VERSION.SDK_INT >= 9) {
						bs = face.getHardwareAddress();
					} else {
						continue;
					}
					if (bs == null || bs.length == 0) {
						continue;
					} else {
						StringBuilder macStringBuilder = new StringBuilder();
						for (byte b : bs) {
							macStringBuilder.append(String.format("%02X:", b));
						}
						// Removes the trailing colon left by the last "%02X:".
						if (macStringBuilder.length() > 0) {
							macStringBuilder.deleteCharAt(macStringBuilder.length() - 1);
						}

						return macStringBuilder.toString();
					}
				}
			}

		}
		catch (SocketException e)
		{
			e.printStackTrace();
			return null;
		}
		return "";

	}

	/**
	 * The Android ID hash forms the high 64 bits. In the low 64 bits, the IMEI hash is shifted
	 * into the upper half and OR'd with the SIM serial hash. Appending "" turns a null value into
	 * the text "null", so the same three inputs always give the same UUID text.
	 */
	public static String getUUID(Context con){
		TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);

		// 获取 IMEI 和 SIM 卡序列号
		String imei = tm.getDeviceId() + "";
		String imsi = tm.getSimSerialNumber() + "";

		// 获取 AndroidId
		long androidId = (Settings.Secure.getString(con.getContentResolver(),
				Settings.Secure.ANDROID_ID) + "").hashCode();

		// 使用 UUID 来区别
		UUID uuid = new UUID((androidId), ((long) imei.hashCode() << 32)
				| imsi.hashCode());
		return uuid.toString();
	}
	/**
	 * 0 means not measured yet; the first call to either getter fills both fields.
	 */
	public static int DM_WIDTH = 0;
	public static int DM_HEIGHT = 0;

	public static int getDMWidth(Context con) {
						// Once a nonzero width is stored, later calls skip the WindowManager
						// query.
						if(DM_WIDTH==0){
							Display display = ((WindowManager)(con.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();  
							int w = display.getWidth();
							DM_WIDTH = display.getWidth();
							DM_HEIGHT = display.getHeight();
						}
						return DM_WIDTH;
	}

	public static int getDMHeight(Context con) {
						if(DM_HEIGHT==0){
							Display display = ((WindowManager)(con.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();  
							int w = display.getWidth();
							DM_WIDTH = display.getWidth();
							DM_HEIGHT = display.getHeight();
						}
						return DM_HEIGHT;
	}
	/**
	 * 检测是否连接到网络
	 */
	public static boolean isNetAvaiable(Context context) {
		// Returns true whenever the system reports any active network info; isConnected is not
		// consulted.
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null) {
			return false;
		} else {
			return true;
		}

	};

	public String getPhoneIMEI(Context context, TelephonyManager tm) {
		String IMEI = tm.getDeviceId();
		return IMEI;
	}
	
	// 获取屏幕信息
	public static DisplayMetrics getDisplayMetrics(Context context) {
		// The context must be an Activity; any other Context fails the cast with
		// ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 10.3 dp at density 2.0 gives
		// 20.6 + 0.5 = 21.1, so 21.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	
	/** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */  
    public static int px2dip(Context context, float pxValue){  
        // Same rounding in reverse: 31 px at density 2.0 gives 15.5 + 0.5 = 16.
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (pxValue / scale + 0.5f);  
    }  

    
	/**
	 * 检查包名Apk是否存在
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		// Null or empty names return false without a lookup; otherwise the answer depends only on
		// whether NameNotFoundException is thrown.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (NameNotFoundException e) {
			return false;
		}
	}

    /**
     * 启动安装后的应用Activity
     * @param context    上下文对象
     * @param packageName   apk包名
     */
    public static void startApkActivity(Context context, String packageName) {
		// Starts the first launcher activity the package manager lists for the package, naming it
		// as an explicit component. An unknown package, or one with no launcher activity, starts
		// nothing and reports nothing. No FLAG_ACTIVITY_NEW_TASK is added, so the context should
		// be an Activity.
		PackageManager packageManager = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = packageManager.getPackageInfo(packageName, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pi.packageName);

			List<ResolveInfo> apps = packageManager.queryIntentActivities(resolveIntent, 0);

			ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
			if (ri != null) {
				String className = ri.activityInfo.name;
				resolveIntent.setComponent(new ComponentName(packageName, className));
				context.startActivity(resolveIntent);
			}
		} catch (NameNotFoundException e) {
		}
	}

	
	
	/**
	 * 判断网络类型：true为连接到wifi，false ：连接到非wifi
	 * 检测wifi适配器连接状态和以太网类型的适配器连接状态
	 * @param context
	 * @return
	 */
	public static boolean isWifi(Context context){
		// An active Wi-Fi network returns true at once; no active network, or one of any other
		// type, falls back to checkEthernet, so a connected Ethernet adapter also gives true.
		ConnectivityManager manager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();
		if(networkinfo == null){
			return checkEthernet(context);
		}else if(networkinfo.getType() == ConnectivityManager.TYPE_WIFI){
		    return true;
		}else{
			return checkEthernet(context);
		}
	}
	
	/**
	 * 检测是否有已连接的以太网适配器
	 * @param context
	 * @return
	 */
	public static boolean checkEthernet(Context context){
		// Looks up the Ethernet entry by type rather than the active network; a null manager or no
		// Ethernet entry gives false.
		ConnectivityManager manager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if ( manager == null) {   
	          return false;   
	    }else{
			NetworkInfo localNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);//以太网
		    if ( localNetworkInfo != null){
		       return localNetworkInfo.isConnected();  
		    }else{
		    	return false;
		    }
	    }
	    
	}
}
