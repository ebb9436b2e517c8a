/*
 * Handles a tap on a live program row's booking button by toggling the booking through the shared
 * LiveBookingManager singleton. When the program is already booked, it cancels the stored booking;
 * otherwise it builds a LiveBookingBean from the row and tries to book it. A successful booking
 * then sends a count request whose callback marks the row as ordered. The row's order flag and
 * appointment count are changed in place, and the adapter is refreshed so the list redraws.
 */
package com.cn.pelvania.programdetails.presenter;

import android.content.Context;
import android.widget.Toast;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.home.model.LiveListDataModel;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.programdetails.adapter.ProgramDetailsLiveAdapter;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

public class ProgramDetailLiveOrderPresenter implements ProgramDetailsLiveAdapter.OnclickOrderListener {

    /**
     * Used for every toast and handed to the booking manager's alarm calls, so it must stay valid
     * while a count request is pending.
     */
    private Context mContext;
    private ProgramDetailsLiveAdapter programDetailsLiveAdapter;

    public ProgramDetailLiveOrderPresenter(Context mContext, ProgramDetailsLiveAdapter programDetailsLiveAdapter) {
        this.mContext = mContext;
        this.programDetailsLiveAdapter = programDetailsLiveAdapter;
    }

    @Override
    public void clickOrderItemData(final ProgramDetailsLivingBean.DataBean dataBean) {
        final LiveListDataModel liveListDataModel = new LiveListDataModel();
        if (LiveBookingManager.getInstance().isBook(dataBean.getProgramId() + "")) {//已预约
            Toast.makeText(mContext, "取消预约", Toast.LENGTH_SHORT).show();
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(dataBean.getProgramId() + "");
            LiveBookingManager.getInstance().stopSigleAlarmTime(mContext, bean);
            dataBean.setOrder(false);
        } else {
            LiveBookingBean liveBookingBean = new LiveBookingBean();
            liveBookingBean.setId(dataBean.getProgramId() + "");
            liveBookingBean.setImg(dataBean.getImage());
            liveBookingBean.setTitle(dataBean.getName());
            liveBookingBean.setPraiseNum(dataBean.getPraiseNum() + "");
            liveBookingBean.setSourceUrl(dataBean.getSourceUrl());
            liveBookingBean.setStarttime(dataBean.getStartTime()+"");
            liveBookingBean.setEndtime(dataBean.getEndTime()+"");

            // When doOrder returns false, the row is treated as already live and cannot be booked.
            if (LiveBookingManager.getInstance().doOrder(liveBookingBean)) {//预约成功
                LiveBookingManager.getInstance().startSigleAlarmTime(mContext, liveBookingBean);

                // The row's appointment count is raised only after this count request succeeds.
                // On error the booking and alarm stay, and the row is still marked ordered.
                liveListDataModel.getCustomLiveCountNum(5, dataBean.getProgramId() + "", new BaseListener<BaseBean>() {

                    @Override
                    public void onRequestError(Throwable e) {
                        dataBean.setOrder(true);
                        programDetailsLiveAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRequestSuccess(BaseBean value) {
                        // The increment is based on the row's current count, so 7 becomes 8 even
                        // if other rows have changed.
                        int num = dataBean.getAppointNum();
                        dataBean.setAppointNum(num + 1);
                        dataBean.setOrder(true);
                        Toast.makeText(mContext, "预约成功", Toast.LENGTH_SHORT).show();
                        programDetailsLiveAdapter.notifyDataSetChanged();
                    }
                });

            } else {//已开始直播
                Toast.makeText(mContext, "无法预约，已经开始直播了", Toast.LENGTH_SHORT).show();
                dataBean.setOrder(false);
            }

        }
        // Runs straight after either branch, before any async reply. A cancelled or rejected
        // booking shows at once, while a successful booking keeps its old order flag until the
        // callback refreshes the row again.
        programDetailsLiveAdapter.notifyDataSetChanged();

    }

}
