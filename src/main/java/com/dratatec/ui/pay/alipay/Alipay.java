package com.dratatec.ui.pay.alipay;

import android.content.Context;

/**
 * SHELL: completed by the article issue.
 */
public class Alipay {

    public Alipay(Context context, String payParam, AlipayResultCallBack callBack) {
    }

    public void doPay() {
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }
}
