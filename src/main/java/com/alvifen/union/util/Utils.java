/*
 * Static helpers used across the app: an application Context holder, a success check on API
 * responses by code, queries about the running Activity, network state and installed packages,
 * intents that open product pages in another app, version string comparison, and money and decimal
 * formatting. init should be called once with any Context; until then, getContext returns
 * APP.mContext. The nested interfaces are callback contracts declared here for other classes to
 * implement.
 */
package com.alvifen.union.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alvifen.union.APP;
import com.alvifen.union.base.BaseResponse;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class Utils {
	
	private Utils() {
		// Throws even when called through reflection; the class only holds static members.
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	private static Context context;

	public static void init(Context context) {
		// Stores the application context rather than the one passed in, so holding it in a static
		// field does not keep an Activity alive.
		Utils.context = context.getApplicationContext();
	}

	public static Context getContext() {
		if (context != null)
			return context;
		return APP.mContext;
	}
	//根据code判断接口的数据是否有效
	public static boolean checkData(BaseResponse<?> data){
		if (data==null){
			return false;
		} else if (data != null) {
			// Codes 200 and 201 both count as valid; a null response or any other code gives
			// false.
			if (data.getCode() == 200) {
				return true;
			} else if (data.getCode() == 201) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	//获取当前运行的Activity名
	public static String getRunningActivityName(Context context){
		String runningActivity ="";
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
		runningActivity=componentName.getClassName();
		// Keeps the text after the last dot, so com.example.MainActivity gives MainActivity; a
		// name with no dot is returned whole, because lastIndexOf gives -1.
		return runningActivity.substring(runningActivity.lastIndexOf(".")+1);
	}

	//判断网络是否可用
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo[] info = manager.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Returns true as soon as any network is CONNECTED; connecting or suspended
					// networks do not count.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	//判断包是否安装
	public static boolean isPkgInstalled(Context context, String pkgName){
		PackageInfo packageInfo = null;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which leaves packageInfo null and the result false.
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if(packageInfo == null){
			return false;
		}else{
			return true;
		}
	}

	// 跳转淘宝客
	public static void gotoTaobaoShop(Activity activity, String itemId) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(itemId);
			intent.setData(content_url);
			// Names an explicit activity in another app's package, so no chooser appears; if that
			// app is absent, startActivity throws and the catch only prints the trace.
			intent.setClassName("com.taobao.taobao",
					"com.taobao.tao.detail.activity.DetailActivity");
			// NEW_TASK starts the target in its own task rather than on top of this Activity's
			// stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// 跳转天猫
	public static void gotoTmallShop(Activity activity, String itemId) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			// itemId must be a full URI; with no class set, the system picks whichever app handles
			// this VIEW intent, and failures are only printed.
			Uri content_url = Uri.parse(itemId);
			intent.setData(content_url);
			activity.startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
		}

	}



	/**
	 * 比较两个版本号的大小
	 *
	 * @param version1
	 * @param version2
	 * @return 如果 version1>version2返回-1
	 * <p>
	 * 如果 version1<version2返回1
	 * <p>
	 * 如果version1=version2返回0
	 * <p>
	 * 如果version1和version2中包含字符串返回-2
	 */
	public static int compareVersions(String version1, String version2) {
		version1 = version1.trim();
		version2 = version2.trim();
		// Both strings must be dot-separated runs of digits, like 1.10.3; anything else, even a
		// trailing dot, returns -2.
		if (version1.matches("[0-9]+(\\.[0-9]+)*") && version2.matches("[0-9]+(\\.[0-9]+)*")) {
			String[] v1Array = version1.split("\\.");
			String[] v2Array = version2.split("\\.");
			int v1Length = v1Array.length;  //获取到长度
			int v2Length = v2Array.length;
			//获取最长的版本号
			int maxLenth = v1Length > v2Length ? v1Length : v2Length;
			for (int i = 0; i < maxLenth; i++) {
				if (i < v1Length && i < v2Length) {
					int vInt1 = Integer.parseInt(v1Array[i]);
					int vInt2 = Integer.parseInt(v2Array[i]);
					// The sign is inverted: a larger segment in version1 returns -1. Segments
					// compare as numbers, so 1.10 against 1.9 returns -1.
					if (vInt1 > vInt2) {
						return -1;
					} else if (vInt1 < vInt2) {
						return 1;
					}
				} else {
					// Reached only when one version has more segments; the extra segments decide,
					// so 1.2.0 equals 1.2 but 1.2.1 is newer than 1.2.
					if (v1Length > v2Length) {

						//判断版本号1的剩余长度是否大于0，如果大于0则v1比较新
						for (int j = i; j < v1Length; j++) {
							if (Integer.parseInt(v1Array[j]) > 0) {
								return -1;
							}
						}
						return 0;
					} else if (v1Length < v2Length) {
						//判断版本号2的剩余长度是否大于0，如果大于0则v2比较新
						for (int j = i; j < v2Length; j++) {
							if (Integer.parseInt(v2Array[j]) > 0) {
								return 1;
							}
						}
						return 0;
					}
				}
			}
			return 0;
		} else {
			return -2;
		}
	}
	/**
	 * 添加  ¥ 前缀
	 * @param money
	 * @return
	 */
	public static String numberFormatMoney(String money) {
		Locale locale = Locale.CHINA;
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
		if (!StringUtil.isEmpty(money)) {
			BigDecimal bigDecimal = new BigDecimal(money);
			// The CHINA currency format prints two decimals with a full-width currency sign, which
			// is swapped here for the narrow one: "12.5" gives ¥12.50. Non-numeric text makes
			// BigDecimal throw NumberFormatException.
			return numberFormat.format(bigDecimal).replace("￥","¥");
		} else {
			return "";
		}
	}

	/**
	 * 保留指定位数的小数
	 *
	 * @param value 要进行处理的数
	 * @param bit   保留几位小数
	 * @return
	 */
	public static String NumberFormat(Double value, int bit) {
		// With bit 2, value 3.14159 gives "3.14"; digits follow the default locale, so the decimal
		// separator may be a comma.
		return String.format("%." + bit + "f", value);
	}

	/**
	 * 保留指定位数的小数
	 *
	 * @param value 要进行处理的数
	 * @param bit   保留几位小数
	 * @return
	 */
	public static Double NumberFormatFloat(Double value, int bit) {
		// Formatting with Locale.US keeps a dot as the decimal separator, so parseDouble can read
		// the text back: 3.14159 with bit 2 gives 3.14.
		return Double.parseDouble(String.format(Locale.US, "%." + bit + "f", value));
	}

	// 音频缓存目录
	public static File getAudioCacheDir(Context context) {
		// getExternalFilesDir returns an app-private directory named mp4 on external storage;
		// audio-cache inside it is only a path here and is not created.
		File file = new File(context.getExternalFilesDir("mp4"), "audio-cache");
		return file;
	}


	public interface OnClickFragmentFreeChange {
		public void fragmentFreeChange(boolean isRefesh);
	}
	public interface OnClickListenerTaskSort {
		public void OnClickTaskSort(boolean nowOrLast);
	}
	public interface TaskCountShow {
		public void updateUnReadLabel(long notvocke,long vocke,long bid);
	}

}
