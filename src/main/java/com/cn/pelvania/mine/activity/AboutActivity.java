/*
 * Shows the about page with a centered title and a back arrow. The title, agreement and feedback
 * clicks each go to their own listener class, and each listener is given this activity.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.utils.TitleUtil;

/**
 * 关于我们: opens the user agreement and, for a logged-in user, the feedback screen.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // TitleUtil wraps the shared title layout and wires its back arrow to the title listener.
        new TitleUtil(findViewById(R.id.common_title_layout))
                .setHaveCenterTitlegAndLeftBackImg(getString(R.string.mine_about), new AboutActivityTitleListener(this));
        findViewById(R.id.about_agreement).setOnClickListener(new AboutActivityAgreementClickListener(this));
        findViewById(R.id.about_feedback).setOnClickListener(new AboutActivityFeedbackClickListener(this));
    }
}
