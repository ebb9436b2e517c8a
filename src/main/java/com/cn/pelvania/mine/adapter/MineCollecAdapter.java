/*
 * Lists collected items as swipeable rows. Each row is a SlidingButtonView holding a screen-wide
 * content layout and a delete button. The adapter registers itself as every row's sliding
 * listener: opening a menu stores that row in mMenu, and touching a different row closes it. A tap
 * on the content either closes an open menu or, when none is open, calls OnDeleteItem.itemClick;
 * the delete button calls OnDeleteItem.delete. Both click handlers are wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.cn.pelvania.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.entity.CollectBean;
import com.dratatec.ui.customview.SlidingButtonView;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.DensityUtil;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Collected items shown in swipe rows with a delete button. mMenu holds the row whose menu is
 * open; menuIsOpen() only checks that it is non-null.
 */
public class MineCollecAdapter extends BaseAdapter<CollectBean> implements SlidingButtonView.IonSlidingButtonListener{
    public MineCollecAdapter(Context context, List<CollectBean> data,RequestManager requestManager) {
        super(context, data,requestManager);
    }
    private SlidingButtonView mMenu = null;
    @Override
    public void convert(final BaseRecycleHolder holder, final CollectBean item, final int position) {
        // Only a row whose menu opens becomes mMenu (onMenuIsOpen); binding leaves it as it is.
        SlidingButtonView menu = (SlidingButtonView) holder.getView(R.id.item_mine_collect_parent);
        // The content layout is set to the full screen width. The cast requires mContext to be an
        // Activity, otherwise it throws ClassCastException.
        int width = DensityUtil
                .getScreenWidthPixels((Activity) mContext);
        holder.getView(R.id.item_mine_collect_layout).getLayoutParams().width = width;
        menu.setSlidingButtonListener(this);

        // Type 1 hides the play icon, and every other type shows it.
        if (1 == item.getType()){
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.item_mine_collect_account_layout).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_mine_collect_name,item.getName());
        if (!TextUtils.isEmpty(item.getPhoto())){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getPhoto(),R.id.item_mine_collect_photo,
                    new GlideCircleTransform(mContext));
        }

        // The content image is always reloaded. An empty URL is passed as "", so a recycled row
        // does not keep the previous item's image.
        if (!TextUtils.isEmpty(item.getImg())){
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager,item.getImg(),R.id.item_mine_collect_img);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager,"",R.id.item_mine_collect_img);
        }
        holder.setText(R.id.item_mine_collect_title,item.getTitle());

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (mOnDeleteItem != null){
                    mOnDeleteItem.delete(item, position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        holder.getView(R.id.item_mine_collect_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // A tap while any menu is open, on this row or another, only closes that menu and
                // does not open the item.
                if (menuIsOpen()) {
                    closeMenu();
                } else if (mOnDeleteItem != null) {
                    mOnDeleteItem.itemClick(item, position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    private OnDeleteItem mOnDeleteItem;
    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        mOnDeleteItem = onDeleteItem;
    }
    public interface OnDeleteItem {
        void delete(CollectBean item, int position);
        void itemClick(CollectBean item, int position);

    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_mine_collect;
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on the row that owns the open menu leaves it open. A touch on any other row
        // closes it first, so at most one menu stays open.
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }

    public Boolean menuIsOpen(){
        if(mMenu != null){
            return true;
        }
        return false;
    }
    /**
     * mMenu must be non-null here or this throws NullPointerException; both callers in this class
     * check menuIsOpen first. Clearing mMenu makes later taps go to itemClick again.
     */
    public void closeMenu() {  //关闭菜单
        mMenu.closeMenu();
        mMenu = null;
    }
}
