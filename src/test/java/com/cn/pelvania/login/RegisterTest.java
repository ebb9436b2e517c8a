/*
 * Walks registration and password reset from the login screen with LoginHost's helpers.
 * Registration sends an SMS code, follows its countdown on the main looper's clock, runs the local
 * checks, fails once with a wrong code and succeeds with the code read from UserApi.sms, then sets
 * the new user's nickname. Reset changes the password for 13800000000 and logs in with it on the
 * login screen left open underneath.
 */
package com.cn.pelvania.login;

import android.os.Looper;
import android.widget.TextView;

import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.login.activity.RegisterActivity;
import com.cn.pelvania.login.activity.ResetPwdActivity;
import com.cn.pelvania.mine.activity.UserEditNameActivity;
import com.dratatec.ui.base.UserManager;

import org.junit.Test;

import java.time.Duration;

import backend.UserApi;
import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends LoginHost {

    /** J17: code with its countdown, the register checks, a wrong code, then the nickname of the new user. */
    @Test
    public void registerWithSmsCodeThenNickname() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.login_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        tapSays(reg, R.id.register_send_code, "请输入手机号");
        // 12345678901 has 11 digits yet fails, so the phone check looks at more than length.
        type(reg, R.id.register_phone, "12345678901");
        tapSays(reg, R.id.register_send_code, "请输入正确的手机号");
        String phone = "13612345678";
        type(reg, R.id.register_phone, phone);
        tap(reg, R.id.register_send_code);
        TextView send = reg.findViewById(R.id.register_send_code);
        // One second on the main looper's clock moves the countdown to 59s; sixty more take it
        // past zero, and the button offers to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        waitFor(() -> UserApi.sms(phone) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", send.getText().toString());

        tapSays(reg, R.id.register_start, "请输入验证码");
        // Code "1" only passes the non-empty check; the server is what rejects it.
        type(reg, R.id.register_code, "1");
        tapSays(reg, R.id.register_start, "请输入密码");
        // Five characters is below the 6–16 range.
        type(reg, R.id.register_pwd, "12345");
        tapSays(reg, R.id.register_start, "密码长度必须是6-16位");
        type(reg, R.id.register_pwd, "abc123");
        tapAwait(reg, R.id.register_start, "验证码错误");
        type(reg, R.id.register_code, UserApi.sms(phone));
        // Captures what the backend prints during the register request, so the test can check it
        // was sent as a POST.
        String requests = requestsDuring(() -> tapAwait(reg, R.id.register_start, "注册成功"));
        assertTrue(requests, requests.contains("POST /api/USER_APP_REG "));
        assertTrue(reg.isFinishing());

        UserEditNameActivity name = next(reg, UserEditNameActivity.class);
        type(name, R.id.user_edit_name_edit, "");
        tapSays(name, R.id.user_edit_name_save, "请输入昵称");
        type(name, R.id.user_edit_name_edit, "新来的");
        tapAwait(name, R.id.user_edit_name_save, "修改成功");
        assertTrue(name.isFinishing());
        assertEquals("新来的", UserManager.getInstance().getUserName());
        assertTrue(UserManager.getInstance().isUserLogged());
    }

    /** J18: a forgotten password is reset with an SMS code; the new one logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.login_forget_password);
        ResetPwdActivity reset = next(login, ResetPwdActivity.class);
        String phone = "13800000000";
        type(reset, R.id.reset_pwd_phone, phone);
        tap(reset, R.id.reset_pwd_send_code);
        waitFor(() -> UserApi.sms(phone) != null);
        type(reset, R.id.reset_pwd_code, UserApi.sms(phone));
        type(reset, R.id.reset_pwd_pwd, "12345");
        tapSays(reset, R.id.reset_pwd_start, "请输入6-16位新密码");
        type(reset, R.id.reset_pwd_pwd, "newpass1");
        tapAwait(reset, R.id.reset_pwd_start, "重置密码成功");
        assertTrue(reset.isFinishing());

        // The login screen stays open beneath the reset screen, so the new password is typed
        // straight into it.
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, "newpass1");
        tapAwait(login, R.id.login_start, "登录成功");
    }
}
