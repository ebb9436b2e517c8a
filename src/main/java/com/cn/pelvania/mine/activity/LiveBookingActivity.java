/*
 * Lists the bookings. mList is shared by LiveBookingPresenter and LiveBookingAdapter. The
 * presenter fills it in getData and calls refreshAdapter. Taps and deletes go to the presenter
 * with the item and its position.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.mine.adapter.LiveBookingAdapter;
import com.cn.pelvania.mine.presenter.LiveBookingPresenter;
import com.cn.pelvania.mine.view.LiveBookingView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预约: the local bookings; tap opens a live one, long press deletes.
 */
public class LiveBookingActivity extends BaseActivity implements LiveBookingView {
    private final List<LiveBookingBean> mList = new ArrayList<>();
    private LiveBookingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initTitle(getString(R.string.mine_live_booking));
        // A local final, because only the two anonymous listeners and the getData call below use
        // it.
        final LiveBookingPresenter presenter = new LiveBookingPresenter(this, this, mList);
        mAdapter = new LiveBookingAdapter(this, mList);
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<LiveBookingBean>() {
            @Override
            public void onCustomItemClick(LiveBookingBean item, int position) {
                // A tap passes the item and its position to the presenter.
                presenter.onItemLick(item, position);
            }
        });
        mAdapter.setItemClick(new LiveBookingAdapter.LiveBookItemClick() {
            @Override
            public void onDelete(LiveBookingBean item, int position) {
                // Delete requests from the adapter go to the presenter with the item and its
                // position.
                presenter.delete(item, position);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // Loaded once, in onCreate, unlike AddressActivity, which reloads in onResume.
        presenter.getData();
    }

    @Override
    public void refreshAdapter() {
        // The placeholder is shown here only when the list is empty.
        if (mList.isEmpty()) {
            setNoDataUIVisiable(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }
}
