/*
 * Wraps the greenDAO UserReaderBean table behind a lazily created singleton, whose rows are
 * written with insert-or-replace, loaded all at once, or checked for a matching reader and type.
 */
package com.cn.pelvania.home.manager;

import com.cn.pelvania.entity.UserReaderBean;
import com.dratatec.ui.greendao.gen.UserReaderBeanDao;
import com.dratatec.ui.greendao.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class UserReaderManager {
    UserReaderBeanDao userReaderBeanDao;

    public UserReaderManager() {
        userReaderBeanDao = GreenDaoManager.getInstance().getSession().getUserReaderBeanDao();
    }

    private static UserReaderManager manager;
    /**
     * Synchronized so that concurrent first calls share one instance, though the public
     * constructor can still create others.
     */
    public synchronized static UserReaderManager getInstance(){
        if(manager==null){
            manager=new UserReaderManager();
        }
        return manager;
    }

    public void doReader(UserReaderBean reai){
        // A row with the same key replaces the stored one instead of adding a duplicate.
        userReaderBeanDao.insertOrReplace(reai);
    }
    public List<UserReaderBean> getAllReader(){
        return userReaderBeanDao.loadAll();
    }
    /**
     * 查询是否是大家谈黑名单
     */
    public boolean isReader(int type, String readerId){
        // Matches rows whose Id is "1" and whose reader id and type equal the arguments; returns
        // true when at least one such row exists and false when there are none.
        Query<UserReaderBean> userReaderBeanQuery = userReaderBeanDao.queryBuilder()
                .where(UserReaderBeanDao.Properties.Id.eq("1"),
                        UserReaderBeanDao.Properties.ReaderId.eq(readerId),
                        UserReaderBeanDao.Properties.Type.eq(type)).build();
        List<UserReaderBean> users = userReaderBeanQuery.list();

        if (users != null && users.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

}
