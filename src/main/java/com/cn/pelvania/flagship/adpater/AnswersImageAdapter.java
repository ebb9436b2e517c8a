/*
 * Fills grid cells from a list of image URL strings, loading each URL into the answer image as a
 * middle-square picture. setData stores the given list itself and redraws every cell.
 * CollectAdapter uses it as the adapter of its nested image grid.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class AnswersImageAdapter extends BaseAdapter<String> {

    public AnswersImageAdapter(Context context, List<String> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, String itmeStr, int position) {
        // A null URL skips the load and leaves the cell's current image as it is.
        if (itmeStr != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, this
                            .mRequestManager,
                    itmeStr, R.id.iv_answers);
        }
    }

    public void setData(List<String> data){
        this.mData = data;
        notifyDataSetChanged();
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_answers_image_item;
    }
}
