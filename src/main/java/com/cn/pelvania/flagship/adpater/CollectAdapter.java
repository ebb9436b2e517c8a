/*
 * Binds collected comments into rows. Each row shows an avatar, a formatted date, the praise count
 * and icon, the user name, and the content, with a red "[精品]" prefix when the comment is a
 * selected one. A comma-separated image string feeds a three-column nested grid. Praise taps and
 * image taps go to the one PraiseListener set by setListener; with none set, taps do nothing. The
 * nested grid's layout, divider and adapter are built on a holder's first bind and reused on every
 * later bind.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.CollectListBean;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.DividerGridItemDecoration;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 我的收藏适配器
 */

public class CollectAdapter extends BaseAdapter<CollectListBean.DataBean> {


    public CollectAdapter(Context context, List<CollectListBean.DataBean> data,
                          RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, CollectListBean.DataBean item, int position) {

        // The comment-count icon and text are hidden for every row in this list.
        holder.getView(R.id.iv_comment_count).setVisibility(View.GONE);
        holder.getView(R.id.tv_comment_count).setVisibility(View.GONE);
        // A null avatar URL clears the drawable, so a recycled holder does not keep the previous
        // row's avatar.
        if (item.getUserImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, this
                            .mRequestManager,
                    item.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        } else {
            ((ImageView) holder.getView(R.id.iv_head_portrait)).setImageDrawable(null);
        }

        String date = TimeUtil.getStandardDate(item.getCommentTime());

        holder.setText(R.id.tv_date, date);
        // 点赞
        holder.setText(R.id.tv_praise_count, item.getPraiseNum() + "");
        // 用户名
        holder.setText(R.id.iv_userName, item.getUserName());
        //用户评论内容
        holder.setText(R.id.tv_content, item.getCommentContent());

        // The icon reflects the bean's state only. A tap does not change it here, so the listener
        // must update the bean and refresh for the icon to flip.
        if (item.isChecked())
            holder.setImageResource(R.id.iv_praise_count, R.drawable
                    .program_detail_comment_already_praise);
        else
            holder.setImageResource(R.id.iv_praise_count, R.drawable
                    .program_detail_comment_praise);

        // A new listener is set on each bind, so the captured position and item always belong to
        // the row being shown.
        holder.getView(R.id.ll_praise_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {

                if (CollectAdapter.this.listener != null) {
                    CollectAdapter.this.listener.praise(position, item);
                }
            }
        });

        //精品 0：普通 1：精品
        if (item.getIsSelected() == 1) {
            // This overwrites the plain content set above. The span 0..4 covers exactly the four
            // characters of "[精品]" and colours them red. Any value other than 1 shows the plain
            // content.
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder
                    ("[精品]" + item.getCommentContent());
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.RED);
            ssbuilder.setSpan(yellowSpan, 0, 4, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) holder.getView(R.id.tv_content)).setText(ssbuilder);
        } else {
            holder.setText(R.id.tv_content, item.getCommentContent());
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.swipe_target);
        if (!TextUtils.isEmpty(item.getImage())) {
            // "a.jpg,b.jpg" yields two cells. mList is a fixed-size view over strs and feeds the
            // grid. arrList is a separate resizable copy handed to the listener.
            String[] strs = item.getImage().split(",");
            List<String> mList = Arrays.asList(strs);
            ArrayList<String> arrList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                arrList.add(mList.get(i));
            }
            // A non-empty string made only of commas splits to an empty array, which hides the
            // grid.
            if (strs != null && strs.length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // Setup runs only when the grid has no adapter yet. Adding the decoration on every
                // bind would stack one more divider per rebind.
                if (recyclerView.getAdapter() == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(layoutManager);
                    DividerGridItemDecoration mDividerItemDecoration = new
                            DividerGridItemDecoration(new ColorDrawable(ContextCompat.getColor
                            (mContext, R.color.white)));

                    // The white divider gaps are set to 5 in both directions.
                    mDividerItemDecoration.setHeight(mContext, 5);
                    mDividerItemDecoration.setWidth(mContext, 5);
                    recyclerView.addItemDecoration(mDividerItemDecoration);
                    AnswersImageAdapter adapter = new AnswersImageAdapter(this.mContext, mList,
                            this.mRequestManager);
                    // An image tap calls cancelPraise with the tapped index and this item's image
                    // list.
                    adapter.setOnCustomItemClickListener(new OnCustomItemClickListener<String>() {
                        @Override
                        public void onCustomItemClick(String item, int position) {
                            if (CollectAdapter.this.listener != null) {
                                CollectAdapter.this.listener.cancelPraise(position, arrList);
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);

                } else {
                    // On a reused holder the grid's data and its click listener (this item's
                    // images) are swapped.
                    AnswersImageAdapter adapter = (AnswersImageAdapter) recyclerView.getAdapter();
                    adapter.setData(mList);
                    adapter.setOnCustomItemClickListener(new OnCustomItemClickListener<String>() {
                        @Override
                        public void onCustomItemClick(String item, int position) {
                            if (CollectAdapter.this.listener != null) {
                                CollectAdapter.this.listener.cancelPraise(position, arrList);
                            }
                        }
                    });
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            // A null or empty image string hides the grid for this row.
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.collect_item;
    }

    /**
     * praise receives the row position and its whole bean. cancelPraise receives an index into the
     * images and the row's image list.
     */
    public interface PraiseListener {
        void praise(int position, CollectListBean.DataBean id);
        void cancelPraise(int position, ArrayList<String> imageList);
    }

    private PraiseListener listener;

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    public void setListener(PraiseListener listener) {
        this.listener = listener;
    }
}
