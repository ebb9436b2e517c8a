/*
 * Builds the program detail page. One player layout is given to both the live and the on-demand
 * presenters. ProgramDetailPresenter receives both of them, the shared entiy, and the mData list
 * it shares with the adapter. It fills the page and reports live or on-demand through
 * setVideoIsLive. That flag sends resume, configuration changes and back presses to one player,
 * while pause and destroy go to both. Comments are written in an InputView dialog and sent for
 * currentProgramId. The adapter's vote, draw, solicitation and clip callbacks go back into the
 * presenter.
 */
package com.cn.pelvania.programdetails.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.adapter.ProgramDetailsAdapter;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.cn.pelvania.programdetails.presenter.ParticiPateSolicitationPresenter;
import com.cn.pelvania.programdetails.presenter.ProgramDetailPresenter;
import com.cn.pelvania.programdetails.presenter.ProgramdetailsCommentedProgramPresenter;
import com.cn.pelvania.programdetails.view.ProgramDetailsView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.video.polyv.VideoPlayEntiy;
import com.dratatec.ui.video.polyv.VideoPlayPresenter;
import com.dratatec.ui.video.polyv.VodVideoPlayPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目详情：the player on top (live through VideoPlayPresenter, on demand through VodVideoPlayPresenter, both on
 * the one player layout), the page list of ProgramDetailPresenter, and the comment bar.
 * Extras: programId (String), isLive (boolean, optional).
 */
