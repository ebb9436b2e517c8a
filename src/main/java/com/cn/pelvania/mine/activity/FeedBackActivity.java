/*
 * Collects feedback text, photos and a contact. mList is shared by FeedBackPresenter and
 * FeedBackAdapter and always starts with one "-1" cell that acts as the add button. Taps and the
 * photo picker's result go to the presenter, which changes the list and calls refreshAdapter.
 * Submit passes the trimmed text and contact to subClick.
 */
package com.cn.pelvania.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.mine.adapter.FeedBackAdapter;
import com.cn.pelvania.mine.presenter.FeedBackPresenter;
import com.cn.pelvania.mine.view.FeedBackView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: text, photos picked in SelectPhotoActivity (the last cell, url "-1", adds) and a phone or email.
 */
public class FeedBackActivity extends BaseActivity implements FeedBackView {
    /**
     * Shared with the presenter and the adapter, so it is final and only ever changed in place.
     */
    private final List<SelectPhotoAdapter.SelectPhotoEntity> mList = new ArrayList<>();
    private FeedBackAdapter mAdapter;
    private FeedBackPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitle(getString(R.string.mine_feedback));
        SelectPhotoAdapter.SelectPhotoEntity add = new SelectPhotoAdapter.SelectPhotoEntity();
        // The add cell is placed in the list before the presenter and adapter see it, so the grid
        // starts with just that cell.
        add.url = "-1";
        mList.add(add);
        // The presenter gets this same list, so photos it adds show up in the adapter.
        mPresenter = new FeedBackPresenter(this, mList, this);
        mAdapter = new FeedBackAdapter(this, mList, Glide.with(this));
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<SelectPhotoAdapter.SelectPhotoEntity>() {
            @Override
            public void onCustomItemClick(SelectPhotoAdapter.SelectPhotoEntity item, int position) {
                // Every cell, including the "-1" add cell, goes to the presenter, which decides
                // what a tap means.
                mPresenter.onItemClick(item, position);
            }
        });
        RecyclerView photos = (RecyclerView) findViewById(R.id.feedback_photos);
        // Four photo cells per row.
        photos.setLayoutManager(new GridLayoutManager(this, 4));
        photos.setAdapter(mAdapter);
        final EditText content = (EditText) findViewById(R.id.feedback_content);
        final EditText contact = (EditText) findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_submit).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Content and contact are read and trimmed at tap time and passed in that order.
                mPresenter.subClick(content.getText().toString().trim(), contact.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, so the presenter can check the request code itself.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshAdapter() {
        mAdapter.notifyDataSetChanged();
    }
}
