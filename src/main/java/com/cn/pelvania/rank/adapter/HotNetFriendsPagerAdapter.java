/*
 * Pages through hot comments, one page per entry. Each page shows a rank, the comment text, the
 * article title, the commenter name, a formatted time and an avatar loaded through Glide.
 * instantiateItem inflates a new page, binds its views into shared fields, fills them through
 * initData and adds the page to the container; destroyItem removes it. Tapping the see-all-article
 * link posts a read count for the article and then opens ArticleDetailActivity with its id.
 */
package com.cn.pelvania.rank.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.rank.entity.RankHotNetFreiendsBean;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 内容：热评好友 view pager 的 adapter
 */

public class HotNetFriendsPagerAdapter extends PagerAdapter {
    private Context context;
    private List<RankHotNetFreiendsBean.DataBean> mData;
    /**
     * These view fields are reassigned on every instantiateItem, so they point only at the most
     * recently created page. initData must therefore run right after the lookups.
     */
    private TextView tvItemHotNetFriendsPage;
    private TextView tvItemHotNetFriendsFlagshipName, tvItemHotNetFriendsArticleTime;
    private TextView tvItemHotNetFriendsarticleContent, tvItemHotNetFriendsArticleUsename;
    private TextView tvItemHotNetFriendsArticleTittle, hotNetFriendsLookUpAllArticle;
    private ImageView tvItemHotNetFriendsArticleIcon;

    public HotNetFriendsPagerAdapter(Context context, List<RankHotNetFreiendsBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check matches a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        //加载视图
        View mView = View.inflate(context, R.layout.item_hot_net_friends, null);
        tvItemHotNetFriendsPage = (TextView) mView.findViewById(R.id.tv_item_hot_net_friends_page);
        tvItemHotNetFriendsFlagshipName = (TextView) mView.findViewById(R.id.tv_item_hot_net_friends_flagship_name);
        tvItemHotNetFriendsarticleContent = (TextView) mView.findViewById(R.id.tv_hot_net_friends_article_content);
        tvItemHotNetFriendsArticleTittle = (TextView) mView.findViewById(R.id.tv_hot_net_friends_article_tittle);
        tvItemHotNetFriendsArticleUsename = (TextView) mView.findViewById(R.id.tv_hot_net_friends_article_usename);
        tvItemHotNetFriendsArticleTime = (TextView) mView.findViewById(R.id.tv_hot_net_friends_article_time);
        tvItemHotNetFriendsArticleIcon = (ImageView) mView.findViewById(R.id.iv_hot_net_friends_article_icon);
        hotNetFriendsLookUpAllArticle = (TextView) mView.findViewById(R.id.hot_net_friends_look_up_all_article);
        //初始化数据
        initData(position);
        //添加viwe
        container.addView(mView);
        // The same inflated view is added to the container and returned as the page key.
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    private void initData(final int position) {
        // Ranks start at one: position 0 shows "1".
        tvItemHotNetFriendsPage.setText((position + 1) + "");
        tvItemHotNetFriendsFlagshipName.setText("文章");
        // mData is read at bind time; position must be below mData.size(), or get throws.
        tvItemHotNetFriendsarticleContent.setText(mData.get(position).getCommentContent());
        tvItemHotNetFriendsArticleTittle.setText("— 评 《" + mData.get(position).getArticleTitle() + "》");
        tvItemHotNetFriendsArticleUsename.setText("By  " + mData.get(position).getUserName());
        tvItemHotNetFriendsArticleTime.setText(TimeUtil.getStandardDate(mData.get(position).getCommentTime()));
        ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                Glide.with(context), mData.get(position).getUserImage(), tvItemHotNetFriendsArticleIcon, new GlideCircleTransform(context));
        // The click listener captures position and reads mData only when tapped, so it opens
        // whatever entry is at that index at tap time.
        hotNetFriendsLookUpAllArticle.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View view) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                // The read-count request is sent without waiting for it; the activity starts
                // whether or not the request succeeds.
                getArticleCountNum(mData.get(position).getArticleId() + "");
                intent.putExtra("articleId", mData.get(position).getArticleId() + "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * 点击全部文章增加阅读量
     */
    public void getArticleCountNum(String postId) {
        // The endpoint comes from stored preferences under the ARTICLE_STATISTICS key; if no URL
        // is stored, nothing is sent.
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());
        if (!TextUtils.isEmpty(url)) {
            // Both callbacks are empty, so the server reply and any error are dropped.
            HttpUtil.getInstance().getApiInterface().getArticleCountNum(url, postId, 1, 1)
                    .enqueue(new CallbackImple<BaseBean>() {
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
