/*
 * Pages the user's messages into a list that the caller owns and the view displays. refresh and
 * loadMore set the page counter, and each call builds a fresh MsgModel to fetch ten messages. The
 * async callbacks read the same page field and step it back after an empty or failed later page,
 * so the next loadMore asks for that page again. onItemClick sends a tapped message to a screen
 * chosen by its type code, then reports the message as read if it was unread.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.activity.MessageDetailsListActivity;
import com.cn.pelvania.mine.entity.MsgBean;
import com.cn.pelvania.mine.entity.MsgDataBean;
import com.cn.pelvania.mine.model.MsgModel;
import com.cn.pelvania.mine.view.MineMsgView;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class MineMsgPresenter {
    private MineMsgView mView;
    private Context mContext;
    private List<MsgDataBean> mList;
    /**
     * This is the 1-based number of the page last requested. refresh resets it to 1, and loadMore
     * increments it before the request goes out.
     */
    private int page = 1;

    public MineMsgPresenter(Context context, List<MsgDataBean> msgData, MineMsgView mineMsgView) {
        mContext = context;
        mList = msgData;
        mView = mineMsgView;
    }

    public void refresh() {
        page = 1;
        getMsgDataPage();
    }

    public void loadMore() {
        page++;
        getMsgDataPage();
    }

    private void getMsgDataPage() {
        MsgModel msgModel = new MsgModel(new BaseListener<MsgBean>() {
            @Override
            public void onRequestSuccess(MsgBean response) {
                // Only a page-1 response replaces the list; every later page is appended.
                if (page == 1) {
                    mList.clear();
                }

                // An empty later page undoes loadMore's increment. For example, with pages 1 to 3
                // loaded, loadMore asks for page 4; if it comes back empty, page returns to 3, so
                // the next loadMore asks for 4 again.
                if (response.getData().size() == 0) {
                    if (page > 1)
                        page--;
                }
                mList.addAll(response.getData());
                // Visibility depends on the whole list, so an empty later page still hides the
                // no-data view when earlier rows exist.
                if (mList.size() == 0) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                } else {
                    mView.setNoDataUIVisiable(View.GONE);
                }

                mView.stopRefreshLoading();
                mView.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(Throwable e) {
                // A failed page is requested again by the next loadMore.
                if (page > 1)
                    page--;
                if (mList.size() < 1) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
                mView.stopRefreshLoading();
            }
        });

        // Both the page number and the page size of 10 are sent as strings.
        msgModel.getMsgData(page + "", 10 + "");
    }


    public void onItemClick(MsgDataBean bean, int pos) {

        String type = bean.getType();
        Intent intent = new Intent();
        if ("1".equals(type) || "2".equals(type)) {
            //节目留言被回复    节目点赞
            intent.setClass(mContext, MessageDetailsListActivity.class);
            intent.putExtra("programId", bean.getProgramId());
            intent.putExtra("commentId", bean.getMyCommentId());
        } else if ("3".equals(type) || "4".equals(type)) {
            //旗舰店留言被回复  旗舰店留言点赞
            intent.setClass(mContext, MessageDetailsListActivity.class);
            intent.putExtra("isMessage", true);
            intent.putExtra("flagshipId", bean.getFlagShipId());
            intent.putExtra("commentId", bean.getMyCommentId());
        } else if ("8".equals(type) || "9".equals(type)) {

            intent.setClass(mContext, MessageDetailsListActivity.class);
            intent.putExtra("articleId", bean.getArticleId());
            intent.putExtra("commentId", bean.getMyCommentId());//回复互动id

        } else if ("5".equals(type)) {
            //商品上架
            //jump flagship product details
            intent.setClass(mContext, FlagshipDetailsActivity.class);
            intent.putExtra("flagshipId", bean.getFlagShipId());

        } else if ("6".equals(type) || "7".equals(type)) {
            //jump activity 开通城市   所有城市可参与
            intent.setClass(mContext, ReceivePrizesActivity.class);
            intent.putExtra("postId", bean.getPostId());//参与活动id为postId
        }

        // Only an intent that one of the branches above gave a target class is started. An
        // unrecognised type skips straight to the read marking.
        if (intent.getComponent() != null) {
            mContext.startActivity(intent);
        }
        //已读
        if (1 != bean.getIsRead()) {
            // Any isRead value other than 1 triggers the read call, even when no screen was
            // opened. The model gets a null listener because the response is not handled.
            new MsgModel(null).msgRead(bean.getMessageId() + "");
        }
    }

}