public class ProgramDetailActivity extends BaseActivity implements ProgramDetailsView, OnLoadMoreListener,
        ProgramDetailsAdapter.OnclickVoteCompleteListener {

    /**
     * The program id from the intent. It is used for the first load, and as a fallback once entiy
     * holds the program actually on screen.
     */
    private String programId;
    /**
     * Holds items of mixed types, shared by reference with the adapter and the presenter. The
     * presenter changes it, and the activity's callbacks redraw the list.
     */
    private List<Object> mData = new ArrayList<>();
    private ProgramDetailsAdapter adapter;
    private ProgramDetailPresenter presenter;
    private ProgramdetailsCommentedProgramPresenter commentPresenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Shared with ProgramDetailPresenter. It carries the current program id that currentProgramId
     * reads.
     */
    private VideoPlayEntiy entiy;
    private VideoPlayPresenter mLivePresenter;
    private VodVideoPlayPresenter mVodPresenter;
    /**
     * false until the presenter calls setVideoIsLive. Until then, resume, configuration and
     * back-press events go to the on-demand presenter.
     */
    private boolean isVideoLive;
    /**
     * One dialog is reused for comments and solicitations. Its arguments and listener are replaced
     * each time it is shown.
     */
    private InputView inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
        programId = getIntent().getStringExtra("programId");
        // isLive is false when the extra is absent. It is only passed on to the presenter.
        boolean isLive = getIntent().getBooleanExtra("isLive", false);

        // Both player presenters drive this same view.
        View playerView = findViewById(R.id.video_player_layout);
        mLivePresenter = new VideoPlayPresenter(this, playerView);
        mVodPresenter = new VodVideoPlayPresenter(this, playerView);
        entiy = new VideoPlayEntiy();
        // Type 1: the like counter of a program (GET_PRORAM_PRAISE_NUM, COUNT_NUM).
        entiy.setType(1);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ParticiPateSolicitationPresenter solicitationPresenter = new ParticiPateSolicitationPresenter(this, this);
        adapter = new ProgramDetailsAdapter(programId, solicitationPresenter, this, mData, Glide.with(this), solicitationPresenter);
        adapter.setOnclickVoteCompleteListener(this);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // Pull-to-refresh is turned off and only load more stays. A full reload goes through
        // getData, for example from clickNotWork.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        TextView tvCommentNum = (TextView) findViewById(R.id.tv_program_detail_comment_num);
        ImageView ivComment = (ImageView) findViewById(R.id.iv_program_detail_comment);
        // Built after the adapter and entiy, because it takes mData, entiy and both player
        // presenters, plus the comment count views it updates.
        presenter = new ProgramDetailPresenter(this, this, programId, mData, tvCommentNum, ivComment, entiy,
                mLivePresenter, mVodPresenter, isLive);
        commentPresenter = new ProgramdetailsCommentedProgramPresenter(this);
        inputView = new InputView();
        findViewById(R.id.tv_program_detail_write_comment).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                showInput("在这里写下你的评论", new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Only the text is sent. The audio and image arguments are ignored for
                        // comments, and empty text sends nothing.
                        if (!TextUtils.isEmpty(content)) {
                            commentPresenter.SendCommentedContent(currentProgramId(), content);
                        }
                    }
                });
            }
        });
        // The first load runs last, once presenter is set.
        getData();
    }

    private void getData() {
        // Offline, no request is made and the no-network view is shown. Tapping it calls
        // clickNotWork, which comes back here.
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            presenter.getData(programId);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    /** The program on screen: the presenter puts it on the entity when a page (or a switched clip) loads. */
    private String currentProgramId() {
        // If entiy has no program id, the intent's id is used. Once the presenter puts "B" on
        // entiy after switching clips, "B" is used for comments and load more.
        return TextUtils.isEmpty(entiy.getProgramId()) ? programId : entiy.getProgramId();
    }

    private void showInput(String hint, onInputListener listener) {
        // A user who is not logged in is sent to login and no dialog opens. They must tap again
        // after returning.
        if (!UserManager.getInstance().isUserLogged()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(InputView.ISDIALOG, true);
        bundle.putInt(InputView.TYPE, InputView.LEAVING_MESSAGE);
        bundle.putString("hint", hint);
        inputView.setArguments(bundle);
        inputView.show(getSupportFragmentManager(), "");
        inputView.setOnInputListener(listener);
    }

    @Override
    public void clickNotWork(View view) {
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page size is passed as the string "10". Using currentProgramId makes later pages
        // follow a clip switch.
        presenter.getMoreData(currentProgramId(), "10");
    }

    @Override
    public void stopRefreshLoading() {
        // The list is redrawn here too, because the presenter calls this after adding a page.
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void dataChanged(int state, String type) {
        // The participation dialog opens only for state 1. The phone-shake mode is closed and the
        // list redrawn for every state.
        if (state == 1) {
            adapter.showShakeParticpateDialog(state, type);
        }
        adapter.setPhoneShakeClose();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAllView() {
        // Here hideAllView clears and closes the input dialog. isAdded keeps dismiss from running
        // when the dialog is not currently attached.
        if (inputView != null) {
            inputView.clearData();
            if (inputView.isAdded()) {
                inputView.dismiss();
            }
        }
    }

    @Override
    public void setVideoIsLive(boolean is) {
        isVideoLive = is;
    }

    // Vote, guess and draw submissions all come through here.
    @Override
    public void clickRefreshLuckDrawItemData(FlagshipDetailsActivityBean.DataBean item) {
        // Draw and vote items both go to the presenter's getData(item), unlike the page load,
        // which uses getData(programId).
        presenter.getData(item);
    }

    @Override
    public void clickRefreshSolicitationItemData(final FlagshipDetailsActivityBean.DataBean item) {
        // Like showInput, this opens login instead of the dialog when no user is logged in.
        if (!UserManager.getInstance().isUserLogged()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(InputView.ISDIALOG, true);
        // An item with isJoinImage 0 opens the plain message input, and any other value opens
        // QUIZ. The title is the item title with "征集：" in front.
        bundle.putInt(InputView.TYPE, item.getIsJoinImage() == 0 ? InputView.LEAVING_MESSAGE : InputView.QUIZ);
        bundle.putString("title", "征集：" + item.getTitle());
        bundle.putString("hint", "在这里写下你的征集");
        inputView.setArguments(bundle);
        inputView.show(getSupportFragmentManager(), "");
        inputView.setOnInputListener(new onInputListener() {
            @Override
            public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                if (!TextUtils.isEmpty(content)) {
                    // The image urls are joined into one string by StringUtils.stringListToString.
                    // Text is required, so images sent without text are dropped.
                    presenter.getActivityJoinSolicitation(StringUtils.stringListToString(imgUrl), content, item);
                }
            }
        });
    }

    @Override
    public void clickRefreshVoteItemData(FlagshipDetailsActivityBean.DataBean item) {
        presenter.getData(item);
    }

    @Override
    public void clickRefreshWonderfulScreenItemData(ProgramDetailsWonderfulScreenBean item, int position) {
        // The presenter switches the player to the chosen highlight clip; the row position is
        // passed along.
        presenter.setVideoChangeToWonderfulScreen(item, position);
    }

    @Override
    public void clickRefreshOldShowItemData(ProgramDetailsOldShowBean item, int position) {
        // Same as for highlights, but for a past-show item.
        presenter.setVideoChangeToOldShow(item, position);
    }

    @Override
    public void clickRefreshLiveItemData(ProgramDetailsLivingBean.DataBean item, int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the player matching the current mode is resumed.
        if (isVideoLive) {
            mLivePresenter.onResume();
        } else {
            mVodPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both players are paused without checking isVideoLive, so whichever is running stops.
        mLivePresenter.onPause();
        mVodPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The shake mode is closed and both players released before super.onDestroy.
        adapter.setPhoneShakeClose();
        mLivePresenter.onDestory();
        mVodPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isVideoLive) {
            mLivePresenter.onConfigurationChanged();
        } else {
            mVodPresenter.onConfigurationChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The active player presenter handles the back press first. The activity closes only when
        // that presenter returns false.
        boolean handled = isVideoLive ? mLivePresenter.onBackPressed() : mVodPresenter.onBackPressed();
        if (!handled) {
            super.onBackPressed();
        }
    }
}
