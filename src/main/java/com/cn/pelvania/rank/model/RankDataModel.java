/*
 * Builds the rank screen's mixed row list in two network stages. getRankData fetches the module
 * order list, keeps modules whose order is 1 to 5 (the first one per order), and starts one detail
 * request per kept module, picked by module id and always for page 1 with 10 items. Every detail
 * callback, success or failure, reports to the synchronized doRequestResult, which counts answers
 * in requestCount. Once the count equals the number of kept modules, it walks mTypeData and
 * appends, for each module that returned data, a title row, up to three item rows and sometimes a
 * trailing "more" row. The finished list goes to baseListener.onRequestSuccess, or to
 * onRequestError when nothing was gathered.
 */
package com.cn.pelvania.rank.model;

import android.text.TextUtils;

import com.cn.pelvania.rank.entity.RankFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankGroupTitleBean;
import com.cn.pelvania.rank.entity.RankHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankHotNetFreiendsBean;
import com.cn.pelvania.rank.entity.RankLangMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankLangMorePraiseContentBean;
import com.cn.pelvania.rank.entity.RankModuleOrderBean;
import com.cn.pelvania.rank.entity.RankMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankMoreFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankMoreHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankMoreHotNetFreiendsBean;
import com.cn.pelvania.rank.entity.RankMorePraiseContentBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The per-load fields are created only inside the successful order callback, so the private
 * helpers depend on getRankData having passed through that path first.
 */
public class RankDataModel {
    /**
     * Fetched item lists keyed by module order. Only successful, non-null answers are stored, so a
     * missing key means that module failed and gets no section at all.
     */
    private Map<Integer, Object> mRequestBackObject;
    /**
     * Told the outcome: onRequestError for a failed or unusable order response, or
     * onRequestSuccess or onRequestError once every module request has answered.
     */
    BaseListener baseListener;
    /**
     * Kept module orders in the sequence the server listed them. Its size is the number of answers
     * doRequestResult waits for, and this sequence, not the numeric order value, sets the order of
     * sections in the final list.
     */
    private List<Integer> mTypeData;
    /**
     * Answers received so far in the current load. It is reset to 0 before any detail request is
     * started.
     */
    private int requestCount;
    private Map<Integer, Integer> orderMap; //模块排序 -> 模块id
    /**
     * The kept modules of the order response, in step with mTypeData, so section titles, background
     * images and module ids are read at the same index.
     */
    private List<RankModuleOrderBean.DataBean> dataBean;

