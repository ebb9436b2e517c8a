/*
 * Binds each tip record to an item_record_reward row: a circular avatar from flagShipImage, a
 * title of the "打赏-" prefix plus the program name, a signed amount, and the formatted creation
 * time.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.mine.entity.RecordRewardDataBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class RecordRewardAdapter extends BaseAdapter<RecordRewardDataBean> {

    public RecordRewardAdapter(Context context, List<RecordRewardDataBean> dataBeen, RequestManager glide) {
        super(context, dataBeen, glide);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_record_reward;
    }

    @Override
    public void convert(BaseRecycleHolder holder, RecordRewardDataBean dataBean, int postion) {
        // A null or empty image URL replaces the view's previous image with the default head icon.
        if (!TextUtils.isEmpty(dataBean.getFlagShipImage())) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getFlagShipImage(), R.id.item_record_reward_img, new GlideCircleTransform(mContext));
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, null, R.id.item_record_reward_img, new GlideCircleTransform(mContext));
        }
        // A null or empty name leaves just the prefix, so the title never shows "null".
        holder.setText(R.id.item_record_reward_title, "打赏-" + (TextUtils.isEmpty(dataBean.getFlagShipName()) ? "" : dataBean.getFlagShipName()));
        // rewardNum is an int concatenated directly with no decimal formatting, so 5 renders as
        // "-5元".
        holder.setText(R.id.item_record_reward_money, "-" + dataBean.getRewardNum() + "元");
        // createDate is passed as the raw long value kept in the bean.
        holder.setText(R.id.item_record_reward_time, TimeUtil.convertTimeMillisToFormatTime(dataBean.getCreateDate()));
    }
}
