// Stand-in for Fast Android Networking (not served): the GET with a JSON answer that the app
// calls, done for real by OkHttp, and cancelling by tag.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    public static final OkHttpClient client = new OkHttpClient();
    // Requests whose listener has not been called yet.
    public static final Set<Call> pending = ConcurrentHashMap.newKeySet();

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }

    /** Cancels the requests with this tag whose listener has not been called; it never will be. */
    public static void cancel(Object tag) {
        for (Call call : pending) if (tag.equals(call.request().tag())) call.cancel();
    }
}
