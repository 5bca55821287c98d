package com.alvifen.union.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App information helpers.
 */
public class ExampleUtil {

    /**
     * useage:获取应用版本名（versionName），随请求发送为 version
     */
    public static String GetVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; an empty version is sent otherwise.
            return "";
        }
    }
}
