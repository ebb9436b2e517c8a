/*
 * Binds each MessageDataBean comment to a row that shows a circular avatar, the user name and the
 * comment text. Images load through the RequestManager handed to the base adapter, with
 * SMALL_HEAD_ICON as the placeholder type.
 */
package com.dratatec.ui.video.live;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 评论
 */
public class LiveCommentAdapter extends BaseAdapter<MessageDataBean> {

    public LiveCommentAdapter(Context context, List<MessageDataBean> datas, RequestManager mRequestManager) {
        super(context, datas, mRequestManager);

    }


    /**
     * Called for each bound row position. Both avatar branches build a new GlideCircleTransform
     * from mContext, so one is created per bind.
     */
    @Override
    public void convert(BaseRecycleHolder holder, MessageDataBean t, int position) {

        // A null URL is loaded as an empty string, which reaches the loader and resets the recycled avatar.
        // GlideCircleTransform draws the head portrait as a circle.
        if(t.getUserImage() != null){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,mRequestManager,t.getUserImage(),R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,mRequestManager,"",R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        }


        //名字
        holder.setText(R.id.video_live_comment_tv_name,t.getUserName());
        //评论内容
        holder.setText(R.id.video_live_comment_tv_comment,t.getContent());

    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same layout is returned whatever viewType is, so this adapter has a single row kind.
        return R.layout.video_control_bottom_live_comment_item;
    }
}
