/*
 * Stores one string under the key url2 in a private preferences file named config.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last web url of the launch config, the fallback when a later config names none.
 */
public class SPUtil {

    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The system caches SharedPreferences, so a new wrapper per call is cheap.
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public void saveUrl2(String url) {
        // apply writes to disk in the background, but getUrl2 sees the new value at once.
        sp.edit().putString("url2", url).apply();
    }

    public String getUrl2() {
        // Returns null until a url has been saved.
        return sp.getString("url2", null);
    }
}
