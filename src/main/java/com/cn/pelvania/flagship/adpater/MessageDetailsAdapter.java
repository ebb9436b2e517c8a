/*
 * Binds FlagshipMessageBean comments into the same flagship_details_message_item layout that
 * FlagshipDetailsMessageAdapter uses, but shows only avatar, time, author name and text. The
 * rl_prize_bottom area is hidden on every row, so no praise state or click handlers are wired.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class MessageDetailsAdapter extends BaseAdapter<FlagshipMessageBean> {

	public MessageDetailsAdapter(Context context, List<FlagshipMessageBean> data, RequestManager requestManager) {
		super(context, data, requestManager);
	}

	@Override
	public void convert(BaseRecycleHolder holder, FlagshipMessageBean item, int position) {
		// A null avatar URL is passed as an empty string instead, and the avatar is cropped to a
		// circle in both cases.
		if(item.getUserImage() != null){
			holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
		} else {
			holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, "", R.id.iv_head_portrait, new GlideCircleTransform(mContext));
		}
		String date = TimeUtil.getStandardDate(item.getCommentTime());
		holder.setText(R.id.tv_date, date);
		holder.setText(R.id.iv_name, item.getUserName());
		holder.setText(R.id.tv_content, item.getCommentContent());
		// Hidden on each bind rather than once, so every recycled row of this shared layout stays
		// without that area.
		holder.getView(R.id.rl_prize_bottom).setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.flagship_details_message_item;
	}
}
