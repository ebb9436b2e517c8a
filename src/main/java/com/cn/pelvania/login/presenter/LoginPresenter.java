/*
 * Handles the login screen: phone-and-password login, links to registration and password reset,
 * third-party login, and the password visibility toggle. Phone login takes two steps.
 * LoginModel.login returns a user id, which is saved in UserManager. getUserInfo then reads that
 * id back, fetches and saves the profile, posts a LoginEvent on EventBus and finishes the
 * activity. Before finishing, it first opens LoginUserEditActivity when the saved profile has no
 * icon. The loading view stays up across both requests.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.LoginUserEditActivity;
import com.cn.pelvania.login.activity.RegisterActivity;
import com.cn.pelvania.login.activity.ResetPwdActivity;
import com.cn.pelvania.login.entity.LoginBean;
import com.cn.pelvania.login.model.LoginModel;
import com.cn.pelvania.login.view.LoginView;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.mine.manager.UserInfoManager;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.event.LoginEvent;
import com.dratatec.ui.third.login.ThirdLoginActivity;
import com.dratatec.ui.utils.TelNumUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends OnNoDoubleClickListener {
    private Context context;
    private LoginView mView;
    private LoginModel mModel;
    /**
     * True while the password field is masked; flipped by each tap on the toggle.
     */
    private boolean isHidePwd = true;

    public LoginPresenter(Context context, LoginView mView) {
        this.context = context;
        this.mView = mView;
        mModel = new LoginModel();
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.login_start:
                // Checks run in order: phone non-empty, phone valid, then password non-empty.
                if (TextUtils.isEmpty(mView.getPhone())) {
                    mView.showShortToast("请输入手机号");
                } else {
                    if (TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                        if (TextUtils.isEmpty(mView.getPwd())) {
                            mView.showShortToast("请输入密码");
                        } else {
                            login(mView.getPhone(), mView.getPwd());
                        }
                    } else {
                        mView.showShortToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.login_register:
                ((Activity) context).startActivityForResult(new Intent(context, RegisterActivity.class), 116);
                break;
            case R.id.login_wechat:
                // Each third-party button passes its provider string to ThirdLoginActivity.
                thirdLogin("weixin");
                break;
            case R.id.login_qq:
                thirdLogin("qq");
                break;
            case R.id.login_sina:
                thirdLogin("sina");
                break;

            case R.id.login_forget_password:
                context.startActivity(new Intent(context, ResetPwdActivity.class));
                break;
            // When masked, the field switches to plain text and the hide icon is shown; otherwise
            // the password variation is restored so the field masks again.
            case R.id.login_showpwd:
                if (isHidePwd) {
                    isHidePwd = false;
                    mView.showPwdText(R.drawable.login_hide_pwd, InputType.TYPE_CLASS_TEXT);
                } else {
                    isHidePwd = true;
                    mView.showPwdText(R.drawable.login_show_pwd,
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    private void login(String phone, String pwd) {
        mView.showLoading();
        // The extra "0" and "" arguments are passed through unchanged to the model.
        mModel.login(phone, "0", pwd, "", new BaseListener<LoginBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // The exception's own message is preferred; the generic failure toast is shown
                // when t is null or its message is empty.
                if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                    mView.showShortToast(t.getMessage());
                } else {
                    mView.showShortToast("登录失败");
                }
                mView.hideLoading();
            }

            @Override
            public void onRequestSuccess(LoginBean response) {
                // The id must be saved first, because getUserInfo reads it from UserManager rather
                // than taking it as a parameter. Loading is not hidden here, so it stays visible
                // until the profile request ends.
                UserManager.getInstance().saveUserId(response.getData().getUserId());

                getUserInfo();
            }
        });
    }

    private void getUserInfo() {
        UserInfoManager.getInstance().getUserInfo(UserManager.getInstance().getUserId(), new BaseListener<UserInfoBean>() {
            @Override
            public void onRequestSuccess(UserInfoBean response) {
                mView.showShortToast("登录成功");
                mView.hideLoading();
                UserManager.getInstance().saveUserInfo(response, UserManager.getInstance().getUserId());
                EventBus.getDefault().post(new LoginEvent());
                // The icon is read after saveUserInfo, so this reflects the profile that was just
                // fetched.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserIcon())) {
                    ((Activity) context).startActivityForResult(new Intent(context, LoginUserEditActivity.class), 116);
                }
                ((Activity) context).finish();
            }

            @Override
            public void onRequestError(Throwable ex) {
                // On this failure the user id saved by login stays in UserManager.
                mView.showShortToast("登录失败");
                mView.hideLoading();
            }
        });
    }

    /**
     * The provider string is passed under the key "login_type", with request code 116.
     */
    private void thirdLogin(String type) {
        Intent intent = new Intent(context, ThirdLoginActivity.class);
        intent.putExtra("login_type", type);
        ((Activity) context).startActivityForResult(intent, 116);
    }
}
