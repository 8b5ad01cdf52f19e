/*
 * Builds the Retrofit client for the content server and shares it through a lazily made singleton.
 * create is also used by the account client, so both clients parse JSON with Gson and deliver
 * callbacks the same way. Callers get Conn through getInstance().getConn() and enqueue calls on
 * it.
 */
package com.valnerix.lcb.juneonexzcf.servise.conn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Conn on the content server. Most Conn paths are absolute; relative ones such as forget resolve
 * against this base url.
 */
public class MyRetrofit {

    /**
     * Made on the first getInstance call and kept for the life of the process.
     */
    private static MyRetrofit instance;
    /**
     * Built once per instance; every call through this Conn shares the same converter and callback
     * executor.
     */
    private final Conn conn = create("https://content.example/");

    /**
     * synchronized so two threads calling at once cannot make two instances.
     */
    public static synchronized MyRetrofit getInstance() {
        if (instance == null) {
            instance = new MyRetrofit();
        }
        return instance;
    }

    public Conn getConn() {
        return conn;
    }

    /**
     * Callbacks are posted to the main thread, as Retrofit does on a device, so they may touch
     * views.
     */
    static Conn create(String baseUrl) {
        // Bound to the main looper, so the executor posts to the main thread whichever thread runs
        // the network call.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting queues the callback behind work already waiting on the main
                        // thread, so callbacks run in the order they are posted.
                        handler.post(command);
                    }
                })
                .build()
                .create(Conn.class);
    }
}
