/*
 * Lets two record types share one RecyclerView and one SwipeToLoadLayout. Each type has its own
 * list, presenter and adapter. mPrizeTab decides which presenter gets refresh and load-more calls,
 * and which list refreshAdapter checks. A tab change swaps the adapter, stops any running
 * indicator and sets refreshing again so the new tab reloads. The listener is attached before
 * tabs.check, so that call runs onCheckedChanged and performs the first adapter setup and the
 * first load.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.mine.adapter.RecordAcceptPrizeAdapter;
import com.cn.pelvania.mine.adapter.RecordRewardAdapter;
import com.cn.pelvania.mine.entity.RecordAcceptPrizeDataBean;
import com.cn.pelvania.mine.entity.RecordRewardDataBean;
import com.cn.pelvania.mine.presenter.RecordAcceptPrizePresenter;
import com.cn.pelvania.mine.presenter.RecordRewardPresenter;
import com.cn.pelvania.mine.view.RecordAcceptPrizeView;
import com.cn.pelvania.mine.view.RecordRewardView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录: two tabs on one paged list, prize-claim records and tip records. The list shows the chosen
 * tab's adapter and refresh / load more go to that tab's presenter.
 */
public class RecordActivity extends BaseActivity implements RecordAcceptPrizeView, RecordRewardView,
        RadioGroup.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener {
    private final List<RecordAcceptPrizeDataBean> mPrizeList = new ArrayList<>();
    private final List<RecordRewardDataBean> mRewardList = new ArrayList<>();
    private RecordAcceptPrizePresenter mPrizePresenter;
    private RecordRewardPresenter mRewardPresenter;
    private RecordAcceptPrizeAdapter mPrizeAdapter;
    private RecordRewardAdapter mRewardAdapter;
    private RecyclerView mListView;
    private SwipeToLoadLayout mSwipe;
    /**
     * This flag is true only while the prize tab is checked. It starts false and is set by the
     * first onCheckedChanged, which tabs.check causes in onCreate.
     */
    private boolean mPrizeTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_paged_list);
        initTitle(getString(R.string.mine_record));
        mPrizePresenter = new RecordAcceptPrizePresenter(this, mPrizeList, this);
        mRewardPresenter = new RecordRewardPresenter(this, mRewardList, this);
        mPrizeAdapter = new RecordAcceptPrizeAdapter(this, mPrizeList, Glide.with(this));
        mRewardAdapter = new RecordRewardAdapter(this, mRewardList, Glide.with(this));
        mListView = (RecyclerView) findViewById(R.id.swipe_target);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mSwipe = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setOnLoadMoreListener(this);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.record_tabs);
        tabs.setVisibility(View.VISIBLE);
        tabs.setOnCheckedChangeListener(this);
        // RadioGroup.check calls the listener set just above. This sets the first adapter and
        // starts loading the prize tab, so the order of these two lines matters.
        tabs.check(R.id.record_tab_prize);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mPrizeTab = checkedId == R.id.record_tab_prize;
        mListView.setAdapter(mPrizeTab ? mPrizeAdapter : mRewardAdapter);
        // Both indicators are reset first, which drops a load-more spinner left from the previous
        // tab. Only then is refreshing set to true for the new tab.
        stopRefreshAndLoadMore();
        mSwipe.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The no-data view is hidden before the fetch. refreshAdapter shows it again if the list
        // for this tab comes back empty.
        setNoDataUIVisiable(View.GONE);
        if (mPrizeTab) {
            mPrizePresenter.refresh();
        } else {
            mRewardPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (mPrizeTab) {
            mPrizePresenter.loadMore();
        } else {
            mRewardPresenter.loadMore();
        }
    }

    @Override
    public void refreshAdapter() {
        // The tab is read when the reply arrives. For example, on the reward tab an empty
        // mRewardList gives VISIBLE, and a list of 3 items gives GONE.
        setNoDataUIVisiable((mPrizeTab ? mPrizeList : mRewardList).isEmpty() ? View.VISIBLE : View.GONE);
        // getAdapter returns whichever adapter onCheckedChanged last set, so both presenters can
        // use this one method.
        mListView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void stopRefreshAndLoadMore() {
        mSwipe.setRefreshing(false);
        mSwipe.setLoadingMore(false);
    }
}
