/*
 * The presenter handles clicks on three rows (cache, account safety, login/exit) and changes to
 * both checkboxes. Each onResume calls initState, and the presenter pushes state back through the
 * setters below. The checkbox listeners are attached only inside setChecked. Until the presenter
 * first sets a checkbox, toggling it reports nothing.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.presenter.SettingPresenter;
import com.dratatec.ui.base.BaseActivity;
import com.cn.pelvania.mine.view.SettingView;

/**
 * 设置: cache size and clearing, the push and mobile-data switches, account and safety, log in / out.
 */
public class SettingActivity extends BaseActivity implements SettingView {
    private SettingPresenter mPresenter;
    private CheckBox mPush, mPlayMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitle(getString(R.string.mine_setting));
        mPresenter = new SettingPresenter(this, this);
        mPush = (CheckBox) findViewById(R.id.setting_check_push);
        mPlayMobile = (CheckBox) findViewById(R.id.setting_check_play_mobile);
        findViewById(R.id.setting_cache).setOnClickListener(mPresenter);
        findViewById(R.id.setting_account_safe_layout).setOnClickListener(mPresenter);
        findViewById(R.id.setting_login_and_exit).setOnClickListener(mPresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logging in from here comes back to this screen, so the state is read again.
        mPresenter.initState();
    }

    @Override
    public void setCacheSize(String cacheSize) {
        ((TextView) findViewById(R.id.setting_cache_size)).setText(cacheSize);
    }

    @Override
    public void setPushCheck(boolean flag) {
        setChecked(mPush, flag);
    }

    @Override
    public void setPlayMobile(boolean flag) {
        setChecked(mPlayMobile, flag);
    }

    /** Shows the stored state without reporting it back as a change. */
    private void setChecked(CheckBox box, boolean flag) {
        // CheckBox.setChecked fires the change listener when the value changes. Detaching the
        // listener first keeps the stored value from reaching the presenter as if the user had
        // toggled it. The listener is put back right after.
        box.setOnCheckedChangeListener(null);
        box.setChecked(flag);
        box.setOnCheckedChangeListener(mPresenter);
    }

    @Override
    public void setLoginAndExitText(String text) {
        ((TextView) findViewById(R.id.setting_login_and_exit)).setText(text);
    }

    @Override
    public void setSafeLayoutVisibile(int isVisibile) {
        // Expects one of the View visibility constants, such as View.VISIBLE or View.GONE.
        findViewById(R.id.setting_account_safe_layout).setVisibility(isVisibile);
    }
}
