/*
 * Publishes a new comment on a program for the current user and reports the result to the listener
 * fixed at construction. getPrizeData sends the comment text and program ID, along with the user
 * ID from UserManager, to the PROGRAM_COMMENT address read from stored preferences. The request is
 * enqueued asynchronously.
 */
package com.cn.pelvania.programdetails.model;

import android.text.TextUtils;

import com.cn.pelvania.programdetails.entity.ProgramDetailsCommentedProgram;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

/**
 * 节目详情中的发表评论的网络请求
 */

public class ProgramDetailsCommentedProgramModel {
    /**
     * The constructor sets this field once, and both callbacks read it. Its raw type lets the
     * typed response be passed without a compile-time check.
     */
    private BaseListener baseListener;

    public ProgramDetailsCommentedProgramModel(BaseListener<ProgramDetailsCommentedProgram> baseListener) {
        this.baseListener = baseListener;
    }

    /*
        发表节目评论
     */
    public void getPrizeData(String programId, String commentContent) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.PROGRAM_COMMENT.toString());
        // An empty address returns before the request, and the listener is not called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpUtil.getInstance().getApiInterface().getProgramDetailsComentedProgram(url, UserManager.getInstance().getUserId(),
                programId, commentContent).enqueue(new CallbackImple<ProgramDetailsCommentedProgram>() {
            @Override
            public void onError(Call<ProgramDetailsCommentedProgram> call, Throwable t) {
                LogUtil.i("评论节目失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<ProgramDetailsCommentedProgram> call, ProgramDetailsCommentedProgram response) {
                LogUtil.i("评论节目成功");
                // Only the error code is checked here; data is not required. A null body or any
                // code other than 1001 goes to onRequestError with null, the same value a caller
                // might otherwise expect only on failure.
                if (response!=null && 1001==response.getErrorCode()){
                    baseListener.onRequestSuccess(response);
                }else {
                    baseListener.onRequestError(null);
                }

            }
        });
    }
}
