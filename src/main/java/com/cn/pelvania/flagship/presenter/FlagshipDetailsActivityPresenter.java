/*
 * Drives a flagship's activity list and the actions taken on its items. refresh and loadMore set a
 * one-based page and call getFlagshipData, which clears or extends the caller's list in place. For
 * ended items it also starts follow-up requests whose callbacks later write winner and reward data
 * into those same item objects. Adapter callbacks route vote, lottery, solicitation, share and
 * like actions to requests that update the item and then tell the view through toasts, dataChanged
 * or notifyDataSetChanged. Each request reports back through its own listener, so replies may
 * arrive in any order.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.adpater.ActivityVoteCheckBoxAdapter;
import com.cn.pelvania.flagship.adpater.FlagshipDetailsActivityAdapter;
import com.cn.pelvania.flagship.entity.AcceptREwardBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.entity.WinningListBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsActivityModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsActivityView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.third.share.ShareManager;
import com.dratatec.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 旗舰详情--活动
 */
public class FlagshipDetailsActivityPresenter implements FlagshipDetailsActivityAdapter.OnclickVoteCompleteListener, ActivityVoteCheckBoxAdapter.OnclickVoteListener, BaseAdapter.OnCustomItemClickListener<FlagshipDetailsActivityBean.DataBean.OptionListBean> {

    private Context mContext;
    /**
     * One-based page index. refresh sets it to 1 and loadMore raises it before the request. Failed
     * or empty loads step it back without going below 1.
     */
    private int page = 1;
    private int size = 10;
    private FlagshipDetailsActivityView flagshipDetailsView;
    /**
     * The caller's list, changed in place with clear and addAll and never replaced, so every
     * holder of this reference sees the same items.
     */
    private List<FlagshipDetailsActivityBean.DataBean> mData;
    private final FlagshipDetailsActivityModel model;

    public FlagshipDetailsActivityPresenter(Context mContext, FlagshipDetailsActivityView flagshipDetailsView, List<FlagshipDetailsActivityBean.DataBean> data) {
        this.flagshipDetailsView = flagshipDetailsView;
        this.mData = data;
        this.mContext = mContext;
        model = new FlagshipDetailsActivityModel(mContext);
    }


    public void refresh(String flagshipId) {
        page = 1;
        getFlagshipData(flagshipId);
    }


    public void loadMore(String flagshipId) {
        page++;
        getFlagshipData(flagshipId);
    }

