/*
 * Returns the locally kept collect list synchronously through a BaseListener, with no network
 * request.
 */
package com.cn.pelvania.mine.model;

import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.mine.manager.CollectManager;
import com.dratatec.ui.base.BaseListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectModle {
    public void getData(final BaseListener<List<CollectBean>> listener){
        List<CollectBean> list = CollectManager.getInstance().getAllCollect();
        // A null from CollectManager becomes an empty list, so success always receives a non-null
        // list.
        if (list == null){
            list = new ArrayList<>();
        }

        listener.onRequestSuccess(list);
    }
}
