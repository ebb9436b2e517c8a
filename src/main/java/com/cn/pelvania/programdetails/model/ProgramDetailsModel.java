/*
 * Loads every section of a program detail page by chaining six network requests one after another,
 * each started from the previous request's success callback: basic information, activities,
 * highlight videos, past shows, self-produced live streams, then comments. Each usable response
 * (error code 1001 with non-null data) is appended to the shared data list, so list order follows
 * request order. Only the final comment callback hands the list to the listener, once, whether or
 * not comments loaded. A failed request passes its throwable to the listener and ends the chain,
 * so the later sections are never requested.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsBasicInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedTittleBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProgramDetailsModel {

    /**
     * Holds the loaded sections in request order. It is created once and never cleared, so
     * starting the chain again on the same instance appends a second set of sections after the
     * first.
     */
    private List<Object> data;
    /**
     * Raw-typed, so onRequestSuccess accepts the List<Object> built here. Per chain it receives at
     * most one callback: either the whole list at the end or the error from whichever request
     * failed first.
     */
    BaseListener listener;


    public ProgramDetailsModel(BaseListener<List<Object>> listener) {
        data = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Only starts the first request, because each later request is triggered from the success
     * callback of the one before it.
     */
    public void getProgramDetailsData(String programId) {
        getProgramDetailBasicData(programId);

    }

    //请求顶部视频与基础属性
    public void getProgramDetailBasicData(final String programId) {
        // If the stored program-details URL is empty, nothing is requested and the listener is
        // never called, so the page gets neither data nor an error.
        String url = SharePreferenceUtil.getUrl(AddressEnum.API_PROGRAM_DETAILS.toString());
        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance()
                    .getApiInterface()
                    .getProgramDetailsTopVideo(url, UserManager.getInstance().getUserId(), programId)
                    .enqueue(new CallbackImple<ProgramDetailsBasicInformationBean>() {
                        @Override
                        public void onError(Call<ProgramDetailsBasicInformationBean> call, Throwable t) {
                            LogUtil.i("获取节目详情页中顶部基本信息的数据失败");
                            listener.onRequestError(t);
                        }

                        @Override
                        public void onSuccess(Call<ProgramDetailsBasicInformationBean> call, ProgramDetailsBasicInformationBean response) {
                            LogUtil.i("获取节目详情页中顶部基本信息的数据成功");
                            // The whole basic-information bean is stored, not just its data, so it
                            // is the first element when present. A null body, a code other than
                            // 1001, or null data simply leaves it out.
                            if (response != null) {
                                if (response.getErrorCode() == 1001) {
                                    if (response.getData() != null) {
                                        data.add(response);

                                    }
                                }
                            }
                            // This runs in the success branch whatever the response held, so a
                            // missing top section does not block the rest. Page "1" is sent with
                            // size "2147483647", the largest int value.
                            getProgramDetailActivityData(programId, "1", "2147483647");
                        }
                    });
        }
    }

    //请求活动模块
    private void getProgramDetailActivityData(final String programId, String pageIndex, String pageSize) {
        // Unlike the first request, this URL is not checked for emptiness before the call.
        String url = SharePreferenceUtil.getUrl(AddressEnum.ACTIVITY_CARD.toString());
        HttpUtil.getInstance()
                .getApiInterface()
                .getProgramDetailsActivity(url, UserManager.getInstance().getUserId(), programId, pageIndex, pageSize)
                .enqueue(new CallbackImple<FlagshipDetailsActivityBean>() {
                    @Override
                    public void onError(Call<FlagshipDetailsActivityBean> call, Throwable t) {
                        LogUtil.i("获取节目详情页中活动模块的数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<FlagshipDetailsActivityBean> call, FlagshipDetailsActivityBean response) {
                        LogUtil.i("获取节目详情页中活动模块的数据成功");
                        if (response != null) {
                            if (response.getErrorCode() == 1001) {
                                if (response.getData() != null) {
                                    List<?> activityBeans = response.getData();
                                    List<Object> temp = new ArrayList<>();
                                    List<Object> temp2 = new ArrayList<>();
                                    // addAll flattens the activity list into data, so each
                                    // activity becomes its own element. Every other section is
                                    // added as one response object.
                                    data.addAll(response.getData());
                                }
                            }
                        }
                        // The chain moves on to highlight videos even when the activity response
                        // was unusable.
                        getProgramDetailWonderfulScreenData(programId, "1", "2147483647");
                    }
                });
    }

    //请求精彩视屏
    public void getProgramDetailWonderfulScreenData(final String programId, String pageIndex, String pageSize) {

        String url = SharePreferenceUtil.getUrl(AddressEnum.VIDEO_LIST.toString());
        HttpUtil.getInstance()
                .getApiInterface()
                .getProgramDetailsWonderfulScreen(url, UserManager.getInstance().getUserId(), programId, pageIndex, pageSize, "")
                .enqueue(new CallbackImple<ProgramDetailsWonderfulScreenBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsWonderfulScreenBean> call, Throwable t) {
                        LogUtil.i("获取节目详情页中的精彩视屏数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsWonderfulScreenBean> call, ProgramDetailsWonderfulScreenBean response) {
                        LogUtil.i("获取节目详情页中的精彩视屏数据成功");
                        if (response != null) {
                            if (response.getErrorCode() == 1001) {
                                if (response.getData() != null) {
                                    // The whole highlight-video response is added as a single
                                    // element, after the activity items.
                                    data.add(response);

                                }
                            }
                        }

                        getProgramDetailOldShowData(programId, "1", "2147483647");
                    }
                });
    }

    //请求往期节目
    public void getProgramDetailOldShowData(final String programId, String pageIndex, String pageSize) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.PAST_VIDEO.toString());

        HttpUtil.getInstance()
                .getApiInterface()
                .getProgramDetailsOldShow(url, UserManager.getInstance().getUserId(), programId, pageIndex, pageSize)
                .enqueue(new CallbackImple<ProgramDetailsOldShowBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsOldShowBean> call, Throwable t) {
                        LogUtil.i("ProgramDetails", "获取节目详情页中的往期节目数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsOldShowBean> call, ProgramDetailsOldShowBean response) {
                        LogUtil.i("ProgramDetails", "获取节目详情页中的往期节目数据成功");
                        if (response != null) {
                            if (response.getErrorCode() == 1001) {
                                if (response.getData() != null) {
                                    data.add(response);

                                }
                            }
                        }
                        // The chain continues to the live streams with the same page-one,
                        // largest-int-size arguments.
                        getProgramDetailsLivingData(programId, "1", "2147483647");

                    }
                });
    }

    //请求自采直播
    public void getProgramDetailsLivingData(final String programId, String pageIndex, String pageSize) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.LIVE_SHOW_LIST.toString());
        HttpUtil.getInstance()
                .getApiInterface()
                .getProgramDetailsLiveing(url, UserManager.getInstance().getUserId(), programId, pageIndex, pageSize)
                .enqueue(new CallbackImple<ProgramDetailsLivingBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsLivingBean> call, Throwable t) {
                        LogUtil.i("获取节目详情页中的自采直播数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsLivingBean> call, ProgramDetailsLivingBean response) {
                        LogUtil.i("获取节目详情页中的自采直播数据成功");
                        if (response != null) {
                            if(response.getErrorCode()==1001){
                                if (response.getData() != null) {
                                    data.add(response);

                                }
                            }
                        }
                        // Comments are requested as page "1" with size "10", so only the first ten
                        // are loaded. The sections above ask for the largest int size instead.
                        getProgramDetailComentedData(programId,"1","10");
                    }
                });
    }

    //请求评论列表
    public void getProgramDetailComentedData(final String programId, final String page, String pageSize) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COMMENT_LIST.toString());
        HttpUtil.getInstance()
                .getApiInterface()
                .getProgramDetailsComented(url, UserManager.getInstance().getUserId(), programId, page, pageSize)
                .enqueue(new CallbackImple<ProgramDetailsComentedBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsComentedBean> call, Throwable t) {
                        LogUtil.i("获取节目详情页中的评论列表数据失败");
                        listener.onRequestError(t);
                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsComentedBean> call, ProgramDetailsComentedBean response) {
                        LogUtil.i("获取节目详情页中的评论列表数据成功");
                        // Here the three checks are combined instead of nested as in the other
                        // callbacks. If any one fails, the else branch runs.
                        if (response != null && response.getErrorCode() == 1001 && response.getData() != null) {
                            // Only the first page gets a title bean, placed before the comment
                            // response. It carries the total count as text; for example, a
                            // totalNum of 25 becomes "25".
                            if (TextUtils.equals("1", page)) {
                                ProgramDetailsComentedTittleBean tittleBean = new ProgramDetailsComentedTittleBean();
                                tittleBean.setCommentedItem(response.getData().getTotalNum() + "");
                                data.add(tittleBean);
                            }
                            data.add(response);
                            listener.onRequestSuccess(data);
                        } else {
                            // When the comment request gives no usable data the comment section
                            // is skipped and the sections already loaded are still passed on.
                            listener.onRequestSuccess(data);
                        }


                    }
                });
    }
}
