/*
 * Shows whether the prize of an activity can still be claimed. The presenter loads the prize for
 * postId and reports back through notifyDataSetChanged, which picks the state text. The presenter
 * is also the click listener of the fill-in-information view. When the mailing form returns result
 * 1, that result is passed on to this screen's caller and the prize is reloaded to show its new
 * state.
 */
package com.cn.pelvania.programdetails.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.cn.pelvania.programdetails.presenter.PrizePresenter;
import com.cn.pelvania.programdetails.view.PrizeView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 领取奖品 (extras postId: the activity's id, int; type: int). A virtual prize (type 0) is claimed by the
 * presenter at once; a physical one opens MailingInformationActivity (request 1), whose result 1 reloads it.
 */
public class ReceivePrizesActivity extends BaseActivity implements PrizeView {

    private int postId;
    private PrizePresenter presenter;
    private TextView tvState;
    private View tvWriteInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_prizes);
        initTitle(getString(R.string.prize_title));
        // 0 when the extra is absent.
        postId = getIntent().getIntExtra("postId", 0);
        tvState = (TextView) findViewById(R.id.tv_prize_state);
        tvWriteInformation = findViewById(R.id.tv_write_information);
        presenter = new PrizePresenter(this, this);
        tvWriteInformation.setOnClickListener(presenter);
        presenter.getPrizeData(postId);
    }

    @Override
    public void notifyDataSetChanged(PrizeBean.DataBean bean) {
        setNoDataUIVisiable(View.GONE);
        // A virtual prize needs no mailing address, so the form entry stays hidden whatever
        // isReceive is.
        if (bean.getType() == 0) {
            tvState.setText(R.string.prize_virtual);
            tvWriteInformation.setVisibility(View.GONE);
        } else if (bean.getIsReceive() == 0) {
            tvState.setText(R.string.prize_physical);
            tvWriteInformation.setVisibility(View.VISIBLE);
        } else {
            tvState.setText(R.string.prize_received);
            tvWriteInformation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result 1 counts; any other result leaves the screen unchanged.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            presenter.getPrizeData(postId);
        }
    }
}
