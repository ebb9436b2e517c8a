/*
 * Shows an article page. ArticleDetailPresenter fills the shared mData list, which holds an
 * ArticleDetailsBean plus comment items, and it is handed the comment counter views to set itself.
 * Each bottom-bar action builds a one-off presenter or starts a screen. A like comes back as an
 * EventBus event handled in onPraiseEvent, and a tip comes back through onActivityResult. EventBus
 * registration lasts from onCreate to onDestroy, and the adapter is sent the resume, pause and
 * destroy calls.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.ArticleDetails.adapter.ArticleDetailsAdapter;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.MyArticleDetailsPraiseCommented;
import com.cn.pelvania.ArticleDetails.presenter.ArticleDetailCommentedArticlePresenter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleDetailPresenter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleDetailsViewsSharePraisePresenter;
import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.third.share.ShareManager;
import com.dratatec.ui.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情: the article with its first comments (ArticleDetailPresenter / ArticleDetailsAdapter), more
 * comments on load-more, and a bottom bar to comment, open all comments, like and share the article.
 * Extra "articleId" (String). PayActivity, started by the adapter for result 10, returns here.
 */
public class ArticleDetailActivity extends BaseActivity implements HomeView, OnRefreshListener, OnLoadMoreListener {
    private String articleId;
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<Object> mData = new ArrayList<>();
    private ArticleDetailsAdapter adapter;
    private ArticleDetailPresenter presenter;
    private TextView tvPraise;
    private InputView inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        initTitle(getString(R.string.article_title));
        articleId = getIntent().getStringExtra("articleId");
        // EventBus throws if an object is registered twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleDetailsAdapter(articleId, this, mData, Glide.with(this));
        recyclerView.setAdapter(adapter);
        // The comment count text and icon belong to the presenter, which sets them from its own
        // data.
        presenter = new ArticleDetailPresenter(this, mData, (TextView) findViewById(R.id.tv_article_comment_num),
                (ImageView) findViewById(R.id.iv_article_comment_num));
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        tvPraise = (TextView) findViewById(R.id.tv_article_praise);
        // One dialog instance is kept and reused for every comment.
        inputView = new InputView();
        initClick();
        getData();
    }

    private void initClick() {
        findViewById(R.id.tv_article_write_comment).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (!UserManager.getInstance().isUserLogged()) {
                    startActivity(new Intent(ArticleDetailActivity.this, LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                bundle.putString("hint", getString(R.string.article_write_comment));
                inputView.setArguments(bundle);
                inputView.show(getSupportFragmentManager(), "");
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            // articleId must hold a decimal integer, or Integer.parseInt throws
                            // when sending, and also at the all-comments click.
                            new ArticleDetailCommentedArticlePresenter(ArticleDetailActivity.this,
                                    Integer.parseInt(articleId), content).getData();
                            // The dialog closes right after the request is sent, whatever the
                            // server answers.
                            inputView.clearData();
                            inputView.dismiss();
                        }
                    }
                });
            }
        });
        findViewById(R.id.rl_article_comment_num).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(ArticleDetailActivity.this, ArticleAllCommentListActivity.class);
                // Sent as an int because ArticleAllCommentListActivity reads it with getIntExtra;
                // a String extra would read there as 0.
                intent.putExtra("articleId", Integer.parseInt(articleId));
                startActivity(intent);
            }
        });
        // Liking is not blocked after a first like; each tap sends a new request.
        tvPraise.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (!UserManager.getInstance().isUserLogged()) {
                    startActivity(new Intent(ArticleDetailActivity.this, LoginActivity.class));
                    return;
                }
                // type "2" = like; the presenter toasts and posts MyArticleDetailsPraiseCommented on success.
                new ArticleDetailsViewsSharePraisePresenter(ArticleDetailActivity.this).getCommentReplyListData(articleId, "2", "1");
            }
        });
        findViewById(R.id.tv_article_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                ArticleDetailsBean.DataBean article = article();
                // Sharing does nothing until the article has loaded. With contentSource 0, the
                // link passed is empty.
                if (article != null) {
                    // postsType 1 = article: the share screen counts the share (ARTICLE_STATISTICS type 3).
                    new ShareManager(ArticleDetailActivity.this, ShareManager.SHARE_DEFAULT, article.getArticleTitle(),
                            article.getArticleImage(), article.getFlagShipName(),
                            article.getContentSource() == 0 ? "" : article.getContentLink(), articleId, 1);
                }
            }
        });
    }

    /**
     * Returns the data of the first ArticleDetailsBean found in mData. Before the first load, and
     * whenever there is no such item, it returns null. The data itself may also be null.
     */
    private ArticleDetailsBean.DataBean article() {
        for (Object o : mData) {
            if (o instanceof ArticleDetailsBean) {
                return ((ArticleDetailsBean) o).getData();
            }
        }
        return null;
    }

    /**
     * Setting the refreshing state starts the reload through onRefresh; offline, only the
     * no-network view is shown.
     */
    private void getData() {
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void clickNotWork(View view) {
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole article with its first comments, not just the comments.
        presenter.getData(articleId);
    }

    @Override
    public void onLoadMore() {
        // Only the page size "10" is passed; no page number is sent from here.
        presenter.getMoreData(articleId, "10");
    }

    @Override
    public void dataChanged(int dataSize, String pubDate) {
        // Both arguments are ignored; only the list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The article was liked: its count goes up by the event's number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(MyArticleDetailsPraiseCommented event) {
        ArticleDetailsBean.DataBean article = article();
        if (article != null) {
            String praise = article.getArticlePraiseNum();
            // Example: "5" with an event number of 1 becomes "6". An empty value or the text
            // "null" counts as 0.
            int num = TextUtils.isEmpty(praise) || "null".equals(praise) ? 0 : Integer.parseInt(praise);
            article.setArticlePraiseNum((num + event.getPraiseNumber()) + "");
            adapter.notifyDataSetChanged();
        }
        // The label changes even when the article is not loaded and its count could not be
        // updated.
        tvPraise.setText(R.string.article_praised);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayActivity (request 10) finishes with result 10, "payCount" and "state": the tip's result is
        // shown, and a paid tip reloads the page (reward count and avatars).
        if (requestCode == 10 && resultCode == 10 && data != null) {
            // A missing "state" reads as unpaid, and a missing "payCount" reads as 0.
            boolean state = data.getBooleanExtra("state", false);
            new DialogUtil().showPayDialog(this, state, data.getIntExtra("payCount", 0));
            // A paid tip starts a full refresh, the same as a pull-down.
            if (state) {
                getData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The adapter is released first, and super.onDestroy runs last.
        adapter.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
