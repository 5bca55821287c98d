/*
 * Process-wide setup and shared handles for the app. A static block installs default
 * pull-to-refresh header and footer creators. onCreate stores the instance and context in static
 * fields that the other static methods read. OkGo networking is configured through initStart only
 * when PreferencesUtils.isFirstPoster returns true. The WXAPI handle is created on the first
 * getApi call, and the video cache proxy is built on first use for each application object. Any
 * static method that reads mContext must run after onCreate has assigned it, or it sees null.
 */
package com.alvifen.union;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alvifen.union.util.MyFileNameGenerator;
import com.alvifen.union.util.PreferencesUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class APP extends Application {
    // 微信开放平台应用的ID
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    /**
     * Set in onCreate; getInstance constructs an APP itself only while this is still null.
     */
    private static APP mApplication;
    // IWXAPI 是第三方app和微信通信的openApi接口
    public static IWXAPI api;
    public static Context mContext;
    /**
     * Registers on first use and returns the same handle afterwards; because it reads mContext, a
     * call before onCreate passes a null context to WXAPIFactory.
     */
    public static IWXAPI getApi() {
        if (api == null) {
            registerToWX();
        }
        return api;
    }
    static {
        //默认全局 Header 创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before initStart runs, because initOkGo reads mContext and
        // getInstance.
        mApplication = this;
        mContext = this;
        if (PreferencesUtils.isFirstPoster(mContext)) {
            initStart();
        }
    }
    public static void initStart() {
        //网络请求
        initOkGo();
    }

    /**
     * 网络请求
     */
    private static void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts are 60000 ms, that is 60 seconds each.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(mContext)));
        HttpHeaders headers = new HttpHeaders();
        // No caching, a cache time of -1, up to 3 retries and an empty common header set become
        // the OkGo defaults for later requests.
        OkGo.getInstance().init(APP.getInstance())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    /**
     * Returns the instance stored by onCreate; if onCreate has not run, it builds a bare APP under
     * the class lock, re-checking for null inside the lock.
     */
    public static APP getInstance() {
        if (mApplication == null) {
            synchronized (APP.class) {
                if (mApplication == null) {
                    mApplication = new APP();
                }
            }
        }
        return mApplication;
    }


    //缓存-----------------------------------------------------------------------------------------------
    public static HttpProxyCacheServer getProxy(Context context) {
        APP app = (APP) context.getApplicationContext();
        // The cast needs the application object to be an APP, otherwise it throws
        // ClassCastException; the proxy is built on the first call and reused afterwards.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer proxy;
    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 caps the cache at 1073741824 bytes, which is 1 GiB.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }


    private static void registerToWX() {
        api = WXAPIFactory.createWXAPI(mContext, WEIXIN_APP_ID, true);
        // 将应用注册到微信
        api.registerApp(WEIXIN_APP_ID);
    }
    /**
     * Both getters return the same field, which stays null until onCreate runs.
     */
    public static Context getmContext() {
        return mContext;
    }
    public static Context getContext() {
        return mContext;
    }
}
