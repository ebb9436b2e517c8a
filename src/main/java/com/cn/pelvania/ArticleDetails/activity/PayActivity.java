/*
 * A tip screen: it shows the target's name, description and round avatar from the extras, then
 * hands almost all work to PayPresenter. The presenter owns the price list mData, loads it,
 * handles a tapped price and clicks on three views, and reports back through refreshView and
 * notifyDataSetChanged. The activity only wires views to the presenter and redraws when asked.
 */
package com.cn.pelvania.ArticleDetails.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.ArticleDetails.adapter.PayAdapter;
import com.cn.pelvania.ArticleDetails.entity.PayChoiceBean;
import com.cn.pelvania.ArticleDetails.presenter.PayPresenter;
import com.cn.pelvania.ArticleDetails.view.PayView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏: pick an amount (or "其他金额") and a way to pay, then PayPresenter orders the tip and PayUtil
 * pays it; PayUtil finishes this screen with result 10. Extras "articleId" (int), "flagShipName",
 * "flagShipDescript", "flagShipImage".
 */
public class PayActivity extends BaseActivity implements PayView {
    /**
     * Filled by the presenter and drawn by the adapter from the same instance.
     */
    private List<PayChoiceBean> mData = new ArrayList<>();
    private PayAdapter adapter;
    private PayPresenter presenter;
    private TextView tvPayMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.tv_pay_flagship_name)).setText(getIntent().getStringExtra("flagShipName"));
        ((TextView) findViewById(R.id.tv_pay_flagship_descript)).setText(getIntent().getStringExtra("flagShipDescript"));
        ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(this),
                getIntent().getStringExtra("flagShipImage"), (ImageView) findViewById(R.id.iv_pay_flagship_image),
                new GlideCircleTransform(this));
        tvPayMode = (TextView) findViewById(R.id.tv_pay_mode);
        // getPayData runs before the adapter field is set below, so the presenter's
        // notifyDataSetChanged call must come after onCreate has returned.
        presenter = new PayPresenter(this, this, mData);
        // A missing extra sends article id 0.
        presenter.setArticleId(getIntent().getIntExtra("articleId", 0));
        presenter.getPayData();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_pay_price);
        // Prices are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PayAdapter(this, mData, Glide.with(this));
        adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<PayChoiceBean>() {
            @Override
            public void onCustomItemClick(PayChoiceBean item, int position) {
                presenter.onCustomItemClick(item, position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The three views share one handler type, and the presenter tells them apart by the view
        // it receives. Each one ignores quick repeat taps.
        for (int id : new int[]{R.id.share_parent_layout, R.id.pay_mode, R.id.tv_confirm_award}) {
            findViewById(id).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    presenter.onClick(v);
                }
            });
        }
    }

    @Override
    public void refreshView(int checkedId) {
        // Mode 1 shows the WeChat label; any other value shows Alipay.
        tvPayMode.setText(checkedId == 1 ? R.string.article_pay_wechat : R.string.article_pay_alipay);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
