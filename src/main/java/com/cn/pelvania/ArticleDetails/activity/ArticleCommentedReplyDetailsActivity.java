/*
 * Shows one comment thread. ArticleCommentedReplyDetailsPresenter fills the shared mData list, the
 * adapter draws it, and stopRefreshLoading redraws it and ends the spinners. A second presenter
 * posts replies typed into a reused InputView dialog. The reply bar asks for login first, and a
 * sent reply clears and closes the dialog through hideAllView. As on the all-comments screen,
 * getData only sets the refreshing state, and onRefresh sends the request.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.ArticleDetails.adapter.ArticleCommentedReplyDetailsAdapter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedReplyDetailsPresenter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleCommentedReplyPresenter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情: an article comment (GET_COMMENT_BY_ID) above its replies, page by page, and a bar to reply.
 * Extras "commentId" (String) and, when the caller knows it, "articleId" (String).
 */
public class ArticleCommentedReplyDetailsActivity extends BaseActivity implements FlagshipDetailsMessageView,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Page size, sent as text.
     */
    private static final String SIZE = "10";
    private String commentId;
    private String articleId;
    private int page = 1;
    /**
     * List size when the page was last advanced; the page moves on only once the list has grown
     * past this.
     */
    private int loadedSize;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Shared by reference with the adapter and the presenter; it must be changed in place.
     */
    private List<Object> mData = new ArrayList<>();
    private ArticleCommentedReplyDetailsAdapter adapter;
    private ArticleCommentedReplyDetailsPresenter presenter;
    private ArticleCommentedReplyPresenter replyPresenter;
    private InputView inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment_list);
        initTitle(getString(R.string.article_comment_details));
        // A reply passes this through Integer.parseInt, so the extra must hold a decimal integer.
        commentId = getIntent().getStringExtra("commentId");
        // May be null; replies then send "".
        articleId = getIntent().getStringExtra("articleId");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleCommentedReplyDetailsAdapter(this, mData, Glide.with(this));
        recyclerView.setAdapter(adapter);
        presenter = new ArticleCommentedReplyDetailsPresenter(null, this, mData);
        replyPresenter = new ArticleCommentedReplyPresenter(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        inputView = new InputView();
        // The layout is shared with ArticleAllCommentListActivity; only this screen makes the
        // reply bar visible.
        findViewById(R.id.ll_article_reply).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_article_write_reply).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // A guest goes to login, and the input dialog is not opened.
                if (!UserManager.getInstance().isUserLogged()) {
                    startActivity(new Intent(ArticleCommentedReplyDetailsActivity.this, LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                bundle.putString("hint", getString(R.string.article_write_reply));
                // The same InputView is reused, so its arguments and listener are set again on
                // every click, and the new listener replaces the old one.
                inputView.setArguments(bundle);
                inputView.show(getSupportFragmentManager(), "");
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Empty text is ignored and the dialog stays open.
                        if (!TextUtils.isEmpty(content)) {
                            replyPresenter.getCommentReplyListData(Integer.parseInt(commentId), content,
                                    articleId == null ? "" : articleId);
                            // The dialog is cleared and closed as soon as the request is sent, not
                            // when the server answers.
                            hideAllView();
                        }
                    }
                });
            }
        });
        getData();
    }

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
        page = 1;
        // Resetting to 0 lets the first load-more after a refresh move to page 2.
        loadedSize = 0;
        presenter.getCommentReplyListData(commentId, "1", SIZE);
    }

    @Override
    public void onLoadMore() {
        // Example: after a refresh the list holds 10 items and loadedSize is 0, so the page
        // becomes 2 and loadedSize 10. If page 2 adds nothing, the size stays 10, and the next
        // load-more asks for page 2 again.
        if (mData.size() > loadedSize) {
            page++;
            loadedSize = mData.size();
        }
        // Load-more uses the presenter's "more" call, while a refresh uses getCommentReplyListData
        // with page "1".
        presenter.getMoreCommentReplyListData(commentId, page + "", SIZE);
    }

    @Override
    public void stopRefreshLoading() {
        // Unlike the all-comments screen, no empty-data view is toggled here.
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyData(FlagshipMessageBean result) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAllView() {
        inputView.clearData();
        inputView.dismiss();
    }
}
