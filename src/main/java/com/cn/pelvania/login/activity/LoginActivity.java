/*
 * Shows the phone-and-password login. LoginPresenter handles every button on it: login, register,
 * the third-party logins, forgotten password and the show-password toggle. It reads the fields
 * through the getters and calls showPwdText to switch the password between hidden and shown.
 */
package com.cn.pelvania.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.LoginPresenter;
import com.cn.pelvania.login.view.LoginView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 登录: phone and password; the presenter runs every button. Finishes when a screen it started for
 * request 116 answers 116 (a third-party login that went through).
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private EditText mPhone;
    private EditText mPwd;
    private ImageView mShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle(getString(R.string.login));
        mPhone = (EditText) findViewById(R.id.login_phone);
        mPwd = (EditText) findViewById(R.id.login_pwd);
        mShowPwd = (ImageView) findViewById(R.id.login_showpwd);
        LoginPresenter presenter = new LoginPresenter(this, this);
        // Seven views share one listener, including the eye icon that toggles password visibility.
        int[] ids = {R.id.login_start, R.id.login_register, R.id.login_wechat, R.id.login_qq, R.id.login_sina,
                R.id.login_forget_password, R.id.login_showpwd};
        for (int id : ids) {
            findViewById(id).setOnClickListener(presenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 116. Any other request or result leaves the login screen open.
        if (requestCode == 116 && resultCode == 116) {
            finish();
        }
    }

    @Override
    public String getPhone() {
        // The phone is trimmed; the password below is not.
        return mPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return mPwd.getText().toString();
    }

    @Override
    public void showPwdText(int ima, int type) {
        mShowPwd.setImageResource(ima);
        mPwd.setInputType(type);
        // Puts the cursor back at the end after the input type changes, so typing continues after
        // the existing text.
        mPwd.setSelection(mPwd.getText().length());
    }
}
