// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.HttpCall;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;

/**
 * A request being built; the setters return the request itself so they chain. execute sends it.
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    /** Marks the request, so OkGo.cancelTag(tag) can cancel it. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Key of the request's cached answer; no effect under CacheMode.NO_CACHE. */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The okhttp request to send, with method and body. */
    protected abstract okhttp3.Request.Builder newRequestBuilder();

    /**
     * Sends the request with OkGo's common headers and then its own (which win); the callback's
     * onSuccess or onError follows on the main thread.
     */
    public void execute(Callback<T> callback) {
        okhttp3.Request.Builder builder = newRequestBuilder().tag(tag);
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (String name : common.getNames()) {
            builder.header(name, common.get(name));
        }
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        new HttpCall<>(builder.build(), callback).execute();
    }
}
