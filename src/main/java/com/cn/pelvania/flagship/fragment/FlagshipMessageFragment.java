/*
 * Shows a flagship's message board as a list with pull-to-refresh and load-more, plus a header
 * image and a tap-to-write entry. initData reads the flagship id and image from the arguments and
 * passes one data list to the presenter and the adapter. The presenter reports back through the
 * FlagshipDetailsMessageView callbacks. Tapping the message bar opens a reused InputView dialog,
 * and non-empty text goes to the presenter as a new comment. Tapping an item opens that comment's
 * detail list. The fragment registers on the default EventBus in initData and unregisters in
 * onDestroy, and a login event reloads the list.
 */
package com.cn.pelvania.flagship.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;
import com.cn.pelvania.flagship.adpater.FlagshipDetailsMessageAdapter;
import com.cn.pelvania.flagship.entity.FlagshipMessageBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsMessagePresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsMessageView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.RecycleDivider;
import com.dratatec.ui.event.LoginEvent;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlagshipMessageFragment extends BaseFragment implements OnRefreshListener, FlagshipDetailsMessageView, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private FlagshipDetailsMessageAdapter adapter;
    /**
     * Created empty in initData and passed to both the presenter and the adapter. The adapter
     * redraws the list only when notifyDataSetChanged or stopRefreshLoading runs.
     */
    private List<FlagshipMessageBean> mData;
    private FlagshipDetailsMessagePresenter flagshipDetailsMessagePresenter;
    private String flagshipId;
    private RelativeLayout rl_message;
    private InputView inputView;
    private ImageView iv_head_portrait;
    private String flagShipImage;

    @Override
    protected int getLayoutId() {
        return R.layout.flagship_details_message_fragment;
    }

    @Override
    protected void initPage() {
        // initData must run first, because getData uses swipeToLoadLayout, which stays null until
        // initData looks it up.
        initData();
        getData();
    }

    private void initData() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initData harmless.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            flagshipId = getArguments().getString("flagshipId");
            // The image URL uses the key constant from FlagshipDetailsActivity, but the id uses
            // the plain key "flagshipId". Both must match what the caller puts in the arguments.
            flagShipImage = getArguments().getString(FlagshipDetailsActivity.FLAGSHIP_IMAGE);
        }
        iv_head_portrait = (ImageView) mContentView.findViewById(R.id.iv_head_portrait);
        // With no image URL the view keeps its layout default. Otherwise the image is loaded
        // through the application-scoped Glide and cropped to a circle.
        if (!TextUtils.isEmpty(flagShipImage)) {
            ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(App.getInstance()), flagShipImage, iv_head_portrait, new GlideCircleTransform(App.getInstance()));
        }
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        rl_message = (RelativeLayout) mContentView.findViewById(R.id.rl_message);
        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        RecycleDivider recycleDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.gray_line)),
                1);
        recycleDivider.setMargin(getActivity(), 15, 0, 15, 0);
        recycleDivider.setHeight(getActivity(), 0.5f);
        recyclerView.addItemDecoration(recycleDivider);
        // Unlike the other lists, this presenter also receives flagshipId in its constructor. The
        // id therefore has to be read before this line.
        flagshipDetailsMessagePresenter = new FlagshipDetailsMessagePresenter(getActivity(), this, mData, flagshipId);
        adapter = new FlagshipDetailsMessageAdapter(getActivity(), mData,
                Glide.with(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(flagshipDetailsMessagePresenter);

        // A single dialog instance serves every tap. Its arguments and listener are set again each
        // time before it is shown.
        inputView = new InputView();
        rl_message.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(InputView.ISDIALOG, true);
                bundle.putString("hint", "写下你和节目的故事");
                bundle.putInt(InputView.TYPE, InputView.LEAVING_MESSAGE);
                inputView.setArguments(bundle);
                inputView.show(getFragmentManager(), "");
                // Replacing the listener on each tap keeps exactly one send handler attached.
                inputView.setOnInputListener(new onInputListener() {
                    @Override
                    public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                        // Only the text is used. The audio, duration and image arguments are
                        // ignored, and blank text sends nothing.
                        if (!TextUtils.isEmpty(content)) {
                            flagshipDetailsMessagePresenter.getFlagshipComment(flagshipId, content);
                        }
                    }
                });
            }
        });
        // Opens the detail list for the tapped comment. isMessage is set to true so the detail
        // list treats the entry as a message.
        adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<FlagshipMessageBean>() {
            @Override
            public void onCustomItemClick(FlagshipMessageBean item, int position) {
                Intent intent = new Intent(getActivity(), MessageDetailsListActivity.class);
                intent.putExtra("isMessage", true);
                intent.putExtra("flagshipId", flagshipId);
                // Appending "" turns the comment id into a string whatever type the getter
                // returns.
                intent.putExtra("commentId", item.getCommentId() + "");
                startActivity(intent);
            }
        });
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
     * Every load passes this connectivity check. Offline, it shows only the no-network
     * placeholder. Online, it hides both placeholders and puts the layout into refreshing, so data
     * arrives only through onRefresh.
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
    public void onRefresh() {
        flagshipDetailsMessagePresenter.refresh(flagshipId);
    }

    @Override
    public void onLoadMore() {
        flagshipDetailsMessagePresenter.loadMore(flagshipId);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLoading() {
        // Redraws the list, then clears both indicators, whichever one was running.
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void hideAllView() {
        if (inputView != null) {
            inputView.clearData();
            inputView.dismiss();
        }

    }

    @Override
    public void notifyData(FlagshipMessageBean dataBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the registration in initData. Without it, the bus would keep
        // delivering events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Delivered on the main thread, so it can safely run the same reload path as a retry tap.
        getData();
    }

}
