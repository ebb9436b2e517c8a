/*
 * Click listener that opens AgreementActivity from AboutActivity, with its work bracketed by
 * NBSEventTraceEngine enter and exit calls for click tracing.
 */
package com.cn.pelvania.mine.activity;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AboutActivityAgreementClickListener implements View.OnClickListener {
    final AboutActivity aboutActivity;
    AboutActivityAgreementClickListener( AboutActivity aboutActivity){
        this.aboutActivity = aboutActivity ;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The exit call comes after the start, so the traced span covers the navigation.
        aboutActivity.startActivity(new Intent(aboutActivity, AgreementActivity.class));
        NBSEventTraceEngine.onClickEventExit();
    }
}
