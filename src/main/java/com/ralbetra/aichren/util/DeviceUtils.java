/*
 * Gathers device facts: app version, brand and model, OS version and a device identifier.
 * getDeviceId2 keeps one stored id under "devNumber". When none is stored, it tries the Wi-Fi MAC,
 * then getImei, then a random UUID, and saves whichever is used, so later calls return the same
 * value. getImei keeps its own stored value under "imei" and itself falls back to the Wi-Fi MAC.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralbetra.aichren.App;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备信息获取
 * 
 */
public final class DeviceUtils {
	
	/**
	 * 获取当前App的版本号
	 * 
	 * @return App版本号，为空串表示未找到
	 */
	public static String getAppVersion() {
		Context context = App.getContext();
		PackageInfo pi = null;

		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				pi = pm.getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return pi != null ? pi.versionName : "";
	}

	/**
	 * 获取设备ID2：保存到SharedPrefrences
	 * 
	 * @return 设备id
	 */
	public static String getDeviceId2() {
		Context context = App.getContext();
		String devNumber = "";
		if (context != null) {
			// 先从保存的数据中获取设备号
			devNumber = SharedPrefsUtil.getString(context, "devNumber", "");
			// Values of four characters or fewer count as unusable, both when read back and when
			// each fallback is checked.
			if (TextUtils.isEmpty(devNumber) || devNumber.length() <= 4) {
				// 再从wifiMac获取
				devNumber = getWifiMac();
				if (!TextUtils.isEmpty(devNumber) && devNumber.length() > 4) {
					SharedPrefsUtil.putString(context, "devNumber",
							devNumber);
				} else {
					// 再从IMEI获取
					devNumber = getImei();
					if (!TextUtils.isEmpty(devNumber) && devNumber.length() > 4) {
						SharedPrefsUtil.putString(context, "devNumber",
								devNumber);
					} else {
						// 最后通过随机生成设备号
						devNumber = UUID.randomUUID().toString();
						SharedPrefsUtil.putString(context, "devNumber",
								devNumber);
					}
				}
			}
		}
		return devNumber;
	}
	
	/**
	 * 取得设备型号，包含了供应商名称
	 * 
	 * @return 品牌与型号，超过50个字符时截断
	 */
	public static String getDeviceModel() {
		String model = Build.BRAND + " " + Build.MODEL;
		if (!TextUtils.isEmpty(model) && model.length() > 50) {
			// Text longer than 50 characters is cut to its first 49. cleanText then turns
			// non-ASCII bytes into spaces and trims.
			model = model.substring(0, 49);
		}

		return ListUtils.cleanText(model);
	}
	
	public static String getOsVersion() {
		// SDK_INT is the API level number and RELEASE the user-visible version string.
		return "Android " + Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE;
	}
	
	/**
	 * 获取wifiMac
	 * 
	 * @return wifiMac
	 */
	private static String getWifiMac() {
		Context context = App.getContext();
		String wifiMac = "";
		WifiManager wifi;

		if (context != null) {
			// mac地址
			wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifi == null) {
				return wifiMac;
			}
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) {
				wifiMac = info.getMacAddress();
				List<String> mac_num = new ArrayList<String>();
				if (wifiMac != null && !wifiMac.equals("")) {
					// Matching is case-sensitive, with lowercase letters and digits only. Only the
					// first match is used below.
					String regEx = "[0-9a-z]{2}:[0-9a-z]{2}:[0-9a-z]{2}:[0-9a-z]{2}:[0-9a-z]{2}:[0-9a-z]{2}";
					Pattern p = Pattern.compile(regEx);
					Matcher mbz = p.matcher(wifiMac);
					while (mbz.find()) {
						mac_num.add(mbz.group(0));
					}
				}
				// 新版系统给所有应用同一个占位MAC 02:00:00:00:00:00，不能当作设备号
				if (!mac_num.isEmpty() && !"02:00:00:00:00:00".equals(mac_num.get(0))) {
					wifiMac = mac_num.get(0);
				} else {
					wifiMac = "";
				}
			}
		}

		return wifiMac;
	}
	
	/**
	 * 获取设备IMEI
	 * 
	 * @return 设备IMEI
	 */
	public static String getImei() {
		Context context = App.getContext();
		// 先从保存的SharedPreference中取值
		String devNumber = SharedPrefsUtil.getString(context, "imei", "");
		// A stored value is reused only if it is all ASCII digits. Otherwise the telephony id is
		// read again, and it is stored only when it passes the same check.
		if (TextUtils.isEmpty(devNumber) || !isAllDigits(devNumber)) {
			TelephonyManager tm;
			if (context != null) {
				tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				devNumber = tm.getDeviceId();
				if (!TextUtils.isEmpty(devNumber) && isAllDigits(devNumber)) {
					SharedPrefsUtil.putString(context, "imei",
							devNumber);
					return devNumber;
				}
			}
			// Reached when there is no context, or when the telephony id is empty or not all
			// digits. The MAC is returned without being stored under "imei", so the next call
			// tries telephony again.
			devNumber = getWifiMac();
		}
		return devNumber;
	}
	
	/**
	 * Null or empty input gives false. Only '0' through '9' count, so full-width digits fail.
	 */
	private static boolean isAllDigits(String s){
		if(TextUtils.isEmpty(s)){
			return false;
		}
		for(int i = 0; i< s.length(); i++){
			char c = s.charAt(i);
			if(c < '0' || c > '9'){
				return false;
			}
		}
		return true;
	}
}
