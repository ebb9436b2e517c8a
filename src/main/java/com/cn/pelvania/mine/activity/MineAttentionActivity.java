/*
 * Sets up the followed-flagships list. The presenter and the adapter share mList, so the presenter
 * fills it and then calls onRefreshAdapter to redraw. The presenter also takes the adapter's
 * button and row callbacks. The adapter and both listeners are in place before
 * presenter.onRefresh() starts the first load, so its reply finds mAdapter set.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.mine.adapter.AttenTionAdapter;
import com.cn.pelvania.mine.entity.AttentionDataBean;
import com.cn.pelvania.mine.presenter.MineAttentionPresenter;
import com.cn.pelvania.mine.view.MineAttentionView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the flagships the user follows; each row follows / unfollows or opens the flagship.
 */
public class MineAttentionActivity extends BaseActivity implements MineAttentionView {
    private final List<AttentionDataBean> mList = new ArrayList<>();
    private AttenTionAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initTitle(getString(R.string.mine_attention));
        MineAttentionPresenter presenter = new MineAttentionPresenter(this, mList, this);
        mAdapter = new AttenTionAdapter(this, mList, Glide.with(this));
        mAdapter.setLisenter(presenter);
        mAdapter.setOnCustomItemClickListener(presenter);
        RecyclerView list = (RecyclerView) findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        presenter.onRefresh();
    }

    @Override
    public void onRefreshAdapter() {
        // The whole list is redrawn because the presenter changes mList without reporting which
        // rows changed.
        mAdapter.notifyDataSetChanged();
    }
}
