/*
 * Loads a flagship's live programmes page by page into a caller-supplied list, and handles taps on
 * items and on their booking buttons. refresh and loadMore set the page counter and call
 * getFlagshipData. Its callback merges the page into mData, re-marks every item's booked flag from
 * LiveBookingManager, and asks the view to redraw. A tap on a live or replay programme reports a
 * view through the model and opens LiveActivity. The booking button toggles a local booking and
 * its alarm. One model, created in the constructor, serves every request.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.flagship.adpater.LiveAdapter;
import com.cn.pelvania.flagship.model.FlagshipDetailsLiveModel;
import com.cn.pelvania.flagship.view.CollectListView;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

public class FlagshipDetailsLivePresenter implements BaseAdapter.OnCustomItemClickListener<HomeHotLiveBean.DataBean>, LiveAdapter.OnclickOrderListener {

    private CollectListView flagshipDetailsView;

    private List<HomeHotLiveBean.DataBean> mData;

    private Context mContext;

    private int page = 1;
    private int size = 10;

    /**
     * Created once and shared by paging, view-count and booking-count requests.
     */
    private final FlagshipDetailsLiveModel flagshipDataModel;

    private final List<LiveBookingBean> mlist ;

    public FlagshipDetailsLivePresenter(Context mContext, CollectListView flagshipDetailsView, List<HomeHotLiveBean.DataBean> data) {
        this.flagshipDetailsView = flagshipDetailsView;
        mData = data;
        this.mContext = mContext;
        flagshipDataModel = new FlagshipDetailsLiveModel();
        mlist = LiveBookingManager.getInstance().getList();
    }



    public void refresh(String flagshipId){
        page = 1;
        getFlagshipData(flagshipId);
    }

    public void loadMore(String flagshipId){
        page ++;
        getFlagshipData(flagshipId);
    }

    public void getFlagshipData(String flagshipId) {
        // Passes the current page and size; results come back through the listener, which reads
        // page again on arrival.
        flagshipDataModel.getFlagshipLiveData( flagshipId, page, size, new BaseListener<HomeHotLiveBean>() {
            @Override
            public void onRequestError(Throwable t) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(HomeHotLiveBean response) {
                if(response != null){
                    if(response.getData() !=  null && response.getData().size() > 0){
                        if(page == 1){
                            mData.clear();
                        }
                        mData.addAll(response.getData());
                        // Every item, not only the new page, gets its booked flag recomputed, so
                        // the flags follow LiveBookingManager's current bookings after each load.
                        // This local size hides the page-size field inside the loop.
                        final int size = mData.size();
                        for(int i = 0 ; i< size; i++){
                            // Program IDs are turned into strings for the lookup, the same key
                            // form clickOrderItemData uses.
                            if(LiveBookingManager.getInstance().isBook("" + mData.get(i).getProgramId())){
                                mData.get(i).setOrder(true);
                            }else {
                                mData.get(i).setOrder(false);
                            }
                        }
                    }else {
                        if(page == 1){
                            mData.clear();
                        }
                        // An empty later page undoes loadMore's step: page 4 comes back empty,
                        // page drops to 3, and the next loadMore requests 4 again.
                        page = page > 1 ?  --page : page;
                    }
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.stopRefreshLoading();
                }else {
                    // A null response keeps the list as it is and steps page back the same way.
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.stopRefreshLoading();
                }
                if(mData != null && mData.size() == 0){
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

        });
    }



    @Override
    public void onCustomItemClick(final HomeHotLiveBean.DataBean item, int position) {
        // Going by the branches below, type "1" is a live programme, "3" a replay and "2" one not
        // yet started; any other type does nothing.
        if("1".equals(item.getProgramType())){//精采直播
            int state = 3;//直播拉流打点
            // A live programme whose end time is already before the app's current time only gets a
            // toast. Both values are compared as plain numbers, so they must share a unit.
            if (item.getProgramEndTime() < App.getInstance().getCurrentTime()){
                flagshipDetailsView.showShortToast("直播结束了");
            }else {
                // The view is reported with state 3, and the activity is launched straight after
                // without waiting. The shown view count is bumped, by changing the item and
                // redrawing, only if the report succeeds.
                flagshipDataModel.getCustomLiveCountNum(state, "" + item.getProgramId(), new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable t) {

                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {

                        int num = item.getSkanNum();
                        item.setSkanNum(num + 1);
                        flagshipDetailsView.notifyDataSetChanged();

                    }
                });
                Intent intent = new Intent(mContext, LiveActivity.class);
                intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                intent.putExtra(LiveActivity.TYPE, 2);
                // Live playback passes ISLIVE true with sourceUrl as the source; the replay branch
                // passes false with sourceMp4.
                intent.putExtra(LiveActivity.ISLIVE, true);
                intent.putExtra(LiveActivity.TITLE, item.getProgramName());
                intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
                intent.putExtra(LiveActivity.IMAGE, item.getProgramImage());
                mContext.startActivity(intent);
            }
        }else if("3".equals(item.getProgramType())){//精采回顾
            int state = 3; //直播拉流打点
            // Same report and local count bump as for live programmes, but with no end-time check.
            flagshipDataModel.getCustomLiveCountNum(state, "" + item.getProgramId(), new BaseListener<BaseBean>() {
                @Override
                public void onRequestError(Throwable t) {

                }

                @Override
                public void onRequestSuccess(BaseBean response) {
                    int num = item.getSkanNum();
                    item.setSkanNum(num + 1);
                    flagshipDetailsView.notifyDataSetChanged();
                }
            });
            Intent intent = new Intent(mContext, LiveActivity.class);
            intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
            intent.putExtra(LiveActivity.TYPE, 2);
            intent.putExtra(LiveActivity.ISLIVE, false);
            intent.putExtra(LiveActivity.TITLE, item.getProgramName());
            intent.putExtra(LiveActivity.PLAYID, item.getSourceMp4());
            intent.putExtra(LiveActivity.IMAGE, item.getProgramImage());
            mContext.startActivity(intent);
        }else if("2".equals(item.getProgramType()))
        {
            flagshipDetailsView.showShortToast("节目还未开播，请耐心等待");
        }
    }


    @Override
    public void clickOrderItemData(final HomeHotLiveBean.DataBean item) {
        // A booked programme is unbooked: its stored booking is looked up by the string programId,
        // and its alarm is stopped before the flag is cleared.
        if(LiveBookingManager.getInstance().isBook("" + item.getProgramId())){
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(item.getProgramId()+"");
            LiveBookingManager.getInstance().stopSigleAlarmTime(mContext, bean);
            item.setOrder(false);
            flagshipDetailsView.showShortToast("取消预约成功");
            flagshipDetailsView.notifyDataSetChanged();
        }else{
            // Builds the booking record from the item, storing start and end times and praise
            // count as strings.
            LiveBookingBean liveBookingBean = new LiveBookingBean();
            liveBookingBean.setId(""+item.getProgramId());
            liveBookingBean.setImg(item.getProgramImage());
            liveBookingBean.setTitle(item.getProgramName());
            liveBookingBean.setPraiseNum(item.getPraiseNum() + "");
            liveBookingBean.setSourceUrl(item.getSourceUrl());
            liveBookingBean.setStarttime(""+item.getProgramStartTime());
            liveBookingBean.setEndtime(""+item.getProgramEndTime());
            // When doOrder returns false, the item stays unbooked, and no alarm or count report is
            // made.
            if(LiveBookingManager.getInstance().doOrder(liveBookingBean)){
                item.setOrder(true);
                flagshipDetailsView.showShortToast("预约成功");
                LiveBookingManager.getInstance().startSigleAlarmTime(mContext, liveBookingBean);
                // State 5 reports a booking, where taps report state 3; the appointment count is
                // bumped only if this report succeeds.
                flagshipDataModel.getCustomLiveCountNum(5, "" + item.getProgramId(), new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable t) {

                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {
                        String num = item.getAppointNum();
                        if (!TextUtils.isEmpty(num)) {
                            // The integer addition happens before the string concatenation: "4"
                            // becomes 5, then "5".
                            item.setAppointNum(1 + Integer.parseInt(num) + "");
                        } else {
                            // A null or empty count is taken as zero, so it becomes "1".
                            item.setAppointNum("1");
                        }
                        flagshipDetailsView.notifyDataSetChanged();
                    }
                });
            }else {
                flagshipDetailsView.showShortToast("无法预约，已经开始直播了");
                item.setOrder(false);
            }
        }
    }
}
