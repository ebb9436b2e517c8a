package com.dratatec.ui.pay.wxpay;

import android.content.Context;

/**
 * SHELL: completed by the article issue.
 */
public class WXPay {
    private static WXPay instance;

    public static void init(Context context, String appId) {
        instance = new WXPay();
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callBack) {
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }
}
