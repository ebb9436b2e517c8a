/*
 * Binds each VodVideoListBean to a list row showing a thumbnail, the program name and a duration.
 * The row whose program id matches the VideoPlayEntiy given at construction gets a black
 * background, and every other row is transparent. The entity is kept by reference, so changing its
 * program id and rebinding rows moves the highlight.
 */
package com.dratatec.ui.video.vod;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;
import com.dratatec.ui.video.polyv.VideoPlayEntiy;

import java.util.List;

public class VodVideoDataListAdapter extends BaseAdapter<VodVideoListBean> {

    /**
     * May be null, in which case convert leaves every row transparent.
     */
    private VideoPlayEntiy mEntiy;

    public VodVideoDataListAdapter(Context context,
                                   List<VodVideoListBean> datas,
                                   RequestManager mRequestManager,
                                   VideoPlayEntiy mEntiy) {
        super(context, datas, mRequestManager);
        this.mEntiy = mEntiy;
    }

    @Override
    public void convert(BaseRecycleHolder holder, VodVideoListBean t, int position) {
        // Rows with a null or empty image URL load the placeholder.
        if (!TextUtils.isEmpty(t.getImage())) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER
                    , mRequestManager, t.getImage(), R.id.video_control_vod_list_item_img);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER
                    , mRequestManager, "", R.id.video_control_vod_list_item_img);
        }

        holder.setText(R.id.video_control_vod_list_item_title, t.getProgramName());
        // The duration is end minus start and is shown only when both are positive. For example,
        // start 1000 and end 61000 pass 60000 ms to the formatter. Otherwise the text is set to ""
        // so a reused row does not keep an old duration.
        if (t.getStartTime() > 0 && t.getEndTime() > 0) {
            holder.setText(R.id.video_control_vod_list_item_time,
                    "" + TimeUtil.convertTimeMillisToFormatTimeHoutSecond(t.getEndTime() - t.getStartTime()));
        } else {
            holder.setText(R.id.video_control_vod_list_item_time, "");
        }

        // Every branch sets a background, so a reused row never keeps an earlier highlight; an
        // empty program id counts as no selection.
        if (mEntiy != null && !TextUtils.isEmpty(mEntiy.getProgramId())) {
            // Calling equals on mEntiy's id means a row whose program id is null simply does not
            // match.
            if (mEntiy.getProgramId().equals(t.getProgramId())) {
                holder.getView(R.id.video_control_vod_list_item_parent)
                        .setBackgroundColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.getView(R.id.video_control_vod_list_item_parent)
                        .setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            }
        } else {
            holder.getView(R.id.video_control_vod_list_item_parent)
                    .setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.video_control_vod_list_item;
    }
}
