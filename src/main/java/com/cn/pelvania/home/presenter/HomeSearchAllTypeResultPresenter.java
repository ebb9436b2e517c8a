/*
 * Presenter for a search results screen that fills a caller-owned list with search results and
 * opens detail screens when a result is tapped. Three loaders build a model with an anonymous
 * listener and start a request, then rewrite the shared list inside the callback and tell the view
 * to redraw. The first loader fetches one category, the second pages through one category, and the
 * third fetches every category with section headers. The paging loader keeps a page counter that
 * refresh resets and loadMore advances. Tap handling chooses a target activity by the item's
 * runtime class and sends a view-count request for some item types.
 */
package com.cn.pelvania.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.home.activity.HomeSearchCategoryActivity;
import com.cn.pelvania.home.activity.HomeSearchMoreActivity;
import com.cn.pelvania.home.entity.FollowBean;
import com.cn.pelvania.home.entity.HomeSearchAllBean;
import com.cn.pelvania.home.entity.HomeSearchAritcleItemBean;
import com.cn.pelvania.home.entity.HomeSearchBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;
import com.cn.pelvania.home.entity.HomeSearchLiveItemBean;
import com.cn.pelvania.home.entity.HomeSearchProgramItemBean;
import com.cn.pelvania.home.entity.HomeSearchTitleBean;
import com.cn.pelvania.home.entity.HomeSearchUserItemBean;
import com.cn.pelvania.home.model.HomeSearchAllTypeResultModel;
import com.cn.pelvania.home.view.HomeSearchAllTypeResultView;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.List;

import retrofit2.Call;

/*
* 描述  全部搜索类型
*
*/
public class HomeSearchAllTypeResultPresenter extends OnNoDoubleClickListener implements BaseAdapter.OnCustomItemClickListener {

    /**
     * Receives loading, hint, empty-state, toast and redraw calls from every request callback.
     */
    private HomeSearchAllTypeResultView mView;
    /**
     * The list passed in by the caller, kept by reference. Callbacks clear it and add to it in
     * place and then call notifyDataChange, so the caller's list and the screen stay in step.
     */
    private List<Object> mData;
    /**
     * One-based page number used only by getSearchMoreResult. Callbacks roll it back on failure,
     * and it never drops below 1.
     */
    private int page = 1;
    /**
     * Page size written into the request bean on each paged call.
     */
    private int size = 10;
    /**
     * The bean from the latest request. Callbacks read its content so the view can show it when
     * the list ends up empty.
     */
    private HomeSearchBean mSearchTypeBean;
    /**
     * Used to build the model and the intents, and to start activities.
     */
    private Context context;

    /**
     * Stores the references only. The list must be the one the view displays, because this class
     * changes it in place.
     */
    public HomeSearchAllTypeResultPresenter(Context context, HomeSearchAllTypeResultView homeSearchAllTypeResultView, List<Object> data) {
        mView = homeSearchAllTypeResultView;
        mData = data;
        this.context = context;
    }

    /**
     * Resets paging so that the success callback clears the list before adding page 1.
     */
    public void refresh(HomeSearchBean searchTypeBean, String type) {
        page = 1;
        getSearchMoreResult(searchTypeBean, type);
    }

    /**
     * Advances the page before the request. Failure and empty results undo this, so a loadMore
     * that finds nothing asks for the same page again next time. For example, page 3 goes to 4, an
     * empty list brings it back to 3, and the next loadMore asks for 4 again.
     */
    public void loadMore(HomeSearchBean searchTypeBean, String type) {
        page++;
        getSearchMoreResult(searchTypeBean, type);
    }

     /*
    * 描述  搜索类型详情
    * 参数  [searchTypeBean, type]
    *
    */

