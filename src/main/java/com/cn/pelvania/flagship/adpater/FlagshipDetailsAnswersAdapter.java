/*
 * Binds question-and-answer rows. Each row shows the answerer's circular avatar, a formatted
 * creation date, the answerer's name and answer, the line "asker:question", and the first of the
 * question's comma-separated images. setData stores the given list itself and redraws every row.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

/**
 * 专题-问答
 */

public class FlagshipDetailsAnswersAdapter extends BaseAdapter<FlagshipDetailsAnswersBean
        .DataBean.ListBean> {

    public FlagshipDetailsAnswersAdapter(Context context, List<FlagshipDetailsAnswersBean.DataBean
            .ListBean> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    /**
     * The caller's list becomes the backing data directly, with no copy.
     */
    public void setData(List<FlagshipDetailsAnswersBean.DataBean
            .ListBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseRecycleHolder holder, FlagshipDetailsAnswersBean.DataBean.ListBean item, int position) {

        // A null avatar URL clears the drawable, so a recycled row does not show the previous
        // answerer's avatar.
        if (item.getAnswerUserImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, this
                            .mRequestManager,
                    item.getAnswerUserImage(), R.id.iv_head_portrait, new GlideCircleTransform
                            (mContext));
        } else {
            ((ImageView) holder.getView(R.id.iv_head_portrait)).setImageDrawable(null);
        }

        String date = TimeUtil.getStandardDate(item.getCreateDate());
        holder.setText(R.id.tv_date, date);

        //答主名称
        holder.setText(R.id.iv_answerUserName, item.getAnswerUserName());

        //答主内容
        holder.setText(R.id.tv_answerContent, item.getAnswerContent());

        //发问内容
        holder.setText(R.id.tv_content, item.getUserName() + ":" + item.getAskContent());
        // 发问图片
        if (!TextUtils.isEmpty(item.getAskImages())) {
            // Only the first URL loads: "x.jpg,y.jpg" shows x.jpg. The view is shown before
            // splitting, then hidden again if the string holds only commas and splits to nothing.
            holder.getView(R.id.iv_askImages).setVisibility(View.VISIBLE);
            String[] strs = item.getAskImages().split(",");
            if (strs != null && strs.length > 0) {
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, this
                                .mRequestManager,
                        strs[0], R.id.iv_askImages);
            }else{
                holder.getView(R.id.iv_askImages).setVisibility(View.GONE);
            }

        }else{
            holder.getView(R.id.iv_askImages).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_answers_item;
    }
}
