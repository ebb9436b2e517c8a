/*
 * Resets a forgotten password with the phone, an SMS code and a new password. ResetPwdPresenter
 * listens on the toggle, start and send-code views. It reads input through the getters and pushes
 * countdown text and password visibility back through refreshTime and showPwdText.
 */
package com.cn.pelvania.login.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.ResetPwdPresenter;
import com.cn.pelvania.login.view.ResetPwdView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 忘记密码: a new password for the phone, with an SMS code.
 */
public class ResetPwdActivity extends BaseActivity implements ResetPwdView {
    private EditText mPhone;
    private EditText mCode;
    private EditText mPwd;
    private TextView mSendCode;
    private ImageView mShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        initTitle(getString(R.string.lg_reset_title));
        mPhone = (EditText) findViewById(R.id.reset_pwd_phone);
        mCode = (EditText) findViewById(R.id.reset_pwd_code);
        mPwd = (EditText) findViewById(R.id.reset_pwd_pwd);
        mSendCode = (TextView) findViewById(R.id.reset_pwd_send_code);
        mShowPwd = (ImageView) findViewById(R.id.reset_pwd_show_pwd);
        ResetPwdPresenter presenter = new ResetPwdPresenter(this, this);
        // One presenter instance serves all three clickable views.
        int[] ids = {R.id.reset_pwd_show_pwd, R.id.reset_pwd_start, R.id.reset_pwd_send_code};
        for (int id : ids) {
            findViewById(id).setOnClickListener(presenter);
        }
    }

    @Override
    public String getPhone() {
        // Phone and code are trimmed; the new password is not.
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
     * ima is the toggle icon's drawable resource, and type is the password field's new input type.
     */
    @Override
    public void showPwdText(int ima, int type) {
        mShowPwd.setImageResource(ima);
        mPwd.setInputType(type);
        // Keeps the cursor at the end of the text after the input type is switched.
        mPwd.setSelection(mPwd.getText().length());
    }

    @Override
    public void refreshTime(String title, int color) {
        // color arrives as a resource id and is resolved to a color value here.
        mSendCode.setText(title);
        mSendCode.setTextColor(getResources().getColor(color));
    }
}
