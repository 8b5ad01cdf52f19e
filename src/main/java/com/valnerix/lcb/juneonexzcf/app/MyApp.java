/*
 * Starts the process-wide database when the app launches and exposes it through static access.
 * onCreate must run before any screen calls getInstances or getmDaoSession, which Android ensures
 * for the Application object.
 */
package com.valnerix.lcb.juneonexzcf.app;

import android.app.Application;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;

/**
 * The application: opens the greenDAO database once and hands out its session.
 */
public class MyApp extends Application {

    /**
     * The app's id on the account and SMS servers, sent as "type" or "mode".
     */
    private static final String TYPE = "1";

    private static MyApp instances;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database opens, so the static getter already works for code the open
        // triggers.
        instances = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "app.db");
        // getWritableDb creates or opens the file at startup on the main thread; every DAO then
        // comes from this one session.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApp getInstances() {
        return instances;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public static String getType() {
        return TYPE;
    }
}
