/*
 * Builds and extends the home feed, and handles the feed's clicks. `getHomeData` fetches the
 * server's module beans into `mData` and flattens the first page of each into `mList`, the rows
 * the adapter shows. `getMoreData` then appends later pages from the same cached beans without a
 * new request, and relies on `listCommonPages`, which `getHomeData` stores. The other methods call
 * `HomeDateModel` or `HttpUtil` to follow or unfollow flagship stores and to count views, keep
 * live bookings and reminders in `LiveBookingManager`, and open detail, search and schedule
 * screens. Updates are redrawn through `HomeDataView`.
 */
package com.cn.pelvania.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.LiveBookingBean;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.home.activity.HomeSearchActivity;
import com.cn.pelvania.home.activity.ProgramTodayActivity;
import com.cn.pelvania.home.adpater.HomeHotFlagshipAdapter;
import com.cn.pelvania.home.entity.HomeCommonPagesBean;
import com.cn.pelvania.home.entity.HomeCommonPagesBean.DataBean;
import com.cn.pelvania.home.entity.HomeFlagshipBean;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.entity.HomeLiveProgramBean;
import com.cn.pelvania.home.entity.HomeLiveProgramBean.DataBean.ActivityListBean;
import com.cn.pelvania.home.model.HomeDateModel;
import com.cn.pelvania.home.view.HomeDataView;
import com.cn.pelvania.mine.manager.LiveBookingManager;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomePresenter extends OnNoDoubleClickListener implements HomeHotFlagshipAdapter.AttenTionItemLisenter {

    private Context context;
    private HomeDataView homeView;
    /**
     * `mData` holds the raw module beans in response order, and `mList` holds the flattened rows;
     * both lists belong to the caller and are refilled in place.
     */
    private final List<Object> mData;
    /**
     * Listener-less model shared by the follow, count and booking requests; `getHomeData` builds
     * its own instance with a listener.
     */
    private final HomeDateModel homeDateModel;
    private List<Object> mList;
    /**
     * Pages of common items, kept from the last `getHomeData`; the load-more methods index this
     * list by page, so they only add common items after a home load has set it.
     */
    public List<List<HomeCommonPagesBean.DataBean>> listCommonPages;

    public HomePresenter(Context context, HomeDataView homeView, List<Object> data, List<Object> mList){
        this.homeView = homeView;
        this.mData = data;
        this.mList=mList;
        this.context=context;
        homeDateModel = new HomeDateModel(context);
    }

    /**
     * 请求首页数据
     */
    public void getHomeData(){
        LogUtil.i("getHomeData");
        // This local model shadows the field and carries the feed listener.
        HomeDateModel homeDateModel = new HomeDateModel(context, new BaseListener<List<Object>>() {

            // Held in the listener so the split point chosen at the common-pages bean carries over
            // to later beans in the same loop; it is 0 until such a bean is seen.
            private int itemCount;

            @Override
            public void onRequestError(Throwable t) {
                LogUtil.e("获取首页数据失败 erro="+t.getMessage());
                homeView.showShortToast(R.string.request_data_erro);
                homeView.stopRefreshLoading();
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
            @Override
            public void onRequestSuccess(List<Object> response) {
                if (response != null) {
                    // Both lists are emptied before refilling, so each load replaces the feed
                    // instead of appending to it.
                    mData.clear();
                    mList.clear();
                    mData.addAll(response);
                    if(mData!=null&&mData.size()>0){
                        for(int i=0;i<mData.size();i++){
                            Object mBean = mData.get(i);
                            if(mBean instanceof HomeLiveProgramBean){
                                //第1个直播模块
                                mList.add(mBean);

                            }else if(mBean instanceof HomeCommonPagesBean){
                                //第一个常用信息集合展示4到6个信息
                                itemCount=(int) (Math.random() * 3)+4;
                                // `Math.random()*3` lies in [0,3), so the cast gives 0, 1 or 2 and
                                // `itemCount` is 4, 5 or 6; the common-pages bean this line reads
                                // becomes `listCommonPages`.
                                listCommonPages = ((HomeCommonPagesBean) mBean).getData();
                                if(listCommonPages!=null && listCommonPages.size()>0 && listCommonPages.get(0)!=null){
                                    // Caps the count at the first page's size: 5 items with a draw
                                    // of 6 gives `itemCount` 5.
                                    if(listCommonPages.get(0).size() < itemCount){
                                        itemCount = listCommonPages.get(0).size();
                                    }
                                    // Adds items 0 to `itemCount`-1 here; the rest of page 0 is
                                    // added later, before the hot-live row. With 8 items and
                                    // `itemCount` 5, items 0–4 come now and items 5–7 come later.
                                    for(int y = 0;y<itemCount;y++){
                                        DataBean listCommonPage = listCommonPages.get(0).get(y);
                                        mList.add(listCommonPage);
                                    }
                                }
                            }else if(mBean instanceof HomeFlagshipBean){
                                //第一个旗舰店
                                List<FlagshipDataBean> flagshipList = new ArrayList<>();
                                // Flagship group 0 is copied into a new list and added as a single
                                // row, so the adapter receives a list-typed row.
                                List<List<FlagshipDataBean>> list = ((HomeFlagshipBean) mBean).getData();
                                if(list!=null&&list.size()>0){
                                    flagshipList.addAll(list.get(0));
                                    mList.add(flagshipList);
                                }
                            }else if(mBean instanceof HomeHotLiveBean){
                                //直播热点模块
                                if(listCommonPages!=null && listCommonPages.size()>0 && listCommonPages.get(0)!=null){
                                    for(int y = itemCount;y<listCommonPages.get(0).size();y++){
                                        mList.add(listCommonPages.get(0).get(y));
                                    }
                                }
                                List<HomeHotLiveBean.DataBean> list = ((HomeHotLiveBean) mBean).getData();
                                if(list!=null&&list.size()>0){
                                    // Booking state comes from `LiveBookingManager`, keyed by the
                                    // program id as a string, and is refreshed on every load.
                                    if(LiveBookingManager.getInstance().isBook(list.get(0).getProgramId()+"")){
                                        list.get(0).setOrder(true);
                                    }else{
                                        list.get(0).setOrder(false);
                                    }
                                    mList.add(list.get(0));
                                }
                            }else{
                                // Any other module type appends page 0 from index `itemCount`
                                // onward, but only when `listCommonPages` holds at least
                                // `itemCount` pages.
                                if(listCommonPages!=null && listCommonPages.size()>=itemCount ){
                                    for(int y = itemCount;y<listCommonPages.get(0).size();y++){
                                        DataBean listCommonPage = listCommonPages.get(0).get(y);
                                        mList.add(listCommonPage);
                                    }
                                }
                            }
                        }
                    }
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                } else {
                    homeView.notifyDataSetChanged();
                    homeView.showShortToast(R.string.request_data_erro);
                    homeView.stopRefreshLoading();
                }
                // Also covers the error branch above, where `mData` keeps its previous content.
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
        homeDateModel.getHomeData();
    }

    /*
    加载更多
     */
    public void getMoreData(int page) {
        // Works only from the cached `mData`; pages above 6 just show the no-more-data toast, and
        // page numbers are one-based indexes into each module's pages.
        if(page<=6) {
            // A 4–6 count drawn once per call and shared by the common-pages and flagship steps,
            // so both split the same page at the same point.
            int itemCount=(int) (Math.random() * 3)+4;
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    Object mBean = mData.get(i);
                    if (mBean instanceof HomeHotLiveBean) {
                        getMoreHotLive(page, (HomeHotLiveBean) mBean);
                    } else if (mBean instanceof HomeCommonPagesBean) {
                        getMoreCommonPages(page, (HomeCommonPagesBean) mBean,itemCount);
                    } else if (mBean instanceof HomeFlagshipBean) {
                        getMoreFlagship(page, (HomeFlagshipBean) mBean,itemCount);
                    }
                }
                homeView.notifyDataSetChanged();
                homeView.stopRefreshLoading();
            } else {
                homeView.showShortToast("没有更多数据了");
                homeView.stopRefreshLoading();
            }
        }else{
            homeView.showShortToast("没有更多数据了");
            homeView.stopRefreshLoading();
        }
    }

    /**
     * Page 2 adds flagship group index 1 as one row, then the common items of that page from
     * `itemCount` onward; that tail is added only when the page has at least `itemCount` items.
     */
    private void getMoreFlagship( int page, HomeFlagshipBean mBean, int itemCount) {
        ArrayList<FlagshipDataBean> flagshipList = new ArrayList<>();
        List<List<FlagshipDataBean>> list = mBean.getData();
        if(list!=null&&list.size()>=page){
            flagshipList.addAll(list.get(page-1));
            mList.add(flagshipList);
        }
        if(listCommonPages!=null && listCommonPages.size()>=page && listCommonPages.get(page-1)!=null
                &&listCommonPages.get(page-1).size()>=itemCount){
            for(int y = itemCount;y<listCommonPages.get(page-1).size();y++){
                DataBean listCommonPage = listCommonPages.get(page-1).get(y);
                mList.add(listCommonPage);
            }
        }
    }

    //加载更多常用栏目
    private void getMoreCommonPages(int page, HomeCommonPagesBean mBean,int itemCount) {
        // The size checks use the bean's list, but the items are read from the field
        // `listCommonPages`, which `getHomeData` took from the common-pages bean.
        List<List<DataBean>> list = mBean.getData();
        if(list!=null && list.size()>=page){
            if(list!=null&&list.size()>=page && list.get(page-1)!=null){
                // The cap applies only to this local copy: a 3-item page with `itemCount` 6 adds 3
                // items here, while `getMoreFlagship` still splits at 6.
                if(list.get(page-1).size() < itemCount){
                    itemCount = list.get(page-1).size();
                }
                for(int y = 0;y<itemCount;y++){
                    DataBean listCommonPage = listCommonPages.get(page-1).get(y);
                    mList.add(listCommonPage);
                }
            }
        }
    }

    /**
     * Hot live adds one item per page, item `page`-1, with its booking flag refreshed first.
     */
    private void getMoreHotLive(int page, HomeHotLiveBean mBean) {
        List<HomeHotLiveBean.DataBean> list = mBean.getData();
        if(list!=null&&list.size()>=page){
            if(LiveBookingManager.getInstance().isBook(list.get(page-1).getProgramId()+"")){
                list.get(page-1).setOrder(true);
            }else{
                list.get(page-1).setOrder(false);
            }
            mList.add(list.get(page-1));
        }
    }

    //取消关注
    @Override
    public void canlAttention(int position, FlagshipDataBean bean) {
        // Type 0 means unfollow and type 1 means follow; the type is sent as a string.
        collectAndCancle(0,bean,position);
    }
    /*
     *关注
     */
    @Override
    public void attention(int position, FlagshipDataBean bean) {
        collectAndCancle(1,bean,position);
    }

    @Override
    public void onCustomItemClick(Object item, int position) {
        // Opens the store details screen with no extras, whichever item was clicked.
        context.startActivity(new Intent(context, FlagshipDetailsActivity.class));
    }

    /**
     * 关注与取消关注
     */
    private void collectAndCancle(final int type, final FlagshipDataBean bean, final int position) {
        // On success the bean's flag is set from the type alone, whatever the response holds. On
        // error the throwable's message is shown when it has one, otherwise a message chosen by
        // type.
        homeDateModel.collectFlagShip("" + type, bean.getFlagShipId(), new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
                if(t!=null&&!TextUtils.isEmpty(t.getMessage())){
                    homeView.showShortToast(t.getMessage());
                }else {
                    switch (type) {
                        case 0:
                            homeView.showShortToast("取消关注失败");
                            break;
                        case 1:
                            homeView.showShortToast("关注失败");
                            break;
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                switch (type) {
                    case 0:
                        homeView.showShortToast("取消关注");
                        bean.setIsAttention(0);
                        break;
                    case 1:
                        homeView.showShortToast("关注成功");
                        bean.setIsAttention(1);
                        break;
                }
                homeView.addCancelFollow();
            }
        });
    }

    @Override
    public void onNodoubleClick(View v) {
        // Routes by view id to the program-today or search screen; other ids do nothing.
        switch (v.getId()){
            case R.id.iv_program:
                intent(context, ProgramTodayActivity.class);
                break;
            case R.id.iv_search:
                intent(context,HomeSearchActivity.class);
                break;
        }

    }
    private void intent(Context mContext, Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    /*
    进入节目详情
     */
    public void activityItemClick(ActivityListBean item, int position) {
        // The details screen receives the program id, the activity id and `isLive` set to true.
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra("programId", item.getProgramId());
        intent.putExtra("isLive", true);
        intent.putExtra("activityId",item.getActivityId());
        context.startActivity(intent);
    }

    /*
    统计直播浏览数
     */
    public void activityItemClick(final HomeHotLiveBean.DataBean item, final int position) {
        // Sends the view count; only on success is the local `skanNum` raised by one and the list
        // redrawn. Errors leave the count unchanged.
        homeDateModel.getCustomLiveCountNum(item,position,item.getProgramId()+"", new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable t) {
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                int num = item.getSkanNum();
                item.setSkanNum(num+1);
                homeView.addCancelFollow();
            }
        });
    }

    /*
    统计浏览数
     */
    public void activityItemClick(final DataBean item, final int position, String id) {
        // Position 3 sends an article count; every other position sends a program count. On
        // success, `type` picks the counter to raise: 1 the view count, 3 the article count, 2 the
        // video count; any other type changes nothing but still redraws.
        if(position==3) {
            homeDateModel.getArticleCountNum(item, position,id, new BaseListener<BaseBean>() {
                @Override
                public void onRequestError(Throwable t) {
                }

                @Override
                public void onRequestSuccess(BaseBean response) {
                    if(item.getType()==1) {
                        int num = item.getSkanNum();
                        item.setSkanNum(num + 1);
                    }else if(item.getType()==3) {
                        int num = item.getArticleSkanNum();
                        item.setArticleSkanNum(num+1);
                    }else if(item.getType()==2){
                        int num = item.getVideoSkanNum();
                        item.setVideoSkanNum(num+1);
                    }
                    homeView.addCancelFollow();
                }
            });
        }else{
            homeDateModel.getProgramCountNum(item, position, id,new BaseListener<BaseBean>() {
                @Override
                public void onRequestError(Throwable t) {
                }

                @Override
                public void onRequestSuccess(BaseBean response) {
                    if(item.getType()==1) {
                        int num = item.getSkanNum();
                        item.setSkanNum(num + 1);
                    }else if(item.getType()==3) {
                        int num = item.getArticleSkanNum();
                        item.setArticleSkanNum(num+1);
                    }else if(item.getType()==2){
                        int num = item.getVideoSkanNum();
                        item.setVideoSkanNum(num+1);
                    }
                    homeView.addCancelFollow();
                }
            });
        }
    }

    /*
    点击预约
     */
    public void clickOrderItemData(final HomeHotLiveBean.DataBean item) {
        // Toggles the booking: a booked program has its alarm cancelled and its flag cleared,
        // otherwise a `LiveBookingBean` is built from the item, with numbers stored as strings.
        if(LiveBookingManager.getInstance().isBook(item.getProgramId()+"")){
            homeView.showShortToast("取消预约");
            LiveBookingBean bean = LiveBookingManager.getInstance().getBean(item.getProgramId()+"");
            //取消预约提醒
            LiveBookingManager.getInstance().stopSigleAlarmTime(context,bean);
            item.setOrder(false);
        }else{
            LiveBookingBean liveBookingBean = new LiveBookingBean();
            liveBookingBean.setId(item.getProgramId()+"");
            liveBookingBean.setImg(item.getProgramImage());
            liveBookingBean.setTitle(item.getProgramName());
            liveBookingBean.setPraiseNum(item.getPraiseNum()+"");
            liveBookingBean.setSourceUrl(item.getSourceUrl());
            liveBookingBean.setStarttime(item.getStartTime()+"");
            liveBookingBean.setEndtime(item.getEndTime()+"");
            //预约提醒
            if(LiveBookingManager.getInstance().doOrder(liveBookingBean)){
                item.setOrder(true);
                homeView.showShortToast("预约成功");
                LiveBookingManager.getInstance().startSigleAlarmTime(context,liveBookingBean);
                homeDateModel.getCustomLiveCountNum(item,5,item.getProgramId()+"", new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable t) {
                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {
                        // `appointNum` is a string: empty becomes "1" and "7" becomes "8"; it only
                        // changes once the server confirms.
                        String num = item.getAppointNum();
                        if(!TextUtils.isEmpty(num)){
                            item.setAppointNum((Integer.parseInt(num)+1)+"");
                        }else{
                            item.setAppointNum("1");
                        }
                        homeView.addCancelFollow();
                    }
                });
            }else{
                homeView.showShortToast("无法预约，已经开始直播了");
                item.setOrder(false);
            }
        }
        // Redraws at once with the new order flag. The appointment count redraws again later, when
        // its request succeeds. Both are plain redraws: notifyDataSetChanged would move the load-more page.
        homeView.addCancelFollow();
    }

    /*
    获取首页直播节目并进入节目详情
     */
    public void getProgramData() {
        homeView.showLoading();
        // The endpoint URL is read from preferences by the enum's name; an empty URL only hides
        // the loading view.
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_PROGRAM.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getHomeProgram(url).enqueue(new CallbackImple<HomeLiveProgramBean>() {
                @Override
                public void onSuccess(Call<HomeLiveProgramBean> call, HomeLiveProgramBean response) {
                    // Finds the first `HomeLiveProgramBean` in `mData`; if there is none, nothing
                    // is updated or opened, and loading is still hidden.
                    int position = -1;
                    for(int i=0;i<mData.size();i++){
                        if(mData.get(i) instanceof HomeLiveProgramBean){
                            position = i;
                            break;
                        }
                    }
                    if(position!=-1){
                        ((HomeLiveProgramBean)mData.get(position)).setData(response != null ? response.getData() : null);
                        homeView.notifyDataSetChanged();
                        Intent intent = new Intent(context, ProgramDetailActivity.class);
                        if (response != null && response.getData() != null) {
                            intent.putExtra("programId", response.getData().getProgramId());
                            intent.putExtra("isLive", true);
                            // The view count is sent before the screen opens, and its result is
                            // ignored.
                            getProgramCountNum(response.getData().getProgramId());
                            context.startActivity(intent);
                        } else {
                            homeView.showShortToast("暂无节目播放");
                        }
                    }
                    homeView.hideLoading();
                }

                @Override
                public void onError(Call<HomeLiveProgramBean> call, Throwable t) {
                    LogUtil.i("获取首页模块失败");
                    homeView.hideLoading();
                }
            });
        } else {
            homeView.hideLoading();
        }
    }

    public void getProgramCountNum(String id){
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if(!TextUtils.isEmpty(url)){
            // Fire-and-forget count request: both callbacks are empty, and an empty URL sends
            // nothing.
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url,id,3,1).enqueue(new CallbackImple<BaseBean>() {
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
