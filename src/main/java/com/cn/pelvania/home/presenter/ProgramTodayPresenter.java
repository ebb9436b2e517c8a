/*
 * Loads today's programme list for one flagship id into a list supplied by the caller, and toggles
 * bookings for its rows. Each fetch replaces the whole list. After each fetch, every row's order
 * flag is set from the LiveBookingManager singleton. Booking and cancelling also set or stop the
 * reminder alarm through that manager.
 */
package com.cn.pelvania.home.presenter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.home.adpater.ProgramTodayAdapter;
import com.cn.pelvania.home.entity.HomeProgramListBean;
import com.cn.pelvania.home.model.ProgramTodayDataModel;
import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.LogUtil;

import java.util.List;

/**
 * There is no paging here. Each fetch asks for the whole day for flagshipId.
 */
public class ProgramTodayPresenter implements ProgramTodayAdapter.OnclickOrderListener {

    private HomeView programTodayView;
    private Context context;
    private final List<HomeProgramListBean.DataBean> mData;
    private String flagshipId;

    public ProgramTodayPresenter(Context context, HomeView programTodayView, List<HomeProgramListBean.DataBean> mData, String flagshipId) {
        this.programTodayView = programTodayView;
        this.context = context;
        this.mData = mData;
        this.flagshipId = flagshipId;
    }

    //获取数据
    public void getProgramTodayData() {
        // A new model is built on each call with the listener passed to its constructor. The
        // request itself only starts at the call further down.
        ProgramTodayDataModel programTodayDataModel = new ProgramTodayDataModel(new BaseListener<HomeProgramListBean>() {
            @Override
            public void onRequestError(Throwable t) {
                LogUtil.e("获取失败 erro=" + t.getMessage());
                programTodayView.showShortToast(R.string.request_data_erro);
                programTodayView.stopRefreshLoading();
                if (mData.size() == 0) {
                    programTodayView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(HomeProgramListBean response) {
                // Only error code 1001 counts as success. In that case the list is cleared before
                // new rows are added, so an empty result leaves it empty.
                if (response != null && response.getErrorCode() == 1001) {
                    mData.clear();
                    if (response.getData() != null && response.getData().size() > 0) {
                        mData.addAll(response.getData());
                        //判断是否已经预约 是的修改已经预约标识
                        for (int i = 0; i < mData.size(); i++) {
                            //用于判断每项数据相应的显示
                            if (LiveBookingManager.getInstance().isBook(mData.get(i).getProgramId())) {
                                // The programme id is already a string here, so it goes to the
                                // manager as it is.
                                mData.get(i).setOrder(true);
                            } else {
                                mData.get(i).setOrder(false);
                            }
                        }
                    }
                    programTodayView.notifyDataSetChanged();
                    programTodayView.stopRefreshLoading();
                } else {
                    // Any other code or a null response keeps the old rows and only ends the
                    // loading state.
                    programTodayView.notifyDataSetChanged();
                    programTodayView.stopRefreshLoading();
                }
                // The empty-state view is only switched on here.
                if (mData.size() == 0) {
                    programTodayView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
        programTodayDataModel.getProgramTodayData(flagshipId);
    }

    //点击预约或取消预约
    @Override
    public void clickOrderItemData(HomeProgramListBean.DataBean item) {
        // Booking state comes from the manager, not from the row's flag.
        if (LiveBookingManager.getInstance().isBook(item.getProgramId())) {
            //已经预约 表现为取消预约
            programTodayView.showShortToast("取消预约");
            item.setOrder(false);
            //结束闹钟提醒
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(item.getProgramId());
            LiveBookingManager.getInstance().stopSigleAlarmTime(context, bean);
        } else {
            //预约
            LiveBookingBean liveBookingBean = new LiveBookingBean();
            // This booking record holds only the id, the start and end times and the title, with
            // no image or stream source.
            liveBookingBean.setId(item.getProgramId());
            liveBookingBean.setStarttime(item.getStartTime() + "");
            liveBookingBean.setEndtime(item.getEndTime() + "");
            liveBookingBean.setTitle(item.getProgramName());

            // When doOrder returns false, the user is told the broadcast has already started, and
            // the row stays unbooked.
            if (LiveBookingManager.getInstance().doOrder(liveBookingBean)) {
                //预约成功
                item.setOrder(true);
                //开启闹钟提醒
                LiveBookingManager.getInstance().startSigleAlarmTime(context, liveBookingBean);
                // Unlike the hot-live list, this presenter sends no booking counter request.
                programTodayView.showShortToast("预约成功");
            } else {
                programTodayView.showShortToast("无法预约，已经开始直播了");
                item.setOrder(false);
            }
        }
        // This redraw covers both branches, so the row shows the new order flag.
        programTodayView.notifyDataSetChanged();
    }
}
