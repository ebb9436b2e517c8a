/*
 * Binds shop entries to home-page list rows, showing a circular head image, the name, a subtitle
 * and a follow button whose icon reflects the entry's attention state. Taps on that button go to
 * the listener given at construction, which handles adding or cancelling the follow. The adapter
 * itself changes no data.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.home.view.FollowFlagshipLisneter;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 首页用于展示旗舰店的adapter
 */

public class FlagshipAdapter extends BaseAdapter<FlagshipDataBean> {

    /**
     * Receives follow-button taps. It is called without a null check, so it must be set before any
     * row is clicked.
     */
    private FollowFlagshipLisneter lisneter;

    public FlagshipAdapter(Context context, List<FlagshipDataBean> data, RequestManager requestManager, FollowFlagshipLisneter lisneter) {
        super(context, data, requestManager);
        this.lisneter =  lisneter;
    }


    @Override
    public void convert(BaseRecycleHolder holder, final FlagshipDataBean item, int position) {

        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(),
                R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        holder.setText(R.id.tv_name, item.getFlagShipName());
        holder.setText(R.id.tv_content, item.getFlagShipSubName());




        // 关注按钮的设置
        holder.setImageResource(R.id.iv_follow, R.drawable.add_follow);
        // The icon was already reset to add_follow above, so a recycled row never keeps a stale
        // cancel icon, and any value other than 0 or 1 shows add_follow.
        if (item.getIsAttention() == 0){//未关注
            holder.setImageResource(R.id.iv_follow, R.drawable.add_follow);
        }else if (item.getIsAttention() == 1){//已关注
            holder.setImageResource(R.id.iv_follow, R.drawable.cancel_follow);
        }
        holder.getView(R.id.iv_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {

                // The item captured at bind time is passed on, so the listener gets the exact
                // entry whose button was tapped.
                lisneter.setAddOrCancelFollow(item);



            }
        });

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.activity_flagship_list_item;
    }


}
