/*
 * Lists today's programs with pull to refresh and no paging. ProgramTodayPresenter and
 * ProgramTodayAdapter share one ArrayList, so the presenter fills it and the screen redraws when
 * notifyDataSetChanged is called back. Booking taps from the adapter go straight to the presenter.
 * The optional "flagshipId" extra is passed to the presenter as it is.
 */
package com.cn.pelvania.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.home.adpater.ProgramTodayAdapter;
import com.cn.pelvania.home.entity.HomeProgramListBean;
import com.cn.pelvania.home.presenter.ProgramTodayPresenter;
import com.cn.pelvania.home.view.HomeView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * 今日节目 (home iv_program): today's schedule, "HH:mm-HH:mm" and name, book / cancel a reminder. Extra
 * "flagshipId" (optional) narrows it to one flagship.
 */
public class ProgramTodayActivity extends BaseActivity implements HomeView, OnRefreshListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private ProgramTodayPresenter presenter;
    private ProgramTodayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        initTitle(getString(R.string.home_program_today_title));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<HomeProgramListBean.DataBean> list = new ArrayList<>();
        // getStringExtra gives null when the extra is missing, so the presenter must accept a null
        // flagshipId.
        presenter = new ProgramTodayPresenter(this, this, list, getIntent().getStringExtra("flagshipId"));
        adapter = new ProgramTodayAdapter(this, list, Glide.with(this));
        adapter.setOnclickOrderListener(presenter);
        recyclerView.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load more is off, so onRefresh is the only path that loads data.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        clickNotWork(null);
    }

    @Override
    public void clickNotWork(View view) {
        // Offline, nothing loads and the no-network view shows; tapping it retries through this
        // method.
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void clickNotData(View view) {
        clickNotWork(view);
    }

    @Override
    public void onRefresh() {
        presenter.getProgramTodayData();
    }

    @Override
    public void dataChanged(int dataSize, String pubDate) {
    }

    @Override
    public void stopRefreshLoading() {
        // Only refreshing is reset, since load more is never enabled on this screen.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
