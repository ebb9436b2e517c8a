/*
 * Loads the service list through ServiceModel into a list the caller owns, then asks the view to
 * refresh. After every load, successful or not, it appends one placeholder row with service id -1.
 * Clicking a real service opens it in a web view, and clicks on the placeholder are ignored.
 */
package com.cn.pelvania.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cn.pelvania.service.entity.ServiceBean;
import com.cn.pelvania.service.entity.ServiceBeanData;
import com.cn.pelvania.service.model.ServiceModel;
import com.cn.pelvania.service.view.ServiceView;
import com.dratatec.ui.WebViewActivity;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ServicePresenter {
    private Context mContext;
    private ServiceModel model;
    /**
     * Shared with the caller and changed in place: it is cleared and refilled on each response, so
     * its holder sees the new rows once onRefreshAdapter is called.
     */
    private List<ServiceBeanData> list;
    private ServiceView mView;

    public ServicePresenter(Context context, List<ServiceBeanData> list, ServiceView mView) {
        mContext = context;
        model = new ServiceModel();
        this.list = list;
        this.mView = mView;
    }

    public void getData() {
        model.getData(new BaseListener<ServiceBean>() {
            @Override
            public void onRequestError(Throwable t) {
                list.clear();
                handleData();
                // A null throwable means the server replied without data, so the no-data view is
                // shown only for real request failures.
                if (t != null) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(ServiceBean response) {
                list.clear();
                list.addAll(response.getData());
                handleData();
                // only the placeholder row: the server sent no service
                if (list != null && list.size() == 1) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends the placeholder row. For example, three services from the server give a list of
     * four, and the last has id -1.
     */
    private void handleData() {
        ServiceBeanData service = new ServiceBeanData();
        service.setServiceId(-1);
        list.add(service);
        mView.onRefreshAdapter();
    }

    public void onItemClick(ServiceBeanData bean, int position) {
        // Skips the placeholder row, whose url and name are never set.
        if (bean.getServiceId() != -1) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", bean.getServiceUrl());
            intent.putExtra("title", bean.getServiceName());
            mContext.startActivity(intent);
        }
    }
}
