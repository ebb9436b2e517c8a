/*
 * Builds one database session that owns a DAO for each of three entity types: CollectBean,
 * LiveBookingBean and UserReaderBean. For each one, the constructor copies that DAO's config from
 * the supplied map and gives the copy an identity scope of the requested type. It then creates the
 * DAO over that copy and registers it by entity class. clear() later empties those per-session
 * caches.
 */
package com.dratatec.ui.greendao.gen;

import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.entity.UserReaderBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectBeanDaoConfig;
    private final DaoConfig liveBookingBeanDaoConfig;
    private final DaoConfig userReaderBeanDaoConfig;

    private final CollectBeanDao collectBeanDao;
    private final LiveBookingBeanDao liveBookingBeanDao;
    private final UserReaderBeanDao userReaderBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning lets initIdentityScope work on a copy owned by this session, leaving the map's
        // entry as it was; a map lacking this DAO class makes the get return null and the clone
        // throw.
        collectBeanDaoConfig = daoConfigMap.get(CollectBeanDao.class).clone();
        collectBeanDaoConfig.initIdentityScope(type);

        liveBookingBeanDaoConfig = daoConfigMap.get(LiveBookingBeanDao.class).clone();
        liveBookingBeanDaoConfig.initIdentityScope(type);

        userReaderBeanDaoConfig = daoConfigMap.get(UserReaderBeanDao.class).clone();
        userReaderBeanDaoConfig.initIdentityScope(type);

        // Each DAO is created only after its config has its identity scope, since the DAO is built
        // over that config.
        collectBeanDao = new CollectBeanDao(collectBeanDaoConfig, this);
        liveBookingBeanDao = new LiveBookingBeanDao(liveBookingBeanDaoConfig, this);
        userReaderBeanDao = new UserReaderBeanDao(userReaderBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so the generic entity methods of
        // AbstractDaoSession can find the right DAO.
        registerDao(CollectBean.class, collectBeanDao);
        registerDao(LiveBookingBean.class, liveBookingBeanDao);
        registerDao(UserReaderBean.class, userReaderBeanDao);
    }

    /**
     * Drops the cached entities of all three identity scopes, so later loads build new objects;
     * rows in the database are not touched.
     */
    public void clear() {
        collectBeanDaoConfig.clearIdentityScope();
        liveBookingBeanDaoConfig.clearIdentityScope();
        userReaderBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor.
     */
    public CollectBeanDao getCollectBeanDao() {
        return collectBeanDao;
    }

    public LiveBookingBeanDao getLiveBookingBeanDao() {
        return liveBookingBeanDao;
    }

    public UserReaderBeanDao getUserReaderBeanDao() {
        return userReaderBeanDao;
    }

}
