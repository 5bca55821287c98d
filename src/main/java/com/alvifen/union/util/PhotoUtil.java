/*
 * Saves images and videos into a folder on external storage and hands each saved file to
 * SingleMediaScanner. Bitmaps are written as full-quality JPEG, downloads come over URLConnection,
 * and files are named by the current time in milliseconds. The static imageUrl holds the path of
 * the last image saved by saveToSystemGallery or saveImageToSdCard, and getImageUrl reads it back;
 * it starts as an empty string.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class PhotoUtil {

    public static int i = 0;
    public static String IMAGE_NAME = "iv_share";

    /**
     * 图片保存到系统相册
     */
    public static void saveToSystemGallery(Context context, final Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomiunion");
        // mkdir creates a single folder level under the storage root; if it fails, opening the
        // stream fails and the method returns early.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        final File file = new File(appDir, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail the JPEG encoder allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On either failure the method returns before scanning, and finally still closes the
            // stream.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            closeQuietly(fos);
        }

        // 最后通知图库更新
        new SingleMediaScanner(context, file);

        // The path is recorded only once the write above succeeded.
        imageUrl = Uri.parse(file.getAbsolutePath()).getPath();
    }

    /**
     * 按短边裁成正方形并压缩成JPEG字节
     */
    public static byte[] bitmapBytes(Bitmap bitmap, boolean defaultScale) {
        // The side is the shorter dimension, and the square is copied from the top-left corner: a
        // 1080x1920 bitmap gives its top 1080x1080.
        int widthSize;
        int heightSize;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            widthSize = bitmap.getWidth();
            heightSize = bitmap.getWidth();
        } else {
            widthSize = bitmap.getHeight();
            heightSize = bitmap.getHeight();
        }

        // RGB_565 stores no alpha channel.
        Bitmap newbmp = Bitmap.createBitmap(widthSize, heightSize, Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(newbmp);
        while (true) {
            cv.drawBitmap(bitmap, new Rect(0, 0, widthSize, heightSize), new Rect(0, 0, widthSize, heightSize), null);

            // With defaultScale the source bitmap is recycled here, so the caller must not use it
            // afterwards.
            if (defaultScale) {
                bitmap.recycle();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            newbmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // newbmp is recycled after compressing; only the returned bytes survive.
            newbmp.recycle();

            byte[] bytes = baos.toByteArray();
            try {
                // ByteArrayOutputStream.close has no effect, so the first pass returns the bytes.
                baos.close();
                return bytes;
            } catch (Exception e2) {
                widthSize = bitmap.getHeight();
                heightSize = bitmap.getHeight();
            }
        }
    }

    private static String imageUrl = "";

    /**
     * 根据网络图片地址下载保存并更新相册
     *
     * @param imageURL 图片地址
     * @return 保存的文件，失败时为null
     */
    public static final File saveImageToSdCard(Context context, String imageURL) {
        boolean result = false;
        File file = null;
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // Only builds the target path; the file itself appears when the output stream opens.
            file = createStableImageFile(context);
            final URL url = new URL(imageURL);
            conn = (HttpURLConnection) url.openConnection();
            in = conn.getInputStream();
            // decodeStream returns null for a body that isn't an image. compress then throws, the
            // catch takes over, and the method returns null.
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The scan and the recorded path happen only after a complete write.
        if (result) {
            new SingleMediaScanner(context, file);
            //文件地址
            imageUrl = Uri.parse(file.getAbsolutePath()).getPath();
            return file;
        } else {
            return null;
        }

    }

    /**
     * 根据网络拉流地址下载保存到本地
     *
     * @param videoURL 视频地址
     */
    public static final void saveVideoToSdCard(Context context, String videoURL) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomiunion");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".mp4";
        System.out.println("视频" + fileName.toString());
        File file = new File(appDir, fileName);


        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(videoURL);
            URLConnection conn = url.openConnection();
            conn.connect();
            is = conn.getInputStream();
            fos = new FileOutputStream(file);
            // Copies in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(fos);
            // The partial file is removed and the scan is skipped.
            file.delete();
            return;
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }

        new SingleMediaScanner(context, file);
    }

    /**
     * 根据当前时间创建文件
     */
    public static File createStableImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = System.currentTimeMillis() + "";
        // Two calls in the same millisecond return the same path.
        String imageFileName = timeStamp + ".jpg";
        File appDir = new File(Environment.getExternalStorageDirectory(), "yoomiunion");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Only a File object is returned; nothing is written to disk here.
        File image = new File(appDir, imageFileName);
        return image;
    }

    /**
     * Null-safe; a close error is printed and swallowed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getImageUrl() {
        return imageUrl;
    }
}
