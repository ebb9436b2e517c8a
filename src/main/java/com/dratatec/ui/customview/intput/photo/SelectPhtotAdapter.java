/*
 * Adapter for the grid of chosen photos, where each item string selects the tile. The sentinel
 * "-1" draws the add-picture button, a non-empty string is loaded as an image through the holder's
 * helper, and an empty or null string shows the loading placeholder.
 */
package com.dratatec.ui.customview.intput.photo;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * @describe 选择图片适配器
 */
public class SelectPhtotAdapter extends BaseAdapter<String> {


    public SelectPhtotAdapter(Context context, List<String> data, RequestManager mRequestManager) {
        // The Glide RequestManager is passed to the base class; convert reads it back as
        // mRequestManager.
        super(context, data, mRequestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.input_select_photo_item;
    }

    @Override
    public void convert(BaseRecycleHolder holder, String item, int position) {
        // The sentinel is checked first, so "-1" is never treated as an image address.
        if ("-1".equals(item)) {
            holder.setImageResource(R.id.input_select_photo, R.drawable.add_picture);
        } else if (!TextUtils.isEmpty(item)) {
            String url = item;
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager, url, R.id.input_select_photo);
        } else {
            holder.setImageResource(R.id.input_select_photo, R.drawable.playholer_normal_loading);
        }
    }


}
