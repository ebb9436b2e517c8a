/*
 * Loads a paged list of collected items into a list owned by the caller and reacts to the
 * adapter's image-tap and praise callbacks. refresh resets the page counter and loadMore advances
 * it, and both go through getCollectData. Its callbacks fill the shared list in place and then ask
 * the view to redraw. When a page fails or comes back empty, the counter is rolled back so the
 * next loadMore asks for the same page again. A praise request sent through the model updates the
 * tapped bean itself on success, so the item shown in the list changes without reloading.
 */
package com.cn.pelvania.flagship.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.activity.ImageBrowseActivity;
import com.cn.pelvania.flagship.adpater.CollectAdapter;
import com.cn.pelvania.flagship.entity.CollectListBean;
import com.cn.pelvania.flagship.model.CollectModel;
import com.cn.pelvania.flagship.view.CollectListView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter implements CollectAdapter.PraiseListener, BaseAdapter.OnCustomItemClickListener<String> {
    private CollectListView flagshipDetailsView;
    private final CollectModel flagshipDataModel;
    /**
     * Held by reference, not copied; the success path calls clear and addAll on it without a null
     * check, so a list must be passed in.
     */
    private List<CollectListBean.DataBean> mData;
    /**
     * Starts at 1 and always holds the page number of the latest request; callbacks roll it back
     * so it never drops below 1.
     */
    private int page = 1;
    private int size = 10;
    private Context mContext;

    /**
     * The model gets the same context, which is also the one used to start the image browser.
     */
    public CollectPresenter(Context mContext, CollectListView flagshipDetailsView, List<CollectListBean.DataBean> list) {
        this.flagshipDetailsView = flagshipDetailsView;
        mData = list;
        this.mContext = mContext;
        flagshipDataModel = new CollectModel(mContext);
    }

    /**
     * Setting page to 1 makes the success callback replace the list rather than append to it.
     */
    public void refresh(int id) {
        page = 1;
        getCollectData(id);
    }

    /**
     * Increments before the request, e.g. 2 becomes 3; if page 3 fails or is empty the callback
     * puts it back to 2.
     */
    public void loadMore(int id) {
        page++;
        getCollectData(id);
    }

    /**
     * 获取多家精彩
     *
     * @param id 多家精彩id
     */
    public void getCollectData(int id) {
        flagshipDataModel.getCollectData(id, page, size, new BaseListener<CollectListBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                // Undoes the loadMore increment, e.g. 3 becomes 2, while page 1 stays 1.
                page = page > 1 ? --page : page;
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                flagshipDetailsView.stopRefreshLoading();
                // Items already on screen stay visible after an error; only a list that is still
                // empty switches to the no-data view.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(CollectListBean flagshipListBean) {
                if (flagshipListBean != null) {
                    if (flagshipListBean.getData() != null && flagshipListBean.getData().size() > 0) {
                        // The first page replaces old contents; later pages are appended.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(flagshipListBean.getData());
                    } else {
                        // An empty first page still clears, so stale items from an earlier load
                        // disappear.
                        if (page == 1) {
                            mData.clear();
                        }
                        page = page > 1 ? --page : page;
                    }
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.stopRefreshLoading();
                } else {
                    page = page > 1 ? --page : page;
                    flagshipDetailsView.notifyDataSetChanged();
                    flagshipDetailsView.showShortToast(R.string.request_data_erro);
                    flagshipDetailsView.stopRefreshLoading();
                }
                // Applies after every success branch; this method never hides the no-data view
                // again.
                if (mData != null && mData.size() == 0) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }

            }
        });
    }


    @Override
    public void onCustomItemClick(String item, int position) {

    }

    /**
     * This praise-listener callback opens the image browser on the tapped image, passing the URL
     * list and start index.
     */
    @Override
    public void cancelPraise(int position, ArrayList<String> list) {
        //进入图片放大浏览页面
        Intent intent = new Intent(mContext, ImageBrowseActivity.class);
        intent.putExtra("images", list);
        intent.putExtra("position", position);
        intent.putExtra("state", 100);
        mContext.startActivity(intent);
    }

    @Override
    public void praise(int position, CollectListBean.DataBean dataBean) {
        getPraise(dataBean);
    }

    /**
     * 获取点赞
     */
    public void getPraise(CollectListBean.DataBean dataBean) {
        // Only error code 1001 counts as success; a null bean or any other code shows the
        // already-praised toast. The count and checked flag are set on the bean that was passed
        // in, so redrawing the list shows the change.
        flagshipDataModel.getPraise(dataBean, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable throwable) {
                flagshipDetailsView.showShortToast(R.string.request_data_erro);
                // Unlike the list load, this checks only for a null list, not for an empty one.
                if (mData == null) {
                    flagshipDetailsView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean flagshipListBean) {
                if (flagshipListBean != null && flagshipListBean.getErrorCode() == 1001) {
                    flagshipDetailsView.showShortToast("点赞成功");
                    int num = dataBean.getPraiseNum();
                    dataBean.setPraiseNum(++num);
                    if (!dataBean.isChecked()) {
                        dataBean.setChecked(true);
                    }
                    flagshipDetailsView.notifyDataSetChanged();
                } else {
                    flagshipDetailsView.showShortToast("已经点过赞了");
                }

            }
        });
    }


}
