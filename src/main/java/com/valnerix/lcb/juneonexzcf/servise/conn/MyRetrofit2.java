/*
 * Second singleton client, for the account server, built by MyRetrofit.create so it has the same
 * Gson parsing and main-thread callbacks.
 */
package com.valnerix.lcb.juneonexzcf.servise.conn;

/**
 * Conn on the account server (login, simulated account and its market).
 */
public class MyRetrofit2 {

    private static MyRetrofit2 instance;
    /**
     * Separate base url, so relative Conn paths here resolve against the account server.
     */
    private final Conn conn = MyRetrofit.create("http://account.example/");

    public static synchronized MyRetrofit2 getInstance() {
        if (instance == null) {
            instance = new MyRetrofit2();
        }
        return instance;
    }

    public Conn getConn() {
        return conn;
    }
}
