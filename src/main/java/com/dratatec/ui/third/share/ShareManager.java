/*
 * Opens ShareActivity with the share content passed as intent extras. The full constructor opens
 * it at once for choosing a platform, while shareWeixinFriend and shareQQFriend open it aimed at
 * one platform with "isNow" set. Every constructor stores the new instance in a static field, so
 * getInstance returns the most recently built manager, or null if none has been built. The
 * listener set on that instance is what the share flow calls when it ends.
 */
package com.dratatec.ui.third.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ShareManager {

    /**
     * Possible "shareType" extra values; show uses SHARE_DEFAULT when the given type is empty.
     */
    public static String SHARE_POSTS = "share_posts";
    public static String  SHARE_DEFAULT = "share_default";
    private static ShareManager manager;
    private Context context;
    private ShareCallBack listener;

    /**
     * 直接进入分享页面
     *
     * @param context
     */
    public ShareManager(Context context, String sharType, String title, String img, String desc, String url,
                        String postsId, int postsType) {
        // Replaces any earlier instance, so getInstance and its listener always refer to the
        // newest manager.
        manager = this;
        this.context = context;
        // Building with this constructor starts the activity immediately.
        show(sharType, title, img, desc, url, postsId, postsType);
    }

    public ShareManager(Context context) {
        manager = this;
        this.context = context;
    }

    public static ShareManager getInstance() {

        return manager;
    }

    /**
     * Set it before the share ends, since the presenter reads it through getInstance only at that
     * point.
     */
    public void setShareListener(ShareCallBack listener) {

        this.listener = listener;
    }

    public ShareCallBack getListener() {

        return listener;
    }

    private void show(String sharType, String title, String img, String desc, String url, String postsId, int postsType) {

        Intent intent = new Intent(context, ShareActivity.class);
        // A null or empty type becomes SHARE_DEFAULT.
        intent.putExtra("shareType", TextUtils.isEmpty(sharType)?SHARE_DEFAULT:sharType);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        intent.putExtra("desc", desc);
        intent.putExtra("url", url);
        intent.putExtra("postsType", postsType);
        // A null or empty postsId becomes "", so the extra is never null.
        intent.putExtra("postsId", TextUtils.isEmpty(postsId)? "" : postsId);
        context.startActivity(intent);
    }


    /**
     * 直接分享至微信好友
     *
     * @param title
     * @param img
     * @param url
     */
    public void shareWeixinFriend(String title, String img, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        intent.putExtra("url", url);
        // Direct shares send "type" and "isNow" instead of "shareType", "desc" and the post fields
        // used by show.
        intent.putExtra("type", "weixin");
        intent.putExtra("isNow", true);
        context.startActivity(intent);
    }

    /**
     * 直接分享至qq好友
     *
     * @param title
     * @param img
     * @param url
     */
    public void shareQQFriend(String title, String img, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("img", img);
        intent.putExtra("url", url);
        intent.putExtra("type", "qq");
        intent.putExtra("isNow", true);
        context.startActivity(intent);
    }

}
