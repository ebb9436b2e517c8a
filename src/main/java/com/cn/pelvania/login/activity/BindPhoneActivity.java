/*
 * Binds a phone number to the account. One BindPhonePresenter serves the send-code, start and skip
 * buttons. The presenter reads the phone and code through this view and updates the send-code
 * label while its countdown runs.
 */
package com.cn.pelvania.login.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.presenter.BindPhonePresenter;
import com.cn.pelvania.login.view.BindPhoneView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 绑定手机号: phone and SMS code for an account without a phone; then (or on skip) SetPwdActivity.
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {
    private EditText mPhone;
    private EditText mCode;
    private TextView mSendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initTitle(getString(R.string.lg_bind_phone_title));
        mPhone = (EditText) findViewById(R.id.bindphone_phone);
        mCode = (EditText) findViewById(R.id.bindphone_code);
        mSendCode = (TextView) findViewById(R.id.bindphone_send_code);
        BindPhonePresenter presenter = new BindPhonePresenter(this, this);
        // A single presenter instance is the click listener for all three buttons.
        int[] ids = {R.id.bindphone_send_code, R.id.bindphone_start, R.id.bindphone_jump};
        for (int id : ids) {
            findViewById(id).setOnClickListener(presenter);
        }
    }

    /**
     * color is a color resource id, resolved here. The text is whatever the presenter passes for
     * each countdown step.
     */
    @Override
    public void refreshTime(String time, int color) {
        mSendCode.setText(time);
        mSendCode.setTextColor(getResources().getColor(color));
    }

    @Override
    public String getPhone() {
        // Trimmed, so stray spaces around the number are not sent.
        return mPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return mCode.getText().toString().trim();
    }
}
