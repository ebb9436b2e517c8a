/*
 * Loads a flagship's service entries into a list supplied by the caller, tells the view to refresh
 * its adapter and shows the empty view when nothing is available. Clicking an entry opens
 * WebViewActivity with the entry's URL and name.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBeanData;
import com.cn.pelvania.flagship.model.FlagshipDetailsServiceModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsServiceView;
import com.dratatec.ui.WebViewActivity;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class FlagshipDetailsServicePresenter {
    private Context mContext;
    private FlagshipDetailsServiceModel model;
    private FlagshipDetailsServiceView mView;
    private List<FlagshipDetailsServiceBeanData> list;

    /**
     * list is cleared and refilled in place rather than replaced, so any other holder of this
     * reference sees the new entries.
     */
    public FlagshipDetailsServicePresenter(Context context,List<FlagshipDetailsServiceBeanData> list,FlagshipDetailsServiceView mView) {
        this.mContext = context;
        model = new FlagshipDetailsServiceModel();
        this.list = list;
        this.mView = mView;
    }

    public void getData(String id) {
        model.getData(id, new BaseListener<FlagshipDetailsServiceBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // On error the list is emptied and the view refreshed so stale entries disappear.
                // The empty view is shown only when a throwable is passed.
                list.clear();
                handleData();
                if(t != null) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsServiceBean response) {
                if (response != null && response.getErrorCode() == 1001) {
                    // A 1001 response with null data leaves the list and view untouched. The size
                    // check below then decides whether the empty view shows.
                    if (response.getData() != null) {
                        list.clear();
                        list.addAll(response.getData());
                        handleData();
                    }
                } else {
                    mView.showShortToast(R.string.request_data_erro);
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
                // The empty view is also shown after a successful load that returns zero entries.
                if (list != null && list.size() == 0) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }

            }
        });
    }

    private void handleData() {
        mView.onRefreshAdapter();
    }

    public void onItemClick(FlagshipDetailsServiceBeanData item, int position) {

        // Entries with serviceId -1 do nothing when clicked. Any other id opens the web page,
        // passing the "url" and "title" extras.
        if (item.getServiceId() != -1) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", item.getServiceUrl());
            intent.putExtra("title", item.getServiceName());
            mContext.startActivity(intent);
        }
    }
}
