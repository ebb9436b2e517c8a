/*
 * Shows the user's saved items in a list that the caller owns and the view's adapter displays, in
 * the reverse of the order the model returns them. Tapping an item opens its detail screen, and
 * deleting one asks for confirmation first. getData and delete change mList in place and then call
 * refreshAdapter, so the adapter never needs a new list reference. delete holds on to the row
 * index, so that index must still point at the same row in mList when the user confirms the
 * dialog.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.mine.model.MineCollectModle;
import com.cn.pelvania.mine.view.MineCollectView;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Collections;
import java.util.List;

public class MineCollectPresenter {
    private MineCollectView mView;
    private MineCollectModle mModel;
    private Context mContext;
    /**
     * This is the same list instance the caller's adapter shows, so it is changed with clear,
     * addAll and remove and never reassigned.
     */
    private List<CollectBean> mList;

    public MineCollectPresenter(Context context, List<CollectBean> list, MineCollectView mineCollectView) {
        mContext = context;
        mList = list;
        mView = mineCollectView;
        mModel = new MineCollectModle();
    }

    public void getData() {
        mModel.getData(new BaseListener<List<CollectBean>>() {
            @Override
            public void onRequestSuccess(List<CollectBean> response) {
                // Clearing and refilling keeps the adapter's list reference. The reverse puts the
                // last returned item first, so a response of [a, b, c] is shown as [c, b, a].
                mList.clear();
                mList.addAll(response);
                if (mList.size() > 0) {
                    Collections.reverse(mList);
                }else {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
                mView.refreshAdapter();
            }

            @Override
            public void onRequestError(Throwable e) {

            }
        });
    }

    public void onItemClick(CollectBean bean, int pos) {
        Intent intent = new Intent();
        // Type 1 goes to the article screen, and types 2 and 3 go to the program screen. Each
        // screen gets the id as a String under its own extra key.
        if (1 == bean.getType()) {
            //to article details
            intent.setClass(mContext, ArticleDetailActivity.class);
            // Appending an empty string turns the id into a String, so a null id is sent as the
            // text "null".
            intent.putExtra("articleId", bean.getId() + "");
        } else if (2 == bean.getType() || 3 == bean.getType()) {
            //to program details
            intent = new Intent(mContext, ProgramDetailActivity.class);
            intent.putExtra("programId", bean.getId() + "");
        }

        mContext.startActivity(intent);
    }

    public void delete(final CollectBean bean, final int pos) {
        //ask before deleting
        final SimpleDialogUtil sdu = new SimpleDialogUtil(mContext);
        // The dialog message puts the item's title in quotes.
        sdu.setMessage("是否删除“" + bean.getTitle() + "”");

        sdu.setNegativeButtom(mContext.getString(R.string.cancle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the instrumentation agent's
                // click trace, so any new work belongs between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sdu.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        sdu.setPositiveButtom(mContext.getString(R.string.ensure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The stored record is deleted only when the id is non-empty. The row is removed
                // from mList in every case, so the list on screen always loses the confirmed row.
                if (!TextUtils.isEmpty(bean.getId())) {
                    CollectManager.getInstance().deletCollect(bean.getId());
                }
                // remove(int) deletes by the index captured when delete was called. If the list is
                // reloaded or reordered while the dialog is open, a different row would be
                // removed.
                mList.remove(pos);
                mView.refreshAdapter();
                sdu.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        sdu.show();
    }
}
