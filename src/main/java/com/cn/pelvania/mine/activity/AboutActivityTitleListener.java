/*
 * Title-bar listener that closes AboutActivity when the first left button is clicked.
 */
package com.cn.pelvania.mine.activity;

import android.view.View;

import com.dratatec.ui.utils.TitleUtil;

class AboutActivityTitleListener implements TitleUtil.LeftFirstClickListener {
    /**
     * Held for the listener's lifetime, so the click can finish that activity.
     */
    final  AboutActivity aboutActivity;
    AboutActivityTitleListener(  AboutActivity aboutActivity){
        this.aboutActivity = aboutActivity ;
    }
    @Override
    public void clickLeftFirst(View view) {
        aboutActivity.finish();
    }
}
