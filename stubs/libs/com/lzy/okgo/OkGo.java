// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Entry point: global settings (client, retries, common headers) and the request builders. Requests
 * run on okhttp's dispatcher threads; callbacks come on the main thread. Without setOkHttpClient a
 * plain OkHttpClient is used.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient;
    private int retryCount = 3;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    /** Calls whose callback has not been delivered yet. */
    private final List<HttpCall<?>> pendingCalls = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing here needs the application: no cache, no cookie store of its own. */
    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** Cache mode of every request; under NO_CACHE, the only mode here, nothing is cached. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** How long a cached answer stays valid (ms, -1 = forever); no effect under NO_CACHE. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a request that failed without an HTTP answer is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** Headers sent with every request (a request's own header of the same name wins). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        for (String name : headers.getNames()) {
            commonHeaders.put(name, headers.get(name));
        }
        return this;
    }

    /** Cancels every unfinished request with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (HttpCall<?> call : takePending(tag)) {
            call.cancel();
        }
    }

    /** Cancels every unfinished request; their callbacks are not called. */
    public void cancelAll() {
        for (HttpCall<?> call : takePending(null)) {
            call.cancel();
        }
    }

    /** The client requests go through (public, as in OkGo 3: the tests' Backend reads it). */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    int getRetryCount() {
        return retryCount;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    void addPending(HttpCall<?> call) {
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
    }

    /** Removes the call from the pending ones; false if it was cancelled (or already delivered). */
    boolean removePending(HttpCall<?> call) {
        synchronized (pendingCalls) {
            return pendingCalls.remove(call);
        }
    }

    /** Removes and returns the pending calls with this tag (all of them for null). */
    private List<HttpCall<?>> takePending(Object tag) {
        List<HttpCall<?>> taken = new ArrayList<>();
        synchronized (pendingCalls) {
            for (HttpCall<?> call : pendingCalls) {
                if (tag == null || tag.equals(call.getTag())) {
                    taken.add(call);
                }
            }
            pendingCalls.removeAll(taken);
        }
        return taken;
    }
}
