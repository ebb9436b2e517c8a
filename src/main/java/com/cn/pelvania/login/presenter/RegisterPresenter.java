/*
 * Handles the registration screen. It checks the phone number, requests an SMS code while a
 * 60-second countdown runs, registers with code, phone and password, and toggles password
 * visibility. The countdown uses the fields time and handler together with stop(): the handler
 * lowers time each second, and stop() resets it to 60 and cancels pending ticks. After a
 * successful registration the new user id is saved, UserEditNameActivity opens, and this activity
 * finishes.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.entity.RegisterBean;
import com.cn.pelvania.login.entity.RegisterCodeBean;
import com.cn.pelvania.login.model.RegisterModel;
import com.cn.pelvania.login.view.RegisterView;
import com.cn.pelvania.mine.activity.UserEditNameActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.utils.TelNumUtil;
import com.dratatec.ui.utils.ToastUtil;

/**
 * 注册
 */

public class RegisterPresenter extends OnNoDoubleClickListener {
    private Context context;
    private RegisterView mView;
    private RegisterModel mModel;
    /**
     * Seconds left in the resend countdown; 60 means no countdown is running and the send button
     * is active.
     */
    private int time = 60;
    /**
     * True while the password field is masked; flipped by each tap on the toggle.
     */
    private boolean isHidePwd = true;

    public RegisterPresenter(Context context, RegisterView mView) {
        this.context = context;
        this.mView = mView;
        mModel = new RegisterModel();
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.register_send_code:
                // Taps on the send button during a countdown are ignored because time is below 60.
                if (time == 60) {
                    if (TextUtils.isEmpty(mView.getPhone())) {
                        mView.showShortToast(R.string.login_please_edit_phone);
                    } else {
                        if (TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                            getCode(mView.getPhone());
                        } else {
                            mView.showShortToast(R.string.login_please_edit_ensurn_phone);
                        }
                    }
                }
                break;
            // Finishing returns to whichever screen started registration.
            case R.id.register_login:
                ((Activity) context).finish();
                break;
            case R.id.register_start:
                // Checks run in order: phone non-empty, phone valid, code present, password
                // present, then length. The first failure shows its toast and the rest are
                // skipped.
                if (TextUtils.isEmpty(mView.getPhone())) {
                    mView.showShortToast(R.string.login_please_edit_phone);
                } else {
                    if (TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                        if (TextUtils.isEmpty(mView.getCode())) {
                            mView.showShortToast(R.string.register_code_not_yes);
                        } else {
                            if (TextUtils.isEmpty(mView.getPwd())) {
                                mView.showShortToast(R.string.login_please_edit_pwd);
                            } else {
                                // Lengths from 6 to 16 inclusive pass; for example 17 characters
                                // is rejected and 6 is accepted.
                                if (mView.getPwd().length() > 16 || mView.getPwd().length() < 6) {
                                    mView.showShortToast(R.string.register_pwd_length);
                                } else {
                                    // The argument order is code, phone, password, matching the
                                    // model's register call.
                                    register(mView.getCode(), mView.getPhone(), mView.getPwd());
                                }
                            }
                        }
                    } else {
                        mView.showShortToast(R.string.login_please_edit_ensurn_phone);
                    }
                }
                break;
            // When masked, the field switches to plain text; otherwise TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD masks it again.
            case R.id.register_show_pwd:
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

    private void register(String code, String phone, String pwd) {
        mView.showLoading();
        mModel.register(code, phone, pwd, new BaseListener<RegisterBean>() {
            @Override
            public void onRequestError(Throwable t) {
                // The exception's message is preferred; the register_faile string is used when t
                // is null or its message is empty.
                if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                    mView.showShortToast(t.getMessage());
                } else {
                    mView.showShortToast(R.string.register_faile);
                }
                mView.hideLoading();
            }

            @Override
            public void onRequestSuccess(RegisterBean response) {
                mView.showShortToast(R.string.register_success);
                mView.hideLoading();
                // The new user's id is kept, so the nickname screen below sends it.
                UserManager.getInstance().saveUserId(response.getData().getUserId());
                // The activity is finished after the next screen starts, so Back from the nickname
                // screen does not return to registration.
                context.startActivity(new Intent(context, UserEditNameActivity.class));
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Runs on the looper of the thread that creates the presenter. Trace: time 60, the first tick
     * after one second makes it 59 and shows "59s"; the ticks continue to "1s", and the tick that
     * brings time to 0 calls stop() instead of scheduling another.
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
     * The countdown starts before the request is sent. The success callback is empty, so the timer
     * keeps running. An error stops it and toasts the error's message, or a fallback text when t
     * is null.
     */
    public void getCode(String phone) {
        handler.sendEmptyMessageDelayed(0, 1000);
        mModel.getCode(phone, new BaseListener<RegisterCodeBean>() {

            @Override
            public void onRequestSuccess(RegisterCodeBean response) {

            }

            @Override
            public void onRequestError(Throwable t) {
                stop();
                if (t == null) {
                    ToastUtil.shortToast(context, "获取失败");
                } else {
                    ToastUtil.shortToast(context, t.getMessage());
                }
            }
        });
    }

    /**
     * Resetting time to 60 re-enables the send button. Removing pending what-0 messages ends the
     * countdown, and the label switches to the resend text in red.
     */
    public void stop() {
        time = 60;
        handler.removeMessages(0);
        mView.refreshTime("重新发送", R.color.app_text_red);
    }

}