    public void getSearchCategroyResult(HomeSearchBean searchTypeBean, String type) {
        // A null bean does nothing at all: no loading indicator and no request.
        if (searchTypeBean != null) {
            mView.showLoading();
            // Saved before the request so the callback can read its content for the hint text.
            mSearchTypeBean = searchTypeBean;

            // Each call makes a new model bound to this listener, so the results come back through
            // these callbacks and not through a return value.
            HomeSearchAllTypeResultModel homeSearchAllTypeResultModel = new HomeSearchAllTypeResultModel(context, new BaseListener<Object>() {
                @Override
                public void onRequestError(Throwable t) {
                    // On failure the list is left as it was and the no-data view is shown instead.
                    mView.hideLoading();
                    mView.hideHintText();
                    mView.setNoDataUIVisiable(View.VISIBLE);
                    mView.setNoDataUITxt(R.string.search_no_data);
                }

                @Override
                public void onRequestSuccess(Object response) {
                    mView.hideLoading();
                    if (response != null) {
                        // Any non-null response replaces the old rows, even one that yields no
                        // items.
                        mData.clear();
                        if (response instanceof List) {
                            List list = (List) response;
                            if (list.size() > 0) {
                                // Only the first element is checked. If it is one of the five
                                // known item classes, the whole list is accepted. Otherwise the
                                // list stays empty and the hint is shown.
                                Object mItem = list.get(0);

                                if (mItem instanceof HomeSearchProgramItemBean) {
                                    setData(list);
                                } else if (mItem instanceof HomeSearchLiveItemBean) {
                                    setData(list);
                                } else if (mItem instanceof HomeSearchFlagshipItemBean) {
                                    setData(list);
                                } else if (mItem instanceof HomeSearchUserItemBean) {
                                    setData(list);
                                } else if (mItem instanceof HomeSearchAritcleItemBean) {
                                    setData(list);
                                }
                            }
                        }
                    }

                    // Runs even when the response was null. The hint then depends on whether any
                    // rows remain.
                    mView.notifyDataChange();
                    if (mData.size() > 0) {
                        mView.hideHintText();
                    } else {
                        // With no rows left, the view is given the searched content to display.
                        mView.hintText(mSearchTypeBean.getContent());
                    }
                }

                // Puts one ITEM_TYPE_ALL title row ahead of the results, so the list holds n+1
                // entries for n results.
                private void setData(List list) {
                    HomeSearchTitleBean homeSearchTitleBean = new HomeSearchTitleBean();
                    homeSearchTitleBean.set_title_type(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_ALL);
                    mData.add(homeSearchTitleBean);
                    mData.addAll(list);
                }
            });

            // The type label picks which model search runs. Any label other than these five, or
            // null, starts no request.
            if (type != null) {
                if (type.equals("节目")) {
                    homeSearchAllTypeResultModel.searchProgramData(mSearchTypeBean);
                } else if (type.equals("旗舰号")) {
                    homeSearchAllTypeResultModel.searchFlagshipData(mSearchTypeBean);
                } else if (type.equals("直播")) {
                    homeSearchAllTypeResultModel.searchLiveData(mSearchTypeBean);
                } else if (type.equals("文章")) {
                    homeSearchAllTypeResultModel.searchAritcleData(mSearchTypeBean);
                } else if (type.equals("用户")) {
                    homeSearchAllTypeResultModel.searchUserData(mSearchTypeBean);
                }
            }


        }
    }

        /*
    * 描述  搜索类型详情 加载更多
    * 参数  [searchTypeBean, type]
    *
    */

