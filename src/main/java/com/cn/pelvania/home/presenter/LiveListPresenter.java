/*
 * Loads a paged list of hot live programmes into a list supplied by the caller, and handles taps
 * on rows and on their booking buttons. Pull-to-refresh and load-more both change the page counter
 * and then share one request path, which rolls the counter back when a page fails or comes back
 * empty. The list is changed in place and the view is told to redraw. Booking state lives in the
 * LiveBookingManager singleton. Each row's order flag is copied from it after every load and after
 * every tap on a booking button.
 */
package com.cn.pelvania.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.home.adpater.LiveListAdapter;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.model.LiveListDataModel;
import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 * mData is final and only changed in place, so any other holder of the same reference sees each
 * change once the view redraws.
 */
public class LiveListPresenter implements BaseAdapter.OnCustomItemClickListener<HomeHotLiveBean.DataBean>, LiveListAdapter.OnclickOrderListener {
    private HomeView liveListView;
    private final LiveListDataModel liveListDataModel;
    private final List<HomeHotLiveBean.DataBean> mData;
    private Context mContext;
    /**
     * Pages count from 1, and each request asks for size rows.
     */
    private int page = 1;
    private int size = 10;
    private final List<LiveBookingBean> mlist;

    public LiveListPresenter(Context context, HomeView liveListView, List<HomeHotLiveBean.DataBean> mData) {
        this.liveListView = liveListView;
        this.mData = mData;
        this.mContext = context;
        liveListDataModel = new LiveListDataModel();
        mlist = LiveBookingManager.getInstance().getList();

    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resetting to 1 makes a successful response replace the list instead of extending it.
        page = 1;
        getLiveListData();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Page 2 becomes 3 before the request, and drops back to 2 if that request fails or
        // returns nothing.
        page++;
        getLiveListData();
    }

