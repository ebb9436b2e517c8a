/*
 * Handles clicks in the share screen and turns each platform button into a Umeng ShareAction. A
 * platform button first checks that the platform's client is installed, and if it is missing shows
 * a toast and closes. Otherwise it starts a share count request chosen by postsType, shows
 * loading, and shares. Weibo shares an image with text, and WeChat, WeChat Moments and QQ share a
 * web link whose empty fields fall back to the app name or a stored URL. umShareListener reacts to
 * success, failure or cancel in the same way: it calls ShareManager's listener, hides loading and
 * finishes the activity. The context must be an Activity, since it is cast to one throughout.
 */
package com.dratatec.ui.third.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.view.ShareView;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import retrofit2.Call;

/**
 * 说明：分享的逻辑层
 */

public class SharePresenter extends OnNoDoubleClickListener {

    /**
     * Reset on every click and set true only for the two WeChat targets.
     */
    public boolean isWinXin = false;
    ShareAction mShareAction;
    private ShareView mShareView;
    private Context mContext;
    private String title, img, desc, url, topicId;
    private int postsType;

    public SharePresenter(ShareView view, Context context, String title, String img, String desc, String url, String topicId,
                          int postsType
    ) {
        mContext = context;
        mShareView = view;
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.url = url;
        this.topicId = topicId;
        this.postsType = postsType;
    }