    public void getSearchMoreResult(HomeSearchBean searchTypeBean, String type) {
        // Same guard as the category loader: a null bean does nothing.
        if (searchTypeBean != null) {
            mView.showLoading();
            mSearchTypeBean = searchTypeBean;
            // Writes paging into the caller's bean itself, because the field and the parameter are
            // the same object.
            mSearchTypeBean.setPage(page);
            mSearchTypeBean.setSize(size);
            HomeSearchAllTypeResultModel homeSearchAllTypeResultModel = new HomeSearchAllTypeResultModel(context, new BaseListener<Object>() {
                @Override
                public void onRequestError(Throwable t) {
                    mView.hideLoading();
                    mView.stopRefreshLoading();
                    // Undoes the increment from loadMore. On page 1 it stays at 1.
                    page = page > 1 ? page - 1 : page;
                    mView.hideHintText();
                    mView.setNoDataUIVisiable(View.VISIBLE);
                    mView.setNoDataUITxt(R.string.search_no_data);
                }

                @Override
                public void onRequestSuccess(Object response) {
                    mView.hideLoading();
                    if (response != null) {
                        // Only the first page replaces the list. Later pages append, so rows from
                        // earlier pages stay.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (response instanceof List) {
                            List list = (List) response;
                            if (list.size() > 0) {
                                Object mItem = list.get(0);

                                if (mItem instanceof HomeSearchProgramItemBean) {
                                    mData.addAll(list);
                                } else if (mItem instanceof HomeSearchLiveItemBean) {
                                    mData.addAll(list);
                                } else if (mItem instanceof HomeSearchFlagshipItemBean) {
                                    mData.addAll(list);
                                } else if (mItem instanceof HomeSearchUserItemBean) {
                                    mData.addAll(list);
                                } else if (mItem instanceof HomeSearchAritcleItemBean) {
                                    mData.addAll(list);
                                }
                            } else {
                                //没有更多数据了哦~
                                page = page > 1 ? page - 1 : page;
                            }
                        } else {
                            // A response that is not a list is treated like an empty page: the
                            // page number rolls back and nothing is added.
                            page = page > 1 ? page - 1 : page;
                        }
                        mView.notifyDataChange();
                    } else {
                        // A null response also rolls page back, by the same rule as an empty list.
                        // The error path undoes the page++ made in loadMore in the same way.
                        page = page > 1 ? page - 1 : page;
                    }
                    // The refresh or load-more indicator stops on every success path, whether or
                    // not data came back.
                    mView.stopRefreshLoading();

                    // The hint check counts all rows, so an empty later page still hides the hint
                    // while earlier pages remain.
                    if (mData.size() > 0) {
                        mView.hideHintText();
                    } else {
                        mView.hintText(mSearchTypeBean.getContent());
                    }
                }
            });


            if (type != null) {
                if (type.equals("节目")) {
                    homeSearchAllTypeResultModel.searchProgramData(mSearchTypeBean);
                } else if (type.equals("旗舰号")) {
                    homeSearchAllTypeResultModel.searchFlagshipData(mSearchTypeBean);
                } else if (type.equals("直播")) {
                    homeSearchAllTypeResultModel.searchLiveData(mSearchTypeBean);
                } else if (type.equals("文章")) {
                    homeSearchAllTypeResultModel.searchAritcleData(mSearchTypeBean);
                } else if (type.equals("用户")) {
                    homeSearchAllTypeResultModel.searchUserData(mSearchTypeBean);
                }
            }


        }
    }

     /**
    * 描述  全部搜索
    * 参数  [searchTypeBean]
    *
            */


    public void getsearchAllResult(HomeSearchBean searchTypeBean) {
        // Ignores paging and makes one request for all categories.
        if (searchTypeBean != null) {
            mView.showLoading();
            mSearchTypeBean = searchTypeBean;

            HomeSearchAllTypeResultModel homeSearchAllTypeResultModel = new HomeSearchAllTypeResultModel(context, new BaseListener<Object>() {
                @Override
                public void onRequestError(Throwable t) {
                    mView.hideLoading();
                    mView.hideHintText();
                    mView.setNoDataUIVisiable(View.VISIBLE);
                    mView.setNoDataUITxt(R.string.search_no_data);
                }

                @Override
                public void onRequestSuccess(Object response) {
                    mView.hideLoading();

                    if (response != null) {
                        // A non-null response always clears the old rows, even when its error code
                        // then fails the check below.
                        mData.clear();


                        if (response instanceof HomeSearchAllBean) {
                            HomeSearchAllBean data = (HomeSearchAllBean) response;

                            // Only error code 1001 fills the list. Any other code leaves it empty
                            // and shows a toast with that code.
                            if (data.getErrorCode() == 1001) {

                                if (data.getData() != null) {

                                    // Sections are added in a fixed order: flagship, program,
                                    // user, article, live. Each non-null list gets its own title
                                    // row first, and that includes an empty list.
                                    if (data.getData().getFlagShip() != null) {
                                        title(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_FLAGSHIP);
                                        mData.addAll(data.getData().getFlagShip());
                                    }
                                    if (data.getData().getProgram() != null) {
                                        title(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_PROGRAM);
                                        mData.addAll(data.getData().getProgram());
                                    }
                                    if (data.getData().getUser() != null) {
                                        title(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_USER);
                                        mData.addAll(data.getData().getUser());
                                    }
                                    if (data.getData().getArticle() != null) {
                                        title(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_ARTICLES);
                                        mData.addAll(data.getData().getArticle());
                                    }

                                    if (data.getData().getLive() != null) {
                                        title(HomeSearchTitleBean.TITLE_TYPE.ITEM_TYPE_LIVE);
                                        mData.addAll(data.getData().getLive());
                                    }
                                }



                            } else {
                                // The error code is placed inside the toast text, between the two
                                // dashes.
                                mView.showShortToast("搜索数据失败-"+data.getErrorCode()+"-");
                            }

                        }
                        mView.notifyDataChange();
                    }

                    if (mData.size() > 0) {
                        mView.hideHintText();
                    } else {
                        mView.hintText(mSearchTypeBean.getContent());
                    }
                }

                // Adds a single header row of the given section type. The parameter name does not
                // limit which type is passed in.
                private void title(HomeSearchTitleBean.TITLE_TYPE itemTypeArticles) {
                    HomeSearchTitleBean homeSearchTitleBean = new HomeSearchTitleBean();
                    homeSearchTitleBean.set_title_type(itemTypeArticles);
                    mData.add(homeSearchTitleBean);
                }
            });
            // Sends the whole bean as it stands. Any page or size left on it by an earlier paged
            // call goes along too.
            homeSearchAllTypeResultModel.getearchAllData(mSearchTypeBean);
        }
    }

        /**
    * 描述  关注
    * 参数  [bean]
    *
            */

    public void getAddOrCancelFollow(final HomeSearchFlagshipItemBean bean) {
        // Nothing is shown while the follow request runs. Both callbacks still call hideLoading.
        HomeSearchAllTypeResultModel homeSearchAllTypeResultModel = new HomeSearchAllTypeResultModel(context, new BaseListener<Object>() {
            @Override
            public void onRequestError(Throwable t) {
                mView.showShortToast(R.string.request_data_erro);
                mView.hideLoading();
            }

            @Override
            public void onRequestSuccess(Object response) {
                mView.hideLoading();

                if (response != null) {
                    // Assumes any non-null response is a FollowBean.
                    FollowBean followbean = (FollowBean) response;
                    if (followbean.getErrorCode() == 1001) {
                        // After a successful request, 1 and 0 flip locally so the screen updates
                        // without a reload. Any other value is left unchanged, but the list is
                        // still redrawn.
                        if(bean.getIsAttention()==1){
                            bean.setIsAttention(0);
                            mView.showShortToast("取消关注");
                        }else  if(bean.getIsAttention()==0){
                            bean.setIsAttention(1);
                            mView.showShortToast("关注成功");
                        }
                        // The bean was changed in place, so a redraw is enough to show the new
                        // state.
                        mView.notifyDataChange();
                    }else{
                        mView.showShortToast("关注失败");
                    }

                }

            }
        });
        // The request uses the bean's state from before the toggle. The toggle runs only in the
        // success callback.
        homeSearchAllTypeResultModel.setAddOrCancelFollow(bean);
    }

    /**
    * 描述  监听重新定义的按钮
    * 参数  [v]
    *
            */

    @Override
    public void onNodoubleClick(View v) {
        // Each category button opens the "more" screen with the same type label that the loaders
        // use to pick a search. The cancel button clears the view's data.
        switch (v.getId()) {
            case R.id.tv_program:
                intent("节目");
                break;
            case R.id.tv_flagship:
                intent("旗舰号");
                break;
            case R.id.tv_user:
                intent("用户");
                break;
            case R.id.tv_arcticle:
                intent("文章");
                break;
            case R.id.tv_live:
                intent("直播");
                break;
            case R.id.tv_cancel:
                mView.clearData();
                break;
            default:
                break;
        }
    }
    /**
     * The label travels under HomeSearchCategoryActivity.SEARCH_TYPE, even though the target is
     * HomeSearchMoreActivity.
     */
    private void intent(String type) {
        Intent intent = new Intent(context, HomeSearchMoreActivity.class);
        intent.putExtra(HomeSearchCategoryActivity.SEARCH_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    public void onCustomItemClick(Object item, int position) {
        // The class is set in each branch below. User rows and title rows return before the
        // activity would start.
        Intent intent = new Intent();

        if (item instanceof HomeSearchProgramItemBean) {
            intent.setClass(context, ProgramDetailActivity.class);
            // A program whose start time is at or after the current time is refused. Times are
            // compared in the same units that App.getCurrentTime returns.
            if (((HomeSearchProgramItemBean) item).getProgramStartTime() >= App.getInstance().getCurrentTime()) {
                mView.showShortToast("节目还未开始");
                return;
            }
            intent.putExtra("programId", ((HomeSearchProgramItemBean) item).getProgramId()+"");
            // isLive is sent only while now is before the end time. For example, with start 100
            // and end 200, now 150 opens as live and now 250 opens without the flag.
            if (App.getInstance().getCurrentTime() < ((HomeSearchProgramItemBean) item).getProgramEndTime()) {
                intent.putExtra("isLive", true);
            }
            // The view-count request is fired before the screen opens, and its result is ignored.
            getProgramCountNum(((HomeSearchProgramItemBean) item).getProgramId()+"");
        } else if (item instanceof HomeSearchLiveItemBean) {
            // programType picks the behavior. Type 1 plays sourceUrl as live, type 2 only shows a
            // toast, type 3 plays sourceMp4 as not live, and any other type does nothing.
            switch (((HomeSearchLiveItemBean) item).getProgramType()) {
                case 1://常规直播
                    // A type-1 item whose end time is already past shows a toast and does not
                    // open.
                    if(((HomeSearchLiveItemBean) item).getEndTime()<App.getInstance().getCurrentTime()){
                        mView.showShortToast("直播结束了");
                        return;
                    }
                    intent.setClass(context, LiveActivity.class);
                    intent.putExtra(LiveActivity.PROGRAM_ID, ((HomeSearchLiveItemBean) item).getProgramId());
                    intent.putExtra(LiveActivity.TYPE, 2);
                    intent.putExtra(LiveActivity.ISLIVE, true);
                    intent.putExtra(LiveActivity.IMAGE, ((HomeSearchLiveItemBean) item).getImage());
                    intent.putExtra(LiveActivity.TITLE, ((HomeSearchLiveItemBean) item).getProgramName());
                    intent.putExtra(LiveActivity.PLAYID, ((HomeSearchLiveItemBean) item).getSourceUrl());
                    break;
                case 2:
                    mView.showShortToast("节目未开始");
                    return;
                case 3:
                    intent.setClass(context, LiveActivity.class);
                    intent.putExtra(LiveActivity.PROGRAM_ID, ((HomeSearchLiveItemBean) item).getProgramId());
                    intent.putExtra(LiveActivity.TYPE, 2);
                    intent.putExtra(LiveActivity.ISLIVE, false);
                    intent.putExtra(LiveActivity.IMAGE, ((HomeSearchLiveItemBean) item).getImage());
                    intent.putExtra(LiveActivity.TITLE, ((HomeSearchLiveItemBean) item).getProgramName());
                    // Type 3 plays the MP4 source with ISLIVE false, where type 1 uses the stream
                    // URL.
                    intent.putExtra(LiveActivity.PLAYID, ((HomeSearchLiveItemBean) item).getSourceMp4());
                    break;
                default:
                    return;
            }
            // Reached only for types 1 and 3. The other types return before this line.
            getCustomLiveCountNum(((HomeSearchLiveItemBean) item).getProgramId());
        } else if (item instanceof HomeSearchFlagshipItemBean) {
            // Flagship rows open their details screen directly and send no view-count request.
            intent.setClass(context, FlagshipDetailsActivity.class);
            intent.putExtra("flagshipId", ((HomeSearchFlagshipItemBean) item).getFlagShipId());
        } else if(item instanceof HomeSearchUserItemBean) {
            // Tapping a user row does nothing.
            return;
        }  else if (item instanceof HomeSearchAritcleItemBean) {
            intent.setClass(context, ArticleDetailActivity.class);

            getArticleCountNum(((HomeSearchAritcleItemBean) item).getArticleId()+"");
            intent.putExtra("articleId",  ((HomeSearchAritcleItemBean) item).getArticleId()+"");
        }else if(item instanceof HomeSearchTitleBean){
            return;
        }
        // Reached by the program, live, flagship and article branches, after each has set its
        // class.
        context.startActivity(intent);
    }

    public void getArticleCountNum(String source_id) {

        // The endpoint comes from stored settings, keyed by the enum constant's name.
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());

        // A missing or empty URL skips the request without any notice.
        if (!TextUtils.isEmpty(url)) {
            // Sent without waiting for a result. Both callbacks are empty, so neither success nor
            // failure changes anything on screen.
            HttpUtil.getInstance().getApiInterface().getArticleCountNum(url, source_id, 1, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }
            });
        }

    }

    public void getCustomLiveCountNum(String source_id) {

        // Same fire-and-forget pattern, with its own stored endpoint key. It calls the API's
        // getProgramCountNum method.
        String url = SharePreferenceUtil.getUrl(AddressEnum.CUSTOM_LIVE_COUNT_NUM.toString());

        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url, source_id, 3, 1).enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }
            });
        }

    }

    public void getProgramCountNum(String source_id) {

        // Same as the live counter, but reads the COUNT_NUM endpoint. It sends the same fixed
        // arguments.
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());

        if (!TextUtils.isEmpty(url)) {
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url, source_id, 3, 1).enqueue(new CallbackImple<BaseBean>() {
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
