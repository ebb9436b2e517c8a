/*
 * Shows a flagship's activity list in a pull-to-refresh, load-more list and lets a logged-in user
 * submit an entry for one activity through a dialog. When the layout starts refreshing or loading
 * more, it calls the presenter with the flagship id. The presenter reports back through the view
 * callbacks, which redraw the adapter and end the spinners. The presenter and adapter get the same
 * list instance at construction, and the adapter also gets the presenter so item actions reach it.
 * A login broadcast on the event bus triggers a fresh reload.
 */
package com.cn.pelvania.flagship.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.adpater.FlagshipDetailsActivityAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsActivityPresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsActivityView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseFragment;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.event.LoginEvent;
import com.dratatec.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlagshipActivityFragment extends BaseFragment implements OnRefreshListener, FlagshipDetailsActivityView, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private FlagshipDetailsActivityAdapter adapter;
    /**
     * Created once in initData and handed to both the presenter and the adapter, so the field must
     * not be reassigned later or the two would stop seeing the same list.
     */
    private List<FlagshipDetailsActivityBean.DataBean> mData;
    private String flagshipId;
    private SwipeToLoadLayout swipeToLoadLayout;
    private FlagshipDetailsActivityPresenter flagshipDetailsActivityPresenter;
    /**
     * Optional intro text from the arguments; when empty, the header block and its divider stay
     * hidden.
     */
    private String flagShipColumnSound;
    private RelativeLayout rl_ColumnSound;
    private TextView tv_descript;
    private TextView line;
    /**
     * One dialog instance is reused for every submission; each opening replaces its arguments and
     * listener.
     */
    private InputView inputView;
    public final static String RULES = "rules";
    private TextView iv_date;

    @Override
    protected int getLayoutId() {
        return R.layout.flagship_list_fragment;
    }

    @Override
    protected void initPage() {
        initData();
        getData();
    }

    /**
     * Must run before getData, because getData uses swipeToLoadLayout, which is only assigned
     * here.
     */
    private void initData() {
        // The isRegistered check keeps a second initPage call from registering this fragment
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getArguments() != null) {
            flagShipColumnSound = getArguments().getString("flagShipColumnSound");
            // The column views are looked up only in this branch, so rl_ColumnSound, line and
            // tv_descript stay null when no text was passed.
            if (!TextUtils.isEmpty(flagShipColumnSound)) {
                rl_ColumnSound = (RelativeLayout) mContentView.findViewById(R.id.rl_ColumnSound);
                rl_ColumnSound.setVisibility(View.VISIBLE);
                line = (TextView) mContentView.findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
                tv_descript = (TextView) mContentView.findViewById(R.id.tv_descript);
                tv_descript.setText(flagShipColumnSound);
            }
            flagshipId = getArguments().getString("flagshipId");
        }
        inputView = new InputView();
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        swipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The presenter is built before the adapter because the adapter takes the presenter as a
        // constructor argument.
        flagshipDetailsActivityPresenter = new FlagshipDetailsActivityPresenter(getActivity(), this, mData);
        adapter = new FlagshipDetailsActivityAdapter(flagshipDetailsActivityPresenter, getActivity(), mData,
                Glide.with(this));

        // The presenter also receives the adapter's vote-complete callbacks, so vote results flow
        // back through the same presenter.
        adapter.setOnclickVoteCompleteListener(flagshipDetailsActivityPresenter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Makes no presenter call itself: it only puts the layout into the refreshing state, and the
     * load starts from onRefresh. Offline, it shows the no-network view and leaves the list alone.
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
        flagshipDetailsActivityPresenter.loadMore(flagshipId);
    }

    @Override
    public void onRefresh() {
        flagshipDetailsActivityPresenter.refresh(flagshipId);
    }

    /**
     * Called after a successful load or submission; it also closes an open entry dialog so a sent
     * entry does not stay on screen.
     */
    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        if (inputView != null)
            if (inputView.isVisible()) {
                inputView.dismiss();
            }
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshLoading() {
        adapter.notifyDataSetChanged();
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Only state 1 opens the shake-participation dialog; every state closes the phone-shake mode
     * and redraws the list.
     */
    @Override
    public void dataChanged(int state, String type) {
        if (state == 1) {
            adapter.showShakeParticpateDialog(state, type);
        }
        adapter.setPhoneShakeClose();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideAllView() {
        if (inputView != null) {
            inputView.clearData();
            inputView.dismiss();
        }
    }

    /**
     * A guest is sent to the login screen and sees no dialog; after login, onLoginEvent reloads
     * the list.
     */
    @Override
    public void sendData(final FlagshipDetailsActivityBean.DataBean dataBean) {
        if (!UserManager.getInstance().isUserLogged()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(InputView.ISDIALOG, true);
            // An item with getIsJoinImage 0 opens a plain message input; any other value opens the
            // quiz-style input.
            if (dataBean.getIsJoinImage() == 0) {
                bundle.putInt(InputView.TYPE, InputView.LEAVING_MESSAGE);
            } else {
                bundle.putInt(InputView.TYPE, InputView.QUIZ);
            }
            bundle.putString("title", "征集：" + dataBean.getTitle());
            bundle.putString("hint", "在这里写下你的征集");
            inputView.setArguments(bundle);
            inputView.show(getFragmentManager(), "");
            inputView.setOnInputListener(new onInputListener() {
                @Override
                public void send(String audioUrl, int time, List<String> imgUrl, String content) {
                    // Empty text is dropped without a request, even when images were attached;
                    // image URLs are joined into one string before they go to the presenter.
                    if (!TextUtils.isEmpty(content)) {
                        String images = StringUtils.stringListToString(imgUrl);
                        flagshipDetailsActivityPresenter.getActivityJoinSolicitation(images, content, dataBean);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering login events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Retry from the no-network view repeats the same connectivity check and refresh as the first
     * load.
     */
    @Override
    public void clickNotWork(View v) {
        getData();
    }

    @Override
    public void clickNotData(View v) {
        getData();
    }

    /**
     * Delivered on the main thread, so the refresh can touch views; it reloads with the stored
     * flagshipId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        flagshipDetailsActivityPresenter.refresh(flagshipId);
    }

}
