/*
 * Binds each prize record to an item_record_accept_prize row in a recycler list built on
 * BaseAdapter, which holds the mContext and mRequestManager passed to the constructor. convert
 * fills the avatar, title, prize text and program name, then maps rewardStatus to one of four
 * status strings. The award button and its divider line are shown only for a status other than 1,
 * 2 or 3. That button opens ReceivePrizesActivity with the record's activity id and type.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.mine.entity.RecordAcceptPrizeDataBean;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class RecordAcceptPrizeAdapter extends BaseAdapter<RecordAcceptPrizeDataBean> {

    public RecordAcceptPrizeAdapter(Context context, List<RecordAcceptPrizeDataBean> dataBeen, RequestManager glide) {
        super(context, dataBeen, glide);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_record_accept_prize;
    }

    @Override
    public void convert(BaseRecycleHolder holder, final RecordAcceptPrizeDataBean dataBean, int postion) {
        // The image is loaded only for a non-empty URL; a null or empty URL clears the image
        // view so a recycled row does not keep the previous avatar.
        if (!TextUtils.isEmpty(dataBean.getFlagShipImage())) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, dataBean.getFlagShipImage(), R.id.item_record_accept_prize_img, new GlideCircleTransform(mContext));
        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.item_record_accept_prize_img);
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        }
        holder.setText(R.id.item_record_accept_prize_title, dataBean.getActivityTitle());
        holder.setText(R.id.item_record_accept_prize_prize, dataBean.getRewardContent());
        holder.setText(R.id.item_record_accept_prize_program_name, dataBean.getFlagShipName());
        // Both views are hidden first and shown again only in the final else, so a recycled row
        // that last showed an unclaimed record does not keep them after it is bound to another
        // status. For example, rewardStatus 2 leaves both GONE, while 0 makes both VISIBLE.
        holder.getView(R.id.item_record_accept_prize_award).setVisibility(View.GONE);
        holder.getView(R.id.item_record_accept_prize_line).setVisibility(View.GONE);
        // Statuses 1, 2 and 3 each pick a fixed string. Any other value, including the default 0,
        // falls through to the not-received text.
        if (1 == dataBean.getRewardStatus()) {
            holder.setText(R.id.item_record_accept_prize_states, mContext.getString(R.string.record_accept_prize_received));
        } else if (2 == dataBean.getRewardStatus()) {
            holder.setText(R.id.item_record_accept_prize_states, mContext.getString(R.string.record_accept_prize_sending));
        } else if (3 == dataBean.getRewardStatus()) {
            holder.setText(R.id.item_record_accept_prize_states, mContext.getString(R.string.record_accept_prize_shouhuo));
        } else {
            holder.setText(R.id.item_record_accept_prize_states, mContext.getString(R.string.record_accept_prize_no_receive));
            holder.getView(R.id.item_record_accept_prize_award).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_record_accept_prize_line).setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind, even while the button is hidden. It captures the
        // final dataBean, so a click uses the record most recently bound to this row.
        holder.getView(R.id.item_record_accept_prize_award).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the whole click body, including the activity
                // launch.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent whellIntent = new Intent(mContext, ReceivePrizesActivity.class);
                // The int activity id goes under the key "postId" and the int activity type under
                // "type".
                whellIntent.putExtra("postId", dataBean.getActivityId());
                whellIntent.putExtra("type", dataBean.getActivityType());
                mContext.startActivity(whellIntent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
