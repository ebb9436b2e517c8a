package com.cn.pelvania.login;

import android.text.InputType;
import android.widget.EditText;

import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.UserManager;

import org.junit.Test;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends LoginHost {

    /** J16: the presenter's checks, a wrong password, then a login that saves the profile. */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = openLogin();
        tapSays(login, R.id.login_start, "请输入手机号");
        type(login, R.id.login_phone, "1380000");
        tapSays(login, R.id.login_start, "请输入正确的手机号");
        type(login, R.id.login_phone, "13800000000");
        tapSays(login, R.id.login_start, "请输入密码");
        type(login, R.id.login_pwd, "654321");
        tapAwait(login, R.id.login_start, "密码错误");
        type(login, R.id.login_pwd, "123456");
        String requests = requestsDuring(() -> tapAwait(login, R.id.login_start, "登录成功"));
        // the password goes in the form body, not in a URL that logs keep
        assertTrue(requests, requests.contains("POST /api/LOGIN "));
        assertTrue(login.isFinishing());
        assertEquals("1", UserManager.getInstance().getUserId());
        assertEquals("美食达人小王", UserManager.getInstance().getUserName());
        // the user has an avatar: no first-login profile screen
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** J22: the eye shows the password, a second tap masks it again. */
    @Test
    public void showAndHidePassword() throws Exception {
        LoginActivity login = openLogin();
        EditText pwd = login.findViewById(R.id.login_pwd);
        tap(login, R.id.login_showpwd);
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        tap(login, R.id.login_showpwd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }
}
