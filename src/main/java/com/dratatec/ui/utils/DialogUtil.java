/*
 * Builds and shows a payment-result dialog from the pay_dialog layout, keeping the last dialog it
 * made in a field so that the next call can replace it. A success shows the amount as a price, the
 * hint text and the success image. A failure hides the hint and shows a failure label with the
 * failure image.
 */
package com.dratatec.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Dialog 相关
 */
public class DialogUtil {

    private Dialog loadDialog;


    public void showPayDialog(Context context,boolean state,int payCount) {

        // The old dialog is dismissed and dropped only while it is showing. A hidden old dialog is
        // simply overwritten below.
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
                loadDialog = null;
            }
        }

        loadDialog = new Dialog(context, R.style.loading_dialog);

        View view = View.inflate(context, R.layout.pay_dialog, null);
        TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
        TextView tv_hint_ok = (TextView)view.findViewById(R.id.tv_hint_ok);
        ImageView iv_pay = (ImageView) view.findViewById(R.id.iv_pay);

        if (state){
            // The amount is treated as whole units, so payCount 5 is shown as "￥5.00".
            tv_price.setText("￥"+payCount+".00");
            tv_hint_ok.setVisibility(View.VISIBLE);
            iv_pay.setImageResource(R.drawable.pay_ok);
        }else {
            tv_hint_ok.setVisibility(View.GONE);
            tv_price.setText("打赏失败");
            iv_pay.setImageResource(R.drawable.pay_no);
        }


        loadDialog.setContentView(view);
        // show() can throw BadTokenException when the context's window is no longer valid. The
        // exception is only logged, so the dialog just does not appear.
        try {
            loadDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

}
