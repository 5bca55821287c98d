// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives the result of a request. convertResponse runs on the network thread; onSuccess and onError
 * run on the main thread, one of them once per request (none if the request is cancelled).
 */
public interface Callback<T> {

    /** Turns the HTTP answer into the body type; a throw makes the request fail. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
