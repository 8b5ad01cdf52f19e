/*
 * Lazily creates a single holder for a Gson; the method is synchronized, so concurrent first calls
 * still share one object.
 */
package com.valnerix.lcb.juneonexzcf.util;

import com.google.gson.Gson;

/**
 * One shared Gson for parsing replies by hand.
 */
public class GsonUtil {

    private static GsonUtil instence;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil getInstence() {
        if (instence == null) {
            instence = new GsonUtil();
        }
        return instence;
    }

    public Gson getGson() {
        return gson;
    }
}
