/*
 * Loads remote images into views with Glide, plus two Picasso helpers and two blocking fetches.
 * Most methods build a RequestOptions with placeholder, fallback and error drawables, then hand
 * Glide the url and a target. The variants differ in three ways: whether they decode as Bitmap or
 * Drawable, whether they set the view's background instead of its content, and whether they apply
 * a corner transform. The five-argument showImg picks a path by the url's suffix and sends GIFs to
 * showGif, which can cap the number of loops. Methods that draw into a view's content cast it to
 * ImageView, so any other view throws ClassCastException.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.utils.HttpUtils;
import com.squareup.picasso.Picasso;
import com.alvifen.union.R;
import com.alvifen.union.widget.CornerTransform;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public class GlideUtils {
    /**
     * 直接使用Glide
     */
    public static void showImg(Context context, String stringUrl, View imageView) {
        // The same default image covers loading, a null url (fallback) and a failed load (error).
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);
        // asBitmap decodes a still image, so an animated GIF shows only its first frame here;
        // showImage loads as a Drawable and keeps the animation.
        Glide.with(context)
                .asBitmap()
                .load(stringUrl)
                .apply(options)
                .into((ImageView) imageView);
    }

    /**
     * Passes cycleCount 0, which leaves a GIF's own loop setting in place.
     */
    public static void showImg(Context context, String stringUrl, int img, View imageView) {
        showImg(context, stringUrl, img, imageView, 0);
    }

    public static void showImg(Context context, String stringUrl, int img, View imageView, int cycleCount) {
        // No placeholder is set, so the view is blank while the request runs; img is shown for a
        // null url or a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(null)
                .fallback(img)
                .error(img);

        // The else branch needs at least three characters for its suffix check, so empty and
        // shorter urls stay on this branch.
        if (StringUtil.isEmpty(stringUrl) || stringUrl.length() < 3) {
            Glide.with(context)
                    .asBitmap()
                    .load(stringUrl)
                    .apply(options)
                    .into((ImageView) imageView);
        } else {
            // Takes the last three characters, and the match is case-sensitive. "a.gif" goes to
            // showGif, while "a.GIF" or "a.gif?x=1" fall to the default branch and show a still
            // bitmap.
            String str = stringUrl.substring(stringUrl.length() - 3, stringUrl.length());
            switch (str) {
                case "gif":
                    System.out.println("-----gif");
                    showGif(context, (ImageView) imageView, stringUrl, cycleCount);
                    break;
                default:
                    Glide.with(context)
                            .asBitmap()
                            .load(stringUrl)
                            .apply(options)
                            .into((ImageView) imageView);
                    break;
            }
        }
    }

    /**
     * With no options there is no placeholder or error drawable, so Glide leaves the view empty
     * while loading and after a failure.
     */
    public static void showImgNotDefault(Context context, String stringUrl, View imageView) {
        Glide.with(context)
                .asBitmap()
                .load(stringUrl)
                .into((ImageView) imageView);
    }

    public static void showImage(Context context, String stringUrl, View imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .fallback(R.mipmap.ic_default)
                .error(R.mipmap.ic_default);
        // Loads without asBitmap, so an animated GIF plays.
        Glide.with(context)
                .load(stringUrl)
                .apply(options)
                .into((ImageView) imageView);
    }


    public static void showImgBG(Context context, String stringUrl, View imageView) {
        // Uses the default image for placeholder, fallback and error.
        showImgBG(context, R.mipmap.ic_default, stringUrl, imageView);
    }

    public static void showImgBG(Context context, int img, String stringUrl, final View imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(img)
                .fallback(img)
                .error(img);


        // Only onResourceReady is overridden, so the background changes only when Glide delivers a
        // drawable. The placeholder and error images in options are not applied by this target.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // 根据你加载的图的样式这里做一些特定的配置
                imageView.setBackground(resource);
            }
        };

        Glide.with(context)
                .load(stringUrl)
                .apply(options)
                .into(simpleTarget);
    }

    public static void showImgTopBG(Context context, final String imgUrl, final View view) {

        // Fetches and decodes on a new thread without going through Glide or its caches. The
        // drawable is then handed to the UI thread because views may only be changed there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = (InputStream) new URL(imgUrl).getContent();
                    // createFromStream returns null when the bytes don't decode, and the
                    // background is then cleared.
                    final Drawable drawable = Drawable.createFromStream(in, "src");
                    in.close();
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setBackground(drawable);
                        }
                    });
                } catch (IOException e) {
                    // A network or read error is only logged; the view keeps its current
                    // background.
                    e.printStackTrace();
                }
            }

        }).start();


    }

    /**
     * 加载圆角图像
     */
    public static void showRoundCornerImg(Context context, String urlimg, View view, int round) {
        // bitmapTransform replaces any other transformation. RoundedCorners takes its radius in
        // pixels, so round 16 gives 16 px corners on all four sides.
        RequestOptions options = new RequestOptions()
                .bitmapTransform(new RoundedCorners(round))
                .placeholder(R.mipmap.ic_energy_defaut)
                .fallback(R.mipmap.ic_energy_defaut)
                .error(R.mipmap.ic_energy_defaut);
        Glide.with(context)
                .load(urlimg)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * 加载圆角图像
     */
    public static void showRoundCornerTopImg(Context context, String urlimg, View view, int defImgId, int round) {
        CornerTransform transformation = new CornerTransform(context, round);

        //只是绘制左上角和右上角圆角
        transformation.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions()
                .placeholder(defImgId)
                .fallback(defImgId)
                .error(defImgId)
                .transform(transformation);
        Glide.with(context)
                .load(urlimg)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * 加载圆角图像
     */
    public static void showRoundCornerTopImg(Context context, String urlimg, View view, int round) {
        showRoundCornerTopImg(context, urlimg, view, R.mipmap.ic_energy_defaut, round);
    }

    /**
     * url is an Object so any model Glide accepts can be passed. count is captured by the listener
     * and applied once the GIF is decoded.
     */
    public static void showGif(Context context, ImageView imageView, Object url, final int count) {
        Glide.with(context)
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still put the error drawable on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            if (count != 0) {
                                // setLoopCount(3) plays the animation three times; count 0 skips
                                // this call and keeps the loop count stored in the file.
                                resource.setLoopCount(count);
                            }
                        }
                        // false hands the drawable on to the ImageView target as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    public static Drawable getDrawableGlide(Context context, String urlimg) {

        // submit starts the load without a view, and get then blocks the calling thread until it
        // finishes. Glide rejects that wait on the main thread, so call this from a background
        // thread.
        FutureTarget<Drawable> futureTarget =
                Glide.with(context)
                        .load(urlimg)
                        .submit();

        Drawable drawable = null;
        try {
            drawable = futureTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // null when the load failed or the wait was interrupted.
        return drawable;
    }

    /**
     * 使用Picasso加载图像
     */
    public static void showPicasso(final Context context, String urlimg, View view) {
        if (!TextUtils.isEmpty(urlimg)) { //如果图片的url不为空指针 和 空字符串
            // resize to 400x400 without a crop option scales to exactly that size, so non-square
            // images are stretched. The tag lets Picasso pause or cancel these requests together.
            Picasso.with(context)
                    .load(urlimg)
                    .resize(400, 400)
                    .placeholder(R.mipmap.ic_default)
                    .error(R.mipmap.ic_default)
                    .tag("PhotoTag")
                    .into((ImageView) view);
        }
    }

    /**
     * 使用Picasso加载图像
     */
    public static void picasso(Context context, String urlimg, View view) {
        // Unlike showPicasso there is no empty check here, and Picasso throws
        // IllegalArgumentException for an empty path.
        Picasso.with(context)
                .load(urlimg)
                .tag("PhotoTag")
                .into((ImageView) view);
    }

    /**
     * 使用Glide获得图像Bitmap
     */
    public static Bitmap getBitmapGlide(Context context, String urlimg) {
        // Same blocking pattern as getDrawableGlide, decoding a Bitmap instead; returns null on
        // failure or interruption.
        FutureTarget<Bitmap> futureTarget =
                Glide.with(context)
                        .asBitmap()
                        .load(urlimg)
                        .submit();

        Bitmap bitmap = null;
        try {
            bitmap = futureTarget.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 清除图片内存缓存
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory has to run on the main thread; from any other thread this method
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
