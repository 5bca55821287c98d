// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * Callback receiving the answer body as text (decoded by its charset, UTF-8 if none).
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
