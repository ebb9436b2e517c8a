/*
 * Binds FlagshipDataBean rows into the home_hot_item layout: name, subtitle, follower count, a
 * circular head image and a follow or unfollow icon. The icon and the click on it both read
 * getIsAttention, where 0 means follow and 1 means cancel. The click is forwarded to the
 * AttenTionItemLisenter set through setLisenter. The adapter never changes isAttention itself, so
 * the icon changes only after the caller updates the item and the row is rebound, for example
 * through setData.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class HomeHotFlagshipAdapter extends BaseAdapter<FlagshipDataBean> {

    private AttenTionItemLisenter lisenter;

    public HomeHotFlagshipAdapter(Context context, List<FlagshipDataBean> list, RequestManager manager) {
        super(context, list, manager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final FlagshipDataBean item, final int position) {
        // Sets the follow icon first, so a recycled row whose isAttention is neither 0 nor 1 does
        // not keep the icon of the row it showed before.
        holder.setImageResource(R.id.iv_add, R.drawable.home_add_follow);
        if (item.getIsAttention() == 0) {
            holder.setImageResource(R.id.iv_add, R.drawable.home_add_follow);
        } else if (item.getIsAttention() == 1) {
            holder.setImageResource(R.id.iv_add, R.drawable.home_cancel_follow);
        }
        holder.setText(R.id.tv_username, item.getFlagShipName());
        holder.setText(R.id.tv_details, item.getFlagShipSubName());
        // Appends 人关注 (people following) to the raw count, so 12 becomes 12人关注; the count is not
        // passed through StringUtils.numFormat here.
        holder.setText(R.id.tv_follow, item.getAttentionNum() + "人关注");
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        holder.getView(R.id.iv_add).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View view) {
                // Without a listener the click does nothing; position is the value captured when
                // this row was bound.
                if (lisenter == null || item == null) {
                    return;
                }
                if (item.getIsAttention() == 0) {
                    lisenter.attention(position, item);
                } else if (item.getIsAttention() == 1) {
                    lisenter.canlAttention(position, item);
                }

            }
        });

    }


    /**
     * Keeps the caller's list as mData rather than copying it, then redraws every row.
     */
    public void setData(List<FlagshipDataBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.home_hot_item;
    }

    public interface AttenTionItemLisenter extends OnCustomItemClickListener {
        void attention(int position, FlagshipDataBean dataBean);

        void canlAttention(int position, FlagshipDataBean dataBean);
    }

    public void setLisenter(AttenTionItemLisenter lisenter) {
        this.lisenter = lisenter;
    }
}
