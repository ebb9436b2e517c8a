/*
 * Share screen. onCreate reads the extras into a SharePresenter and makes it the click listener of
 * six views, so the presenter decides by view id what to share or whether to close.
 * onActivityResult forwards results to UMShareAPI, which receives the platforms' replies that way.
 */
package com.dratatec.ui.third.share;

import android.content.Intent;
import android.os.Bundle;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.view.ShareView;
import com.dratatec.ui.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * 分享面板, opened by ShareManager (extras title, img, desc, url, postsId, postsType): WeChat, Moments, QQ and
 * Weibo go through SharePresenter; the background and cancel close it.
 */
public class ShareActivity extends BaseActivity implements ShareView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Intent intent = getIntent();
        SharePresenter presenter = new SharePresenter(this, this, intent.getStringExtra("title"),
                intent.getStringExtra("img"), intent.getStringExtra("desc"), intent.getStringExtra("url"),
                intent.getStringExtra("postsId"), intent.getIntExtra("postsType", 0));
        // Every id, the background layout and the cancel button included, gets the same listener.
        // Each id must exist in activity_share, or findViewById returns null and setting the
        // listener throws.
        int[] ids = {R.id.share_parent_layout, R.id.share_wx, R.id.share_wxfriend, R.id.share_qq, R.id.share_sina, R.id.share_cancle};
        for (int id : ids) {
            findViewById(id).setOnClickListener(presenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
