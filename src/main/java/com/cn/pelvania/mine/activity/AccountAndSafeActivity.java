package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.presenter.AccountAndSafePresenter;
import com.cn.pelvania.mine.view.AccountAndSafeView;
import com.dratatec.ui.base.BaseActivity;

/**
 * 账号与安全: the bound phone and third-party accounts; each row binds or changes through the presenter.
 */
public class AccountAndSafeActivity extends BaseActivity implements AccountAndSafeView {
    private AccountAndSafePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safe);
        initTitle(getString(R.string.mine_account_safe));
        mPresenter = new AccountAndSafePresenter(this, this);
        int[] rows = {R.id.account_and_safe_bindphone, R.id.account_and_safe_changepwd, R.id.account_and_safe_bindwinxin,
                R.id.account_and_safe_bindqq, R.id.account_and_safe_bindsina};
        for (int row : rows) {
            findViewById(row).setOnClickListener(mPresenter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding screens change the stored accounts, so the rows are read again on return.
        mPresenter.initstate();
    }

    /**
     * The presenter passes phone, WeChat, QQ and Weibo in this order.
     */
    @Override
    public void updataMsg(String mobileNumber, String email, String wxName, String wbName) {
        ((TextView) findViewById(R.id.account_and_safe_phone)).setText(mobileNumber);
        ((TextView) findViewById(R.id.account_and_safe_wechat)).setText(email);
        ((TextView) findViewById(R.id.account_and_safe_qq)).setText(wxName);
        ((TextView) findViewById(R.id.account_and_safe_sina)).setText(wbName);
    }
}
