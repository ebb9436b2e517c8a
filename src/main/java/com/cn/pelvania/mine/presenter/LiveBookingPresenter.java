/*
 * Lists the user's live-program bookings stored through GreenDao, opens the live player for a
 * booking whose time window contains the current time, and removes bookings after confirmation.
 * getData first calls LiveBookingManager.delete, then reloads every stored row into the list
 * shared with the adapter. The confirmed removal also calls LiveBookingManager.stopSigleAlarmTime
 * with the booking.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.mine.view.LiveBookingView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.greendao.gen.LiveBookingBeanDao;
import com.dratatec.ui.greendao.manager.GreenDaoManager;
import com.dratatec.ui.utils.SimpleDialogUtil;

import java.util.List;

/**
 *
 * 类描述：预定成功界面的 Presenter <br/>
 *
 */

public class LiveBookingPresenter{



    private Context mContext;
    private List<LiveBookingBean> mList;
    private LiveBookingView mView;

    public void getData() {
        // Runs before loading, so the rows read below come after whatever this call changes in
        // storage.
        LiveBookingManager.getInstance().delete();
        mList.clear();
        LiveBookingBeanDao liveBookingBeanDao = GreenDaoManager.getInstance().getSession().getLiveBookingBeanDao();
        List<LiveBookingBean> data = liveBookingBeanDao.loadAll();
        if (data != null && data.size() > 0) {
            mList.addAll(data);
        }
        // An empty list shows the empty-state view; a non-empty one leaves its visibility
        // unchanged.
        if(mList.size()<1){
            mView.setNoDataUIVisiable(View.VISIBLE);
        }
        mView.refreshAdapter();
    }

    public LiveBookingPresenter(Context context, LiveBookingView mView, List<LiveBookingBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.mView = mView;
    }


    public void onItemLick(LiveBookingBean item, int position) {
        // Opens only while the program is live: end time strictly after now and start time
        // strictly before now. Times are stored as strings and parsed as longs, so a non-numeric
        // value throws NumberFormatException. For example, start 1000, end 2000 and now 1500 opens
        // the player; now 2000 does nothing.
        if (Long.parseLong(item.getEndtime()) > App.getInstance().getCurrentTime() && Long.parseLong(item.getStarttime()) < (App.getInstance().getCurrentTime())) {
            Intent intent = new Intent(mContext, LiveActivity.class);
            intent.putExtra(LiveActivity.PROGRAM_ID, item.getId());
            intent.putExtra(LiveActivity.TYPE, 1);
            intent.putExtra(LiveActivity.TITLE, item.getTitle());
            intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
            intent.putExtra(LiveActivity.IMAGE, item.getImg());
            mContext.startActivity(intent);
        }
    }


    /**
     * Public entry point; the removal itself waits for the dialog's positive button.
     */
    public void delete(LiveBookingBean item, int position) {
        deleteItem(item, position);
    }


    private void deleteItem(final LiveBookingBean item, final int position) {
        // The dialog captures both the item and the index it had when the dialog was built.
        final SimpleDialogUtil dialogUtil = new SimpleDialogUtil(mContext);
        dialogUtil.setMessage("是否删除“" + item.getTitle() + "”");
        dialogUtil.setNegativeButtom("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.cancel();
            }
        });
        dialogUtil.setPositiveButtom("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from the list and the view first, and then the stored record
                // is deleted and its alarm cancelled.
                mList.remove(position);
                mView.refreshAdapter();
                LiveBookingManager.getInstance().stopSigleAlarmTime(mContext, item);
                dialogUtil.cancel();
            }
        });
        dialogUtil.show();
    }


}