    /**
     * 获取内容数据
     */
    private void getLiveListData() {
        // The page number is already advanced when this runs. The error path below and an empty
        // or null response both move it back.
        liveListDataModel.getHotLive(3, page, size, new BaseListener<HomeHotLiveBean>() {
            @Override
            public void onRequestError(Throwable t) {
                //加载异常退回上一页
                page = page > 1 ? page - 1 : page;
                // On an error the rows already shown stay in place. The empty-state view appears
                // only if nothing was loaded before.
                liveListView.showShortToast(R.string.request_data_erro);
                liveListView.stopRefreshLoading();
                if (mData.size() == 0) {
                    liveListView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(HomeHotLiveBean response) {
                if (response != null) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Only page 1 replaces the list. A refresh that returns nothing empties it.
                        if (page == 1) {
                            //清空上次获取的数据
                            mData.clear();
                        }
                        // New rows go after the existing ones, so after a load-more the list keeps
                        // page order.
                        mData.addAll(response.getData());
                        //判断是否已经预约 是的修改已经预约标识
                        for (int i = 0; i < mData.size(); i++) {
                            //用于判断每项数据相应的显示
                            if (LiveBookingManager.getInstance().isBook(mData.get(i).getProgramId() + "")) {
                                // The flag is recomputed for every row, old and new, by asking the
                                // manager about the programme id as a string.
                                mData.get(i).setOrder(true);
                            } else {
                                mData.get(i).setOrder(false);
                            }
                        }
                    } else {
                        //加载异常退回上一页
                        if (page == 1) {
                            mData.clear();
                        }
                        // If page 3 comes back empty, the counter returns to 2, so the next
                        // load-more asks for page 3 again.
                        page = page > 1 ? page - 1 : page;
                    }
                    liveListView.notifyDataSetChanged();
                    liveListView.stopRefreshLoading();
                } else {
                    //加载异常退回上一页
                    page = page > 1 ? page - 1 : page;
                    // A null response leaves the list as it was, even during a refresh.
                    liveListView.notifyDataSetChanged();
                    liveListView.showShortToast("没有更多数据了");
                    liveListView.stopRefreshLoading();
                }
                if (mData.size() == 0) {
                    //无数据 显示暂无数据界面
                    liveListView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }

    //item 点击跳转
    @Override
    public void onCustomItemClick(final HomeHotLiveBean.DataBean item, int position) {


        // Type "0" is treated as live and "1" as not yet started. Any other type does nothing when
        // tapped.
        if ("0".equals(item.getType())) {
            //直播中
            //检测节目时间，已结束的节目不能播放
            int state = 3;
            // The end time is compared directly with the app's clock, so both must use the same
            // unit.
            if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                liveListView.showShortToast("直播结束了");
            } else {
                // The view count is reported under state 3 and is only raised locally if that call
                // succeeds. The player opens without waiting for it.
                liveListDataModel.getCustomLiveCountNum(state, item.getProgramId() + "", new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable t) {

                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {
                        int num = item.getSkanNum();
                        item.setSkanNum(++num);
                        liveListView.notifyDataSetChanged();
                    }
                });

                // The player is always opened in live mode with type 2. It is given the id, title,
                // stream source and image of the row.
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                intent.putExtra(LiveActivity.TYPE, 2);
                intent.putExtra(LiveActivity.ISLIVE, true);
                intent.putExtra(LiveActivity.TITLE, item.getProgramName());
                intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
                intent.putExtra(LiveActivity.IMAGE, item.getProgramImage());
                mContext.startActivity(intent);
            }

        } else if ("1".equals(item.getType())) {

            //未开播的节目不可以播放
            liveListView.showShortToast("节目还未开播，请耐心等待");

        }
    }

    /**
     * 跳转到指定页面
     */
    private void intent(Context mContext, Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    //点击预约或取消预约
    @Override
    public void clickOrderItemData(HomeHotLiveBean.DataBean item) {
        //判断是预约还是取消预约
        if (LiveBookingManager.getInstance().isBook(item.getProgramId() + "")) {
            // The decision is made from the manager's record, not from the row's own order flag.
            liveListView.showShortToast("取消预约");
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(item.getProgramId() + "");
            LiveBookingManager.getInstance().stopSigleAlarmTime(mContext, bean);
            item.setOrder(false);
        } else {
            //未预约
            LiveBookingBean liveBookingBean = new LiveBookingBean();
            // Ids, counts and times are turned into strings by concatenation before they are
            // stored in the booking record.
            liveBookingBean.setId(item.getProgramId() + "");
            liveBookingBean.setImg(item.getProgramImage());
            liveBookingBean.setTitle(item.getProgramName());
            liveBookingBean.setPraiseNum(item.getPraiseNum() + "");
            liveBookingBean.setSourceUrl(item.getSourceUrl());
            liveBookingBean.setStarttime(item.getStartTime() + "");
            liveBookingBean.setEndtime(item.getEndTime() + "");

            // When doOrder returns false, the user is told the broadcast has already started.
            if (LiveBookingManager.getInstance().doOrder(liveBookingBean)) {
                item.setOrder(true);
                liveListView.showShortToast("预约成功");
                LiveBookingManager.getInstance().startSigleAlarmTime(mContext, liveBookingBean);
                // A successful booking is reported under counter type 5, and then the alarm is
                // set.
                liveListDataModel.getCustomLiveCountNum(5, item.getProgramId() + "", new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable t) {

                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {
                        // The booking count is held as a string. Null or empty becomes "1", and
                        // "7" becomes "8". Text that is not a number makes parseInt throw.
                        String num = item.getAppointNum();
                        if (!TextUtils.isEmpty(num))
                            item.setAppointNum((Integer.parseInt(num) + 1) + "");
                        else item.setAppointNum("1");
                        liveListView.notifyDataSetChanged();
                    }
                });
            } else {
                liveListView.showShortToast("无法预约，已经开始直播了");
                item.setOrder(false);
            }
        }

        // This redraw runs on both branches, so the button shows the order flag set above.
        liveListView.notifyDataSetChanged();
    }
}
