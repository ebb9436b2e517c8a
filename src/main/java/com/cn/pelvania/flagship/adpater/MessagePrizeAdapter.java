/*
 * Binds PrizeListBean.DataBean entries into prize_item rows, showing each user's circular avatar
 * and name, with no click handling.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Rows come straight from the list given to the constructor; the adapter adds no fields of its
 * own.
 */
public class MessagePrizeAdapter extends BaseAdapter<PrizeListBean.DataBean> {

	public MessagePrizeAdapter(Context context, List<PrizeListBean.DataBean> data, RequestManager requestManager) {
		super(context, data, requestManager);
	}

	@Override
	public void convert(BaseRecycleHolder holder, PrizeListBean.DataBean item, int position) {
		// No image URL loads the placeholder. The avatar is cropped to a circle.
		if(item.getUserImage() != null){
			holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
		} else {
			holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, "", R.id.iv_head_portrait, new GlideCircleTransform(mContext));
		}
		// The name is set on every bind, so a recycled row never keeps an earlier user's name.
		holder.setText(R.id.iv_name, item.getUserName());
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.prize_item;
	}
}
