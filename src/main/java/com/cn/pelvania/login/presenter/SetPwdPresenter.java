/*
 * Handles the confirm click of a set-password screen. It checks that both password entries are
 * filled and equal. It then sends the new password to SetPwdModel along with the phone number and
 * verification code captured at construction. Success finishes the hosting Activity with result
 * 116.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.entity.ResetPwdBean;
import com.cn.pelvania.login.model.SetPwdModel;
import com.cn.pelvania.login.view.SetPwdView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;

public class SetPwdPresenter extends OnNoDoubleClickListener {
    private Context mContext;
    private SetPwdView mView;
    /**
     * mobile and verify_code are fixed for each presenter and sent unchanged with every setPwd
     * call.
     */
    private String mobile;
    private String verify_code;

    public SetPwdPresenter(Context mContext, SetPwdView mView, String mobile, String verify_code) {
        this.mContext = mContext;
        this.mView = mView;
        this.mobile = mobile;
        this.verify_code = verify_code;
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.setpwd_ensure:
                if (TextUtils.isEmpty(mView.getOnePwd())) {
                    mView.showShortToast(mContext.getString(R.string.login_please_edit_pwd));
                } else if (TextUtils.isEmpty(mView.getTwoPwd())) {
                    mView.showShortToast(mContext.getString(R.string.change_pwd_newpwds));
                } else if (!mView.getOnePwd().equals(mView.getTwoPwd())) {
                    mView.showShortToast(mContext.getString(R.string.set_pwd_error));
                } else {
                    setPwd(mView.getOnePwd());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置/修改密码
     */
    public void setPwd(String pwd) {
        // Loading is shown before the request and hidden in both callbacks, so every outcome
        // clears it.
        mView.showLoading();
        SetPwdModel mSetPwdModel = new SetPwdModel();
        mSetPwdModel.mSetPwd(mobile, verify_code, pwd, new BaseListener<ResetPwdBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // Errors show a fixed message without the Throwable's text, and the screen stays
                // open for another try.
                mView.showShortToast("修改失败");
                mView.hideLoading();
            }

            @Override
            public void onRequestSuccess(ResetPwdBean response) {
                mView.showShortToast("修改成功");
                // The context is then cast to Activity, so it must be one; the caller receives
                // result code 116.
                mView.hideLoading();
                ((Activity) mContext).setResult(116);
                ((Activity) mContext).finish();
            }
        });
    }

}
