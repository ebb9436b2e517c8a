/*
 * Binds followed-channel entries. Each row shows a circular channel image, a name and a subtitle.
 * It also shows exactly one of two buttons, chosen by isCollect. The "ensure" button reports
 * canlAttention and the "add" button reports attention, each with the bind-time position and the
 * entry. The AttenTionItemLisenter is looked up at click time, so it can be set after rows are
 * bound; while it is null, clicks do nothing.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.mine.entity.AttentionDataBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.List;

public class AttenTionAdapter extends BaseAdapter<AttentionDataBean> {
    private AttenTionItemLisenter lisenter;

    public AttenTionAdapter(Context context, List<AttentionDataBean> data, RequestManager requestManager) {
        super(context, data,requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final AttentionDataBean item, final int position) {
        // An empty image URL loads the placeholder in place of the recycled image.
        if (!TextUtils.isEmpty(item.getFlagShipImage())){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getFlagShipImage(),
                    R.id.item_attention_img, new GlideCircleTransform(mContext));
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,"",
                    R.id.item_attention_img, new GlideCircleTransform(mContext));
        }
        holder.setText(R.id.item_attention_title,item.getFlagShipName());
        holder.setText(R.id.item_attention_desc,item.getFlagShipSubName());
        //默认按钮
        holder.getView(R.id.item_attention_ensure).setVisibility(View.GONE);
        holder.getView(R.id.item_attention_add).setVisibility(View.GONE);
        // Both buttons were hidden just above, so this branch turns on exactly one of them: ensure
        // for a collected item, add otherwise. A recycled row therefore never shows both buttons
        // or neither.
        if (item.isCollect()){
            holder.getView(R.id.item_attention_ensure).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.item_attention_add).setVisibility(View.VISIBLE);
        }

        // The ensure button is visible only on collected items, so tapping it asks to cancel the
        // follow. OnNoDoubleClickListener routes taps through onNodoubleClick rather than onClick.
        holder.getView(R.id.item_attention_ensure).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (lisenter!=null){
                    lisenter.canlAttention(position,item);
                }
            }
        });

        // The add button is visible only on items that are not collected, so tapping it asks to
        // follow.
        holder.getView(R.id.item_attention_add).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (lisenter!=null){
                    lisenter.attention(position,item);
                }
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_attention;
    }

    public void setLisenter(AttenTionItemLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Extends OnCustomItemClickListener, so one implementing object takes these two button
     * callbacks as well as that interface's.
     */
    public interface AttenTionItemLisenter extends OnCustomItemClickListener {
        void attention(int position,AttentionDataBean item);
        void canlAttention(int position,AttentionDataBean item);
    }
}
