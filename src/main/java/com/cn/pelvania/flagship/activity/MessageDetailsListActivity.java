/*
 * Comment detail screen. A header shows the comment, a horizontal row shows who praised it, and a
 * paged list shows its replies. The presenter fills the reply and praiser lists that the two
 * adapters share, and it sends the comment itself to notifyData. Praise and reply requests are
 * routed by the kind of owner: a flagship when isMessage is set, otherwise an article when
 * articleId is present, otherwise a program. The reply box is one reusable InputView dialog.
 * hideAllView closes it once the presenter calls back.
 */
package com.cn.pelvania.flagship.activity;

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
import com.cn.pelvania.flagship.adpater.MessageDetailsAdapter;
import com.cn.pelvania.flagship.adpater.MessagePrizeAdapter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.cn.pelvania.flagship.presenter.CommentListPresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情: one comment (extra "commentId"), who praised it, its replies (paged), praise and reply.
 * The comment belongs to a flagship ("isMessage" + "flagshipId"), an article ("articleId") or a
 * program ("programId"), which picks the praise and reply requests.
 */
public class MessageDetailsListActivity extends BaseActivity implements FlagshipDetailsMessageView, OnRefreshListener, OnLoadMoreListener {
    private CommentListPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MessageDetailsAdapter adapter;
    private MessagePrizeAdapter praiseAdapter;
    private View head;
    private InputView inputView;
    private FlagshipMessageBean comment;
    private String commentId, flagshipId, articleId, programId;
    private boolean isMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details_list);
        initTitle(getString(R.string.flagship_comment_details));
        // Every id is read as text whatever its stored type. A missing one is null.
        commentId = extra("commentId");
        flagshipId = extra("flagshipId");
        articleId = extra("articleId");
        programId = extra("programId");
        isMessage = getIntent().getBooleanExtra("isMessage", false);
        head = findViewById(R.id.fl_comment_head);
        // The header stays hidden, but keeps its space, until notifyData fills it, so empty fields
        // never appear.
        head.setVisibility(View.INVISIBLE);
        List<FlagshipMessageBean> replies = new ArrayList<>();
        List<PrizeListBean.DataBean> praises = new ArrayList<>();
        // The presenter writes into these two lists, which the adapters below also hold, so a
        // redraw is all that is needed after an update.
        presenter = new CommentListPresenter(this, this, replies, praises);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageDetailsAdapter(this, replies, Glide.with(this));
        recyclerView.setAdapter(adapter);
        RecyclerView rvPraise = (RecyclerView) findViewById(R.id.rv_praise);
        rvPraise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        praiseAdapter = new MessagePrizeAdapter(this, praises, Glide.with(this));
        rvPraise.setAdapter(praiseAdapter);
        head.findViewById(R.id.ll_praise_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Praising is ignored until the comment has loaded.
                if (comment == null) {
                    return;
                }
                // The flagship check comes first. Example: isMessage false and articleId "12"
                // praises through the article request. With no article id it falls to the program
                // request even if programId is null.
                if (isMessage) {
                    presenter.getPraise(flagshipId, comment);
                } else if (!TextUtils.isEmpty(articleId)) {
                    presenter.getPraiseArticle(articleId, comment);
                } else {
                    presenter.getPraiseProgram(programId, comment);
                }
            }
        });
        // One dialog instance is reused. Its arguments and send listener are set again on every
        // tap.
        inputView = new InputView();
        findViewById(R.id.rl_message).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                bundle.putInt(InputView.TYPE, InputView.LEAVING_MESSAGE);
                bundle.putString("hint", getString(R.string.flagship_reply_hint));
                inputView.setArguments(bundle);
                inputView.show(getSupportFragmentManager(), "");
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Only text is sent. Audio, duration and images from the input are
                        // ignored, and an empty text sends nothing.
                        if (!TextUtils.isEmpty(content)) {
                            reply(content);
                        }
                    }
                });
            }
        });
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Three loads start together: the comment for the header, the list of praisers, and,
        // through the refresh indicator's onRefresh, the first page of replies.
        presenter.getCommentData(commentId);
        presenter.getCommentPrizeListData(commentId);
        swipeToLoadLayout.setRefreshing(true);
    }

    private String extra(String key) {
        // Handles an Intent without extras as well as a missing key, returning null for both.
        // Otherwise String.valueOf turns an int such as 7 into "7".
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? null : String.valueOf(value);
    }

    private void reply(String content) {
        // Uses the same owner precedence as the praise click, so a comment's praise and reply
        // always go to the same kind of owner.
        if (isMessage) {
            presenter.getCommentReplyFlagship(flagshipId, commentId, content);
        } else if (!TextUtils.isEmpty(articleId)) {
            presenter.getCommentReplyArticle(articleId, commentId, content);
        } else {
            presenter.getCommentReplyProgram(programId, commentId, content);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh(commentId);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore(commentId);
    }

    @Override
    public void notifyData(FlagshipMessageBean result) {
        // Stored so the praise click has a target. The header is shown only now.
        comment = result;
        head.setVisibility(View.VISIBLE);
        // Wraps the header view so the holder's setters can fill it by view id.
        BaseRecycleHolder holder = new BaseRecycleHolder(head);
        // A null avatar URL skips loading, leaving whatever the view already shows.
        if (result.getUserImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(this), result.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(this));
        }
        holder.setText(R.id.iv_name, result.getUserName());
        holder.setText(R.id.tv_date, TimeUtil.getStandardDate(result.getCommentTime()));
        holder.setText(R.id.tv_content, result.getCommentContent());
        holder.setText(R.id.tv_praise_count, result.getCommentPraiseNum() + "");
        holder.setText(R.id.tv_comment_count, result.getCommentCommentNum() + "");
        // An isPraise value of 1 shows the already-praised icon; any other value shows the plain
        // one.
        holder.setImageResource(R.id.iv_praise_count, result.getIsPraise() == 1
                ? R.drawable.program_detail_comment_already_praise : R.drawable.program_detail_comment_praise);
    }

    @Override
    public void stopRefreshLoading() {
        // Redraws the replies before stopping both indicators, so rows loaded by refresh or
        // load-more become visible.
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void hideAllView() {
        // Resets the input before dismissing it, so the next time the dialog opens it starts from
        // a cleared state.
        inputView.clearData();
        inputView.dismiss();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        // Both lists may have changed, so both adapters redraw.
        praiseAdapter.notifyDataSetChanged();
    }
}
