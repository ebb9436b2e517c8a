/*
 * Backs the "my follows" list. It loads followed flagship entries into the list shared with the
 * adapter and answers the adapter's follow, unfollow and item-click callbacks. Follow changes go
 * through MineAttentionModel; a successful change flips only the collect flag of the entry at the
 * given position and refreshes the adapter, so the row stays in the list either way. Item clicks
 * open the flagship details screen with the flagship id.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.mine.adapter.AttenTionAdapter;
import com.cn.pelvania.mine.entity.AttentionBean;
import com.cn.pelvania.mine.entity.AttentionDataBean;
import com.cn.pelvania.mine.model.MineAttentionModel;
import com.cn.pelvania.mine.view.MineAttentionView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;

import java.util.List;

/**
 *
 * 类描述：个人中心-我的关注 <br/>
 *
 */

public class MineAttentionPresenter implements AttenTionAdapter.AttenTionItemLisenter {
    private Context context;
    private List<AttentionDataBean> list;
    private MineAttentionView mView;
    private MineAttentionModel mModel;

    public MineAttentionPresenter(Context context, List<AttentionDataBean> list, MineAttentionView mView) {
        this.context = context;
        this.list = list;
        this.mView = mView;
        mModel = new MineAttentionModel();
    }


    public void onRefresh() {
        mModel.getData(new BaseListener<AttentionBean>() {
            @Override
            public void onRequestError(Throwable e) {
                // On error the list is emptied before the empty state is shown, so old rows do not
                // remain under it.
                list.clear();
                mView.onRefreshAdapter();
                mView.setNoDataUIVisiable(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(AttentionBean response) {
                list.clear();
                list.addAll(response.getData());
                mView.onRefreshAdapter();
                // The empty-state view is shown only when the reply holds no entries.
                if (list.size() < 1) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void canlAttention(int position, AttentionDataBean attentionDataBean) {
        // Unfollow is type 0 and follow is type 1. collectAndCancle uses the same numbers to pick
        // the message and the new flag.
        collectAndCancle(0, attentionDataBean.getFlagShipId(), position);
    }

    @Override
    public void attention(int position, AttentionDataBean attentionDataBean) {
        collectAndCancle(1, attentionDataBean.getFlagShipId(), position);
    }

    @Override
    public void onCustomItemClick(Object bean, int position) {
        // Other item types and null are ignored; the instanceof test alone would already reject
        // null.
        if (bean != null && bean instanceof AttentionDataBean) {
            Intent intent = new Intent(context, FlagshipDetailsActivity.class);
            intent.putExtra("flagshipId", ((AttentionDataBean) bean).getFlagShipId());
            context.startActivity(intent);
        }

    }

    private void collectAndCancle(final int type, String flagshipId, final int position) {

        // The type goes to the model as the string "0" or "1".
        mModel.collectFlagShip(type + "", flagshipId, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable e) {
                // A message from the error takes priority. Only when it is missing or empty is the
                // fixed text for the action shown.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    mView.showShortToast(e.getMessage());
                } else {
                    switch (type) {
                        case 0:
                            mView.showShortToast("取消关注失败");
                            break;
                        case 1:
                            mView.showShortToast("关注失败");
                            break;
                    }
                }

            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                switch (type) {
                    case 0:
                        mView.showShortToast("取消关注成功");
                        // Uses the position captured when the button was pressed. For example,
                        // unfollowing position 2 sets entry 2's collect flag to false and keeps
                        // the row.
                        list.get(position).setCollect(false);
                        break;
                    case 1:
                        mView.showShortToast("关注成功");
                        list.get(position).setCollect(true);
                        break;
                }
                mView.onRefreshAdapter();
            }
        });

    }
}
