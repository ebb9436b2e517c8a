/*
 * Loads a flagship's question list page by page into the caller's list and shows either all
 * entries or only the logged-in user's. refresh and loadMore set the page and call
 * getFlagshipData. After each non-empty page, the view gets the full list or, when state is 1, a
 * filtered copy built by setData. onClick switches state and sends a logged-out user to
 * LoginActivity instead of applying the own-only filter. getFlagshipComment posts a new question
 * separately and does not reload the list.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsAnswersModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsAnswersView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 旗舰详情--问答
 */
@NBSInstrumented
public class FlagshipDetailsAnswersPresenter implements View.OnClickListener {
    private int page = 1;
    private int size = 10;
    private Context mContext;
    /**
     * Kept across loads, so pages fetched while state is 1 are filtered the same way.
     */
    private int state = 0;//0全部，1个人

    private FlagshipDetailsAnswersView flagshipDetailsView;
    private final FlagshipDetailsAnswersModel flagshipDataModel;
    /**
     * The caller's list, always holding unfiltered items; the own-only view is a new list built
     * from it each time.
     */
    private List<FlagshipDetailsAnswersBean.DataBean.ListBean> mData;

    public FlagshipDetailsAnswersPresenter(Context mContext, FlagshipDetailsAnswersView flagshipDetailsView, List<FlagshipDetailsAnswersBean.DataBean.ListBean> data) {
        this.flagshipDetailsView = flagshipDetailsView;
        this.mData = data;
        this.mContext = mContext;
        flagshipDataModel = new FlagshipDetailsAnswersModel(mContext);
    }


    public void refresh(String flagshipId) {
        page = 1;
        getFlagshipData(flagshipId);
    }


    /**
     * The page is advanced before the request and stepped back if it fails or the response is null
     * or empty.
     */
    public void loadMore(String flagshipId) {
        page++;
        getFlagshipData(flagshipId);
    }

    /**
     * Any non-null response is used whatever its error code. Page 1 replaces mData and later pages
     * append to it.
     */
    public void getFlagshipData(String flagshipId) {
        flagshipDataModel.getFlagshipArticleData(flagshipId, page, size, new BaseListener<FlagshipDetailsAnswersBean>() {
            @Override
            public void onRequestError(Throwable t) {
                page = page > 1 ? page - 1 : page;
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
            @Override
            public void onRequestSuccess(FlagshipDetailsAnswersBean response) {

                if (response != null) {
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {

                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.getData().getList());

                        // Only states 0 and 1 send a list to the view; any other value sends none.
                        if (state == 0) {
                            flagshipDetailsView.setnotifyDataList(mData, state);
                        } else {
                            if (state == 1) {
                                setData();
                            }
                        }

                        // On a non-empty page both this call and the one below run, so the view
                        // receives the ask count twice. On an empty page only the one below runs.
                        flagshipDetailsView.notifyDataSetChanged(response.getData().getAskCount());

                    } else {
                        page = page > 1 ? page - 1 : page;
                    }

                    if (response.getData() != null) {
                        flagshipDetailsView.notifyDataSetChanged(response.getData().getAskCount());
                    }

                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    page = page > 1 ? page - 1 : page;

                    flagshipDetailsView.stopRefreshLoading();
                }

                // Based on the unfiltered list, so an own-only view with no matching entries does
                // not trigger the empty-state view here.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

        });
    }

    /**
     * 提交问答
     *
     * @param flagshipId
     * @param images
     * @param content
     */
    public void getFlagshipComment(String flagshipId, String images, String content) {

        // The loading dialog is hidden in both callbacks. Success calls hideAllView and leaves the
        // list unchanged until the next load.
        flagshipDetailsView.showLoading();

        flagshipDataModel.getAnswersComment(flagshipId, images, content, new BaseListener<FlagshipDetailsMessageBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                // Here the empty-state view depends only on mData being null.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsMessageBean response) {

                flagshipDetailsView.hideLoading();
                if (response != null && response.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("评论成功");
                    flagshipDetailsView.hideAllView();
                } else {
                    flagshipDetailsView.showShortToast("评论失败");
                }
            }
        });
    }

    /**
     * Keeps entries whose userId equals the current user's id and skips null ids. For example, 10
     * loaded entries with 3 by the user give a 3-item list sent with state 1.
     */
    private void setData() {
        List<FlagshipDetailsAnswersBean.DataBean.ListBean> mListData = new ArrayList<>();
        List<FlagshipDetailsAnswersBean.DataBean.ListBean> mList = mData;
        for (int i = 0; i < mList.size(); i++) {
            if ((mList.get(i).getUserId() != null)
                    && (mList.get(i).getUserId().equals(UserManager.getInstance().getUserId()))
                    ) {
                mListData.add(mList.get(i));
            }
        }
        flagshipDetailsView.setnotifyDataList(mListData, state);
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter call is matched by an exit on every path, including the early
        // return for logged-out users.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_all: //全部
                state = 0;
                if (mData != null) {
                    flagshipDetailsView.setnotifyDataList(mData, state);
                }
                break;
            case R.id.tv_self://个人
                // A logged-out user is sent to LoginActivity and state is left unchanged, so the
                // list on screen stays as it was.
                if (!UserManager.getInstance().isUserLogged()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class) );
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                state = 1;
                if (mData != null) {
                    setData();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
