/*
 * Shows the locally stored collections in one list. The presenter and the adapter share mList.
 * Each row's delete and tap callbacks go through MineCollecAdapter.OnDeleteItem to the presenter,
 * which changes mList and calls refreshAdapter. getData runs last, after the adapter is attached
 * to the RecyclerView.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.mine.adapter.MineCollecAdapter;
import com.cn.pelvania.mine.presenter.MineCollectPresenter;
import com.cn.pelvania.mine.view.MineCollectView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the local collections; tap opens, slide and 删除 deletes.
 */
public class MineCollectActivity extends BaseActivity implements MineCollectView {
    private final List<CollectBean> mList = new ArrayList<>();
    private MineCollecAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initTitle(getString(R.string.mine_collect));
        // The presenter is final so the anonymous OnDeleteItem can capture it. Each row's position
        // is passed on so the presenter can remove that entry.
        final MineCollectPresenter presenter = new MineCollectPresenter(this, mList, this);
        mAdapter = new MineCollecAdapter(this, mList, Glide.with(this));
        mAdapter.setOnDeleteItem(new MineCollecAdapter.OnDeleteItem() {
            @Override
            public void delete(CollectBean item, int position) {
                presenter.delete(item, position);
            }

            @Override
            public void itemClick(CollectBean item, int position) {
                presenter.onItemClick(item, position);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        presenter.getData();
    }

    @Override
    public void refreshAdapter() {
        // This class only turns the no-data view on; nothing here sets it back to GONE when items
        // arrive. An empty reply, or deleting the last item, leaves it showing.
        if (mList.isEmpty()) {
            setNoDataUIVisiable(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }
}
