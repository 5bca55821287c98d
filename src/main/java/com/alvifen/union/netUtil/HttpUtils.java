/*
 * Wraps OkGo request building for the app: GET, JSON POST, bodiless POST, multipart upload and
 * file download, each tagged with the caller's context. The JSON POST overloads load the stored
 * LoginBean from preferences into a shared field and add fixed client keys plus user_token and
 * imei to every body. Plain request objects are first turned into maps by reflection.
 */
package com.alvifen.union.netUtil;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.alvifen.union.APP;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.util.ExampleUtil;
import com.alvifen.union.util.PreferencesUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    public static HttpUtils INSTANCE;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so the
     * loginBean field is shared by all callers.
     */
    public static HttpUtils getINSTANCE(){
        if (INSTANCE == null){
            INSTANCE = new HttpUtils();
        }
        return INSTANCE;
    }

    private LoginBean loginBean;

    //get请求数据
    public void commonGetRequest(Context context, StringCallback stringCallback) {
        OkGo.<String>get(UrlControl.getBASE_URL())//
                .tag(context)//
                .cacheKey("cachekey")
                .execute(stringCallback);
    }

    //get请求数据 自定义url路径
    public void commonGetRequest(Context context, String Url, StringCallback stringCallback) {
        OkGo.<String>get(Url)//
                .tag(context)//
                .cacheKey("cachekey")
                .execute(stringCallback);
    }

    //post请求数据
    public void commonPostRequest(Context context, String url, Object dto, StringCallback stringCallback) {
        // The login data must be loaded before getStr runs, because getStr reads this field for
        // user_token and imei; when nothing is stored, both become empty strings.
        loginBean = PreferencesUtils.getLoginData(APP.getContext(), "LoginParamDto");
        OkGo.<String>post(UrlControl.getBaseUrl(url))
                .tag(context)
                .cacheKey("cachekey")
                .upJson(getStr(dto,context))
                .execute(stringCallback);
    }

    public void commonPostRequest(Context context, String url, Map dto, StringCallback stringCallback) {
        loginBean = PreferencesUtils.getLoginData(APP.getContext(), "LoginParamDto");
        // These puts change the caller's map in place, overwriting any existing entries with the
        // same keys.
        dto.put("access_type","2");
        dto.put("system_type","2");
        dto.put("version",ExampleUtil.GetVersion(context));
        dto.put("user_token",loginBean!=null?loginBean.getUser_token():"");
        dto.put("imei",loginBean!=null?loginBean.getImei():"");
        String json = new Gson().toJson(dto);
        // the body carries the user token, so only the url is printed
        System.out.println("值---"+UrlControl.getBaseUrl(url));
        OkGo.<String>post(UrlControl.getBaseUrl(url))
                .tag(context)
                .cacheKey("cachekey")
                .upJson(json)
                .execute(stringCallback);
    }
    /**
     * Reflected fields go in first, then the four fixed keys, which overwrite any field with the
     * same name; no version key is added on this path. If reflection throws
     * IllegalAccessException, the empty HashMap is kept and the body is just "{}".
     */
    private String getStr(Object dto,Context context) {
        Map dataMap = new HashMap();
        try {
            dataMap = getObjectToMap(dto);
            dataMap.put("access_type","2");
            dataMap.put("system_type","2");
            dataMap.put("user_token",loginBean!=null?loginBean.getUser_token():"");
            dataMap.put("imei",loginBean!=null?loginBean.getImei():"");
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }
        String json = new Gson().toJson(dataMap);
        return json;
    }

    public static Map<String, Object> getObjectToMap(Object obj) throws IllegalAccessException {
        Map<String ,Object> map = new LinkedHashMap<String ,Object>();
        // Reads only the fields declared on the object's own class, not inherited ones, and
        // includes static fields too.
        Class<?> cla = obj.getClass();
        System.out.println(cla);
        Field[] fields = cla.getDeclaredFields();
        for(Field field:fields){
            field.setAccessible(true);
            String keyName = field.getName();
            Object value = field.get(obj);
            // Nulls become empty strings so Gson, which skips null values by default, still writes
            // the key; a dto with phone "abc" and code null yields {"phone":"abc","code":""}.
            if (value == null){
                value = "";
            }
            map.put(keyName,value);
        }
        return map;
    }

    //post请求数据
    public void commonPostRequest(Context context, String url, StringCallback stringCallback) {
        // Sends a POST with no body, so no token or client keys are added.
        OkGo.<String>post(UrlControl.getBaseUrl(url))
                .tag(context)
                .cacheKey("cachekey")
                .execute(stringCallback);
    }

    //文件下载
    public void fileDownLoadRequest(Context context, String url, FileCallback fileCallBack) {
        OkGo.<File>get(url)
                .tag(context)
                .execute(fileCallBack);
    }

    //文件上传
    public void upFilePostRequest(Context context, String url, Object dto, List<String> picList, StringCallback stringCallback) {
        // The dto travels as JSON in the headerDataUex header rather than the body, and the url is
        // used as given. Each path in picList becomes a file part named file_0, file_1 and so on.
        String headerObj = new Gson().toJson(dto);
        PostRequest postRequest = OkGo.<String>post(url)
                .tag(context)
                .isMultipart(true)
                .headers("Content-Type", "application/json")
                .headers("headerDataUex", headerObj)
                .cacheKey("cachekey");
        for(int i=0;i<picList.size();i++){
            postRequest.params("file_"+i,new File(picList.get(i)));
        }
        postRequest.execute(stringCallback);
    }
}
