/*
 * Loads the live comment list page by page into a list the caller owns, and posts new comments,
 * reloading the first page afterwards. Requests go through MessageHostModel, and results are
 * written into mList in place. The view is then told to redraw, and each non-empty page is
 * broadcast on the default EventBus as a MessageListEvent. The page counter is the only state kept
 * between calls: refresh resets it, loadMore advances it, and failed or empty responses roll it
 * back.
 */
package com.cn.pelvania.live.presenter;

import android.content.Context;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.live.entity.MessageBean;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.cn.pelvania.live.model.MessageHostModel;
import com.cn.pelvania.live.view.MessageView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.event.MessageListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter {

    private MessageView mView;
    private Context mContext;
    /**
     * The caller's list is cleared and appended in place, so an adapter bound to the same list
     * sees the changes after refreshAdapter.
     */
    private List<MessageDataBean> mList;
    private final MessageHostModel messageHostModel;
    /**
     * Current page, starting at 1; size is the fixed page length of 10 sent with every request.
     */
    private int page = 1;
    private int size = 10;

    public MessagePresenter(Context mContext, List<MessageDataBean> mList, MessageView mView) {
        this.mContext = mContext;
        this.mList = mList;
        this.mView = mView;
        messageHostModel = new MessageHostModel();
    }

    public void refresh(int programmeId,int typeId) {
        page = 1;
        getMessageHostData(programmeId,typeId);
    }

    /**
     * The page is advanced before the request and rolled back if it fails or returns nothing, so a repeated
     * loadMore asks for the same page again.
     */
    public void loadMore(int programmeId,int typeId) {
        page++;
        getMessageHostData(programmeId,typeId);
    }

    private void getMessageHostData(int programmeId,int typeId) {
        messageHostModel.getMessageHost(programmeId, typeId, page, size, new BaseListener<MessageBean>() {
            @Override
            public void onRequestError(Throwable e) {
                // The rollback never goes below 1: page 3 becomes 2, and page 1 stays 1.
                page = page > 1 ? page - 1 : page;
                mView.showShortToast(R.string.request_data_erro);
                mView.stopRefreshAndLoadMore();
                if (mList == null) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(MessageBean messageBean) {
                if (messageBean != null && messageBean.getErrorCode() == 1001) {
                    if (messageBean.getData() != null && messageBean.getData().size() > 0) {
                        // Page 1 replaces the list contents and later pages append, so a refresh
                        // returning 10 items leaves exactly those 10.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(messageBean.getData());
                        MessageListEvent messageListEvent = new MessageListEvent();
                        messageListEvent.setmList(mList);
                        // Subscribers are notified only after the new page has been merged into
                        // mList.
                        EventBus.getDefault().post(messageListEvent);
                    } else {
                        if (page == 1) {
                            mList.clear();
                        }
                        // An empty page means there is no more data. For example, loadMore from
                        // page 2 asks for page 3, gets nothing, and page drops back to 2.
                        page = page > 1 ? page - 1 : page;
                    }
                    mView.stopRefreshAndLoadMore();
                    mView.refreshAdapter();
                } else {  //返回为空或错误码不为1001
                    page = page > 1 ? page - 1 : page;
                    mView.showShortToast(R.string.request_data_erro);
                    mView.stopRefreshAndLoadMore();
                }
                // This check runs after both success branches, so an empty first page shows the
                // no-data view.
                if (mList!=null&&mList.size()==0) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows loading until the post returns. On success it reloads the first page for ezpId with
     * type 0, so the new comment appears in the list.
     */
    public void getCommentData(int ezpId, String userContent) {

        mView.showLoading();
        messageHostModel.getComment(ezpId, userContent, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable e) {
                mView.hideLoading();
                mView.showShortToast(R.string.request_data_erro);
                if (mList == null || mList.size() == 0) {
                    mView.setNoDataUIVisiable(View.VISIBLE);
                }
            }

            @Override
            public void onRequestSuccess(BaseBean baseBean) {
                mView.hideLoading();
                // MessageHostModel turns codes other than 1001 into a null bean, so this null
                // check also covers server rejections.
                if (baseBean != null && baseBean.getErrorCode() == 1001) {
                    mView.showShortToast("留言成功");
                    mView.hideAllView();
                    refresh(ezpId,0);
                } else {
                    mView.showShortToast("留言失败");
                }
            }
        });
    }





}
