/*
 * Drives a forgot-password screen: it reacts to clicks on its view, toggles password masking,
 * checks phone, code and new password before asking ResetPwdModel to reset the password, and runs
 * the resend countdown for the verification code. The countdown state lives in the time field. The
 * value 60 means idle. getCode posts the first tick, and each handler message lowers time and
 * posts the next. stop restores 60 and the resend label.
 */
package com.cn.pelvania.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.entity.RegisterCodeBean;
import com.cn.pelvania.login.entity.ResetPwdBean;
import com.cn.pelvania.login.model.RegisterModel;
import com.cn.pelvania.login.model.ResetPwdModel;
import com.cn.pelvania.login.view.ResetPwdView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.utils.TelNumUtil;
import com.dratatec.ui.utils.ToastUtil;

public class ResetPwdPresenter extends OnNoDoubleClickListener {
    private ResetPwdView        mView;
    private ResetPwdModel       mModel;
    /**
     * True while the password is masked; each click on the show button flips it and switches the
     * input type with it.
     */
    private boolean             isHidePwd   = true;
    /**
     * Seconds left in the resend countdown; 60 also marks the idle state checked before sending a
     * code, so stop must restore exactly 60.
     */
    private int                 time        = 60;                                       //验证码重发时间
    /**
     * Used for strings and toasts, and cast to Activity on reset success, so it must be an
     * Activity or the cast throws.
     */
    private Context             context;

    public ResetPwdPresenter(Context context, ResetPwdView view) {
        this.context = context;
        this.mView = view;
        this.mModel = new ResetPwdModel();
    }

    @Override public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.reset_pwd_show_pwd:   //隐藏显示密码
                if (isHidePwd) {
                    isHidePwd = false;
                    // The plain text class shows the password; the masked branch adds the password
                    // variation to the same class.
                    mView.showPwdText(R.drawable.login_hide_pwd, InputType.TYPE_CLASS_TEXT);
                } else {
                    isHidePwd = true;
                    mView.showPwdText(R.drawable.login_show_pwd, InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            // The checks run in order; the first failure shows its toast and stops, and only input
            // passing all of them reaches changePwd.
            case R.id.reset_pwd_start:  //重置密码
                if (TextUtils.isEmpty(mView.getPhone())) {
                    mView.showShortToast(context.getString(R.string.login_please_edit_phone));
                } else if (!TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                    mView.showShortToast(context.getString(R.string.login_please_edit_ensurn_phone));
                } else if (TextUtils.isEmpty(mView.getCode())) {
                    mView.showShortToast(context.getString(R.string.register_code));
                } else if (TextUtils.isEmpty(mView.getPwd())) {
                    mView.showShortToast(context.getString(R.string.login_please_edit_pwd));
                } else if (mView.getPwd().length() < 6 || mView.getPwd().length() > 16) {
                    mView.showShortToast("请输入6-16位新密码");
                } else {
                    changePwd(mView.getPhone(), mView.getCode(), mView.getPwd());
                }
                break;
            case R.id.reset_pwd_send_code:
                //验证码发送
                if (time == 60) {
                    if (TextUtils.isEmpty(mView.getPhone())) {
                        mView.showShortToast(R.string.login_please_edit_phone);
                    } else if (!TelNumUtil.isValidPhoneNumber(mView.getPhone())) {
                        mView.showShortToast(R.string.login_please_edit_ensurn_phone);
                    } else {
                        getCode(mView.getPhone());
                    }
                }
            default:
                break;
        }
    }

    /**
     * 确认修改密码
     */
    private void changePwd(String phone, String code, String pwd) {
        // The screen stays open on error, so the user can correct the input and retry; the
        // Throwable's message is shown when it has one.
        mModel.resetPwd(phone, code, pwd, new BaseListener<ResetPwdBean>() {
            @Override public void onRequestError(Throwable t) {
                if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                    mView.showShortToast(t.getMessage());
                } else {
                    mView.showShortToast("重置密码失败");
                }
            }

            // On success the toast is shown and the hosting Activity closes.
            @Override public void onRequestSuccess(ResetPwdBean response) {
                mView.showShortToast("重置密码成功");
                ((Activity) context).finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        // The first tick is posted before the request is sent, so the countdown starts while the
        // request is pending; one second later time becomes 59 and the label reads 59s.
        handler.sendEmptyMessageDelayed(0, 1000);
        RegisterModel mResgisterModel = new RegisterModel();
        mResgisterModel.getCode(phone, new BaseListener<RegisterCodeBean>() {
            @Override public void onRequestError(Throwable t) {
                // A failed request resets the countdown at once, so the user may ask for a new
                // code right away.
                stop();
                if (t == null) {
                    ToastUtil.shortToast(context, "获取失败");
                } else {
                    ToastUtil.shortToast(context, t.getMessage());
                }
            }

            @Override public void onRequestSuccess(RegisterCodeBean response) {

            }
        });
    }


    /**
     * Each tick decrements time. From 59 down to 1 it shows the seconds left and posts the next
     * tick. When time reaches 0 it calls stop, so the label runs 59s to 1s and then returns to the
     * resend text after about 60 seconds.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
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
     * 验证码停止
     */
    public void stop() {
        time = 60;
        // Removes any pending tick, so an early stop after a request error doesn't keep counting.
        handler.removeMessages(0);
        mView.refreshTime("重新发送", R.color.app_text_red);
    }
}
