/*
 * Presenter for the paged program list on a flagship page, which also handles clicks on list
 * items. refresh resets page to 1, fetches the tag list once while it is still empty, and loads
 * the first page. loadMore advances page before the request, and every failed or empty response
 * moves it back, so the next loadMore asks for the same page again. Both lists come from the
 * caller and are changed in place, and getFlagshipData clears mData without a null check, so it
 * must be non-null. An item click opens ProgramDetailActivity and sends a click-count request.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.entity.FlagshipProgramListBean;
import com.cn.pelvania.flagship.entity.TabBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsProgramModel;
import com.cn.pelvania.flagship.view.CollectListView;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 节目
 */
public class FlagshipDetailsProgramPresenter implements BaseAdapter.OnCustomItemClickListener<FlagshipProgramListBean.DataBean> {
    private CollectListView flagshipDetailsView;
    private final FlagshipDetailsProgramModel flagshipDataModel;
    private Context mContext;
    private List<FlagshipProgramListBean.DataBean> mData;
    private List<TabBean.DataBean> mTagList;
    /**
     * page is 1-based and advanced before each request. size stays at 10 items per page.
     */
    private int page = 1;
    private int size = 10;

    public FlagshipDetailsProgramPresenter(Context context, CollectListView flagshipDetailsView, List<FlagshipProgramListBean.DataBean> data, List<TabBean.DataBean> tag) {
        this.flagshipDetailsView = flagshipDetailsView;
        mData = data;
        mContext = context;
        this.mTagList = tag;
        flagshipDataModel = new FlagshipDetailsProgramModel();
    }

    public void refresh(String id) {
        page = 1;
        // Tags are requested only when the passed list exists and is empty. getFlagshipTag
        // appends, so this check stops repeated refreshes from duplicating tags.
        if (mTagList != null && mTagList.size() == 0) {
            getFlagshipTag();
        }
        getFlagshipData(id);
    }

    public void loadMore(String id) {
        // Example: page 3 becomes 4 and the request is sent. If it fails or comes back empty, the
        // callback returns page to 3.
        page++;
        getFlagshipData(id);
    }

    /**
     * 获取详情数据
     */

    private void getFlagshipData(String id) {
        flagshipDataModel.getFlagshipProgramData(id, page, size, new BaseListener<FlagshipProgramListBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // The rollback never goes below 1, so a failed first page stays on page 1.
                page = page > 1 ? page - 1 : page;
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(FlagshipProgramListBean response) {
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // mData is cleared on page 1, so a refresh never keeps the old items.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(response.getData());
                    } else {
                        // An empty first page still clears the list so old items disappear. An
                        // empty later page only rolls page back, for example from 4 to 3.
                        if (page == 1) {
                            mData.clear();
                        }
                        page = page > 1 ? page - 1 : page;
                    }
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    page = page > 1 ? page - 1 : page;
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
                // This runs after every response. The empty view therefore also appears when a
                // successful first page returns nothing.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取标签数据
     */

    private void getFlagshipTag() {
        flagshipDataModel.getFlagshipTag(new BaseListener<TabBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Unlike the program callbacks, this path checks mData for null, not for
                // emptiness.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(TabBean response) {
                if (response != null && response.getErrorCode() == 1001) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // New tags are appended, not swapped in. The caller relies on the
                        // emptiness check in refresh.
                        mTagList.addAll(response.getData());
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
    public void onCustomItemClick(FlagshipProgramListBean.DataBean item, int position) {
        Intent intent = new Intent(mContext, ProgramDetailActivity.class);
        // Type "1" items use programId and a time window. Example with start 100, end 200: now 50
        // shows "not started" and returns without counting, now 150 adds isLive, and now 250 opens
        // without the flag. Other types pass videoId.
        if ("1".equals(item.getType())) {
            if (item.getProgramStartTime() >= App.getInstance().getCurrentTime()) {
                flagshipDetailsView.showShortToast("节目还未开始");
                return;
            } else if (App.getInstance().getCurrentTime() < item.getProgramEndTime()) {//正在直播

                intent.putExtra("isLive", true);
            }
            getProgramCountNum(item.getProgramId());
            intent.putExtra("programId", item.getProgramId());
        } else {
            intent.putExtra("programId", item.getVideoId());
            getProgramCountNum(item.getVideoId());
        }
        mContext.startActivity(intent);
    }

    /**
     * 点击量
     */
    public void getProgramCountNum(String id) {
        // The endpoint URL is read from shared preferences by enum key, and no request is made
        // when it is empty. Both callbacks ignore the result, so a failed count has no effect on
        // the screen.
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface()
                    .getProgramCountNum(url, id, 3, 1)
                    .enqueue(new CallbackImple<BaseBean>() {
                        @Override
                        public void onSuccess(Call<BaseBean> call, BaseBean response) {

                        }

                        @Override
                        public void onError(Call<BaseBean> call, Throwable t) {

                        }
                    });
        }
    }

}
