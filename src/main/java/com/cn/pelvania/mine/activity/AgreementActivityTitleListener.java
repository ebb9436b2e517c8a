/*
 * Title-bar listener that finishes AgreementActivity when the first left title button is clicked.
 */
package com.cn.pelvania.mine.activity;

import android.view.View;

import com.dratatec.ui.utils.TitleUtil;

class AgreementActivityTitleListener implements TitleUtil.LeftFirstClickListener {
    /**
     * Held for the listener's lifetime, so the click can finish that activity.
     */
    final  AgreementActivity agreementActivity ;
    AgreementActivityTitleListener( AgreementActivity agreementActivity){
        this.agreementActivity  = agreementActivity ;
    }
    @Override
    public void clickLeftFirst(View view) {
        agreementActivity.finish();
    }
}
