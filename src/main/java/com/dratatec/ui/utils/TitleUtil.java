/*
 * Fills a shared title bar layout. Each setHave... method sets a fixed set of children by id
 * (center title, left back image or text, right text or one or two right images), makes those
 * views visible, stores the callbacks in fields and attaches click handlers. The handlers read the
 * fields at click time, so a later setup call replaces the callback behind every view already
 * wired for that role. Ids are looked up under mContentView on each call, not cached. Helpers for
 * color, visibility, padding and circular URL avatars work on the same root.
 */
package com.dratatec.ui.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TitleUtil {
    /**
     * Root of the title bar; every findViewById below searches only inside it.
     */
    private View mContentView;
    LeftFirstClickListener leftFirstClickListener;
    RightFirstClickListener rightFirstClickListener;
    RightSecondClickListener rightSecondClickListener;

    public TitleUtil(View contentView) {
        mContentView = contentView;
    }

    /**
     * @param title:中间文字
     * @param rightImg:右边图片
     */
    public void setHaveCenterTitleAndRightImg(String title, int rightImg, RightFirstClickListener rightFirstClickListener) {
        // Only the center and first right slots are touched here.
        setText(R.id.common_title_center, title);
        setImgIcon(R.id.common_img_right_first, rightImg);
        this.rightFirstClickListener = rightFirstClickListener;
        setRightFirstClickListener(R.id.common_img_right_first);
    }

    /**
     * @param title:中间文字
     */
    public void setHaveCenterTitlegAndLeftBackImg(String title, LeftFirstClickListener leftFirstClickListener) {
        setText(R.id.common_title_center, title);
        // The left icon is always back_icon; only the callback varies between these variants.
        setImgIcon(R.id.common_img_left_first, R.drawable.back_icon);
        this.leftFirstClickListener = leftFirstClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
    }

    /**
     * @param title:中间文字
     * @param rightTitle：右边文字
     */
    public void setHaveCenterTitlegAndLeftBackImgAndRightTile(String title, String rightTitle
            , LeftFirstClickListener leftFirstClickListener
            , RightFirstClickListener rightFirstClickListener) {
        setText(R.id.common_title_center, title);
        // setText skips an empty rightTitle and leaves that view as it was, but the click handler
        // is still attached to it.
        setText(R.id.common_title_right_first, rightTitle);
        setImgIcon(R.id.common_img_left_first, R.drawable.back_icon);
        this.leftFirstClickListener = leftFirstClickListener;
        this.rightFirstClickListener = rightFirstClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
        setRightFirstClickListener(R.id.common_title_right_first);
    }

    /**
     * @param title:中间文字
     * @param rightTitle：右边文字
     */
    public void setHaveCenterTitlegAndLeftTiltleAndRightTile(String leftTitle, String title, String rightTitle
            , LeftFirstClickListener leftFirstClickListener
            , RightFirstClickListener rightFirstClickListener) {
        setText(R.id.common_title_center, title);
        setText(R.id.common_title_right_first, rightTitle);
        // The left slot here is text, so the left click handler is bound to the text view instead
        // of the left image.
        setText(R.id.common_title_left_first, leftTitle);
        this.leftFirstClickListener = leftFirstClickListener;
        this.rightFirstClickListener = rightFirstClickListener;
        setLeftFirstClickListener(R.id.common_title_left_first);
        setRightFirstClickListener(R.id.common_title_right_first);
    }

    /**
     * @param title:中间文字
     * @param rightImg：右边图片
     */
    public void setHaveCenterTitlegAndLeftBackImgAndRightImg(String title, int rightImg
            , LeftFirstClickListener leftFirstClickListener
            , RightFirstClickListener rightFirstClickListener) {
        setText(R.id.common_title_center, title);
        setImgIcon(R.id.common_img_right_first, rightImg);
        setImgIcon(R.id.common_img_left_first, R.drawable.back_icon);
        this.leftFirstClickListener = leftFirstClickListener;
        this.rightFirstClickListener = rightFirstClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
        setRightFirstClickListener(R.id.common_img_right_first);
    }

    public void setHaveCenterTitlegAndLeftBackImgAndTwoRightImg(String title, int rightImg
            , int rightImgSend
            , LeftFirstClickListener leftFirstClickListener
            , RightFirstClickListener rightFirstClickListener
            , RightSecondClickListener rightSecondClickListener) {
        setText(R.id.common_title_center, title);
        setImgIcon(R.id.common_img_right_first, rightImg);
        setImgIcon(R.id.common_img_right_sendcond, rightImgSend);
        setImgIcon(R.id.common_img_left_first, R.drawable.back_icon);
        this.leftFirstClickListener = leftFirstClickListener;
        this.rightFirstClickListener = rightFirstClickListener;
        this.rightSecondClickListener = rightSecondClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
        setRightFirstClickListener(R.id.common_img_right_first);
        setRightSecondClickListener(R.id.common_img_right_sendcond);
    }

    /**
     * @param title:中间文字
     * @param url：右边url图片  头像那边使用
     */
    public void setHaveCenterTitlegAndLeftBackImgAndRightUrlImg(String title, RequestManager requestManager, String url
            , LeftFirstClickListener leftFirstClickListener
            , RightFirstClickListener rightFirstClickListener) {
        setText(R.id.common_title_center, title);
        // With a null url the right image is left untouched, yet the click handler below is still
        // attached to it.
        setImgUrlIcon(R.id.common_img_right_first, url, requestManager);
        setImgIcon(R.id.common_img_left_first, R.drawable.back_icon);
        this.leftFirstClickListener = leftFirstClickListener;
        this.rightFirstClickListener = rightFirstClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
        setRightFirstClickListener(R.id.common_img_right_first);
    }

    public void setRightImageForIcon() {
        ImageView imageView = (ImageView) mContentView.findViewById(R.id.common_img_right_first);
        // Insets the right image by 7 dp on each side, the same inset setImgUrlIcon applies before
        // loading an avatar.
        int dp10 = DensityUtil.dp2px(imageView.getContext(), 7);
        imageView.setPadding(dp10, dp10, dp10, dp10);
    }

    /**
     * @param title:中间文字
     */
    public void setHaveCenterTitle(String title) {
        setText(R.id.common_title_center, title);
    }

    /**
     * @param title:中间文字
     * @param leftIconRes:左边的res 图片ID
     * @param leftFirstClickListener:左边图片点击事件
     */
    public void setHaveCenterTitleAndLeftSearch(String title, int leftIconRes
            , LeftFirstClickListener leftFirstClickListener) {
        setText(R.id.common_title_center, title);
        // Unlike the back-arrow variants, the left icon comes from the caller.
        setImgIcon(R.id.common_img_left_first, leftIconRes);
        this.leftFirstClickListener = leftFirstClickListener;
        setLeftFirstClickListener(R.id.common_img_left_first);
    }


    private void setLeftFirstClickListener(int imgRes) {
        // There is no null check, so the id must exist under mContentView or this throws
        // NullPointerException. A new handler replaces any earlier one on the same view.
        mContentView.findViewById(imgRes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracing engine's enter and exit calls always run; a null callback field only
                // skips the call between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The field is read at click time, not captured, so assigning a new listener
                // redirects clicks on every view already bound to this role.
                if (leftFirstClickListener != null) {
                    leftFirstClickListener.clickLeftFirst(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Bound to the right image or to the right text, depending on which setup method called it.
     */
    private void setRightFirstClickListener(int imgRightFirstRes) {
        mContentView.findViewById(imgRightFirstRes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (rightFirstClickListener != null) {
                    rightFirstClickListener.clickRightFirst(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void setRightSecondClickListener(int imgRightFirstRes) {
        mContentView.findViewById(imgRightFirstRes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (rightSecondClickListener != null) {
                    rightSecondClickListener.clickRightSecond(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setCommonTitleLayoutViewsible(int visibility) {
        // Applies to the whole bar, so View.GONE hides every slot at once.
        mContentView.setVisibility(visibility);
    }

    public void setCommonTitleColor(int color) {
        mContentView.setBackgroundColor(color);
    }

    public void setImgIcon(int imgId, int imgRes) {
        ImageView imgView = (ImageView) mContentView.findViewById(imgId);
        // Missing ids are ignored, and a view that is found is made visible even if it was hidden
        // before.
        if (imgView != null) {
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageResource(imgRes);
        }
    }

    public void setImgUrlIcon(int imgId, String imgUrl, RequestManager requestManager) {
        ImageView imgView = (ImageView) mContentView.findViewById(imgId);
        // Does nothing when either the view or the url is missing. Otherwise it pads the view and
        // loads the url through ImageLoaderUtil, using the small-head placeholder type and a
        // circular crop.
        if (imgView != null && imgUrl != null) {
            LogUtil.i("setImgUrlIcon1");
            imgView.setVisibility(View.VISIBLE);

            int dp10 = DensityUtil.dp2px(imgView.getContext(), 7);
            imgView.setPadding(dp10, dp10, dp10, dp10);
            ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON
                    , requestManager, imgUrl
                    , imgView, new GlideCircleTransform(imgView.getContext()));
        }
    }

    public void setText(int textViewId, String text) {
        // Null or empty text leaves the view untouched, so this method cannot clear or hide a
        // title; getView gives direct access for that.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = (TextView) mContentView.findViewById(textViewId);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    public void setTextColor(int textViewId, String textColor) {
        TextView textview = (TextView) mContentView.findViewById(textViewId);
        // There is no null check on the view, and Color.parseColor throws IllegalArgumentException
        // for any string it cannot parse.
        textview.setTextColor(Color.parseColor(textColor));
    }
    public TextView getView(int RIghtTiltleId){

        // Returns null for a missing id; an id whose view is not a TextView throws
        // ClassCastException.
        TextView textview = (TextView) mContentView.findViewById(RIghtTiltleId);

        return  textview;
    }


    /**
     * Callback for the left slot, whether it holds the back image or the left text.
     */
    public interface LeftFirstClickListener {
        public void clickLeftFirst(View view);
    }

    /**
     * Callback for the first right slot, which may be an image or text.
     */
    public interface RightFirstClickListener {
        public void clickRightFirst(View view);
    }

    public interface RightSecondClickListener {
        public void clickRightSecond(View view);
    }
}
