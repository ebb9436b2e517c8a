/*
 * Lists the user's addresses. mList is shared by AddressPresenter and AddressAdapter. The
 * presenter fills or changes the list, then calls refreshAdapter, and taps, long presses and the
 * add button go to the presenter. The list is fetched again in every onResume.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.adapter.AddressAdapter;
import com.cn.pelvania.mine.entity.AddressDataBean;
import com.cn.pelvania.mine.presenter.AddressPresenter;
import com.cn.pelvania.mine.view.AddressView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址: the user's shipping addresses; tap edits, long press deletes, address_add adds.
 */
public class AddressActivity extends BaseActivity implements AddressView {
    /**
     * A final list, because the presenter and the adapter hold this same instance; replacing it
     * would leave them out of step.
     */
    private final List<AddressDataBean> mList = new ArrayList<>();
    private AddressAdapter mAdapter;
    private AddressPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        initTitle(getString(R.string.mine_address));
        // The presenter gets the shared list and fills it before calling refreshAdapter.
        mPresenter = new AddressPresenter(mList, this, this);
        mAdapter = new AddressAdapter(this, mList);
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<AddressDataBean>() {
            @Override
            public void onCustomItemClick(AddressDataBean item, int position) {
                // A tap goes to the presenter together with the item and its position.
                mPresenter.onItemClick(item, position);
            }
        });
        mAdapter.setOnItemLongClick(new AddressAdapter.OnItemLongClick() {
            @Override
            public void delete(AddressDataBean bean, int positon) {
                // A long press goes to the presenter for deletion, with the item and its position.
                mPresenter.onItemDelete(bean, positon);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.mine_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        View add = findViewById(R.id.address_add);
        // The layout is also used by LiveBookingActivity, which never touches this button, so it
        // is made visible here.
        add.setVisibility(View.VISIBLE);
        // The presenter itself is the click listener for the add button.
        add.setOnClickListener(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adding or editing happens in AddAddressActivity, so the list is fetched again on return.
        mPresenter.getData();
    }

    @Override
    public void refreshAdapter() {
        // Runs on every refresh, so the empty placeholder appears when the last address is removed
        // and hides again when addresses return.
        setNoDataUIVisiable(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
