/*
 * Handles clicks on the account-and-security screen and fills that screen with the user's bound
 * phone, WeChat, QQ and Weibo values, all read from the UserManager singleton. Binding clicks open
 * either the phone-binding screen or the third-party login screen in bind mode. The password row
 * always opens the change-password screen. initstate sends all four display strings to the view in
 * one call.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.BindPhoneActivity;
import com.cn.pelvania.login.activity.ChangePwdActivity;
import com.cn.pelvania.mine.view.AccountAndSafeView;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.third.login.ThirdLoginActivity;
import com.dratatec.ui.utils.ToastUtil;

/**
 *
 * 类描述：账户与安全presenter <br/>
 *
 */

public class AccountAndSafePresenter extends OnNoDoubleClickListener {

    /**
     * Used both to start activities and to read string resources.
     */
    private Context context;
    private AccountAndSafeView mView;

    public AccountAndSafePresenter(Context context, AccountAndSafeView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            // The phone row acts only when no phone is bound. With a phone already bound the click
            // does nothing, unlike the three social rows below, which show a toast.
            case R.id.account_and_safe_bindphone:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserPhone())) {
                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                }
                break;
            case R.id.account_and_safe_changepwd:
                context.startActivity(new Intent(context, ChangePwdActivity.class));
                break;
            // Each social row follows one pattern: an empty stored id starts binding with the
            // provider key, otherwise a toast says the account is already bound.
            case R.id.account_and_safe_bindwinxin:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserWeChat())) {
                    bindAccount("weixin");
                } else {
                    ToastUtil.shortToast(context, "已绑定微信");
                }
                break;
            case R.id.account_and_safe_bindqq:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserQQ())) {
                    bindAccount("qq");
                } else {
                    ToastUtil.shortToast(context, "已绑定QQ");
                }
                break;
            case R.id.account_and_safe_bindsina:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserSina())) {
                    bindAccount("sina");
                } else {
                    ToastUtil.shortToast(context, "已绑定微博");
                }
                break;
        }
    }


    /**
     * 绑定账号
     *
     * @param authString
     */
    private void bindAccount(String authString) {
        // Opens the third-party login screen with the provider key ("weixin", "qq" or "sina")
        // under "login_type", and "is_bind" set to true to mark the request as a binding.
        Intent intent = new Intent(context, ThirdLoginActivity.class);
        intent.putExtra("login_type", authString);
        intent.putExtra("is_bind", true);
        context.startActivity(intent);
    }

    /**
     * 初始化登陆状态
     */
    public void initstate() {
        // Each of the four values falls back to the "not bound" string when empty, so a fully
        // unbound account shows that text in all four fields. Each getter is called twice, once
        // for the test and once for the value.
        String phone;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserPhone())) {
            phone = context.getString(R.string.setting_no_binding);
        } else {
            phone = UserManager.getInstance().getUserPhone();
        }

        String weixin;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserWeChat())) {
            weixin = context.getString(R.string.setting_no_binding);
        } else {
            weixin = UserManager.getInstance().getUserWeChat();
        }

        String qq;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserQQ())) {
            qq = context.getString(R.string.setting_no_binding);
        } else {
            qq = UserManager.getInstance().getUserQQ();
        }

        String sina;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserSina())) {
            sina = context.getString(R.string.setting_no_binding);
        } else {
            sina = UserManager.getInstance().getUserSina();
        }
        // The view receives the values in the fixed order phone, WeChat, QQ, Weibo.
        mView.updataMsg(phone, weixin, qq, sina);

    }

}
