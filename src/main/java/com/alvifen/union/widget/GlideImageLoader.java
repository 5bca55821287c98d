/*
 * Supplies the banner library's image loader: each banner path is loaded into its ImageView with
 * Glide, and one shared default banner drawable is shown while loading, when the path is null, and
 * when loading fails.
 */
package com.alvifen.union.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alvifen.union.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RoundedCorners roundedCorners= new RoundedCorners(16);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_banner)
                .fallback(R.mipmap.icon_default_banner)//url为空的时候,显示的图片
                .error( R.mipmap.icon_default_banner);//图片加载失败后，显示的图片;
        // Glide.with(context) ties this request to that context's lifecycle.
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