    public RankDataModel(BaseListener<List<Object>> baseListener) {
        this.baseListener = baseListener;
    }
    //获取排行榜模块的排序数据
    public void getRankData() {
        // With no stored address, nothing is requested and the listener is not called.
        String url = SharePreferenceUtil.getUrl(AddressEnum.RANK_LIST_MODULE_ORDER.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getRankModuleOrder(url).enqueue(new CallbackImple<RankModuleOrderBean>() {
                @Override
                public void onError(Call<RankModuleOrderBean> call, Throwable t) {
                    LogUtil.i("获取排行榜模块排序失败");
                    // A failed order request ends the load here, and no module request is started.
                    baseListener.onRequestError(t);
                }

                @Override
                public void onSuccess(Call<RankModuleOrderBean> call, RankModuleOrderBean response) {
                    LogUtil.i("获取排行榜模块排序成功" + response);
                    // 1001 is the success code checked on every response in this class. An empty
                    // module list is treated the same as a bad response.
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        List<RankModuleOrderBean.DataBean> allData = response.getData();
                        // All per-load state is rebuilt before the first module request is
                        // enqueued, because doRequestResult reads it as answers arrive.
                        dataBean = new ArrayList<>();
                        requestCount = 0;
                        mTypeData = new LinkedList<Integer>();
                        orderMap = new HashMap<>();
                        mRequestBackObject = new HashMap<>();
                        // Example: for orders [3, 1, 3, 7, 2] with ids [5, 1, 2, 4, 2], mTypeData
                        // becomes [3, 1, 2], orderMap becomes {3=5, 1=1, 2=2}, and dataBean holds
                        // the first, second and fifth entries.
                        for (int index = 0;index<allData.size();++index){
                            RankModuleOrderBean.DataBean mRankModelOrderBean =  allData.get(index);
                            int mModelOrder = mRankModelOrderBean.getModuleOrder();
                            int mModelId = mRankModelOrderBean.getModuleId();
                            // Only orders 1 to 5 are kept, and only the first module for a
                            // repeated order.
                            if ((mModelOrder == 1 || mModelOrder == 2 || mModelOrder == 3 || mModelOrder == 4 || mModelOrder == 5)
                                    && !orderMap.containsKey(mModelOrder)){
                                mTypeData.add(mModelOrder);
                                orderMap.put(mModelOrder,mModelId);
                                dataBean.add(mRankModelOrderBean);
                            }
                        }
                        // If no entry passed the filter, nothing would ever count toward
                        // completion, so the load fails at once.
                        if (mTypeData.isEmpty()){
                            baseListener.onRequestError(new Throwable("请求模块数据返回格式失败"));
                            return;
                        }
                        // Index i of mTypeData matches index i of dataBean, which setModelOrder
                        // needs to read the module id. The switch only forwards the order, and its
                        // default cannot be reached after the filter above.
                        for (int index = 0;index<mTypeData.size();++index){
                            int type = mTypeData.get(index);
                            switch (type){
                                case 1:
                                    setModelOrder(index,1);
                                    break;
                                case 2:
                                    setModelOrder(index,2);
                                    break;
                                case 3:
                                    setModelOrder(index,3);
                                    break;
                                case 4:
                                    setModelOrder(index,4);
                                    break;
                                case 5:
                                    setModelOrder(index,5);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }else {
                        // A code other than 1001, a null body or an empty list fails the whole
                        // load.
                        baseListener.onRequestError(new Throwable("请求模块数据返回格式失败"));
                    }
                }
            });
        }
    }
    /**
     * key is the module order. The switch is on the module id looked up from orderMap, so the id,
     * not the order, picks the endpoint. A module id outside 1 to 5 starts no request and is
     * counted as a failed answer.
     */
    private void setModelOrder(int index,int  key){
        // key always comes from mTypeData, so this lookup always finds a value.
        int morderId  = orderMap.get(key);
        switch (morderId){
            case 1:
                // dataBean.get(index).getModuleId() equals morderId, since index and key come from
                // the same kept entry.
                getHotNetFriendsData(key,dataBean.get(index).getModuleId(),1,10);
                break;
            case 2:
                getHotFlagShipData(key,dataBean.get(index).getModuleId(),1,10);
                break;
            case 3:
                getMorePraiseArticleData(key,dataBean.get(index).getModuleId(),1,10);
                break;
            case 4:
                getMoreAttentionData(key,dataBean.get(index).getModuleId(),1,10);
                break;
            case 5:
                getFlagShipArticleData(key,dataBean.get(index).getModuleId(),1,10);
                break;
            default:
                // Counting this answer here lets requestCount still reach mTypeData.size() even
                // though no request is sent.
                doRequestResult(false,key,null);
                break;
        }
    }

    //所有模块请求都返回后再组装列表数据
    private synchronized void doRequestResult(boolean success, int type, Object object){
        // Each module answers once, success or not, so requestCount reaches mTypeData.size() on
        // the last answer. synchronized keeps the increment and the completion check together.
        requestCount++;
        List<Object> data;
        // A failed module stores nothing and so gets no section, not even a title.
        if (success && object!=null){
            mRequestBackObject.put(type,object);
        }
        // Assembly runs only once, on whichever answer completes the count.
        if (requestCount == mTypeData.size()){
            data = new ArrayList<>();
            // Sections follow mTypeData's sequence, not arrival order. With mTypeData [3, 1, 2],
            // the list is built for order 3, then 1, then 2, whichever request answered first.
            for (int i = 0;i<mTypeData.size();++i){
                Object backObject = mRequestBackObject.get(mTypeData.get(i));
                if (backObject!= null){
                    int typeDATA = mTypeData.get(i);
                    int morderId  = orderMap.get(typeDATA);
                    // The switch only forwards the order value. addModelDataToList then maps it to
                    // a section builder through the module id.
                    switch (typeDATA){
                        case 1:
                            addModelDataToList(1,data,i,backObject);
                            break;
                        case 2:
                            addModelDataToList(2,data,i,backObject);
                            break;
                        case 3:
                            addModelDataToList(3,data,i,backObject);
                            break;
                        case 4:
                            addModelDataToList(4,data,i,backObject);
                            break;
                        case 5:
                            addModelDataToList(5,data,i,backObject);
                            break;
                        default:
                            break;
                    }
                }
            }
            // If every module failed, data is empty and the load reports an error instead.
            if (data.size() > 0){
                baseListener.onRequestSuccess(data);
            }else
                baseListener.onRequestError(new Throwable("返回的数据有错"));
        }
    }
    /**
     * The builder is picked by module id, the same key setModelOrder used to pick the endpoint, so
     * each builder receives the list produced by the matching request method.
     */
    private void addModelDataToList(int modelOrder,List<Object> data, int i,Object backObject){
        int morderId  = orderMap.get(modelOrder);
        switch (morderId){
            case 1:
               addHotFriendsDataToData(modelOrder,data,i,backObject);
                break;
            case 2:
                addHotFlagShipDataToData(modelOrder,data,i,backObject);
                break;
            case 3:
                addMorePraiseArticleDataToData(modelOrder,data,i,backObject);
                break;
            case 4:
                addMoreAttentionDataToData(modelOrder,data,i,backObject);
                break;
            case 5:
                addFlagShipArticleDataToData(modelOrder,data,i,backObject);
                break;
            default:
                break;
        }
    }
    /**
     * Module-id-1 section: a title row whose more-link is shown, then the first three items (or
     * all of them if there are three or fewer), then a RankMoreHotNetFreiendsBean row in both
     * cases.
     */
    private void addHotFriendsDataToData(int modelOrder,List<Object> data, int i,Object backObject){
        RankGroupTitleBean titleBean = new RankGroupTitleBean();
        // i indexes dataBean, which lines up with mTypeData, so the name and background come from
        // the module this section belongs to.
        titleBean.setGroupTitle(dataBean.get(i).getModuleName());
        titleBean.setGroupTitleBackground(dataBean.get(i).getModuleBackgroundImage());
        titleBean.setGroupMoreTile("查看网友热议榜");
        titleBean.setGroup_title_type(RankGroupTitleBean.GROUP_TITLE_TYPE.GROUP_TITLE_TYPE_HOT_NETFRIENDS);
        titleBean.setShowMore(true);
        data.add(titleBean);
        List<RankHotNetFreiendsBean> mRankHotNetFreiendsBeanList = (List<RankHotNetFreiendsBean>) backObject;
        if (mRankHotNetFreiendsBeanList.size()>3){
            // subList is a view over the fetched list, so the three rows added are the same
            // objects still held in it.
            List<RankHotNetFreiendsBean> rankHotNetFreiendsBeenList = mRankHotNetFreiendsBeanList.subList(0,3);
            data.addAll(rankHotNetFreiendsBeenList);
            // Unlike the other sections, this footer gets the whole list, including the three rows
            // already shown. It is added whether or not there were more than three items.
            RankMoreHotNetFreiendsBean rankMoreHotNetFreiendsBean = new RankMoreHotNetFreiendsBean();
            data.add(rankMoreHotNetFreiendsBean);
            // Setting the data after adding the row still reaches the row inside data, since the
            // list holds the same object.
            rankMoreHotNetFreiendsBean.setData(mRankHotNetFreiendsBeanList);
        }else {
            data.addAll(mRankHotNetFreiendsBeanList);
            RankMoreHotNetFreiendsBean rankMoreHotNetFreiendsBean = new RankMoreHotNetFreiendsBean();
            data.add(rankMoreHotNetFreiendsBean);
            rankMoreHotNetFreiendsBean.setData(mRankHotNetFreiendsBeanList);
        }
    }
    /**
     * Module-id-2 section: a title row, up to three item rows, and a collapsed footer holding the
     * rest only when there are more than three items.
     */
    private void addHotFlagShipDataToData(int modelOrder,List<Object> data, int i,Object backObject){
        RankGroupTitleBean titleBeanFlagShip = new RankGroupTitleBean();
        titleBeanFlagShip.setGroupTitle(dataBean.get(i).getModuleName());
        titleBeanFlagShip.setGroupTitleBackground(dataBean.get(i).getModuleBackgroundImage());
        titleBeanFlagShip.setGroupMoreTile("查看热门旗舰号");
        titleBeanFlagShip.setGroup_title_type(RankGroupTitleBean.GROUP_TITLE_TYPE.GROUP_TITLE_TYPE_HOT_FLAGSHIP);
        titleBeanFlagShip.setShowMore(true);
        data.add(titleBeanFlagShip);
        List<RankHotFlagShipBean> mRankHotFlagShipBeanList = (List<RankHotFlagShipBean>) backObject;
        if (mRankHotFlagShipBeanList.size()>3){
            List<RankHotFlagShipBean> rankHotFlagShipBean = mRankHotFlagShipBeanList.subList(0,3);
            data.addAll(rankHotFlagShipBean);
            // Example: with 10 items, items 0 to 2 are shown as rows and the footer holds items 3
            // to 9, seven in all.
            List<RankHotFlagShipBean> endrankHotFlagShipBean = mRankHotFlagShipBeanList.subList(3,mRankHotFlagShipBeanList.size());
            RankMoreHotFlagShipBean rankMoreHotFlagShipBean = new RankMoreHotFlagShipBean();
            rankMoreHotFlagShipBean.setData(endrankHotFlagShipBean);
            // startPos is read before the footer is added, so it equals the footer's own index in
            // data. If the title sits at 4, the items take 5 to 7 and startPos is 8.
            rankMoreHotFlagShipBean.setStartPos(data.size());
            // The footer starts collapsed, and modelOrder ties it back to its module.
            rankMoreHotFlagShipBean.setOpen(false);
            rankMoreHotFlagShipBean.setModelOrder(modelOrder);
            data.add(rankMoreHotFlagShipBean);
        }else {
            // Three or fewer items need no footer row.
            data.addAll(mRankHotFlagShipBeanList);
        }
    }
    /**
     * Module-id-3 section, built the same way as the module-id-2 one but with a
     * RankLangMorePraiseContentBean footer.
     */
    private void addMorePraiseArticleDataToData(int modelOrder,List<Object> data, int i,Object backObject){
        RankGroupTitleBean titleBeanMorePraise = new RankGroupTitleBean();
        titleBeanMorePraise.setGroupTitle(dataBean.get(i).getModuleName());
        titleBeanMorePraise.setGroupTitleBackground(dataBean.get(i).getModuleBackgroundImage());
        titleBeanMorePraise.setGroupMoreTile("查看最赞内容榜");
        titleBeanMorePraise.setGroup_title_type(RankGroupTitleBean.GROUP_TITLE_TYPE.GROUP_TITLE_TYPE_MORE_PRISE_ARTICLE);
        titleBeanMorePraise.setShowMore(true);
        data.add(titleBeanMorePraise);
        List<RankMorePraiseContentBean> mRankMorePraiseContentBeanList = (List<RankMorePraiseContentBean>) backObject;
        if (mRankMorePraiseContentBeanList.size()>3){
            List<RankMorePraiseContentBean> rankHotFlagShipBean = mRankMorePraiseContentBeanList.subList(0,3);
            data.addAll(rankHotFlagShipBean);
            List<RankMorePraiseContentBean> endmRankMorePraiseContentBeanList = mRankMorePraiseContentBeanList.subList(3,mRankMorePraiseContentBeanList.size());
            RankLangMorePraiseContentBean rRankLangMorePraiseContentBean = new RankLangMorePraiseContentBean();
            rRankLangMorePraiseContentBean.setData(endmRankMorePraiseContentBeanList);
            // As in the other sections, startPos is the footer's index in data, taken before the
            // footer is appended.
            rRankLangMorePraiseContentBean.setStartPos(data.size());
            rRankLangMorePraiseContentBean.setOpen(false);
            rRankLangMorePraiseContentBean.setModelOrder(modelOrder);
            data.add(rRankLangMorePraiseContentBean);
        }else {
            data.addAll(mRankMorePraiseContentBeanList);
        }
    }
    /**
     * Module-id-4 section, same shape, using a RankLangMoreAttentionBean footer for any items past
     * the third.
     */
    private void addMoreAttentionDataToData(int modelOrder,List<Object> data, int i,Object backObject){
        RankGroupTitleBean titleBeanMoreAttention = new RankGroupTitleBean();
        titleBeanMoreAttention.setGroupTitle(dataBean.get(i).getModuleName());
        titleBeanMoreAttention.setGroupTitleBackground(dataBean.get(i).getModuleBackgroundImage());
        titleBeanMoreAttention.setGroupMoreTile("查看最多关注榜");
        titleBeanMoreAttention.setGroup_title_type(RankGroupTitleBean.GROUP_TITLE_TYPE.GROUP_TITLE_TYPE_MORE_ATTENTION);
        titleBeanMoreAttention.setShowMore(true);
        data.add(titleBeanMoreAttention);
        List<RankMoreAttentionBean> mRankMoreAttentionBeanList = (List<RankMoreAttentionBean>) backObject;
        if (mRankMoreAttentionBeanList.size()>3){
            List<RankMoreAttentionBean> rankMoreAttentionBean = mRankMoreAttentionBeanList.subList(0,3);
            data.addAll(rankMoreAttentionBean);
            List<RankMoreAttentionBean> endrankMoreAttentionBean = mRankMoreAttentionBeanList.subList(3,mRankMoreAttentionBeanList.size());
            RankLangMoreAttentionBean rRankLangMoreAttentionBean = new RankLangMoreAttentionBean();
            rRankLangMoreAttentionBean.setData(endrankMoreAttentionBean);
            // With 5 items and the title at 0, the rows sit at 1 to 3, startPos is 4, and the
            // footer carries 2 items.
            rRankLangMoreAttentionBean.setStartPos(data.size());
            rRankLangMoreAttentionBean.setOpen(false);
            rRankLangMoreAttentionBean.setModelOrder(modelOrder);
            data.add(rRankLangMoreAttentionBean);
        }else {
            data.addAll(mRankMoreAttentionBeanList);
        }
    }
    /**
     * Module-id-5 section, same shape, using a RankMoreFlagShipArticleBean footer for any items
     * past the third.
     */
    private void addFlagShipArticleDataToData(int modelOrder,List<Object> data, int i,Object backObject){
        RankGroupTitleBean titleBeanFlagShipArticle = new RankGroupTitleBean();
        titleBeanFlagShipArticle.setGroupTitle(dataBean.get(i).getModuleName());
        titleBeanFlagShipArticle.setGroupTitleBackground(dataBean.get(i).getModuleBackgroundImage());
        titleBeanFlagShipArticle.setGroupMoreTile("查看旗舰文章榜");
        titleBeanFlagShipArticle.setGroup_title_type(RankGroupTitleBean.GROUP_TITLE_TYPE.GROUP_TITLE_TYPE_FLAGSHIP_ARTICLE);
        titleBeanFlagShipArticle.setShowMore(true);
        data.add(titleBeanFlagShipArticle);
        List<RankFlagShipArticleBean> mRankFlagShipArticleBeanList = (List<RankFlagShipArticleBean>) backObject;
        if (mRankFlagShipArticleBeanList.size()>3){
            List<RankFlagShipArticleBean> rankHotFlagShipBean = mRankFlagShipArticleBeanList.subList(0,3);
            data.addAll(rankHotFlagShipBean);
            List<RankFlagShipArticleBean> endRankFlagShipArticleBean = mRankFlagShipArticleBeanList.subList(3,mRankFlagShipArticleBeanList.size());
            RankMoreFlagShipArticleBean rRankMoreFlagShipArticleBean = new RankMoreFlagShipArticleBean();
            rRankMoreFlagShipArticleBean.setData(endRankFlagShipArticleBean);
            // startPos is taken before the footer is appended, matching the other collapsible
            // sections.
            rRankMoreFlagShipArticleBean.setStartPos(data.size());
            rRankMoreFlagShipArticleBean.setOpen(false);
            rRankMoreFlagShipArticleBean.setModelOrder(modelOrder);
            data.add(rRankMoreFlagShipArticleBean);
        }else {
            data.addAll(mRankFlagShipArticleBeanList);
        }
    }

    /**
     * Fetches the module-id-1 rows. Every callback branch reports once to doRequestResult under
     * modelOrder, the key its list is stored and read back by. If the stored detail address is
     * empty, nothing is sent and doRequestResult is not called for this module.
     */
    private void getHotNetFriendsData(int modelOrder,int moduleId,int page,int size){
        String url = SharePreferenceUtil.getUrl(AddressEnum.MODULE_DETAIL.toString());
        if(!TextUtils.isEmpty(url)){
            // The user id, module id, page and size are all sent as strings.
            HttpUtil.getInstance().getApiInterface().getRankModuleHotNetFriends(url, UserManager.getInstance().getUserId(),
                    moduleId+"", page + "", size + "").enqueue(new CallbackImple<RankHotNetFreiendsBean>() {
                @Override
                public void onError(Call<RankHotNetFreiendsBean> call, Throwable t) {
                    LogUtil.i("获取网友热议榜数据失败");
                    doRequestResult(false,modelOrder,null);
                }

                @Override
                public void onSuccess(Call<RankHotNetFreiendsBean> call, RankHotNetFreiendsBean response) {
                    LogUtil.i("获取网友热议榜数据成功" + (response != null ? response.getData() : null));
                    // Only a 1001 code with a non-empty list counts as data. Anything else reports
                    // a failure, so the count still advances.
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        List<RankHotNetFreiendsBean.DataBean> list = response.getData();
                        // Rank numbers are written into the items as 1-based positions in server
                        // order, before any section builder trims the list, so the fourth item
                        // keeps number 4.
                        for (int i=0;i<list.size();i++){
                            list.get(i).setNumber(i+1);
                        }
                        // The list passed on is the same one just numbered.
                        doRequestResult(true,modelOrder,response.getData());
                    }else {
                        LogUtil.i("获取网友热议榜数据失败 空");
                        doRequestResult(false,modelOrder,null);
                    }
                }
            });
        }

    }
    /**
     * Fetches the module-id-2 rows through the same detail address, with the same counting rule:
     * one doRequestResult call per answer, keyed by modelOrder.
     */
    private void getHotFlagShipData(int modelOrder,int moduleId,int page,int size){
        String url = SharePreferenceUtil.getUrl(AddressEnum.MODULE_DETAIL.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getRankModuleFlagship(url, UserManager.getInstance().getUserId(),
                    "" + moduleId, "" + page, "" + size).enqueue(new CallbackImple<RankHotFlagShipBean>() {
                @Override
                public void onError(Call<RankHotFlagShipBean> call, Throwable t) {
                    LogUtil.i("获取热门旗舰号数据失败" + t);
                    // A transport failure still counts as an answer so that assembly can finish.
                    doRequestResult(false,modelOrder,null);
                }

                @Override
                public void onSuccess(Call<RankHotFlagShipBean> call, RankHotFlagShipBean response) {
                    LogUtil.i("获取热门旗舰号数据成功");
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        List<RankHotFlagShipBean.DataBean> list = response.getData();
                        // Items are numbered 1 to n in server order before being handed on.
                        for (int i=0;i<list.size();i++){
                            list.get(i).setNumber(i+1);
                        }
                        doRequestResult(true,modelOrder,response.getData());
                    }else
                        doRequestResult(false,modelOrder,null);
                }
            });
        }

    }
    /**
     * Fetches the module-id-3 rows, following the same contract as the other request methods.
     */
    private void getMorePraiseArticleData(int modelOrder,int moduleId,int page,int size){
        String url = SharePreferenceUtil.getUrl(AddressEnum.MODULE_DETAIL.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getRankModuleMorePraiseArticle(url, UserManager.getInstance().getUserId(),
                    moduleId+"", page + "", size + "").enqueue(new CallbackImple<RankMorePraiseContentBean>() {
                @Override
                public void onError(Call<RankMorePraiseContentBean> call, Throwable t) {
                    LogUtil.i("获取最赞文章榜数据失败");
                    doRequestResult(false,modelOrder,null);
                }

                @Override
                public void onSuccess(Call<RankMorePraiseContentBean> call, RankMorePraiseContentBean response) {
                    LogUtil.i("获取最赞文章榜数据成功");
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        // Numbering happens here, so the rows later placed in the footer keep
                        // their true rank numbers.
                        List<RankMorePraiseContentBean.DataBean> list = response.getData();
                        for (int i=0;i<list.size();i++){
                            list.get(i).setNumber(i+1);
                        }
                        doRequestResult(true,modelOrder,response.getData());
                    }else
                        doRequestResult(false,modelOrder,null);
                }
            });
        }
    }
    /**
     * Fetches the module-id-4 rows, following the same contract as the other request methods.
     */
    private void getMoreAttentionData(int modelOrder,int moduleId,int page,int size){
        String url = SharePreferenceUtil.getUrl(AddressEnum.MODULE_DETAIL.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getRankModuleMoreAttention(url, UserManager.getInstance().getUserId(),
                    moduleId+"", page + "", size + "").enqueue(new CallbackImple<RankMoreAttentionBean>() {
                @Override
                public void onError(Call<RankMoreAttentionBean> call, Throwable t) {
                    LogUtil.i("获取最多关注榜数据失败");
                    doRequestResult(false,modelOrder,null);
                }

                @Override
                public void onSuccess(Call<RankMoreAttentionBean> call, RankMoreAttentionBean response) {
                    LogUtil.i("获取最多关注榜数据成功" + (response != null ? response.getData() : null));
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        // Items are numbered 1 to n in server order before being handed on.
                        List<RankMoreAttentionBean.DataBean> list = response.getData();
                        for (int i=0;i<list.size();i++){
                            list.get(i).setNumber(i+1);
                        }
                        doRequestResult(true,modelOrder,response.getData());
                    }else
                        doRequestResult(false,modelOrder,null);
                }
            });
        }
    }
    /**
     * Fetches the module-id-5 rows, following the same contract as the other request methods.
     */
    private void getFlagShipArticleData(int modelOrder,int moduleId,int page,int size){
        String url = SharePreferenceUtil.getUrl(AddressEnum.MODULE_DETAIL.toString());
        if(!TextUtils.isEmpty(url)){
            HttpUtil.getInstance().getApiInterface().getRankModuleFlagShipArticle(url, UserManager.getInstance().getUserId(),
                    moduleId+"", page + "", size + "").enqueue(new CallbackImple<RankFlagShipArticleBean>() {
                @Override
                public void onError(Call<RankFlagShipArticleBean> call, Throwable t) {
                    LogUtil.i("获取旗舰文章榜数据失败");
                    doRequestResult(false,modelOrder,null);
                }

                @Override
                public void onSuccess(Call<RankFlagShipArticleBean> call, RankFlagShipArticleBean response) {
                    LogUtil.i("获取旗舰文章榜数据成功");
                    if (response != null && response.getErrorCode() == 1001 && response.getData()!=null
                            && response.getData().size()>0){
                        // Items are numbered 1 to n in server order before being handed on.
                        List<RankFlagShipArticleBean.DataBean> list = response.getData();
                        for (int i=0;i<list.size();i++){
                            list.get(i).setNumber(i+1);
                        }
                        doRequestResult(true,modelOrder,response.getData());
                    }else {
                        // A bad or empty response is counted as a failed answer, so this module
                        // gets no section.
                        doRequestResult(false,modelOrder,null);
                        LogUtil.i("获取旗舰文章榜数据成功22");
                    }
                }
            });
        }
    }

}
