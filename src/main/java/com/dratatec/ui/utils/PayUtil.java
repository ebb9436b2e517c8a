/*
 * Starts Alipay or WeChat Pay payments and turns their callbacks into toasts plus a result for the
 * caller. One pair of methods reports back through the calling Activity. It sets result code 10
 * with "payCount" and a boolean "state", then finishes the Activity. The other pair reports only
 * success, through a listener the caller supplies, and merely shows toasts on failure. A lazily
 * created shared instance keeps the listeners passed in most recently.
 */
package com.dratatec.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dratatec.ui.base.App;
import com.dratatec.ui.pay.alipay.Alipay;
import com.dratatec.ui.pay.wxpay.WXPay;

public class PayUtil {
    /**
     * Created on the first getInstance call and reused for later calls.
     */
    static PayUtil manager = null;
    /**
     * Set by the listener-based doAlipay to the listener it was given.
     */
    public payResultWithAli payResultWithAli;
    /**
     * Set by the listener-based doWXPay to the listener it was given.
     */
    public PayResultWithWX payResultWithWX;



    public static PayUtil getInstance() {
        if (manager == null) {
            manager = new PayUtil();
        }
        return manager;
    }


    /**
     * mContext must be an Activity, because success and error cast it in order to set a result and
     * finish. Both of those paths set result code 10, with state true or false. The dealing and
     * cancel paths only show toasts and leave the Activity open.
     */
    public void doAlipay(final Context mContext, String pay_param, final int payCount) {

        Alipay alipay = new Alipay(mContext, pay_param, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                Intent intent =new Intent();
                intent.putExtra("payCount",payCount);
                intent.putExtra("state",true);
                ((Activity)mContext).setResult(10,intent);
                ((Activity)mContext).finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(mContext,"支付处理中...",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Alipay codes 1, 2 and 3 each get their own message, and any other code gets a
                // generic error toast. The failed result is sent whatever the code.
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext,"支付失败:支付结果解析错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(mContext,"支付失败:网络连接错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(mContext,"支付错误:支付码支付失败",Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Toast.makeText(mContext, "支付错误",Toast.LENGTH_SHORT).show();
                        break;
                }

                Intent intent =new Intent();
                intent.putExtra("payCount",payCount);
                intent.putExtra("state",false);
                ((Activity)mContext).setResult(10,intent);
                ((Activity)mContext).finish();
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext,"支付取消",Toast.LENGTH_SHORT).show();
            }
        });

        alipay.doPay();
    }

    /**
     * Follows the same Activity contract as the Activity-based doAlipay: success and error set
     * result code 10 and finish, and cancel only shows a toast. Each call initialises WXPay with
     * the application instance and the app id before doPay.
     */
    public void doWXPay(final Context mContext, String pay_param, final int payCount){
        String wx_appid = "YOUR_WX_APP_ID_1";
        WXPay.init(App.getInstance(), wx_appid);

         WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                Intent intent =new Intent();
                intent.putExtra("payCount",payCount);
                intent.putExtra("state",true);
                ((Activity)mContext).setResult(10,intent);
                ((Activity)mContext).finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get their own toasts. Any other code shows no toast but still
                // sends a failed result.
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext,"未安装微信或微信版本过低",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(mContext,"参数错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
                        break;

                    default:

                        break;
                }

                Intent intent =new Intent();
                intent.putExtra("payCount",payCount);
                intent.putExtra("state",false);
                ((Activity)mContext).setResult(10,intent);
                ((Activity)mContext).finish();
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext,"支付取消",Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * In this variant mContext need not be an Activity. Only success reaches payResult. Error,
     * dealing and cancel only show toasts, so the caller hears nothing when a payment fails.
     */
    public void doAlipay(final Context mContext,String pay_param,final payResultWithAli payResult ){

        payResultWithAli = payResult;

        Alipay alipay = new Alipay(mContext, pay_param, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                payResult.payResultWithAli();
            }

            @Override
            public void onDealing() {
                Toast.makeText(mContext,"支付处理中...",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext,"支付失败:支付结果解析错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(mContext,"支付失败:网络连接错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(mContext,"支付错误:支付码支付失败",Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Toast.makeText(mContext, "支付错误",Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext,"支付取消",Toast.LENGTH_SHORT).show();
            }
        });

        alipay.doPay();
    }


    /**
     * WeChat counterpart of the listener variant. payResult is called only on success, and an
     * unknown error code shows nothing at all.
     */
    public void doWXPay(final Context mContext, String pay_param, final PayResultWithWX payResult){
        payResultWithWX = payResult;
        // This app id string differs from the one used by the Activity-based doWXPay.
        String wx_appid = "YOUR_WX_APP_ID_2";
        WXPay.init(App.getInstance(), wx_appid);

        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                 payResult.PayResultWithWX();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(mContext,"未安装微信或微信版本过低",Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(mContext,"参数错误",Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
                        break;

                    default:

                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(mContext,"支付取消",Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Callback for success only. Neither listener interface has a method for failure or cancel.
     */
    public interface payResultWithAli{
        void payResultWithAli();
    }

    public interface PayResultWithWX{
        void PayResultWithWX();
    }

}
