/*
 * Keeps the user's collected items in a local GreenDao table keyed by String id, through one
 * shared instance that adds, removes, lists and checks entries.
 */
package com.cn.pelvania.mine.manager;

import com.cn.pelvania.entity.CollectBean;
import com.dratatec.ui.greendao.gen.CollectBeanDao;
import com.dratatec.ui.greendao.manager.GreenDaoManager;

import java.util.List;

public class CollectManager {
    private static CollectManager manager;
    CollectBeanDao mCollectBeanDao;

    /**
     * Synchronized lazy creation, so concurrent first calls build only one manager and look up the
     * DAO once.
     */
    public static synchronized CollectManager getInstance() {
        if (manager == null) {
            manager = new CollectManager();
        }
        return manager;
    }

    public CollectManager() {
        mCollectBeanDao = GreenDaoManager.getInstance().getSession().getCollectBeanDao();
    }

    /**
     * 收藏
     *
     * @param bean
     */
    public void doCollect(CollectBean bean) {
        // Replaces any stored row with the same id, so collecting an item twice keeps a single
        // entry.
        mCollectBeanDao.insertOrReplace(bean);
    }

    /**
     * 删除收藏
     *
     * @param id
     */
    public void deletCollect(String id) {
        mCollectBeanDao.deleteByKey(id);
    }

    /**
     * 获取所有收藏的信息
     *
     * @return
     */
    public List<CollectBean> getAllCollect() {
        return mCollectBeanDao.loadAll();
    }

    /**
     * 是否收藏
     *
     * @param id
     * @return
     */
    public boolean isCollect(String id) {
        return mCollectBeanDao.load(id) != null;
    }
}
