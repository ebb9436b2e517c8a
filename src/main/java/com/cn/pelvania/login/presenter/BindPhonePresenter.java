/*
 * Handles the clicks on the bind-phone screen: it checks the phone number typed in the view,
 * requests a verification code while a 60-second countdown runs, and binds the account with that
 * phone and code through ThirdLoginModel. The countdown state is the shared field time. The
 * handler lowers it once per second and stop() puts it back to 60. The send-code button only acts
 * when time is 60, so no second request starts while a countdown is running. After a successful
 * bind the screen finishes, SetPwdActivity opens with the phone and code, and the phone is stored
 * in UserManager.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.SetPwdActivity;
import com.cn.pelvania.login.entity.RegisterCodeBean;
import com.cn.pelvania.login.model.RegisterModel;
import com.cn.pelvania.login.view.BindPhoneView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.third.login.ThirdLoginModel;
import com.dratatec.ui.utils.TelNumUtil;
import com.dratatec.ui.utils.ToastUtil;

/**
 * 绑定手机号界面
 */

public class BindPhonePresenter extends OnNoDoubleClickListener {
    private BindPhoneView mView;
    private Context mContext;

    public BindPhonePresenter(Context context, BindPhoneView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bindphone_send_code:
                // A value of 60 means no countdown is running, so taps during a countdown are
                // ignored.
                if (time == 60) {
                    if (TextUtils.isEmpty(mView.getPhone())) {
                        mView.showShortToast(R.string.login_please_edit_phone);
                    } else {
                        // The empty check comes first, so an empty field and a malformed number
                        // get different messages.
                        if (TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                            getCode(mView.getPhone());
                        } else {
                            mView.showShortToast(R.string.login_please_edit_ensurn_phone);
                        }
                    }
                }
                break;
            case R.id.bindphone_start:
                if (TextUtils.isEmpty(mView.getPhone())) {
                    mView.showShortToast(R.string.login_please_edit_phone);
                } else {
                    if (TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                        if (TextUtils.isEmpty(mView.getCode())) {
                            mView.showShortToast(R.string.register_code_not_yes);
                        } else {
                            startSetPwdAct(mView.getPhone(), mView.getCode());
                        }
                    } else {
                        mView.showShortToast(R.string.login_please_edit_ensurn_phone);
                    }
                }
                break;
            // The skip button opens SetPwdActivity with no phone or code extras and does not bind
            // anything.
            case R.id.bindphone_jump:
                ((Activity) mContext).startActivityForResult(new Intent(mContext, SetPwdActivity.class), 116);
                break;

        }
    }

    /**
     * Despite its name, this method binds the account first and only navigates if the server
     * accepts the bind.
     */
    private void startSetPwdAct(final String phone, final String code) {
        mView.showLoading();
        new ThirdLoginModel().bindAccount(phone, code, "0", "", phone, new BaseListener<BaseBean>() {
            @Override
            public void onRequestSuccess(BaseBean response) {
                mView.showShortToast("绑定成功");
                mView.hideLoading();
                ((Activity) mContext).finish();
                // Phone and code are passed under the keys "phoneNum" and "verifyCode", with
                // request code 116.
                Intent mIntent = new Intent(mContext, SetPwdActivity.class);
                mIntent.putExtra("phoneNum", phone);
                mIntent.putExtra("verifyCode", code);
                ((Activity) mContext).startActivityForResult(mIntent, 116);
                // The phone is cached locally only after the bind has succeeded.
                UserManager.getInstance().setUserPhone(phone);
            }

            @Override
            public void onRequestError(Throwable t) {
                // On failure the loading view is hidden and the screen stays open, so the user can
                // retry.
                mView.showShortToast("绑定失败");
                mView.hideLoading();
            }
        });
    }

    /**
     * Seconds left in the resend countdown; 60 means idle.
     */
    private int time = 60;
    /**
     * Each message lowers time by one and schedules the next tick. Starting from 60, the first
     * tick shows "59s", and ticks continue down to "1s"; the tick that reaches 0 calls stop(). The
     * handler is bound to the looper of the thread that creates the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            time--;
            if (time > 0) {
                mView.refreshTime(time + "s", R.color.app_text_gray);
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                stop();
            }
        }
    };

    /**
     * The countdown starts before the request is sent. The success callback is empty, so the
     * countdown simply keeps running. An error stops it and shows the error's message, or a
     * fallback toast when no Throwable is given.
     */
    public void getCode(String phone) {
        handler.sendEmptyMessageDelayed(0, 1000);
        RegisterModel mModel = new RegisterModel();
        mModel.getCode(phone, new BaseListener<RegisterCodeBean>() {

            @Override
            public void onRequestSuccess(RegisterCodeBean response) {

            }

            @Override
            public void onRequestError(Throwable t) {
                stop();
                if (t == null) {
                    ToastUtil.shortToast(mContext, "获取失败");
                } else {
                    ToastUtil.shortToast(mContext, t.getMessage());
                }
            }
        });
    }

    /**
     * Resetting time to 60 re-enables the send button. Removing pending what-0 messages halts the
     * ticking, and the label changes to the resend text in the red colour resource.
     */
    public void stop() {
        time = 60;
        handler.removeMessages(0);
        mView.refreshTime("重新发送", R.color.app_text_red);
    }
}
