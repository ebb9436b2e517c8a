package com.dratatec.ui.customview.recycleview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.utils.ImageLoaderUtil;

/**
 * Wraps one RecyclerView row and caches child views by id, so each id goes through findViewById at
 * most once per holder, unless the lookup found nothing.
 */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;

    public BaseRecycleHolder(View itemView) {
        super(itemView);

        mViews = new SparseArray<View>(10);
    }
    /**
     * Get item view, cached by id
     *
     * @param viewId
     * @param <T>
     *
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, and get() returns null for it, so a missing view is searched
        // for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This cast is unchecked: asking for the wrong view type throws ClassCastException at the
        // caller's assignment.
        return (T) view;
    }
    /**
     * Set text
     *
     * @param viewId
     * @param text
     */
    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        if (view != null) {
            // Null text clears the view, so a recycled row never keeps the previous item's text.
            if (text != null) {
                view.setText(text);
            } else {
                view.setText("");
            }
        }
    }
    /**
     * Set text color
     *
     * @param viewId
     * @param text
     */
    public void setTextColor(int viewId, int text) {

        TextView view = getView(viewId);
        if (view != null) {
            // A color of 0 is taken as "no color": the view keeps whatever color it already had.
            if (text != 0) {
                view.setTextColor(text);
            }
        }
    }
    /**
     * Set image resource
     *
     * @param viewId
     * @param drawableId
     *
     */
    public void setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        // There is no null check here, so the id must exist in this row's layout.
        view.setImageResource(drawableId);
    }
    /**
     * Set image by url
     *
     * @param requestManager
     * @param url
     * @param videwId
     *
     */
    public void setImageByUrl(RequestManager requestManager, String url, int videwId) {
        // Uses MIDDLE_WIDTH_BIGGER as the default placeholder type.
        setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER, requestManager, url, videwId);
    }
    /**
     * Set image by url with the given placeholder type
     *
     * @param playHolderType
     * @param requestManager
     * @param url
     * @param videwId
     */
    public void setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE playHolderType, RequestManager requestManager, String url, int
            videwId) {
        // Passes null as the transform.
        setImageByUrl(playHolderType, requestManager, url, videwId, null);
    }
    /**
     * Set image by url with the given placeholder type and circle transform
     *
     * @param playHolderType
     * @param requestManager
     * @param url
     * @param videwId
     * @param transform
     */
    public void setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE playHolderType, RequestManager
            requestManager, String url
            , int videwId, GlideCircleTransform transform) {
        ImageView imageView = getView(videwId);
        ImageLoaderUtil.displayImage(playHolderType, requestManager, url, imageView, transform);
    }

    /**
     * 设置圆角图片
     *
     * @param playHolderType
     * @param requestManager
     * @param url
     * @param videwId
     * @param transform
     */
    public void setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE playHolderType, RequestManager
            requestManager, String url
            , int videwId, GlideRoundTransform transform) {

        ImageView imageView = getView(videwId);
        ImageLoaderUtil.displayImage(playHolderType, requestManager, url, imageView, transform);
    }
}
