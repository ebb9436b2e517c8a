/*
 * Opens a comment input dialog over the live screen and posts what the user types as a comment on
 * the given programme. InputView handles entry, MessageHostModel sends the request and LiveView
 * shows the loading indicator. After a successful post, MessageFragment's list is reloaded. The
 * constructor's context must be a FragmentActivity, because the dialog is shown through its
 * support fragment manager.
 */
package com.cn.pelvania.live.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.cn.pelvania.live.fragment.MessageFragment;
import com.cn.pelvania.live.model.MessageHostModel;
import com.cn.pelvania.live.view.LiveView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.intput.InputView;
import com.dratatec.ui.customview.intput.listener.onInputListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.utils.ToastUtil;

import java.util.List;

public class LivePresenter {

    private LiveView mLiveView;
    private Context context;
    private MessageFragment messageFragment;

    /**
     * messageFragment may be null; a successful post then simply skips the list refresh.
     */
    public LivePresenter(Context context, LiveView mLiveView, MessageFragment messageFragment) {
        this.context = context;
        this.mLiveView = mLiveView;
        this.messageFragment = messageFragment;
    }

    /**
     * Each call builds a new model and a new dialog, and the send listener captures both along
     * with prog_id, which is sent as the comment's target id.
     */
    public void sendScreenShotMessage(final int prog_id) {
        final MessageHostModel messageHostModel = new MessageHostModel();
        final InputView inputView = new InputView();
        Bundle bundle = new Bundle();
        // The dialog flag and hint are set as arguments before show is called, so InputView has
        // them when it is created.
        bundle.putBoolean(InputView.ISDIALOG, true);
        bundle.putString("hint", "我也来说两句");
        inputView.setArguments(bundle);
        inputView.show(((FragmentActivity) context).getSupportFragmentManager(), "");
        inputView.setOnInputListener(new onInputListener() {
            @Override
            public void send(String audioUrl, int audioSecond,
                             List<String> audioId, String content) {
                if (!TextUtils.isEmpty(content)) {
                    mLiveView.showLoading();
                    messageHostModel.getComment(prog_id, content, new BaseListener<BaseBean>() {
                        @Override
                        public void onRequestError(Throwable e) {
                            mLiveView.hideLoading();
                            ToastUtil.shortToast(context, "获取数据失败");
                            // A transport error closes the dialog, whereas a rejected post below
                            // leaves it open.
                            inputView.dismiss();

                        }

                        @Override
                        public void onRequestSuccess(BaseBean baseBean) {
                            mLiveView.hideLoading();
                            // baseBean is null when the model has no address or the server
                            // returned a code other than 1001. Both cases end up here as a failed
                            // post, with the dialog left open.
                            if (baseBean != null && baseBean.getErrorCode() == 1001) {
                                ToastUtil.shortToast(context, "留言成功");
                                inputView.dismiss();
                                if (messageFragment != null) {
                                    messageFragment.refreshData();
                                }

                            } else {
                                ToastUtil.shortToast(context, "留言失败");
                            }
                        }
                    });
                } else {
                    ToastUtil.shortToast(context, "请输入评论内容");
                }
            }
        });
    }

}
