/*
 * Binds the service list to a RecyclerView with two row kinds: spacer rows, marked by a service id
 * of -1, and service rows that show one image loaded through the shared Glide request manager.
 */
package com.cn.pelvania.service.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.service.entity.ServiceBeanData;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 描述:  全部服务适配器
 */
public class ServiceAdapter extends MultiItemTypeAdapter<ServiceBeanData> {

    /**
     * View-type codes; the spacer code has the same value, -1, as the id that marks spacer items.
     */
    private int SERVICE_ONE = 1;
    private int SERVICE_BLANK = -1;

    public ServiceAdapter(Context context, List<ServiceBeanData> datas, RequestManager mRequestManager) {
        super(context, datas, mRequestManager);
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, ServiceBeanData datasBean) {
        return -1 == datasBean.getServiceId() ? SERVICE_BLANK : SERVICE_ONE;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than the spacer code maps to the service row layout.
        return viewType == SERVICE_BLANK ? R.layout.item_service_blank : R.layout.item_service_fragment;
    }

    @Override
    public void convert(BaseRecycleHolder holder, ServiceBeanData model, int posittion) {
        // The type is recomputed from the model so that spacer rows get no binding.
        int type = mulitAapterGetItemViewType(posittion, model);
        if (type != SERVICE_BLANK) handleOneData(holder, model, posittion);
    }

    private void handleOneData(BaseRecycleHolder holder, ServiceBeanData model, int posittion) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing image is
        // passed on as an empty string and never as null.
        if (!TextUtils.isEmpty(model.getServiceImage())) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager,
                    model.getServiceImage(), R.id.item_service_fragment_img);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager,
                    "", R.id.item_service_fragment_img);
        }
    }

}
