// Stand-in for Fast Android Networking (not served): a GET request and its builder in one. The
// answer is parsed as a JSONObject and handed to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final Request.Builder request;

    public ANRequest(String url) {
        request = new Request.Builder().url(url);
    }

    /**
     * The priority is ignored in this stub; the real library uses it to order the requests waiting
     * in its queue.
     */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest setTag(Object tag) {
        request.tag(tag);
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Call request_call = AndroidNetworking.client.newCall(request.build());
        AndroidNetworking.pending.add(request_call);
        request_call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (AndroidNetworking.pending.remove(call) && !call.isCanceled()) listener.onError(new ANError(e.toString()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                main.post(() -> {
                    if (!AndroidNetworking.pending.remove(call) || call.isCanceled()) return;
                    if (!response.isSuccessful()) {
                        listener.onError(new ANError("HTTP " + response.code()));
                        return;
                    }
                    try {
                        listener.onResponse(new JSONObject(body));
                    } catch (JSONException e) {
                        listener.onError(new ANError("parse error: " + e.getMessage()));
                    }
                });
            }
        });
    }
}
