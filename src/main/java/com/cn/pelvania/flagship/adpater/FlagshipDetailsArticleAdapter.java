/*
 * Binds related-article rows, each with a cover image given round corners, a publish date
 * formatted by TimeUtil and the article title. Every row uses the same layout.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsArticleBean;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * 专题-相关文章
 */

public class FlagshipDetailsArticleAdapter extends BaseAdapter<FlagshipDetailsArticleBean
        .DataBean> {
    public FlagshipDetailsArticleAdapter(Context context, List<FlagshipDetailsArticleBean
            .DataBean> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }


    @Override
    public void convert(BaseRecycleHolder holder, FlagshipDetailsArticleBean.DataBean item, int
            position) {

        // The cover's corners are rounded by radius 10 through GlideRoundTransform. A missing URL
        // loads the placeholder in place of the recycled image.
        if (item.getArticleImage() != null) {
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE
                            .MIDDLE_WIDTH_SMALLER_ROUND, this
                            .mRequestManager,
                    item.getArticleImage(), R.id.iv_article, new GlideRoundTransform(mContext,
                            10));
        } else {
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE
                            .MIDDLE_WIDTH_SMALLER_ROUND, this
                            .mRequestManager,
                    "", R.id.iv_article, new GlideRoundTransform(mContext,
                            10));
        }

        // Publish time goes through the same date formatter the other adapters use, so all lists
        // show dates alike.
        String date = TimeUtil.getStandardDate(item.getArticlePublishTime());
        holder.setText(R.id.tv_date, date);

        // The title sits in a view whose id begins with "iv", though it is set as text.
        holder.setText(R.id.iv_title, item.getArticleTitle());

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_article_item;
    }
}
