/*
 * Pages a reward record list into a list that the caller owns and the view displays. refresh
 * resets page to 1 and replaces the list's contents on success, and loadMore appends the next
 * page. After an empty or failed later page the callbacks step the shared page counter back, so
 * the next loadMore retries that page. The indicators are stopped after every response.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.view.View;

import com.cn.pelvania.mine.entity.RecordRewardBean;
import com.cn.pelvania.mine.entity.RecordRewardDataBean;
import com.cn.pelvania.mine.model.RecordRewardModel;
import com.cn.pelvania.mine.view.RecordRewardView;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class RecordRewardPresenter {
    private RecordRewardView mView;
    private List<RecordRewardDataBean> mList;
    private Context mContext;
    /**
     * This is the 1-based number of the page last requested.
     */
    private int page = 1;
    private RecordRewardModel mModel;

    public RecordRewardPresenter(Context context, List<RecordRewardDataBean> list, RecordRewardView recordRewardView) {
        mContext = context;
        mList = list;
        mView = recordRewardView;
        mModel = new RecordRewardModel();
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
        mModel.getRecordList(page + "", new BaseListener<RecordRewardBean>() {
            @Override
            public void onRequestSuccess(RecordRewardBean response) {
                if (page == 1) {
                    //第一次 说明刷新
                    mList.clear();
                }

                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    mList.addAll(response.getData());
                } else {
                    // The conditional keeps page at 1 or above: an empty first page stays at 1,
                    // and an empty page 4 becomes 3.
                    page = page > 1 ? page - 1 : page;
                }
                mView.stopRefreshAndLoadMore();
                mView.refreshAdapter();
            }

            @Override
            public void onRequestError(Throwable e) {
                // A failure on page 1 clears the old rows and shows the no-data view. A later
                // failure keeps the rows and undoes loadMore's increment.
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
