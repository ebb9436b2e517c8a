/*
 * Binds FlagshipProgramListBean.DataBean entries into flagship_details_program_item rows, with a
 * date, a title and a rounded cover. getType decides whether the video fields or the program
 * fields are read. The tag line resolves the item's comma-separated tag ids against the TabBean
 * list passed to the constructor, so that list must hold the tags before rows bind.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.FlagshipProgramListBean;
import com.cn.pelvania.flagship.entity.TabBean;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class flagshipDetailsProgramAdapter extends BaseAdapter<FlagshipProgramListBean.DataBean> {
    /**
     * Stored as given, so later changes to the caller's list appear on the next bind. It must not
     * be null when an item has tags.
     */
    private List<TabBean.DataBean> mTagList;

    public flagshipDetailsProgramAdapter(Context context, List<FlagshipProgramListBean.DataBean> data,List<TabBean.DataBean> mTagList, RequestManager requestManager) {
        super(context, data, requestManager);
        this.mTagList = mTagList;
    }

    @Override
    public void convert(BaseRecycleHolder holder, FlagshipProgramListBean.DataBean item, int position) {
        // Cleared before any branch so a recycled row never shows an earlier item's date or tag
        // text.
        holder.setText(R.id.tv_date, "");
        holder.setText(R.id.iv_name, "");
        if(item != null){
            // getType must not be null, since equals is called on it. Types other than "2" and "1"
            // set neither title nor cover.
            if(item.getType().equals("2")){
                String date = TimeUtil.getStandardDate(item.getVideoPublishTime());
                holder.setText(R.id.tv_date, date);
                holder.setText(R.id.tv_descript, item.getVideoName());
                if(item.getVideoImage() != null){
                    holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, item.getVideoImage(), R.id.iv_article,new GlideRoundTransform(mContext,10));
                } else {
                    holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, "", R.id.iv_article,new GlideRoundTransform(mContext,10));
                }
            }else if(item.getType().equals("1")){
                String date = TimeUtil.getStandardDate(item.getProgramStartTime());
                holder.setText(R.id.tv_date, date);
                holder.setText(R.id.tv_descript, item.getProgramName());
                if(item.getProgramImage() != null){
                    holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, item.getProgramImage(), R.id.iv_article,new GlideRoundTransform(mContext,10));
                } else {
                    holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, "", R.id.iv_article,new GlideRoundTransform(mContext,10));
                }
            }

            // When the tag is empty, iv_name keeps the empty text set at the start of this bind.
            if(!TextUtils.isEmpty(item.getTag())){

                StringBuffer sb = new StringBuffer();
                sb.append(" - ");
                // comma-separated tag ids, resolved to tag names
                String[] strs = item.getTag().split(",");
                if(strs != null && strs.length>0){

                    // Each id is matched against every tag in mTagList. An id repeated in the
                    // item, or a tag id repeated in the list, appends its name more than once, and
                    // ids failing StringUtils.isNumeric never match.
                    for (int i = 0; i < strs.length; i++) {

                        for (int j = 0; j < mTagList.size(); j++) {

                            if(StringUtils.isNumeric(strs[i])){

                                if(mTagList.get(j).getTagId()==Integer.parseInt(strs[i])){
                                    sb.append(mTagList.get(j).getTagName());
                                    sb.append(" ");
                                }

                            }

                        }
                    }
                }
                // Reaching this means no id matched, so a default label is used. Example: tag
                // "3,5" with tags 3 and 5 named A and B gives " - A B -", while "9" with no tag 9
                // gives " - 节目-".
                if(sb.toString().equals(" - ")){
                    sb.append("节目");
                }
                sb.append("-");
                holder.setText(R.id.iv_name, sb.toString());
            }
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.flagship_details_program_item;
    }
}
