/*
 * Applies fonts bundled under the app's assets/fonts folder to a TextView; every method loads a
 * fresh Typeface from its asset on each call and nothing is cached.
 */
package com.alvifen.union.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 字体格式工具类
 */
public class FontUtils {

    /**
     * 设置字体 pang_men_zhengdaobiao_ti_ti_1
     */
    public static void setPangMenZhengDaoBiaoTiTi1(Context context, TextView textView){
        // The asset name must match the bundled file exactly; createFromAsset throws when the file
        // is missing.
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"fonts/pang_men_zhengdaobiao_ti_ti_1.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * 设置字体 qingkehuangyou
     */
    public static void setQingkehuangyou(Context context, TextView textView){
        // Loading a Typeface reads the file from assets, so calling these repeatedly, for example
        // once per list row, repeats that work each time.
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"fonts/qingkehuangyou.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * 设置字体 ztcqtezhan
     */
    public static void setZtcqtezhan(Context context, TextView textView){
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"fonts/ztcqtezhan.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * 设置字体 youshebiaotihei_2
     */
    public static void setYouSheBiaoTiHei2(Context context, TextView textView){
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"fonts/youshebiaotihei_2.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * 设置字体 DingTalk JinBuTi Regular
     */
    public static void setDingTalk_JinBuTi_Regular(Context context, TextView textView){
        Typeface typeface =Typeface.createFromAsset(context.getAssets(),"fonts/dingtalk_jinbbuti_regular.ttf");
        textView.setTypeface(typeface);
    }
}
