/*
 * Pages a record list into a list that the caller owns and the view displays. refresh starts again
 * at page 1 and clears the list when that page arrives, while loadMore requests the next page and
 * appends it. The async callbacks share the page field and step it back after an empty or failed
 * later page, so the next loadMore asks for the same page again. After every response the view's
 * refresh and load-more indicators are stopped.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.view.View;

import com.cn.pelvania.mine.entity.RecordAcceptPrizeBean;
import com.cn.pelvania.mine.entity.RecordAcceptPrizeDataBean;
import com.cn.pelvania.mine.model.RecordAcceptPrizeModel;
import com.cn.pelvania.mine.view.RecordAcceptPrizeView;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class RecordAcceptPrizePresenter {
    private RecordAcceptPrizeView mView;
    private List<RecordAcceptPrizeDataBean> mList;
    private Context mContext;
    /**
     * This is the 1-based number of the page last requested.
     */
    private int page = 1;
    private RecordAcceptPrizeModel mModel;

    public RecordAcceptPrizePresenter(Context context, List<RecordAcceptPrizeDataBean> list, RecordAcceptPrizeView recordAcceptPrizeView) {
        mContext = context;
        mList = list;
        mView = recordAcceptPrizeView;
        mModel = new RecordAcceptPrizeModel();
    }

    public void refresh() {
        page = 1;
        getData();
    }

    public void loadMore() {
        page++;
        getData();
    }

    private void getData() {
        mModel.getRecordList(page + "", new BaseListener<RecordAcceptPrizeBean>() {
            @Override
            public void onRequestSuccess(RecordAcceptPrizeBean response) {
                if (page == 1) {
                    //第一次 说明刷新
                    mList.clear();
                }

                // A null or empty page 1 leaves the list cleared without showing the no-data view.
                // A null or empty later page steps the counter back, so an empty page 3 leaves
                // page at 2.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    mList.addAll(response.getData());
                } else {
                    page = page > 1 ? page - 1 : page;
                }
                mView.stopRefreshAndLoadMore();
                mView.refreshAdapter();
            }

            @Override
            public void onRequestError(Throwable e) {
                // An error on page 1 empties the list and shows the no-data view. A failed
                // loadMore keeps the rows and steps the page counter back by one.
                if (page == 1) {
                    mList.clear();
                    mView.refreshAdapter();
                    mView.setNoDataUIVisiable(View.VISIBLE);
                } else {
                    page--;
                }
                mView.stopRefreshAndLoadMore();

            }
        });
    }

}
