/*
 * Shows FlagshipDetailsServiceBeanData items as image-only rows in item_service_fragment, through
 * the multi-type adapter base, with one view type for every position.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBeanData;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class flagshipDetailsServiceAdapter extends MultiItemTypeAdapter<FlagshipDetailsServiceBeanData> {

    /**
     * The only view type. mulitAapterGetItemViewType returns it for each position, and getLayoutId
     * ignores the type it receives.
     */
    private int SERVICE_ONE = 1;

    public flagshipDetailsServiceAdapter(Context context, List<FlagshipDetailsServiceBeanData>data,RequestManager requestManager) {
        super(context, data,requestManager);
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, FlagshipDetailsServiceBeanData serviceBeanData) {
        return SERVICE_ONE;
    }

    @Override
    public void convert(BaseRecycleHolder holder, FlagshipDetailsServiceBeanData item, int position) {

        // Every row goes through handleOneData, the handler for SERVICE_ONE.
        handleOneData(holder,item,position);
    }

    /**
     * Binds only the service image; no text or click handling is set on the row.
     */
    private void handleOneData(BaseRecycleHolder holder,FlagshipDetailsServiceBeanData item,int position){
        // A null or empty image URL loads a null model, so the view drops the recycled image for the placeholder.
        if(!TextUtils.isEmpty(item.getServiceImage())){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getServiceImage(), R.id.item_service_fragment_img);
        }else{
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, null, R.id.item_service_fragment_img);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_service_fragment;
    }

}
