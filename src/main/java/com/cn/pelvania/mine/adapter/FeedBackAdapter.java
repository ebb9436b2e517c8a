/*
 * Shows the feedback photo grid. Each SelectPhotoEntity's url picks what item_feedback_img shows:
 * "-1" marks the add-picture tile, a non-empty url is loaded as a middle-square image, and an
 * empty or null url shows the loading placeholder drawable.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter<SelectPhotoAdapter.SelectPhotoEntity>{
    public FeedBackAdapter(Context context, List<SelectPhotoAdapter.SelectPhotoEntity> data,RequestManager requestManager) {
        super(context, data,requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, SelectPhotoAdapter.SelectPhotoEntity item, int position) {
        // The "-1" check has to come before the emptiness test, because "-1" is not empty and
        // would otherwise be loaded as a URL. For example, "-1" gives add_picture, "" or null
        // gives playholer_normal_loading, and any other string is loaded from the network.
        if ("-1".equals(item.url)){
            holder.setImageResource(R.id.item_feedback_img, R.drawable.add_picture);
        }else if (!TextUtils.isEmpty(item.url)){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager,item.url,R.id.item_feedback_img);
        }else {
            holder.setImageResource(R.id.item_feedback_img,R.drawable.playholer_normal_loading);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_feedback;
    }
}
