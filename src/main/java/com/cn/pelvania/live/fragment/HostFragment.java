/*
 * Shows a pull-to-refresh, load-more list of messages for the program id passed in the arguments,
 * loading it through MessagePresenter with type 1. initPage builds the views, adapter and
 * presenter, then registers this fragment as both swipe listeners, then starts loading. The
 * presenter answers through the MessageView callbacks, which redraw the list and end the refresh
 * and load-more indicators. Retrying from the no-network or no-data screens repeats the start-up
 * check.
 */
package com.cn.pelvania.live.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.live.adapter.MessageAdapter;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.cn.pelvania.live.presenter.MessagePresenter;
import com.cn.pelvania.live.view.MessageView;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.ArrayList;
import java.util.List;

public class HostFragment extends TabHostBaseFragment implements OnRefreshListener, OnLoadMoreListener, MessageView {

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    private MessagePresenter mPresenter;
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also yields 0 for a missing key.
     */
    private int programId;
    /**
     * Created with Glide.with(this), so image loads follow this fragment's lifecycle.
     */
    private RequestManager mRequestManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPage() {
        initView();
        initClick();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            programId = getArguments().getInt("programId");
        }
        mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)), 1);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        mRecyclerView.addItemDecoration(recycleDivider);

        // The adapter and the presenter receive this same list instance, and refreshAdapter later
        // passes no data, only a change notice.
        List<MessageDataBean> list = new ArrayList<>();
        //Glide初始化的时候同时传上下文
        mRequestManager = Glide.with(this);
        mAdapter = new MessageAdapter(getActivity(), list, mRequestManager);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new MessagePresenter(getActivity(), list, this);
    }

    /**
     * Runs before initData so the listeners are in place when initData puts the layout into the
     * refreshing state.
     */
    private void initClick() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Makes no presenter call itself. When online it hides both placeholder screens and enters the
     * refreshing state, from which onRefresh loads; when offline it only shows the no-network
     * screen.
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
        // The second argument is the message type this screen requests; MessageFragment passes 0
        // instead.
        mPresenter.loadMore(programId, 1);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh(programId, 1);
    }

    /**
     * Clears both indicators regardless of which gesture started the load.
     */
    @Override
    public void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshAndLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Nothing to hide here, because this screen has no input dialog.
     */
    @Override
    public void hideAllView() {

    }

    /**
     * After the base handling, repeats the connectivity check and, if online, a fresh load.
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
