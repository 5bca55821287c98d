// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.request;

/**
 * A GET request.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newRequestBuilder() {
        return new okhttp3.Request.Builder().url(url).get();
    }
}
