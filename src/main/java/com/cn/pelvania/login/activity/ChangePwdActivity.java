/*
 * Collects the old password and the new one twice. ChangePwdPresenter listens only on the confirm
 * button and reads all three fields through the getters.
 */
package com.cn.pelvania.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.ChangePwdPresenter;
import com.cn.pelvania.login.view.ChangePwdView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 修改密码: the original password and the new one twice.
 */
public class ChangePwdActivity extends BaseActivity implements ChangePwdView {
    private EditText mOriginal;
    private EditText mNew;
    private EditText mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initTitle(getString(R.string.lg_change_pwd_title));
        mOriginal = (EditText) findViewById(R.id.change_pwd_original);
        mNew = (EditText) findViewById(R.id.change_pwd_new);
        mConfirm = (EditText) findViewById(R.id.change_pwd_confirm);
        // The presenter is not kept in a field, because the click listener is its only user.
        findViewById(R.id.tv_confirm_change).setOnClickListener(new ChangePwdPresenter(this, this));
    }

    @Override
    public String getOriginalPwd() {
        // None of the three password getters trim, so leading or trailing spaces stay part of the
        // password.
        return mOriginal.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return mNew.getText().toString();
    }

    @Override
    public String getConfirmPwd() {
        return mConfirm.getText().toString();
    }
}
