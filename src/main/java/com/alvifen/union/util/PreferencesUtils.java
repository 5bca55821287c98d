/*
 * Persists small pieces of app state in private SharedPreferences files: boolean first-run flags,
 * plain strings for list status and language, and objects or string lists stored as Gson JSON.
 * Each method opens its named file again on every call, so a setter and a getter pair up only by
 * matching file name and key, and nothing is cached between calls. Writes go through apply, which
 * updates the in-memory copy at once and writes to disk in the background, so a getter called
 * right after a setter already sees the new value. Getters return a default (true, false, null or
 * an empty list) when the key is absent.
 */
package com.alvifen.union.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

public class PreferencesUtils {
    private Context context;
    private SharedPreferences sp;
    public static PreferencesUtils INSTANCE;
    private SharedPreferences.Editor edit;



    /**
     * SharedPreferences保存输入Dialog账号是否第一次登陆
     *
     */
    public static void setFirstLauncherDialog(Context mContext, boolean isFirst){
        // Same file and key that isFirstLauncherDialog reads; if the two names drift apart, the
        // getter silently falls back to its default.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("saveIsFirstDialog", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstDialog", isFirst);
        editor.apply();
    }

    /**
     * SharedPreferences获取输入Dialog账号第一次登录的数值
     *
     */
    public static boolean isFirstLauncherDialog(Context mContext){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("saveIsFirstDialog", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data counts as the first time until
        // setFirstLauncherDialog(false) is called.
        return sharedPreferences.getBoolean("isFirstDialog", true);
    }

    /**
     * SharedPreferences获取是否第一次的数值
     *
     */
    public static boolean isFirstLauncher(Context mContext){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("saveIsFirst", Context.MODE_PRIVATE);
        // Returns true whenever the key isFirst in the file saveIsFirst has never been written.
        return sharedPreferences.getBoolean("isFirst", true);
    }


    /**
     * 保存用户登录成功的数据（LoginBean）
     *
     */
    public static void saveLoginData(Context context, LoginBean loginBean){
        SharedPreferences sp = context.getSharedPreferences("saveLogin_info",
                Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        // Gson serializes the bean's fields to a JSON string; a null bean becomes the text null,
        // which reads back as null.
        String json=gson.toJson(loginBean);
        // Stored under the fixed key LoginParamDto, so getLoginData returns this bean only when it
        // is called with that same key.
        edit.putString("LoginParamDto", json);

        edit.apply();
    }
    // 获取用户登录的数据
    public static LoginBean getLoginData(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences("saveLogin_info",
                Context.MODE_PRIVATE);
        // Any other key, or nothing saved yet, gives null here, and Gson's fromJson returns null
        // for a null string, so the method returns null rather than throwing.
        String stringJson= sp.getString(key, null);
        Gson gson=new Gson();
        LoginBean loginBean=gson.fromJson(stringJson,LoginBean.class);
        return loginBean;
    }


     //保存列表的状态
    public static void setListStatus(Context context,String status){
        SharedPreferences sp=context.getSharedPreferences("listStatus",
                Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") 
        SharedPreferences.Editor edit = sp.edit();
        // String.valueOf turns a null status into the text null rather than removing the key.
        edit.putString("listStatus", String.valueOf(status));
        edit.apply();
    }
    //获取列表的状态
    public static String getListStatus(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences("listStatus",
                Context.MODE_PRIVATE);
        // Only the key listStatus holds what setListStatus wrote; any other key gives null.
        String status = sp.getString(key, null);
        return status;
    }

    // 保存用户的收货地址
    public static void saveAddressData(Context context, ShippingAddressBean addressBean){
        SharedPreferences sp = context.getSharedPreferences("saveAddress_info",
                Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String json=gson.toJson(addressBean);
        // File and key share the name saveAddress_info, which the one-argument getAddressData
        // reads back.
        edit.putString("saveAddress_info", json);
        edit.apply();
    }
    // 获取用户的收货地址
    public static ShippingAddressBean getAddressData(Context context){
        SharedPreferences sp = context.getSharedPreferences("saveAddress_info",
                Context.MODE_PRIVATE);
        String stringJson= sp.getString("saveAddress_info", null);
        Gson gson=new Gson();
        ShippingAddressBean addressBean=gson.fromJson(stringJson, ShippingAddressBean.class);
        return addressBean;
    }
    // 根据key获取用户的收货地址
    public static ShippingAddressBean getAddressData(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences("saveAddress_info",
                Context.MODE_PRIVATE);
        // Reads any key in the address file; passing saveAddress_info gives the same result as the
        // one-argument overload, and an absent key gives null.
        String stringJson= sp.getString(key, null);

        Gson gson=new Gson();
        ShippingAddressBean addressBean=gson.fromJson(stringJson, ShippingAddressBean.class);
        return addressBean;
    }

    // 保存历史记录
    public static void saveYHistoryData(Context context,List<String> historylist){
        SharedPreferences sp = context.getSharedPreferences("saveYhistory_info",
                Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        // The whole list is stored as one JSON array string that replaces the previous one, so the
        // caller must pass the full history each time.
        String json=gson.toJson(historylist);
        edit.putString("historyList", json);
        edit.apply();
    }
    //获取历史记录
    public static List<String> getYHistoryData(Context context,String key){
        List<String> lstemp =new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences("saveYhistory_info",
                Context.MODE_PRIVATE);
        String stringJson= sp.getString(key, null);
        // Returns an empty, mutable list when nothing is stored, so callers can add to it without
        // a null check.
        if(stringJson==null)
            return lstemp;
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<String> at runtime, so Gson
        // builds a list of strings instead of raw objects.
        lstemp=gson.fromJson(stringJson,new TypeToken<List<String>>(){}.getType());
        return lstemp;
    }
    //保存语言设置
    public static void setLanguage(Context context,String language){
        SharedPreferences sp=context.getSharedPreferences("language",
                Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") 
        SharedPreferences.Editor edit = sp.edit();
        // As in setListStatus, a null language is stored as the text null.
        edit.putString("language", String.valueOf(language));
        edit.apply();
    }
    //获取语言的设置
    public static String getLanguage(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences("language",
                Context.MODE_PRIVATE);
        // Only the key language holds what setLanguage wrote; any other key gives null.
        String status = sp.getString(key, null);
        return status;
    }
    //保存用户的引导页
    public static void setFirstPoster(Context context,boolean isFirst){
        SharedPreferences sharedPreferences
                = context.getSharedPreferences("saveIsFirstPoster", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstPoster", isFirst);
        editor.apply();
    }
    //获取用户的引导页
    public static boolean isFirstPoster(Context context){
        SharedPreferences sharedPreferences
                = context.getSharedPreferences("saveIsFirstPoster", Context.MODE_PRIVATE);
        // Defaults to true until setFirstPoster stores false.
        return sharedPreferences.getBoolean("isFirstPoster", true);
    }

    //保存isPage标记
    public static void setPage(Context context, boolean isFirst){
        SharedPreferences sharedPreferences = context.getSharedPreferences("saveIsPage", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isPage", isFirst);
        editor.apply();
    }

    public static boolean getStart(Context context){
            SharedPreferences sf = context.getSharedPreferences("start_first",Context.MODE_PRIVATE);
        // Unlike the other flags, this one defaults to false when start_first is absent.
        return sf.getBoolean("start_first",false);
    }


}
