/*
 * Response wrapper whose data field carries the list of service entries shown in the service list.
 */
package com.cn.pelvania.service.entity;

import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * 描述: 全部服务列表实体类
 */
public class ServiceBean extends BaseBean {

    private List<ServiceBeanData> data;

    public List<ServiceBeanData> getData() {
        return data;
    }

    public void setData(List<ServiceBeanData> data) {
        this.data = data;
    }
}
