/*
 * Asks for the new password twice after a phone is bound. SetPwdPresenter listens on the confirm
 * button and reads both entries through the getters.
 */
package com.cn.pelvania.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.SetPwdPresenter;
import com.cn.pelvania.login.view.SetPwdView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 设置密码 after binding a phone: extras "phoneNum" and "verifyCode" go to the presenter as they are.
 */
public class SetPwdActivity extends BaseActivity implements SetPwdView {
    private EditText mOne;
    private EditText mTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        initTitle(getString(R.string.lg_set_pwd_title));
        mOne = (EditText) findViewById(R.id.setpwd_one);
        mTwo = (EditText) findViewById(R.id.setpwd_two);
        // Both extras are read once, when the screen is created; a missing extra reaches the
        // presenter as null.
        findViewById(R.id.setpwd_ensure).setOnClickListener(new SetPwdPresenter(this, this,
                getIntent().getStringExtra("phoneNum"), getIntent().getStringExtra("verifyCode")));
    }

    @Override
    public String getOnePwd() {
        // Neither entry is trimmed, so the two passwords are compared exactly as typed.
        return mOne.getText().toString();
    }

    @Override
    public String getTwoPwd() {
        return mTwo.getText().toString();
    }
}