    @Override
    public void onNodoubleClick(View view) {

        isWinXin = false;
        mShareAction = null;
        // A fresh ShareAction bound to the activity is built on each click, so no platform or
        // media carries over from an earlier click.
        mShareAction = new ShareAction((Activity) mContext);
        mShareAction.setCallback(umShareListener);
        UMImage image;
        // An empty image URL falls back to the launcher icon resource.
        if (TextUtils.isEmpty(img)) {
            image = new UMImage(mContext, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(mContext, img);
        }

        switch (view.getId()) {
            // Tapping the background closes the screen without sharing.
            case R.id.share_parent_layout:
                ((Activity) mContext).finish();
                return;
            case R.id.share_wx: {
                if (!UMShareAPI.get(mContext).isInstall(((Activity) mContext), SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.shortToast(mContext, "未安装微信客户端");
                    ((Activity) mContext).finish();
                    return;
                }
                // postsType 1 counts an article, 2 a program and 3 a live or custom post; any
                // other value skips counting. The request runs whether or not the share later
                // succeeds.
                if (postsType == 1) {
                    getShareArticleNum(topicId);
                } else if (postsType == 2) {
                    getShareProgramNum(topicId);
                } else if (postsType == 3) {
                    getShareLiveNum(topicId);
                }
                mShareView.showLoading();
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                // The session share uses PNG; the Moments branch below leaves the format
                // unchanged.
                image.compressFormat = Bitmap.CompressFormat.PNG;
                isWinXin = true;
            }
            break;
            case R.id.share_wxfriend:
                if (!UMShareAPI.get(mContext).isInstall(((Activity) mContext), SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.shortToast(mContext, "未安装微信客户端");
                    ((Activity) mContext).finish();
                    return;
                }
                if (postsType == 1) {
                    getShareArticleNum(topicId);
                } else if (postsType == 2) {
                    getShareProgramNum(topicId);
                } else if (postsType == 3) {
                    getShareLiveNum(topicId);
                }
                mShareView.showLoading();
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                isWinXin = true;
                break;
            case R.id.share_qq:
                if (!UMShareAPI.get(mContext).isInstall(((Activity) mContext), SHARE_MEDIA.QQ)) {
                    ToastUtil.shortToast(mContext, "未安装QQ客户端");
                    ((Activity) mContext).finish();
                    return;
                }
                if (postsType == 1) {
                    getShareArticleNum(topicId);
                } else if (postsType == 2) {
                    getShareProgramNum(topicId);
                } else if (postsType == 3) {
                    getShareLiveNum(topicId);
                }
                mShareView.showLoading();
                mShareAction.setPlatform(SHARE_MEDIA.QQ);
                // QQ leaves isWinXin false and then builds the same web link as WeChat.
                break;
            case R.id.share_sina:
                if (!UMShareAPI.get(mContext).isInstall(((Activity) mContext), SHARE_MEDIA.SINA)) {
                    ToastUtil.shortToast(mContext, "未安微博客户端");
                    ((Activity) mContext).finish();
                    return;
                }
                if (postsType == 1) {
                    getShareArticleNum(topicId);
                } else if (postsType == 2) {
                    getShareProgramNum(topicId);
                } else if (postsType == 3) {
                    getShareLiveNum(topicId);
                }
                mShareView.showLoading();
                mShareAction.setPlatform(SHARE_MEDIA.SINA);
                // Weibo is the only platform that shares the image itself rather than a link.
                image.compressFormat = Bitmap.CompressFormat.PNG;
                image.compressStyle = UMImage.CompressStyle.SCALE;
                image.setTitle(title);
                image.setThumb(new UMImage(mContext, R.drawable.ic_launcher));
                mShareAction.withMedia(image);
                // An empty title falls back to the library's app_name string.
                mShareAction.withText(TextUtils.isEmpty(title) ? mContext.getString(com.jiang.android.lib.R.string.app_name) : title);
                mShareAction.share();
                // Returns so that the web-link block below does not replace the image share.
                return;
            case R.id.share_cancle:
                ((Activity) mContext).finish();
                return;
            default:
                break;
        }

        // Text and link fields share a fallback: an empty desc or title becomes the app name. For
        // example, title "" with desc "x" gives the app name as the title and "x" as the
        // description.
        mShareAction.withText(
                TextUtils.isEmpty(desc) ? mContext.getString(com.jiang.android.lib.R.string.app_name) : desc);

        // An empty url is replaced by the address stored under "androidUrl".
        UMWeb web = new UMWeb(TextUtils.isEmpty(url) ? SharePreferenceUtil.getUrl("androidUrl") : url);
        web.setTitle(TextUtils.isEmpty(title) ? mContext.getString(com.jiang.android.lib.R.string.app_name) : title);
        web.setThumb(image);
        web.setDescription(TextUtils.isEmpty(desc) ? mContext.getString(com.jiang.android.lib.R.string.app_name) : desc);
        mShareAction.withMedia(web);
        mShareAction.share();
    }


    /**
     * onResult and onError differ only in their toast, and onCancel shows none. All three notify
     * the ShareManager listener, hide loading and finish the activity. onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtil.shortToast(mContext, "分享成功");
            // Reads the listener from the most recently built ShareManager.
            if (ShareManager.getInstance().getListener() != null) {
                ShareManager.getInstance().getListener().finish();
            }
            mShareView.hideLoading();
            ((Activity) mContext).finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtil.shortToast(mContext, "分享失败");
            if (ShareManager.getInstance().getListener() != null) {
                ShareManager.getInstance().getListener().finish();
            }
            mShareView.hideLoading();
            ((Activity) mContext).finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            if (ShareManager.getInstance().getListener() != null) {
                ShareManager.getInstance().getListener().finish();
            }
            mShareView.hideLoading();
            ((Activity) mContext).finish();
        }
    };


    //分享接口(文章)
    public void getShareArticleNum(String id) {
        // The endpoint address comes from preferences under the enum key. An empty address skips
        // the request, and the response is ignored either way.
        String addr = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());
        if (!TextUtils.isEmpty(addr)) {
            // Article counts pass 3 and 1 as the fixed trailing arguments.
            HttpUtil.getInstance().getApiInterface().getArticleCountNum(addr, id, 3, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }
            });
        }
    }

    //分享接口(节目)
    public void getShareProgramNum(String id) {
        String addr = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (!TextUtils.isEmpty(addr)) {

            // Program counts pass 2 and 1 as the fixed trailing arguments.
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(addr, id, 2, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }
            });
        }
    }

    //分享接口(自定义、直播)
    public void getShareLiveNum(String id) {
        String addr = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());
        if (!TextUtils.isEmpty(addr)) {

            // Uses the same API method and the same fixed arguments as program counts; only the
            // address differs.
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(addr, id, 2, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }
            });
        }
    }
}
