package com.alvifen.union.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Helpers around the update download.
 */
public class IntentUtils {

    /**
     * useage:删除之前下载的安装包
     * The package is looked for in the app's own download folder (external files, Downloads).
     *
     * @param fileName 安装包文件名
     */
    public static void clearApk(Context context, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return;
        }
        File apk = new File(dir, fileName);
        if (apk.exists()) {
            apk.delete();
        }
    }
}