    /**
     * Requests the current page and merges it into mData: page 1 replaces the contents and later
     * pages append. On a failure the refresh indicator is stopped and the page counter rolled
     * back.
     */
    private void getFlagshipData(String flagshipId) {


        model.getFlagshipActivigtyData(flagshipId, page, size, new BaseListener<FlagshipDetailsActivityBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // Undoes loadMore's increment so the same page is asked for next time. For
                // example, page 3 falls back to 2 and the next loadMore requests 3 again, while
                // page 1 stays 1.
                page = page > 1 ? page - 1 : page;
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // The empty-state view is shown only when nothing is listed, so items already on
                // screen stay visible after a failed load.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }


            @Override
            public void onRequestSuccess(FlagshipDetailsActivityBean response) {

                // Only error code 1001 with a non-empty data list changes mData.
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null && response.getData().size() > 0) {

                        // A failed refresh leaves the old items on screen; an empty one clears them
                        // below.
                        if (page == 1) {
                            mData.clear();
                        }

                        // Follow-up requests are started per item before the page is added to
                        // mData. Each callback writes into the same DataBean object, so its result
                        // appears on the listed item whenever the reply arrives. An ended type 3
                        // item that also has a reward and isAttention 1 starts both requests.
                        for (int i = 0; i < response.getData().size(); i++) {

                            FlagshipDetailsActivityBean.DataBean resdata = response.getData().get(i);
                            //抽奖
                            if (resdata.getActivityType() == 3 && resdata.getIsEnd() == 1) {
                                getWinningList(resdata);
                            }

                            //竞猜或抽奖已结束且有奖励：查询领奖状态
                            if ((resdata.getActivityType() == 2 || resdata.getActivityType() == 3) && resdata.getIsEnd() == 1 && resdata.getIsReward() == 1 && resdata.getIsAttention() == 1) {

                                getIsAcceptReward(resdata);
                            }
                        }

                        // Appended after the loop, so a later page's items follow the earlier ones
                        // in response order.
                        mData.addAll(response.getData());

                    } else {
                        if (page == 1) {
                            mData.clear();
                        }
                        // An empty later page is rolled back too. For example, if page 4 comes
                        // back empty the counter returns to 3, and the next loadMore asks for 4
                        // again.
                        page = page > 1 ? page - 1 : page;
                    }
                    flagshipDetailsView.stopRefreshLoading();

                } else {
                    // Any error code other than 1001 keeps the current list and only rolls back
                    // the page and stops the indicator.
                    page = page > 1 ? page - 1 : page;
                    flagshipDetailsView.stopRefreshLoading();
                }

                // Checked after every success outcome, so an empty refresh or a first page with no
                // data shows the empty-state view.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Fetches the winners of one ended activity. The whole response is stored on the item only
     * when it lists at least one winner, and a network error is ignored without a toast.
     */
    private void getWinningList(FlagshipDetailsActivityBean.DataBean dataBean) {
        int activityId = dataBean.getActivityId();
        model.getWinningList(activityId, new BaseListener<WinningListBean>() {

            @Override
            public void onRequestError(Throwable t) {
            }

            @Override
            public void onRequestSuccess(WinningListBean response) {

                if (response != null && response.getErrorCode() == 1001) {

                    if (response.getData() != null && response.getData().size() > 0) {
                        dataBean.setWinningListBean(response);
                    }
                    // Each follow-up reply calls stopRefreshLoading as well, in addition to the
                    // list request's own call.
                    flagshipDetailsView.stopRefreshLoading();

                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
    }


    /**
     * Looks up whether the reward of one ended activity was received and copies isReceive onto the
     * item. The item keeps its old value when the response carries no data.
     */
    private void getIsAcceptReward(FlagshipDetailsActivityBean.DataBean dataBean) {

        int activityId = dataBean.getActivityId();
        model.getAcceptReward(activityId, new BaseListener<AcceptREwardBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Here the empty-state view depends only on a null list, not on an empty one as in
                // the list handler.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(AcceptREwardBean response) {

                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null) {
                        dataBean.setIsReceive(response.getData().getIsReceive());

                    }
                    flagshipDetailsView.stopRefreshLoading();

                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
            }
        });
    }


    @Override
    public void shareData(FlagshipDetailsActivityBean.DataBean data) {
        // Hands the item's title, shared image, description and external link to a new
        // ShareManager, with the default share type, an empty string and 0. The instance is not
        // stored.
        new ShareManager(mContext, ShareManager.SHARE_DEFAULT,
                data.getTitle(),
                data.getSharedImage() ,
                data.getDescript(),
                data.getExternalLink(),
                "",
                0);

    }

    @Override
    public void clickCheckBoxVoteItemData(int id) {


    }

    /**
     * A lottery action needs no option choice, so it goes straight to getData, which sends -1 as
     * the option id for type 3.
     */
    @Override
    public void clickRefreshLuckDrawItemData(FlagshipDetailsActivityBean.DataBean dataList) {
        getData(dataList);
    }

    @Override
    public void clickRefreshSolicitationItemData(FlagshipDetailsActivityBean.DataBean dataList) {
        // Solicitation items are passed to the view rather than submitted here;
        // getActivityJoinSolicitation is the method that sends images and content for them.
        flagshipDetailsView.sendData(dataList);
    }


    /**
     * Sends one participation request for an item and reports the outcome to the view. The label
     * passed to dataChanged is chosen by activity type 1, 2 or 3 and stays empty for any other
     * type.
     */
    public void getData(final FlagshipDetailsActivityBean.DataBean data) {
        String type = "";
        String optionId;
        if (data.getActivityType() == 3) {
            type = "抽奖";
            // Type 3 sends the fixed option id -1 instead of any checked options.
            optionId = "-1";
        } else {
            List<String> stringList = new ArrayList<>();
            // Collects the ids of checked options in list order. The option list must be non-null
            // here, or the loop throws.
            for (int i = 0; i < data.getOptionList().size(); i++) {
                boolean state = data.getOptionList().get(i).ischecked();
                if (state) {
                    stringList.add(data.getOptionList().get(i).getOptionId());
                }
            }

            // A selectNum of 0 skips the limit. Otherwise, more checked options than allowed stops
            // with a toast and no request, for example selectNum 2 with 3 checked; zero checked is
            // still sent.
            if (data.getSelectNum() == 0) {

            } else if (stringList.size() > data.getSelectNum()) {
                flagshipDetailsView.showShortToast("最多选择" + data.getSelectNum() + "项");
                return;
            }
            optionId = StringUtils.stringListToString(stringList);
        }
        if (data.getActivityType() == 1) {
            type = "投票";
        } else if (data.getActivityType() == 2) {
            type = "竞猜";
        }
        // The anonymous listener can only capture an effectively final local, and type is assigned
        // more than once, so it is copied once settled.
        final String finalType = type;
        model.getParticipateActivityData(data.getActivityId(), optionId, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.dataChanged(-1, finalType);
                data.setCanHttp(false);
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                // A null reply is handled like a failure: canHttp becomes false and the view gets
                // dataChanged(-1).
                if (response == null) {
                    flagshipDetailsView.showShortToast("参与失败");
                    data.setCanHttp(false);
                    flagshipDetailsView.dataChanged(-1, finalType);
                } else if (response.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("参与成功");
                    // Code 1001 marks the item as joined through isAttention 1 and reports 1 to
                    // the view.
                    data.setCanHttp(true);
                    data.setIsAttention(1);
                    flagshipDetailsView.dataChanged(1, finalType);

                } else if (response.getErrorCode() == 3004) {
                    // Code 3004 sets canHttp false and shows a toast but, unlike the other
                    // failures, does not call dataChanged.
                    data.setCanHttp(false);
                    flagshipDetailsView.showShortToast("已参与活动");
                } else {
                    flagshipDetailsView.showShortToast("参与失败");
                    data.setCanHttp(false);
                    flagshipDetailsView.dataChanged(-1, finalType);
                }
            }
        });
    }

