/*
 * Runs an Alipay payment. The constructor keeps the context, the order string and the callback.
 * doPay calls PayTask.payV2 on a new thread, because that call blocks until the payment flow ends.
 * The result map is then posted to the main looper, where onResult turns resultStatus into exactly
 * one callback call.
 */
package com.dratatec.ui.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the order string from the server to the Alipay SDK's PayTask (off the main thread)
 * and reports the SDK's resultStatus on the main thread.
 */
public class Alipay {
    /** 支付结果解析错误 */
    public static final int ERROR_RESULT = 1;
    /** 支付失败 */
    public static final int ERROR_PAY = 2;
    /** 网络连接错误 */
    public static final int ERROR_NETWORK = 3;

    private Context mContext;
    private String mParams;
    private AlipayResultCallBack mCallback;

    public Alipay(Context context, String payParam, AlipayResultCallBack callBack) {
        mContext = context;
        mParams = payParam;
        mCallback = callBack;
    }

    public void doPay() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the SDK returns; the cast throws
                // ClassCastException if mContext is not an Activity.
                final Map<String, String> result = new PayTask((Activity) mContext).payV2(mParams, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }

    private void onResult(Map<String, String> result) {
        // Without a callback the result is dropped.
        if (mCallback == null) {
            return;
        }
        // A null map, or a missing or empty resultStatus, counts as an unreadable result and gives
        // ERROR_RESULT.
        String status = result == null ? null : result.get("resultStatus");
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
        } else if (TextUtils.equals(status, "9000")) {
            mCallback.onSuccess();
        } else if (TextUtils.equals(status, "8000") || TextUtils.equals(status, "6004")) {
            mCallback.onDealing();
        } else if (TextUtils.equals(status, "6001")) {
            mCallback.onCancel();
        } else if (TextUtils.equals(status, "6002")) {
            mCallback.onError(ERROR_NETWORK);
        } else {
            mCallback.onError(ERROR_PAY);
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int errorCode);

        void onCancel();
    }
}
