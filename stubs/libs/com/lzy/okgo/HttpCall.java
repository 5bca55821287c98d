// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * One execution of a request (used by the request builders): enqueues it on okhttp, sends it again
 * up to the retry count when it fails without an HTTP answer, converts the answer on the network
 * thread and delivers the result on the main thread unless cancelled first. As in OkGo 3, an answer
 * with status 404 or 5xx is an error; any other status goes through the callback's conversion.
 */
public final class HttpCall<T> implements okhttp3.Callback {

    private final okhttp3.Request request;
    private final Callback<T> callback;
    private volatile Call rawCall;
    private volatile boolean canceled;
    private int retried;

    public HttpCall(okhttp3.Request request, Callback<T> callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        OkGo.getInstance().addPending(this);
        enqueue();
    }

    Object getTag() {
        return request.tag();
    }

    void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void enqueue() {
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (canceled) {
            return;
        }
        if (retried < OkGo.getInstance().getRetryCount()) {
            retried++;
            enqueue();
            return;
        }
        deliver(Response.<T>error(null, e));
    }

    @Override
    public void onResponse(Call call, okhttp3.Response rawResponse) {
        try {
            int code = rawResponse.code();
            if (code == 404 || code >= 500) {
                deliver(Response.<T>error(rawResponse,
                        new IOException("HTTP " + code + " from " + request.url())));
                return;
            }
            T body = callback.convertResponse(rawResponse);
            deliver(Response.success(body, rawResponse));
        } catch (Throwable t) {
            deliver(Response.<T>error(rawResponse, t));
        } finally {
            rawResponse.close();
        }
    }

    private void deliver(Response<T> response) {
        HttpUtils.runOnUiThread(() -> {
            if (canceled || !OkGo.getInstance().removePending(this)) {
                return;
            }
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
