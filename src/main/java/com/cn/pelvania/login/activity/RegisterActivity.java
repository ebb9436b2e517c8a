/*
 * Collects phone, SMS code and password for a new account. RegisterPresenter handles send-code,
 * go-to-login, start and the show-password toggle. It reads the fields through the getters, calls
 * refreshTime for each countdown step and calls showPwdText when the toggle is tapped.
 */
package com.cn.pelvania.login.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.RegisterPresenter;
import com.cn.pelvania.login.view.RegisterView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 注册: phone, SMS code (with its countdown) and password; then the nickname screen.
 */
public class RegisterActivity extends BaseActivity implements RegisterView {
    private EditText mPhone;
    private EditText mCode;
    private EditText mPwd;
    private TextView mSendCode;
    private ImageView mShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initTitle(getString(R.string.lg_register_title));
        mPhone = (EditText) findViewById(R.id.register_phone);
        mCode = (EditText) findViewById(R.id.register_code);
        mPwd = (EditText) findViewById(R.id.register_pwd);
        mSendCode = (TextView) findViewById(R.id.register_send_code);
        mShowPwd = (ImageView) findViewById(R.id.register_show_pwd);
        RegisterPresenter presenter = new RegisterPresenter(this, this);
        // All four views share the one presenter as their click listener.
        int[] ids = {R.id.register_send_code, R.id.register_login, R.id.register_start, R.id.register_show_pwd};
        for (int id : ids) {
            findViewById(id).setOnClickListener(presenter);
        }
    }

    @Override
    public String getPhone() {
        // Phone and code are trimmed; the password is returned as typed.
        return mPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return mPwd.getText().toString();
    }

    @Override
    public String getCode() {
        return mCode.getText().toString().trim();
    }

    /**
     * ima is the eye icon's drawable resource, and type is the input-type value that hides or
     * shows the password.
     */
    @Override
    public void showPwdText(int ima, int type) {
        mShowPwd.setImageResource(ima);
        mPwd.setInputType(type);
        // Moves the cursor to the end, so the caret is not left at the start after the input type
        // changes.
        mPwd.setSelection(mPwd.getText().length());
    }

    @Override
    public void refreshTime(String title, int color) {
        // color is a color resource id, resolved through getResources before it is applied to the
        // label.
        mSendCode.setText(title);
        mSendCode.setTextColor(getResources().getColor(color));
    }
}
