/*
 * Shows the agreement layout under a centered title, whose back arrow goes to
 * AgreementActivityTitleListener.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.utils.TitleUtil;

/**
 * 用户协议: the agreement text.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        new TitleUtil(findViewById(R.id.common_title_layout))
                .setHaveCenterTitlegAndLeftBackImg(getString(R.string.mine_agreement), new AgreementActivityTitleListener(this));
    }
}