    /**
     * Submits images and content for a solicitation item. The loading dialog shown first is hidden
     * in both callbacks, and on success the item is marked as joined and the list redrawn.
     */
    public void getActivityJoinSolicitation(String images, String content, final FlagshipDetailsActivityBean.DataBean data) {
        flagshipDetailsView.showLoading();
        model.getActivityJoinSolicitation(data.getActivityId(), images, content, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.hideLoading();
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                flagshipDetailsView.hideLoading();
                if (response != null && response.getErrorCode() == 1001) {
                    data.setIsAttention(1);
                    flagshipDetailsView.hideAllView();
                    flagshipDetailsView.showShortToast("参与成功");
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                }
            }
        });
    }

    public void getActivityIncreaseNums(final FlagshipDetailsActivityBean.DataBean.OptionListBean data) {
        // No request is sent once the option's end time is before the app's current time; an end
        // time equal to now still passes.
        if (data.getEndTime() < App.getInstance().getCurrentTime()) {
            flagshipDetailsView.showShortToast("活动结束了");
            return;
        }
        model.getActivityIncreaseNums(data.getActivityId(), data.getOptionId(), new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                if (response == null || response.getErrorCode() != 1001) {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    return;
                }
                // The count is raised by one locally instead of being reloaded, and the option
                // becomes checked if it was not already.
                int num = data.getPraiseNum();
                data.setPraiseNum(num + 1);
                if (!data.ischecked()) {
                    data.setIschecked(true);
                }
                flagshipDetailsView.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCustomItemClick(FlagshipDetailsActivityBean.DataBean.OptionListBean data, int position) {
        // Each option click sends one increment request for that option.
        getActivityIncreaseNums(data);
    }


}
