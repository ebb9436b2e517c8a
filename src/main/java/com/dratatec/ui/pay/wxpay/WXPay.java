/*
 * Starts a WeChat payment. init creates the SDK API object once and registers the app id with it,
 * and getInstance returns null until init has run. doPay checks for an installed WeChat app that
 * can pay, copies the server's JSON fields into a PayReq and sends it. doPay itself calls only
 * onError; onSuccess and onCancel are never called here.
 */
package com.dratatec.ui.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: sends the server's pay fields (appid, partnerid, prepayid, package, noncestr, timestamp,
 * sign) to WeChat through the WeChat SDK, after checking that a WeChat app able to pay is installed.
 */
public class WXPay {
    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    private static WXPay instance;
    private IWXAPI mWXApi;

    private WXPay(Context context, String appId) {
        // The app id is not passed here; registerApp gives it to the API object on the next line.
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        // Later init calls are ignored, even with a different context or app id.
        if (instance == null) {
            instance = new WXPay(context, appId);
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callBack) {
        // Build.PAY_SUPPORTED_SDK_INT is the lowest WeChat API level that supports payment; an
        // older installed app gives NO_OR_LOW_WX.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            callBack.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            // A payParam that is not a JSON object throws JSONException and gives ERROR_PAY_PARAM.
            // optString returns "" for a missing key, so missing fields do not throw here.
            JSONObject param = new JSONObject(payParam);
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (JSONException e) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        // Only appid, prepayid and sign are checked. For example, {"appid":"a","sign":"s"} fails
        // here because prepayid reads as "".
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            callBack.onError(ERROR_PAY_PARAM);
            return;
        }
        // false means the request could not be handed to WeChat; true only means it was handed
        // over.
        if (!mWXApi.sendReq(req)) {
            callBack.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errorCode);

        void onCancel();
    }
}
