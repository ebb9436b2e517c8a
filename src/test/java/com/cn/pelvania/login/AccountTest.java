/*
 * Tests account flows: third-party sign-in and binding, binding a phone then setting a password,
 * and changing a password. They use LoginHost's tap and type helpers and read outcomes from
 * toasts, UserManager and the SMS codes UserApi.sms reports. open starts the app, logs a user in
 * and builds the target screen directly with a plain Intent, so screens normally reached from
 * Account & Safety are tested without walking there. Each test checks the presenter's local
 * checks, whose toasts appear at once, and the server's answers, which are awaited.
 */
package com.cn.pelvania.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cn.pelvania.login.activity.BindPhoneActivity;
import com.cn.pelvania.login.activity.ChangePwdActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.login.activity.SetPwdActivity;
import com.cn.pelvania.mine.activity.AccountAndSafeActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.third.login.ThirdLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.UserApi;
import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends LoginHost {

    /** Starts a screen with the plain Intent Account &amp; Safety sends, for a logged-in user. */
    private static <T extends Activity> T open(Class<T> type, String userId) throws Exception {
        startApp();
        login(userId);
        // setup drives the activity through create, start and resume, so its views are ready when
        // it is returned.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * J19: third-party sign-in says when the platform's app is missing; with it, a first sign-in registers and a
     * second logs in as the same user; binding from 账号与安全 stores the account's name and shows it.
     */
    @Test
    public void thirdPartyLoginAndBinding() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.login_wechat);
        ThirdLoginActivity wechat = next(login, ThirdLoginActivity.class);
        // With no client package installed for the first platform, the sign-in screen toasts and
        // finishes at once.
        assertEquals("未安装微信客户端", lastToast());
        assertTrue(wechat.isFinishing());

        // Registering these two packages with the shadow PackageManager makes the app see their
        // clients as installed, so sign-in goes on to the server.
        for (String app : new String[]{"com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            shadowOf(login.getPackageManager()).installPackage(installed);
        }
        tap(login, R.id.login_qq);
        ThirdLoginActivity third = next(login, ThirdLoginActivity.class);
        waitFor(third::isFinishing);
        assertEquals("登录成功", lastToast());
        // The first sign-in registered a new account; its id is kept to compare with the second
        // sign-in.
        String user = UserManager.getInstance().getUserId();
        assertTrue(UserManager.getInstance().getUserQQ().startsWith("QQ用户"));
        // The session switches to user "0" before signing in again; the second sign-in must return
        // the same id, so one platform account maps to one user.
        login("0");
        tap(login, R.id.login_qq);
        ThirdLoginActivity again = next(login, ThirdLoginActivity.class);
        waitFor(again::isFinishing);
        assertEquals(user, UserManager.getInstance().getUserId());

        // Account & Safety is built without extras, since the session already holds the signed-in
        // user.
        ActivityController<AccountAndSafeActivity> safe = Robolectric.buildActivity(AccountAndSafeActivity.class).setup();
        tap(safe.get(), R.id.account_and_safe_bindsina);
        ThirdLoginActivity bind = next(safe.get(), ThirdLoginActivity.class);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        // Pausing and resuming the screen comes before reading the bound name, which is expected
        // to show after resume.
        safe.pause().resume();
        assertTrue(((TextView) safe.get().findViewById(R.id.account_and_safe_sina)).getText().toString().startsWith("SINA用户"));
    }

    /** J20: an account without a phone binds one (wrong code first), then sets its password (mismatch first). */
    @Test
    public void bindPhoneThenSetPassword() throws Exception {
        BindPhoneActivity bind = open(BindPhoneActivity.class, "402");
        // Each local check toasts before any request: first the empty phone, then the missing
        // code.
        tapSays(bind, R.id.bindphone_start, "请输入手机号");
        String phone = "13655550402";
        type(bind, R.id.bindphone_phone, phone);
        tapSays(bind, R.id.bindphone_start, "请输入验证码");
        tap(bind, R.id.bindphone_send_code);
        // UserApi.sms reports the code sent to a number; waiting until it is non-null makes sure
        // the send request finished.
        waitFor(() -> UserApi.sms(phone) != null);
        type(bind, R.id.bindphone_code, "1");
        // Code "1" passes the local check, so the server rejects the bind.
        tapAwait(bind, R.id.bindphone_start, "绑定失败");
        type(bind, R.id.bindphone_code, UserApi.sms(phone));
        tapAwait(bind, R.id.bindphone_start, "绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(phone, UserManager.getInstance().getUserPhone());

        SetPwdActivity set = next(bind, SetPwdActivity.class);
        type(set, R.id.setpwd_one, "abc123");
        type(set, R.id.setpwd_two, "abc124");
        tapSays(set, R.id.setpwd_ensure, "两次输入的密码不一致");
        type(set, R.id.setpwd_two, "abc123");
        tapAwait(set, R.id.setpwd_ensure, "修改成功");
        // The password screen must finish with result code 116.
        assertEquals(116, shadowOf(set).getResultCode());

        // A fresh login with the bound phone and new password proves the server stored both.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, "abc123");
        tapAwait(login, R.id.login_start, "登录成功");
    }

    /** J20: change the password knowing the old one: the checks, a wrong old password, then the change. */
    @Test
    public void changePassword() throws Exception {
        ChangePwdActivity change = open(ChangePwdActivity.class, "1");
        tapSays(change, R.id.tv_confirm_change, "请输入密码");
        // The checks run in order: original filled, both new fields filled, match, then length, so
        // "abc" only fails on length once both new fields match.
        type(change, R.id.change_pwd_original, "111111");
        tapSays(change, R.id.tv_confirm_change, "请输入并确认新密码");
        type(change, R.id.change_pwd_new, "abc");
        type(change, R.id.change_pwd_confirm, "abd");
        tapSays(change, R.id.tv_confirm_change, "两次输入的密码不一致");
        type(change, R.id.change_pwd_confirm, "abc");
        tapSays(change, R.id.tv_confirm_change, "密码长度必须是6-16位");
        type(change, R.id.change_pwd_new, "abcdef");
        type(change, R.id.change_pwd_confirm, "abcdef");
        // Every local check passes, so the server decides: 111111 is not the old password.
        tapAwait(change, R.id.tv_confirm_change, "修改失败");
        // 123456 is user "1"'s password, the same one LoginTest logs in with.
        type(change, R.id.change_pwd_original, "123456");
        tapAwait(change, R.id.tv_confirm_change, "修改成功");
        assertTrue(change.isFinishing());
    }
}
