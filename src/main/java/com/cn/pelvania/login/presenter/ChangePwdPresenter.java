/*
 * Checks the change-password form and submits it through UserEditModel with type "4", finishing
 * the activity once the update succeeds. The checks run in a fixed order: original password
 * present, new password present, confirmation present, the two new entries equal, then length. The
 * first check that fails shows a toast and stops.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.view.ChangePwdView;
import com.cn.pelvania.mine.entity.UserEditBean;
import com.cn.pelvania.mine.model.UserEditModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;

/**
 * 修改用户信息
 */

public class ChangePwdPresenter extends OnNoDoubleClickListener {

    private ChangePwdView mView;
    private Context context;
    private final UserEditModel mModel;

    public ChangePwdPresenter(Context context, ChangePwdView view) {
        this.context = context;
        this.mView = view;
        this.mModel = new UserEditModel();
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_change:
                if (TextUtils.isEmpty(mView.getOriginalPwd())) {
                    mView.showShortToast(context.getString(R.string.login_please_edit_pwd));
                    return;
                }
                if (TextUtils.isEmpty(mView.getNewPwd())) {
                    mView.showShortToast(context.getString(R.string.change_pwd_newpwds));
                    return;
                }
                // An empty confirmation shows the same message as an empty new password.
                if (TextUtils.isEmpty(mView.getConfirmPwd())) {
                    mView.showShortToast(context.getString(R.string.change_pwd_newpwds));
                    return;
                }
                // The two entries are compared before the length check, so mismatched inputs never
                // get the length message.
                if (!mView.getNewPwd().equals(mView.getConfirmPwd())) {
                    mView.showShortToast(context.getString(R.string.set_pwd_error));
                    return;
                }

                // Lengths from 6 to 16 inclusive pass; for example 5 characters is rejected and 16
                // is accepted.
                if (mView.getNewPwd().length() < 6 || mView.getNewPwd().length() > 16) {
                    mView.showShortToast("密码长度必须是6-16位");
                } else {
                    // The new password goes in as content and the original as oldContent.
                    updateUserInfo("4", mView.getNewPwd(), mView.getOriginalPwd());
                }
                break;
        }
    }

    public void updateUserInfo(String type, String content, String oldContent) {
        mView.showLoading();
        // The model takes content, oldContent, type in that order, which differs from this
        // method's parameter order.
        mModel.updateUserInfo(content, oldContent, type, new BaseListener<UserEditBean>() {
            @Override
            public void onRequestSuccess(UserEditBean response) {
                mView.showShortToast("修改成功");
                mView.hideLoading();
                ((Activity) context).finish();
            }

            @Override
            public void onRequestError(Throwable t) {
                mView.showShortToast("修改失败");
                mView.hideLoading();
            }
        });
    }

}
