/*
 * Drives the home tab's scrolling list by wiring a SwipeToLoadLayout and RecyclerView to a
 * HomePresenter, which fills the shared lists and calls back through the HomeDataView methods. A
 * refresh resets the page to 1 and asks the presenter for home data, while load-more asks for the
 * current page. Each notifyDataSetChanged callback advances the page and redraws the adapter.
 * Scrolling fades the title bar from transparent to white over the first 400 pixels, and a login
 * event sets a flag so the next onResume rebuilds the list and reloads it.
 */
package com.cn.pelvania.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.adpater.HomeAdapter;
import com.cn.pelvania.home.presenter.HomePresenter;
import com.cn.pelvania.home.view.HomeDataView;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.customview.recycleview.RecycleDivider;
import com.dratatec.ui.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends TabHostBaseFragment implements OnRefreshListener, OnLoadMoreListener,HomeDataView{

    private List<Object> mData;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private RecycleDivider mDivider;
    /**
     * Next page to request on load-more; onRefresh resets it to 1 and notifyDataSetChanged
     * increments it.
     */
    private int page=1;

    private HomePresenter homePresenter;

    private HomeAdapter homeAdapter; //adapter
    private RelativeLayout rl_title;
    private ImageView iv_logo,iv_program, iv_search;
    private List<Object> mList;//首页大列表

    //滑动距离
    public int mDistanceY;

    private RequestManager requestManager;

    //重新登录判断
    private boolean state = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cctvhome;
    }

    @Override
    protected void initPage() {
        // Paired with the unregister in onDestroy, so onLoginEvent receives login events from
        // initPage until the fragment is destroyed.
        EventBus.getDefault().register(this);

        swipeToLoadLayout =  mContentView.findViewById(R.id.swipeToLoadLayout);
        mRecyclerView = mContentView.findViewById(R.id.swipe_target);
        rl_title = mContentView.findViewById(R.id.rl_title);
        iv_logo = mContentView.findViewById(R.id.iv_logo);
        iv_program = mContentView.findViewById(R.id.iv_program);
        iv_search = mContentView.findViewById(R.id.iv_search);

        requestManager = Glide.with(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Running sum of every dy since the last onRefresh, which zeroes it.
                mDistanceY += dy;
                if(mDistanceY <= 400){
                    // Worked example: at 200 px the scale is 0.5 and alpha 127.5 is cast to 127,
                    // giving a half-transparent white bar with the light icons; at 0 px the bar is
                    // fully transparent.
                    float scale = (float) mDistanceY / 400;
                    // 计算公式：总滑动距离 / 400f * 255
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    iv_logo.setImageResource(R.drawable.cctv_logo);
                    iv_program.setImageResource(R.drawable.program_list);
                    iv_search.setImageResource(R.drawable.home_search);
                    rl_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

                }else{
                    // Past 400 px the bar becomes solid white and the icons switch to their dark
                    // variants so they stay visible against it.
                    rl_title.setBackgroundResource(R.color.white);
                    iv_logo.setImageResource(R.drawable.home_black_logo);
                    iv_program.setImageResource(R.drawable.home_black_program);
                    iv_search.setImageResource(R.drawable.home_black_search);
                }
            }
        });
        initData();

        getData();

    }

    private void getData() {
        // When connected, putting the layout into the refreshing state makes SwipeToLoadLayout
        // call onRefresh, which does the actual load; when offline, only the no-network view is
        // shown.
        if (isConnect()) {//连接网络刷新（再获取一次）
            swipeToLoadLayout.setRefreshing(true);
        } else {//没有网络
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    private void initData() {

        mData = new ArrayList<>();

        mList = new ArrayList<>();
        // The presenter gets the same list instances the adapter is built from, so it can fill
        // them and then ask the fragment to redraw.
        homePresenter = new HomePresenter(getActivity(),this,mData,mList);
        //首页菜单选项背景线
        RecycleDivider divider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)), 1);
        divider.setMargin(getActivity(),15,0,15,0);
        divider.setHeight(getActivity(),0.5f);
        // initData runs again from onResume after a login, so the earlier divider has to be
        // removed first or the decorations would stack and draw several lines per row.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mRecyclerView.addItemDecoration(divider);
        mDivider = divider;

        homeAdapter = new HomeAdapter(getActivity(),mList,requestManager,homePresenter);

        mRecyclerView.setAdapter(homeAdapter);

        mContentView.findViewById(R.id.iv_program).setOnClickListener(homePresenter);
        mContentView.findViewById(R.id.iv_search).setOnClickListener(homePresenter);

    }

    @Override
    public void onRefresh() {
        mDistanceY=0;
        page = 1;
        homePresenter.getHomeData();
    }

    @Override
    public void onLoadMore() {
        homePresenter.getMoreData(page);
    }

    @Override
    public void notifyDataSetChanged() {

        // The page advances here rather than in onLoadMore, so a load that never reaches this
        // callback requests the same page again.
        page++;
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        // Both indicators are cleared because this one callback ends either a refresh or a
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void addCancelFollow() {
        homeAdapter.notifyDataSetChanged();
    }



    @Override
    public void clickNotWork(View view) {
        refreshPage();
    }

    @Override
    public void clickNotData(View view) {
        refreshPage();
    }
    /**
     * Shared by both retry callbacks. When offline it only shows a toast and leaves the
     * placeholder views; when online it hides them and triggers onRefresh through the refreshing
     * state.
     */
    private void refreshPage() {
        if (!isConnect()) {
            showShortToast(R.string.not_network_connect);
        } else {//连接网络刷新
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
    /**
     * 接收登录事件，刷新首页
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent){
        // Only records the login; the rebuild waits for onResume so that it happens when the
        // fragment is shown again.
        state=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(state){
            state=false;
            initData();
            getData();
        }
    }
}
