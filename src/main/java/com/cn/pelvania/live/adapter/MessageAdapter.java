/*
 * Binds each MessageDataBean to one item_message row. A row shows a circular avatar loaded through
 * the shared Glide RequestManager, a formatted creation date, the sender name and the message
 * text. It also shows a marker only on the current user's own messages. Rows are recycled, so
 * every branch sets the avatar and the marker explicitly instead of relying on their previous
 * state.
 */
package com.cn.pelvania.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageDataBean> {

    public MessageAdapter(Context context, List<MessageDataBean> mData, RequestManager requestManager) {
        super(context, mData, requestManager);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public void convert(BaseRecycleHolder holder, MessageDataBean item, int position) {
        // Without this clearing, a recycled row would keep the previous message's avatar when this
        // message has none.
        if (item.getUserImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        } else {
            ((ImageView) holder.getView(R.id.iv_head_portrait)).setImageDrawable(null);
        }
        String date = TimeUtil.getStandardDate(item.getCreateDate());
        holder.setText(R.id.iv_date, date);
        holder.setText(R.id.iv_name, item.getUserName());
        holder.setText(R.id.tv_content, item.getContent());
        // isEmpty also covers null, so equals below never runs on a null id. Only an id equal to
        // UserManager's current user id shows the marker; every other case hides it.
        if (!TextUtils.isEmpty(item.getUserId())) {
            if (item.getUserId().equals(UserManager.getInstance().getUserId())) {
                holder.getView(R.id.tv_myself).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_myself).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tv_myself).setVisibility(View.GONE);

        }
    }
}
