/*
 * Loads a URL into an ImageView through a Glide RequestManager, choosing the placeholder drawable
 * from a placeholder type. The two shorter displayImage overloads delegate to the full one. They
 * default to MIDDLE_WIDTH_BIGGER and to no transformation. Every request caches its result on
 * disk. For every type, the same drawable is used both while loading and on error.
 */
package com.dratatec.ui.utils;

import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoaderUtil {

	/**
	 * The type chooses the placeholder size and whether a caller's transformation is applied. The
	 * switch in the full displayImage holds the mapping.
	 */
	public enum PLAYHOLER_IMAGE_TYPE {
		SMALL_HEAD_ICON,// 头像小图标儿
		MIDDLE_WIDTH_SMALLER,// 中间宽高比较宽，而且较小的图片
		MIDDLE_WIDTH_BIGGER,// 和上面相对，但是可以比较大些的
		MIDDLE_WIDTH_BIGGER_ROUND,// 和上面相对，可加变换（如圆角）
		MIDDLE_WIDTH_SMALLER_ROUND,// 和上面效果一样，但是占位图不同
		MIDDLE_SQUARE,// 中间比较正方形的占位图标
		BIG_BG, // 大的背景图占位
		SMALL_ICON,// 很小一块的图标儿
		LONG_ICON// 很长一块的图标儿
	}

    public static void displayImage(RequestManager glide,String url,ImageView imageView){
        displayImage(PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER,glide, url, imageView);
    }

	/**
	 * A null transformation is passed, so even the round-capable types load untransformed through
	 * this overload.
	 */
	public static void displayImage(PLAYHOLER_IMAGE_TYPE type,RequestManager glide,String url,ImageView imageView) {
       displayImage(type,glide,url,imageView,null);
	}

    /**
     * Nothing happens when imageView is null. type must not be null, because switching on a null
     * enum throws NullPointerException. The transformation is used only for
     * MIDDLE_WIDTH_BIGGER_ROUND, LONG_ICON, SMALL_HEAD_ICON and MIDDLE_WIDTH_SMALLER_ROUND. Other
     * types ignore it.
     */
    public static void displayImage(PLAYHOLER_IMAGE_TYPE type, RequestManager glide, String url, ImageView imageView, BitmapTransformation transformation){
        if(imageView!=null){
            DrawableRequestBuilder<String> requestBuilder = null;
            // These are only starting values, because every enum constant is given its own case in
            // the switch below.
            int loadingSourceId = R.drawable.loading_120_90;
            int erroSourceId = loadingSourceId;
            // DiskCacheStrategy.RESULT caches the decoded, transformed image rather than the
            // source data.
            requestBuilder = glide.load(url).diskCacheStrategy(DiskCacheStrategy.RESULT);

            // 按类型选择占位图，部分类型附加图片变换
            switch (type) {
                case SMALL_ICON:
                    loadingSourceId = R.drawable.loading_120_90;
                    erroSourceId = loadingSourceId;
                    break;
                case MIDDLE_WIDTH_BIGGER:
                    loadingSourceId = R.drawable.loading_120_90;
                    erroSourceId = loadingSourceId;
                    break;
                case MIDDLE_WIDTH_SMALLER:
                    loadingSourceId = R.drawable.loading_93;
                    erroSourceId = loadingSourceId;
                    break;
                // Note that this round type uses loading_93, while MIDDLE_WIDTH_SMALLER_ROUND uses
                // loading_120_90. That is the reverse of their non-round counterparts.
                case MIDDLE_WIDTH_BIGGER_ROUND:
                    loadingSourceId = R.drawable.loading_93;
                    erroSourceId = loadingSourceId;
                    if(transformation!=null){
                        requestBuilder.transform(transformation);
                    }
                    break;
                case MIDDLE_SQUARE:
                    loadingSourceId = R.drawable.loading_93;
                    erroSourceId = loadingSourceId;
                    break;
                case LONG_ICON:
                    loadingSourceId = R.drawable.loading_327_90;
                    erroSourceId = loadingSourceId;
                    if(transformation!=null){
                        requestBuilder.transform(transformation);
                    }
                    break;
                case SMALL_HEAD_ICON:// 头像小图标儿
                    loadingSourceId = R.drawable.placeholder_circle_head_icon;
                    erroSourceId = loadingSourceId;
                    if(transformation!=null){
                        requestBuilder.transform(transformation);
                    }
                    break;
                case BIG_BG:// 比较大的背景
                    loadingSourceId = R.drawable.loading_327_192;
                    erroSourceId = loadingSourceId;
                    break;
                case MIDDLE_WIDTH_SMALLER_ROUND:
                    loadingSourceId = R.drawable.loading_120_90;
                    erroSourceId = loadingSourceId;
                    if(transformation!=null){
                        requestBuilder.transform(transformation);
                    }
                    break;

            }
            // Placeholder and error ids are applied once after the switch, so each case only
            // chooses ids. into() starts the load and binds it to the view.
            requestBuilder.placeholder(loadingSourceId).error(erroSourceId).into(imageView);
        }

    }

}
