/*
 * Shows the message list for the program id in the arguments, loaded through MessagePresenter with
 * type 0. For live programs only, it also shows a bar that opens an InputView dialog for leaving a
 * message. The list setup, shared list instance, start-up order and retry handling match
 * HostFragment. A typed message goes to the presenter's getCommentData only when it is non-empty
 * and a user is logged in; if no user is logged in, the login screen opens instead. hideAllView
 * clears and closes the dialog, and refreshData lets callers reload the list.
 */
package com.cn.pelvania.live.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.live.adapter.MessageAdapter;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.cn.pelvania.live.presenter.MessagePresenter;
import com.cn.pelvania.live.view.MessageView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends TabHostBaseFragment implements OnRefreshListener, OnLoadMoreListener, MessageView {

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private MessagePresenter mPresenter;
    private int programId;
    private RequestManager mRequestManager;
    private RelativeLayout rl_message;
    private InputView inputView;
    private boolean isLive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_message;
    }

    @Override
    protected void initPage() {
        initView();
        initClick();
        initData();
    }

    private void initView() {
        // Reset first, so a missing argument bundle or a missing ISLIVE flag (getBoolean defaults
        // to false) leaves the message bar hidden.
        isLive = false;
        if (getArguments() != null) {
            programId = getArguments().getInt("programId");
            isLive = getArguments().getBoolean(LiveActivity.ISLIVE);
        }
        rl_message = (RelativeLayout) mContentView.findViewById(R.id.rl_message);
        // Non-live programs get no way to write a message, but their list still loads.
        if (!isLive)
            rl_message.setVisibility(View.GONE);
        mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)), 1);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        mRecyclerView.addItemDecoration(recycleDivider);

        List<MessageDataBean> list = new ArrayList<>();
        //Glide初始化的时候同时传上下文
        mRequestManager = Glide.with(this);
        mAdapter = new MessageAdapter(getActivity(), list, mRequestManager);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new MessagePresenter(getActivity(), list, this);

        // One dialog instance is reused for every tap; its arguments are set again before each
        // show and its listener again right after.
        inputView = new InputView();
        rl_message.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                bundle.putInt(InputView.TYPE, InputView.LEAVING_MESSAGE);
                bundle.putString("hint", "在这里写下你的留言");
                inputView.setArguments(bundle);
                inputView.show(getFragmentManager(), "");
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Audio, duration and images are ignored here, and empty text sends
                        // nothing.
                        if(!TextUtils.isEmpty(content)){
                            // A guest is sent to login and the typed text is not kept, so it has
                            // to be written again after logging in.
                            if (!UserManager.getInstance().isUserLogged()) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                getActivity().startActivity(intent);

                            }else {
                                // Posts the comment text for the current program id through the
                                // presenter.
                                mPresenter.getCommentData(programId,content);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs before initData so the listeners exist when the refreshing state is set.
     */
    private void initClick() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Online, it hides both placeholders and enters the refreshing state that leads to onRefresh;
     * offline, it only shows the no-network screen.
     */
    private void initData() {
        if (isConnect()) {
            setNoDataUIVisiable(View.GONE);
            setNoNetworkUIVisiable(View.GONE);
            mSwipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Type 0 here, where HostFragment requests type 1 from the same presenter calls.
        mPresenter.loadMore(programId, 0);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh(programId, 0);
    }

    @Override
    public void refreshAdapter() {
        // the presenter shows the no-data view again after this while the list stays empty
        setNoDataUIVisiable(View.GONE);
        // Redraws from the shared list, then ends whichever indicator was running.
        mAdapter.notifyDataSetChanged();
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshAndLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void hideAllView() {
        // Guards against calls made before initView has built the dialog.
        if(inputView != null){
            inputView.clearData();
            inputView.dismiss();
        }
    }

    /**
     * Reloads through the presenter directly, without setting the refreshing indicator or checking
     * connectivity.
     */
    public void refreshData() {
        mPresenter.refresh(programId, 0);
    }

    /**
     * Repeats the connectivity check and the load after the base class handles the tap.
     */
    @Override
    public void clickNotWork(View v) {
        super.clickNotWork(v);
        initData();
    }

    @Override
    public void clickNotData(View v) {
        super.clickNotData(v);
        initData();
    }
}
