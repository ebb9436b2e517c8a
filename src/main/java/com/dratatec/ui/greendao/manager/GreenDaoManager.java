/*
 * Opens the database file "app.db" once through DaoMaster's DevOpenHelper and keeps a single
 * DaoSession for it. Callers reach the session through getInstance().getSession().
 */
package com.dratatec.ui.greendao.manager;

import com.dratatec.ui.base.App;
import com.dratatec.ui.greendao.gen.DaoMaster;
import com.dratatec.ui.greendao.gen.DaoSession;

/**
 * 数据库管理: 打开 app.db, 持有唯一的 DaoSession
 */
public class GreenDaoManager {
    private static GreenDaoManager mInstance;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        // App.getInstance() must already return the application when getInstance is first called.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), "app.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * synchronized so two threads cannot both create a manager and open the database twice.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new GreenDaoManager();
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
