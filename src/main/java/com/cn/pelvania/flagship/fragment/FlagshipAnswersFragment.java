/*
 * Shows a flagship's question list with a header that counts askers and a tappable box that opens
 * a question-input dialog. Pull-to-refresh and load-more both call the presenter with the flagship
 * id, and the presenter reports back through the view methods. The "self" and "all" tabs send
 * their clicks straight to the presenter. The presenter then pushes a new list and a state that
 * picks the highlighted tab. The question box sends non-empty text and joined image URLs to the
 * presenter as a comment.
 */
package com.cn.pelvania.flagship.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.adpater.FlagshipDetailsAnswersAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsAnswersPresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsAnswersView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.customview.recycleview.RecycleDivider;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问
 */
public class FlagshipAnswersFragment extends BaseFragment implements OnRefreshListener, FlagshipDetailsAnswersView, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private FlagshipDetailsAnswersAdapter adapter;
    /**
     * The same list instance is passed to the presenter and the adapter in initData;
     * setnotifyDataList may later hand the adapter a different list.
     */
    private List<FlagshipDetailsAnswersBean.DataBean.ListBean> mData;
    private String flagshipId;
    /**
     * Avatar URL read under the key that FlagshipDetailsActivity defines; the avatar is loaded
     * only when it is non-empty.
     */
    private String flagShipImage;
    private SwipeToLoadLayout swipeToLoadLayout;
    private FlagshipDetailsAnswersPresenter flagshipDetailsAnswersPresenter;
    private RelativeLayout rl_message;
    private TextView iv_hint;
    private ImageView iv_head_portrait;
    private InputView inputView;
    private TextView tv_answers;
    private RelativeLayout title;
    private TextView tv_self;
    private TextView tv_all;

    @Override
    protected int getLayoutId() {
        return R.layout.flagship_details_message_fragment;
    }

    /**
     * The order matters: listener needs the presenter and the tab views that initData creates, so
     * calling it first would throw a NullPointerException.
     */
    @Override
    protected void initPage() {
        initData();
        getData();
        listener();
    }

    /**
     * The presenter is itself the click listener for both tabs and tells them apart by view.
     */
    private void listener() {
        tv_self.setOnClickListener(flagshipDetailsAnswersPresenter);
        tv_all.setOnClickListener(flagshipDetailsAnswersPresenter);
    }

    private void initData() {
        if (getArguments() != null) {
            flagshipId = getArguments().getString("flagshipId");
            flagShipImage = getArguments().getString(FlagshipDetailsActivity.FLAGSHIP_IMAGE);
        }
        iv_hint = (TextView) mContentView.findViewById(R.id.iv_name);
        iv_head_portrait = (ImageView) mContentView.findViewById(R.id.iv_head_portrait);
        iv_hint.setText("向我提问吧");
        // With no avatar URL, the ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(flagShipImage))
            ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(App.getInstance()),
                    flagShipImage, iv_head_portrait, new GlideCircleTransform(App.getInstance()));
        rl_message = (RelativeLayout) mContentView.findViewById(R.id.rl_message);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        title = (RelativeLayout) mContentView.findViewById(R.id.title);
        tv_answers = (TextView) mContentView.findViewById(R.id.tv_answers);
        tv_self = (TextView) mContentView.findViewById(R.id.tv_self);
        tv_all = (TextView) mContentView.findViewById(R.id.tv_all);
        // The tab header is hidden by default in this shared layout and is shown here for the
        // question page.
        title.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)), LinearLayoutManager.VERTICAL);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        recycleDivider.setHeight(getActivity(), .5f);
        recyclerView.addItemDecoration(recycleDivider);

        flagshipDetailsAnswersPresenter = new FlagshipDetailsAnswersPresenter(getActivity(), this, mData);
        adapter = new FlagshipDetailsAnswersAdapter(getActivity(), mData, Glide.with(this));

        recyclerView.setAdapter(adapter);
        // Created after the adapter but before the click handler that uses it; the same dialog is
        // reused for every question.
        inputView = new InputView();
        // The no-double-click listener keeps a fast double tap from opening the dialog twice.
        rl_message.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                // This page always opens the quiz-style input, unlike the activity page, which
                // picks a type per item.
                bundle.putInt(InputView.TYPE, InputView.QUIZ);
                inputView.setArguments(bundle);
                inputView.show(getFragmentManager(), "");
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Blank text sends nothing, even with images attached.
                        if (!TextUtils.isEmpty(content)) {
                            String images = StringUtils.stringListToString(imgUrl);
                            flagshipDetailsAnswersPresenter.getFlagshipComment(flagshipId, images, content);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only switches the layout into refreshing; the request itself goes out from onRefresh.
     * Offline, it shows the no-network view instead.
     */
    private void getData() {
        if (isConnect()) {
            setNoNetworkUIVisiable(View.GONE);
            setNoDataUIVisiable(View.GONE);
            swipeToLoadLayout.setRefreshing(true);
        } else {
            setNoNetworkUIVisiable(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        flagshipDetailsAnswersPresenter.loadMore(flagshipId);
    }

    @Override
    public void onRefresh() {
        flagshipDetailsAnswersPresenter.refresh(flagshipId);
    }


    @Override
    public void clickNotWork(View v) {
        getData();
    }

    @Override
    public void clickNotData(View v) {
        getData();
    }

    /**
     * Ends both spinners at once, because the presenter uses this one callback for refresh and
     * load-more alike.
     */
    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Clears the dialog's text before closing it, so the next opening starts empty.
     */
    @Override
    public void hideAllView() {
        if (inputView != null) {
            inputView.clearData();
            inputView.dismiss();
        }
    }

    /**
     * Updates only the header count, for example askCount 12 gives "已有12人提问"; the list itself is
     * redrawn through setnotifyDataList.
     */
    @Override
    public void notifyDataSetChanged(int askCount) {
        tv_answers.setText("已有" + askCount + "人提问");
    }

    /**
     * The list goes to the adapter first, then the tab colours follow the state.
     */
    @Override
    public void setnotifyDataList(List<FlagshipDetailsAnswersBean.DataBean.ListBean> list, int state) {
        adapter.setData(list);
        // State 0 makes "all" red and "self" grey, and state 1 does the reverse; any other value
        // leaves both colours as they were.
        switch (state) {
            case 0:
                tv_self.setTextColor(Color.parseColor("#979797"));
                tv_all.setTextColor(Color.RED);
                break;
            case 1:
                tv_self.setTextColor(Color.RED);
                tv_all.setTextColor(Color.parseColor("#979797"));
                break;
        }
    }


}
