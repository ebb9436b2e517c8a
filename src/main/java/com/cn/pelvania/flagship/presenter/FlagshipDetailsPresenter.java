/*
 * Presenter for a flagship details screen. It loads the details through FlagshipDetailsModel,
 * keeps the latest DataBean in mData and pushes results into FlagshipDetailsView. mData starts as
 * the constructor argument, is replaced by each successful load, and has its isAttention flag
 * rewritten by the follow-status and follow/unfollow callbacks. Because the class extends
 * OnNoDoubleClickListener, a click on iv_follow reads mData's current flag and sends either a
 * follow or an unfollow request. getIsFollow's success path writes into mData, so it expects data
 * to be present before its callback runs.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipDetailsBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsModel;
import com.cn.pelvania.flagship.view.FlagshipDetailsView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;

public class FlagshipDetailsPresenter extends OnNoDoubleClickListener {
    private FlagshipDetailsView flagshipDetailsView;
    private final FlagshipDetailsModel flagshipDataModel;
    private Context mContext;
    private FlagshipDetailsBean.DataBean mData;


    /**
     * data may be null. A null mData means nothing has loaded yet, and the failure paths use that
     * to decide whether to show the no-data view.
     */
    public FlagshipDetailsPresenter(Context mContext, FlagshipDetailsView flagshipDetailsView, FlagshipDetailsBean.DataBean data) {
        this.flagshipDetailsView = flagshipDetailsView;
        mData = data;
        flagshipDataModel = new FlagshipDetailsModel(mContext);
    }

    /**
     * 获取详情数据
     */

    public void getFlagshipData(final String flagshipId) {
        flagshipDataModel.getFlagshipData(flagshipId, new BaseListener<FlagshipDetailsBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // On failure the previously shown content stays. The empty view appears only when
                // no data was ever loaded.
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipDetailsBean response) {
                // Only errorCode 1001 counts as success. If the payload is null, the old mData is
                // kept and passed to setViewData again.
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null) {
                        mData = response.getData();
                    }
                        flagshipDetailsView.setViewData(mData);
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                    if (mData == null) {
                        flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                    }
                }
            }
        });
  }

    /**
     * 是否关注
     */

    public void getIsFollow(String id) {
        flagshipDataModel.getIsFollow(id, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                // errorCode 3001 sets isAttention to 0 and 3002 sets it to 1. In both cases -1 is
                // passed to addCancelFollow instead of a follower count, and any other code only
                // shows a toast.
                if (response != null && response.getErrorCode() == 3001) {
                    mData.setIsAttention(0);
                    flagshipDetailsView.addCancelFollow(0,-1);
                } else if (response != null && response.getErrorCode() == 3002) {
                    mData.setIsAttention(1);
                    flagshipDetailsView.addCancelFollow(1,-1);
                } else {
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                }
            }
        });
    }


    /**
     * 加入取消关注
     */
    public void getFlagshipFollowData(final int type, String id, final FlagshipDetailsBean.DataBean bean) {
        // type is sent as the string "0" or "1". onNodoubleClick uses 0 for unfollow and 1 for
        // follow.
        flagshipDataModel.collectFlagShip(type + "", id, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // A non-empty exception message is shown as it is. Otherwise a type-specific
                // failure text is shown, and any type other than 0 or 1 shows nothing.
                if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                    flagshipDetailsView.showShortToast(t.getMessage());
                } else {
                    switch (type) {
                        case 0:
                            flagshipDetailsView.showShortToast("取消关注失败");
                            break;
                        case 1:
                            flagshipDetailsView.showShortToast("关注失败");
                            break;
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                // The follower count is adjusted locally by one rather than re-fetched: a count of
                // 10 becomes 11 after a follow and 9 after an unfollow. When called from the click
                // handler, bean is mData itself, so the count and the flag change on the same
                // object.
                switch (type) {
                    case 0:
                        flagshipDetailsView.showShortToast("取消关注成功");
                        bean.setAttentionNum(bean.getAttentionNum() - 1);
                        flagshipDetailsView.addCancelFollow(0, bean.getAttentionNum());
                        mData.setIsAttention(0);
                        break;
                    case 1:
                        bean.setAttentionNum(bean.getAttentionNum() + 1);
                        flagshipDetailsView.addCancelFollow(1, bean.getAttentionNum());
                        flagshipDetailsView.showShortToast("关注成功");
                        mData.setIsAttention(1);
                        break;
                }
            }
        });
    }

    @Override
    public void onNodoubleClick(View v) {
        // Clicks are ignored while mData is null. isAttention 1 sends an unfollow (type 0), 0
        // sends a follow (type 1), and any other value shows a failure toast.
        switch (v.getId()) {
            case R.id.iv_follow:
                if (mData != null) {
                    if (mData.getIsAttention() == 1) {
                        getFlagshipFollowData(0, mData.getFlagShipId(), mData);
                    } else if (mData.getIsAttention() == 0) {
                        getFlagshipFollowData(1, mData.getFlagShipId(), mData);
                    } else {
                        flagshipDetailsView.showShortToast("关注失败");
                    }
                }
                break;
        }
    }
}
