/*
 * Builds one DAO for each of the six entities when a session is created and keeps them for the
 * session's lifetime. Each DAO gets its own copy of the config DaoMaster registered, with an
 * identity scope of the requested type. Each DAO is also registered against its entity class, so
 * the base session can find the right DAO when it is handed only an entity.
 */
package com.greendao.gen;

import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;
import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MP4CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.PropertyInfo;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own clone of the master's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final and set once in the constructor, so each getter returns the same DAO for the life of
     * the session.
     */
    private final UserInfoDao userInfoDao;
    private final HistoryInfoDao historyInfoDao;
    private final CollectInfoDao collectInfoDao;
    private final ArttentionCollectInfoDao arttentionCollectInfoDao;
    private final MP4CollectInfoDao mP4CollectInfoDao;
    private final PropertyInfoDao propertyInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userInfoDao = new UserInfoDao(config(daoConfigMap, UserInfoDao.class, type), this);
        historyInfoDao = new HistoryInfoDao(config(daoConfigMap, HistoryInfoDao.class, type), this);
        collectInfoDao = new CollectInfoDao(config(daoConfigMap, CollectInfoDao.class, type), this);
        arttentionCollectInfoDao = new ArttentionCollectInfoDao(
                config(daoConfigMap, ArttentionCollectInfoDao.class, type), this);
        mP4CollectInfoDao = new MP4CollectInfoDao(config(daoConfigMap, MP4CollectInfoDao.class, type), this);
        propertyInfoDao = new PropertyInfoDao(config(daoConfigMap, PropertyInfoDao.class, type), this);

        // Maps each entity class to its DAO, so the base session's generic methods, which receive
        // only an entity, reach the matching table.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(HistoryInfo.class, historyInfoDao);
        registerDao(CollectInfo.class, collectInfoDao);
        registerDao(ArttentionCollectInfo.class, arttentionCollectInfoDao);
        registerDao(MP4CollectInfo.class, mP4CollectInfoDao);
        registerDao(PropertyInfo.class, propertyInfoDao);
    }

    /**
     * Clones the shared config before initIdentityScope, so each session gets its own identity
     * scope and cache and does not touch DaoMaster's copy. For a DAO class DaoMaster never
     * registered, get returns null and the clone call fails.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public HistoryInfoDao getHistoryInfoDao() {
        return historyInfoDao;
    }

    public CollectInfoDao getCollectInfoDao() {
        return collectInfoDao;
    }

    public ArttentionCollectInfoDao getArttentionCollectInfoDao() {
        return arttentionCollectInfoDao;
    }

    public MP4CollectInfoDao getMP4CollectInfoDao() {
        return mP4CollectInfoDao;
    }

    public PropertyInfoDao getPropertyInfoDao() {
        return propertyInfoDao;
    }
}
