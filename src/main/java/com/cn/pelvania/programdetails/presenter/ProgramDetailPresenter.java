/*
 * Drives the program detail screen by loading its item list into a list shared with the view and
 * reacting to each item's type. getData replaces the list, and from the basic-info item it sets
 * the comment badge and follow state, fills the video entity and starts playback. Past-show items
 * take the date from that earlier basic-info item, and ended activities start winning-list and
 * reward lookups that refresh the view when they answer. getMoreData appends further pages, and
 * the setVideoChange methods switch the program and reload. Activity participation, solicitation
 * submissions and follow checks are sent through models or HttpUtil and report back via the view.
 */
package com.cn.pelvania.programdetails.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.flagship.entity.AcceptREwardBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.entity.WinningListBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsBasicInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.cn.pelvania.programdetails.model.ProgramDetailsModel;
import com.cn.pelvania.programdetails.model.ProgramDetailsPartActivityModel;
import com.cn.pelvania.programdetails.view.ProgramDetailsView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.video.polyv.VideoPlayEntiy;
import com.dratatec.ui.video.polyv.VideoPlayPresenter;
import com.dratatec.ui.video.polyv.VodVideoPlayPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProgramDetailPresenter {


    /**
     * The screen this presenter talks back to for loading state, toasts and list refreshes.
     */
    private ProgramDetailsView homeView;
    private Context mContext;
    /**
     * Owned by the caller and mutated in place with clear and addAll, so the view's adapter sees
     * new items once notifyDataSetChanged is called.
     */
    private List<Object> mData;

    private TextView tvArticleDetailsBottomAllCommentNum;
    /**
     * Shared video description that getData fills from the basic-info item and playVideo hands to
     * whichever player is chosen.
     */
    private VideoPlayEntiy entiy;
    //定义是否为直播 true 直播 false 点播
    private boolean isPlayLive = false;

    private int number = 1;
    /**
     * Current comment page, reset to 1 by getData and moved forward or back by getMoreData.
     */
    private int page = 1;
    private int size = 10;
    private String programId;
    /**
     * Play date from the latest basic-info item, copied onto past-show items in the same pass.
     */
    private String date;
    private ImageView ivComment;
    private VideoPlayPresenter mLivePresenter;
    private VodVideoPlayPresenter mVodPresenter;

    public ProgramDetailPresenter(Context context, ProgramDetailsView view,
                                  String programId,
                                  List<Object> objectList,
                                  TextView tvArticleDetailsBottomAllCommentNum,
                                  ImageView tvComment,
                                  VideoPlayEntiy entiy,
                                  VideoPlayPresenter livePresenter,
                                  VodVideoPlayPresenter vodPresenter,
                                  boolean isLive) {
        this.homeView = view;
        this.mContext = context;
        this.mData = objectList;
        this.tvArticleDetailsBottomAllCommentNum = tvArticleDetailsBottomAllCommentNum;
        this.entiy = entiy;
        this.ivComment = tvComment;
        this.mLivePresenter = livePresenter;
        this.mVodPresenter = vodPresenter;
        this.programId = programId;
        this.isPlayLive= isLive;

    }

    public void getData(final String programId) {
        homeView.showLoading();
        page=1;
        ProgramDetailsModel programDetailsModel = new ProgramDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable value) {
                LogUtil.i("获取节目详情页全部数据失败：" + value.getMessage());

                homeView.hideLoading();
                homeView.stopRefreshLoading();
            }

            @Override
            public void onRequestSuccess(List<Object> value) {
                LogUtil.i("获取节目详情页全部数据成功：" + value);
                homeView.hideLoading();

                // A null list leaves the current items in place and only stops the refresh
                // indicator.
                if (value != null) {
                    mData.clear();
                    mData.addAll(value);

                    // Items are handled in list order, so a past-show item only gets the right
                    // date if the basic-info item comes before it.
                    for (int i = 0; i < mData.size(); i++) {

                        Object object = mData.get(i);

                        if (object instanceof ProgramDetailsBasicInformationBean) {
                            ProgramDetailsBasicInformationBean articleDetailsBean = (ProgramDetailsBasicInformationBean) object;

                            if (articleDetailsBean != null && articleDetailsBean.getData() != null) {
                                date=articleDetailsBean.getPlayOn();
                                // A count of zero hides the number and uses the empty icon;
                                // otherwise, for example, a count of 1500 is shown in the form
                                // StringUtils.numFormatK produces.
                                if (articleDetailsBean.getData().getCommentNum() == 0) {
                                    tvArticleDetailsBottomAllCommentNum.setVisibility(View.GONE);
                                    ivComment.setImageResource(R.drawable.article_details_comment_num_no);
                                } else {
                                    tvArticleDetailsBottomAllCommentNum.setVisibility(View.VISIBLE);
                                    ivComment.setImageResource(R.drawable.article_details_comment_num);
                                    String commentedNum = StringUtils.numFormatK(articleDetailsBean.getData().getCommentNum());
                                    tvArticleDetailsBottomAllCommentNum.setText(commentedNum + "");
                                }
                                int Attention = articleDetailsBean.getData().getFlagShipId();
                                //如果是游客默认为取消收藏，登陆就调收藏接口
                                if (UserManager.getInstance().isUserLogged()) {
                                    collectFlagShip("2", UserManager.getInstance().getUserId(), "" + Attention, articleDetailsBean);
                                } else {
                                    // 3001 is the same value collectFlagShip stores for any reply
                                    // other than 3002, so a guest looks like a user whose check
                                    // did not return 3002.
                                    articleDetailsBean.getData().setIsAttention(3001);
                                }
                                entiy.setTitle(articleDetailsBean.getData().getName());

                                //直播时，播放直播地址
                                if (articleDetailsBean.getData().getStartTime()<App.getInstance().getCurrentTime() && App.getInstance().getCurrentTime()<articleDetailsBean.getData().getEndTime()){
                                    entiy.setPlayId(articleDetailsBean.getData().getSourceUrl());
                                }else {
                                    entiy.setPlayId(articleDetailsBean.getData().getSourceMp4());
                                }
                                entiy.setImgUrl(articleDetailsBean.getData().getImage());
                                entiy.setProgramId(programId);
                                entiy.setFlagImag(articleDetailsBean.getData().getFlagShipImage());
                                entiy.setFlagName(articleDetailsBean.getData().getFlagShipName());
                                playVideo(entiy,isPlayLive);
                                // Adds a fresh video listener each time a basic-info item is seen.
                                handVideo(articleDetailsBean);
                            }

                        }
                        if (object instanceof ProgramDetailsOldShowBean){
                            ProgramDetailsOldShowBean programDetailsOldShowBean=(ProgramDetailsOldShowBean)object;
                            programDetailsOldShowBean.setPlayOn(date);//设置往期直播的日期
                            // Hands the past-show list to the on-demand player.
                            mVodPresenter.setmMoreList((((ProgramDetailsOldShowBean) object).getData())); //往期节目列表
                        }
                        if (object instanceof FlagshipDetailsActivityBean.DataBean) {
                            FlagshipDetailsActivityBean.DataBean resdata = (FlagshipDetailsActivityBean.DataBean) object;
                            //获取中奖名单
                            if (resdata.getActivityType() == 3 && resdata.getIsEnd() == 1) {
                                getWinningList((FlagshipDetailsActivityBean.DataBean) object);
                            }
                            //判断是否可以领取奖励
                            if ((resdata.getActivityType() == 2 || resdata.getActivityType() == 3) && (resdata.getIsEnd() == 1) && (resdata.getIsReward() == 1) && (resdata.getIsAttention() == 1)) {
                                getIsAcceptReward(resdata);
                            }
                        }
                    }
                    // Refreshes once after the loop; the follow, winner and reward requests
                    // started above refresh again when they answer.
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                } else {
                    LogUtil.i("返回的数据失败  失败 ：");
                    homeView.stopRefreshLoading();
                }
            }
        });
        programDetailsModel.getProgramDetailsData(programId);
    }


    /**
     * Appends the next comment page to the shared list without clearing it. Only the size argument
     * is sent; the size field is not read here.
     */
    public void getMoreData(String programId, String size) {
        // The page is raised before the request and lowered again on failure, never below 1. For
        // example, page 2 becomes 3, and if the request fails it goes back to 2.
        page++;
        ProgramDetailsModel programDetailsModel = new ProgramDetailsModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable value) {
                page=page>1?page-1:page;
                homeView.stopRefreshLoading();

                LogUtil.i("获取节目详情页更多全部数据失败：" + value.getMessage());
            }

            @Override
            public void onRequestSuccess(List<Object> value) {

                LogUtil.i("获取节目详情页更多全部数据成功：" + value);
                if (value!=null){ mData.addAll(value);
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                }else {
                    page=page>1?page-1:page;

                    LogUtil.i("返回的更多数据失败  失败 ：");
                    homeView.stopRefreshLoading();
                }

            }
        });
        programDetailsModel.getProgramDetailComentedData(programId, page+"", size);
    }


    /**
     * A null entity does nothing. Otherwise the isPlayLive field, the view and the entity all take
     * the flag passed in, and both players are paused before one is started.
     */
    public void playVideo(VideoPlayEntiy vodEntiy, boolean isplaylive) {
        if(vodEntiy!=null){
            isPlayLive=isplaylive;
            homeView.setVideoIsLive(isplaylive);
            //播放类型
            vodEntiy.setProgramLive(isplaylive);
            vodEntiy.setLive(isplaylive);
            //每次点击新视频停止当前视频播放，避免同时播放
            if (mLivePresenter != null) {
                mLivePresenter.setPlaying(false);
                mLivePresenter.onPause();
            }
            if (mVodPresenter != null) {
                mVodPresenter.setPlaying(false);
                mVodPresenter.onPause();
            }

            // The chosen presenter is used without a null check, so the live presenter must exist
            // for live play and the on-demand presenter for on-demand play.
            if (isPlayLive){
                vodEntiy.setPlayType(1);//直播
                mLivePresenter.initClick();
                mLivePresenter.setPlaying(true);
                mLivePresenter.requestPlay(vodEntiy);//播放视频
            }else {
                vodEntiy.setPlayType(2);//点播
                mVodPresenter.initClick();
                mVodPresenter.setPlaying(true);
                mVodPresenter.requestPlay(vodEntiy);//播放视频
            }

        }
    }

    /**
     * The informationBean argument is not read. The listener ignores show events, and on a comment
     * click it writes the current programId field back into the entity.
     */
    private void handVideo(ProgramDetailsBasicInformationBean informationBean) {
        mLivePresenter.setOnVideoShowListener(new VideoPlayPresenter.OnVideoListener() {
            @Override
            public void onVideoShow(boolean isShow) {

            }

            @Override
            public void clickComment() {

                entiy.setProgramId(programId);
            }
        });
    }

    /**
     * Forces on-demand mode, takes the video id of the item at pos as the new program, records a
     * count and reloads everything. pos must be a valid index into the item's data list.
     */
    public void setVideoChangeToWonderfulScreen(ProgramDetailsWonderfulScreenBean object, int pos) {
        isPlayLive = false;
        programId = object.getData().get(pos).getVideoId() + "";
        getProgramCountNum(programId);
        getData(programId);
    }

    /**
     * Same flow as the wonderful-screen switch, but the new program comes from the past show's
     * programId.
     */
    public void setVideoChangeToOldShow(ProgramDetailsOldShowBean object, int pos) {
        isPlayLive = false;

        programId = ((ProgramDetailsOldShowBean) object).getData().get(pos).getProgramId() + "";
        getProgramCountNum(programId);

        getData(programId);
    }

    /**
     * Overload that submits the user's answer for an activity rather than loading the page.
     */
    public void getData(FlagshipDetailsActivityBean.DataBean dataBean) {
        String optionId = "";
        String type = "";
        // A lottery (type 3) sends the fixed option id "-1" and skips option checking.
        if (dataBean.getActivityType() == 3) {
            type = "抽奖";
            optionId = "-1";
        } else {
            List<String> value = new ArrayList<>();
            for (int i = 0; i < dataBean.getOptionList().size(); i++) {
                boolean state = ((FlagshipDetailsActivityBean.DataBean.OptionListBean) dataBean.getOptionList().get(i)).ischecked();
                if (state) {
                    value.add(((FlagshipDetailsActivityBean.DataBean.OptionListBean) dataBean.getOptionList().get(i)).getOptionId());
                }
            }
            // A selectNum of 0 means no limit. With selectNum 2 and three options checked, a toast
            // is shown and nothing is sent.
            if (dataBean.getSelectNum() != 0) {
                if (value.size() > dataBean.getSelectNum()) {
                    homeView.showShortToast("最多选择" + dataBean.getSelectNum() + "项");
                    return;
                }
            }
            // Joins the checked ids into one string in the format StringUtils.stringListToString
            // produces; with none checked, the list is empty.
            optionId = StringUtils.stringListToString(value);
        }
        // Type 1 is labelled as a vote and type 2 as a guess; any type other than 1, 2 or 3 sends
        // an empty label to dataChanged.
        if (dataBean.getActivityType() == 1) {
            type = "投票";
        } else if (dataBean.getActivityType() == 2) {
            type = "竞猜";
        }

        // Copied into a final local so the anonymous listener can read it.
        final String finalType = type;
        ProgramDetailsPartActivityModel ProgramDetailsPartActivityModel1 = new ProgramDetailsPartActivityModel(mContext);
        ProgramDetailsPartActivityModel1.getParticipateActivityData(dataBean.getActivityId(),
                optionId, new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable value) {
                        // A network error shows a toast, reports -1 through dataChanged and clears
                        // canHttp on the activity.
                        homeView.showShortToast(R.string.request_data_erro);
                        //竞猜投票的失败
                        homeView.dataChanged(-1, finalType);
                        dataBean.setCanHttp(false);


                    }

                    @Override
                    public void onRequestSuccess(BaseBean value) {
                        // Only error code 1001 counts as success; it sets canHttp true and
                        // isAttention 1. Code 3004 clears canHttp without calling dataChanged, and
                        // any other code is a failure, as a null reply is.
                        if (value == null) {
                            homeView.showShortToast("参与失败");
                            dataBean.setCanHttp(false);
                            homeView.dataChanged(-1, finalType);
                        } else if (value.getErrorCode() == 1001) {
                            homeView.showShortToast("参与成功");
                            dataBean.setCanHttp(true);
                            dataBean.setIsAttention(1);
                            homeView.dataChanged(1, finalType);
                        } else if (value.getErrorCode() == 3004) {
                            dataBean.setCanHttp(false);
                            homeView.showShortToast("已参与活动");

                        } else {
                            homeView.showShortToast("参与失败");
                            dataBean.setCanHttp(false);
                            homeView.dataChanged(-1, finalType);
                        }


                    }
                });
    }

    /*获取中奖名单*/
    private void getWinningList(FlagshipDetailsActivityBean.DataBean dataBean) {
        int activityId = dataBean.getActivityId();
        ProgramDetailsPartActivityModel ProgramDetailsPartActivityModel1 = new ProgramDetailsPartActivityModel(mContext);
        ProgramDetailsPartActivityModel1.getWinningList(activityId, new BaseListener<WinningListBean>() {
            @Override
            public void onRequestError(Throwable value) {

            }

            @Override
            public void onRequestSuccess(WinningListBean value) {
                if (value == null || value.getErrorCode() != 1001) {
                    homeView.showShortToast(R.string.request_data_erro);
                    homeView.notifyDataSetChanged();
                    return;
                }
                if ((value.getData() != null) && (value.getData().size() > 0)) {
                    dataBean.setWinningListBean(value);
                }
                homeView.notifyDataSetChanged();
            }
        });
    }

    //收藏
    public void collectFlagShip(String flag, String id, String Attention, ProgramDetailsBasicInformationBean mResponse) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COLLECT_FLAGSHIP.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().articleIsAttentionFlagship(url, flag, id, Attention).enqueue(new CallbackImple<ArticleIsAttentionFlagShipBean>() {
                @Override
                public void onError(Call<ArticleIsAttentionFlagShipBean> call, Throwable t) {
                }

                @Override
                public void onSuccess(Call<ArticleIsAttentionFlagShipBean> call, ArticleIsAttentionFlagShipBean response) {
                    if (response != null) {
                        if (response.getErrorCode() == 3002) {
                            mResponse.getData().setIsAttention(3002);
                        } else {
                            mResponse.getData().setIsAttention(3001);
                        }
                    }

                    // Refreshes even when the reply is null, in which case the follow state is
                    // left unchanged.
                    homeView.notifyDataSetChanged();
                }
            });
        }
    }


    /*是否领取奖励*/
    private void getIsAcceptReward(FlagshipDetailsActivityBean.DataBean dataBean) {
        int activityId = dataBean.getActivityId();
        ProgramDetailsPartActivityModel ProgramDetailsPartActivityModel1 = new ProgramDetailsPartActivityModel(mContext);
        ProgramDetailsPartActivityModel1.getAcceptReward(activityId, new BaseListener<AcceptREwardBean>() {
            @Override
            public void onRequestError(Throwable value) {

            }

            @Override
            public void onRequestSuccess(AcceptREwardBean value) {
                if (value == null || value.getErrorCode() != 1001) {
                    homeView.showShortToast(R.string.request_data_erro);
                    homeView.notifyDataSetChanged();
                    return;
                }

                if ((value.getData() != null)) {
                    dataBean.setIsReceive(value.getData().getIsReceive());

                }
                homeView.notifyDataSetChanged();
            }
        });

    }

    /*提交征集活动内容*/
    public void getActivityJoinSolicitation(String images, String content, FlagshipDetailsActivityBean.DataBean dataBean) {
        ProgramDetailsPartActivityModel ProgramDetailsPartActivityModel1 = new ProgramDetailsPartActivityModel(mContext);
        ProgramDetailsPartActivityModel1.getActivityJoinSolicitation(dataBean.getActivityId(), images, content, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable value) {
                homeView.showShortToast(R.string.request_data_erro);

            }

            @Override
            public void onRequestSuccess(BaseBean value) {

                dataBean.setIsAttention(1);
                homeView.hideAllView();
                homeView.showShortToast("参与成功");

                homeView.notifyDataSetChanged();

            }
        });
    }

    //获取节目点击数
    public void getProgramCountNum(String programId) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url, programId, 3, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {

                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {

                }
            });
        }
    }
}
