/*
 * Ties the six DAOs into one schema at version 1. The constructor registers each DAO class so the
 * base class holds a DaoConfig for it, and newSession hands those configs to a DaoSession.
 * createAllTables and dropAllTables create or drop all six tables together. DevOpenHelper runs
 * them when the database is first created or when its stored version differs from SCHEMA_VERSION.
 */
package com.greendao.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's schema (version 1): knows all DAOs and creates or drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to the base class and to DevOpenHelper. Raising it makes onUpgrade run on the
     * next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        HistoryInfoDao.createTable(db, ifNotExists);
        CollectInfoDao.createTable(db, ifNotExists);
        ArttentionCollectInfoDao.createTable(db, ifNotExists);
        MP4CollectInfoDao.createTable(db, ifNotExists);
        PropertyInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        HistoryInfoDao.dropTable(db, ifExists);
        CollectInfoDao.dropTable(db, ifExists);
        ArttentionCollectInfoDao.dropTable(db, ifExists);
        MP4CollectInfoDao.dropTable(db, ifExists);
        PropertyInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks up a config by class for each of these six DAOs. A DAO that is built
        // there but not registered here makes that lookup return null.
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(HistoryInfoDao.class);
        registerDaoClass(CollectInfoDao.class);
        registerDaoClass(ArttentionCollectInfoDao.class);
        registerDaoClass(MP4CollectInfoDao.class);
        registerDaoClass(PropertyInfoDao.class);
    }

    /**
     * Uses the Session identity scope, under which the base class keeps one entity instance per
     * key for the session.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Plain CREATE TABLE, without IF NOT EXISTS. It runs on a new database, or right after
            // onUpgrade has dropped every table.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS and then recreates, so any version change loses all stored
            // rows. Going from 1 to 2 leaves six empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
