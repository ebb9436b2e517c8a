/*
 * Click listener for the About screen's feedback entry: a logged-in user goes to FeedBackActivity
 * and anyone else to LoginActivity. The handler is bracketed by NBSEventTraceEngine tracing calls.
 */
package com.cn.pelvania.mine.activity;

import android.content.Intent;
import android.view.View;

import com.cn.pelvania.login.activity.LoginActivity;
import com.dratatec.ui.base.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AboutActivityFeedbackClickListener implements View.OnClickListener {
    final AboutActivity aboutActivity;
    AboutActivityFeedbackClickListener(AboutActivity aboutActivity){
        this.aboutActivity = aboutActivity ;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Login state is read at each click, so it reflects any login made since the screen
        // opened.
        if (UserManager.getInstance().isUserLogged())
            aboutActivity.startActivity(new Intent(aboutActivity,FeedBackActivity.class));
        else aboutActivity.startActivity(new Intent(aboutActivity,LoginActivity.class));
        NBSEventTraceEngine.onClickEventExit();
    }
}
