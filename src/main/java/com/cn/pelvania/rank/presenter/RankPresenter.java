/*
 * Fetches the ranking rows through RankDataModel and writes them into the list it shares with the
 * view. It then tells the view, through HomeView, to redraw, stop its loading indicators or show
 * the empty state.
 */
package com.cn.pelvania.rank.presenter;

import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.home.view.HomeView;
import com.cn.pelvania.rank.model.RankDataModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.LogUtil;

import java.util.List;

public class RankPresenter {

    private HomeView homeView;
    private int number = 3;
    /**
     * This is the same list instance the fragment's adapter reads; it is cleared and refilled,
     * never replaced.
     */
    private final List<Object> mData;

    public RankPresenter(HomeView homeView, List<Object> mData) {
        this.homeView = homeView;
        this.mData = mData;
    }

    public void getHomeData(int page) {
        RankDataModel rankDataModel=new RankDataModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable t) {
                LogUtil.e("获取首页数据失败 erro="+t.getMessage());
                homeView.showShortToast(R.string.request_data_erro);
                homeView.stopRefreshLoading();
                // On failure the old rows stay, so the no-data view appears only if nothing had
                // been loaded before.
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(List<Object> result) {
                // A null result counts as an error and leaves the current rows untouched; the size
                // check below runs after either branch.
                if (result!=null) {
                    mData.clear();
                    mData.addAll(result);
                    LogUtil.i("数据：","数据："+result);
                    homeView.notifyDataSetChanged();
                    homeView.stopRefreshLoading();
                } else {
                    homeView.showShortToast(R.string.request_data_erro);
                    homeView.stopRefreshLoading();
                }
                if (mData.size() == 0) {
                    homeView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
        rankDataModel.getRankData();

    }

}
