/*
 * Drives the reward payment screen: it fills the list of amount choices, tracks which one is
 * checked and which payment method is chosen, and sends the payment order to the server.
 * getPayData builds the choices, and onCustomItemClick checks one and can set a custom amount.
 * onClick handles the method dialog and the confirm button, and getArticlePay hands the server's
 * reply to PayUtil for WeChat Pay or Alipay. mData is the caller's list, and changes to it are
 * followed by payView.notifyDataSetChanged so the list redraws.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticlePayBean;
import com.cn.pelvania.ArticleDetails.entity.PayChoiceBean;
import com.cn.pelvania.ArticleDetails.model.PayModel;
import com.cn.pelvania.ArticleDetails.view.PayView;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.view.ShowCardDialog;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.CustomTextView;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.utils.PayUtil;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.dratatec.ui.utils.TitleUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏支付的P层
 */

public class PayPresenter {
    /**
     * The caller's amount list, shared by reference; getPayData fills it, and after
     * onCustomItemClick exactly one entry is checked.
     */
    private List<PayChoiceBean> mData;
    private PayView payView;
    private final PayModel payModel;
    private Context mContext;
    /**
     * Sent as prgId to getArticlePay; it stays 0 until setArticleId is called.
     */
    private int activityId;//文章id
    /**
     * Defaults to Alipay; onClick sets it from the method dialog and passes it to refreshView and
     * getArticlePay.
     */
    private int pay_state = 2;//1为微信,2为支付宝

    public PayPresenter(Context context, PayView view, List<PayChoiceBean> Data) {
        this.payView = view;
        this.mContext = context;
        this.mData = Data;
        payModel = new PayModel();
    }

    public void setArticleId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Clears and rebuilds six choices, all unchecked: five fixed amounts (2, 5, 10, 20 and 50) and
     * a sixth at index 5 with no price set, which onCustomItemClick treats as the custom amount.
     */
    public void getPayData() {
        //设置金额
        mData.clear();
        PayChoiceBean payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false).setPrice(2);
        mData.add(payChoiceBean);
        payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false).setPrice(5);
        mData.add(payChoiceBean);
        payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false).setPrice(10);
        mData.add(payChoiceBean);
        payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false).setPrice(20);
        mData.add(payChoiceBean);
        payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false).setPrice(50);
        mData.add(payChoiceBean);
        payChoiceBean = new PayChoiceBean();
        payChoiceBean.setChecked(false);
        mData.add(payChoiceBean);
    }

    /**
     * activity的控件点击监听
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The parent layout closes the screen; mContext must be an Activity for this cast.
            case R.id.share_parent_layout://关闭页面
                ((Activity) mContext).finish();
                break;
            // The bottom dialog's item text selects the method: "微信支付" sets 1 and "支付宝" sets 2,
            // after which the view redraws for that method and the dialog closes.
            case R.id.pay_mode://选择支付方式
                final List<String> listType = new ArrayList<>();
                listType.add("微信支付");
                listType.add("支付宝");
                final SimpleDialogUtil simpleDialogUtilSex = new SimpleDialogUtil(mContext, 1f);
                simpleDialogUtilSex.setGravity(Gravity.BOTTOM);
                simpleDialogUtilSex.setListView(listType);
                simpleDialogUtilSex.setListClickListener(new BaseAdapter.OnCustomItemClickListener<String>() {
                    @Override
                    public void onCustomItemClick(String item, int position) {
                        if (item.equals("微信支付")) {
                            pay_state = 1;
                            payView.refreshView(pay_state);
                        } else if (item.equals("支付宝")) {
                            pay_state = 2;
                            payView.refreshView(pay_state);
                        }
                        simpleDialogUtilSex.cancel();
                    }
                });
                simpleDialogUtilSex.setListCancelListenListen(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleDialogUtilSex.cancel();
                    }
                });
                simpleDialogUtilSex.show();
                break;
            case R.id.tv_confirm_award://打赏
                //未登录时跳转登录页
                if (!UserManager.getInstance().isUserLogged()) {//如果没有登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    // Takes the price of the last checked entry, and 0 means nothing is chosen.
                    // Example: after tapping the 10 entry, price is 10 and the order is sent with
                    // pay_state, which is 2 unless WeChat was picked.
                    int price = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isChecked()) {
                            price = mData.get(i).getPrice();
                        }
                    }
                    if (price != 0) {
                        getArticlePay(activityId, UserManager.getInstance().getUserId(), pay_state, price);
                    } else {
                        payView.showShortToast("请选择金额");
                    }
                }
                break;
        }
    }

    /**
     * adapter中的recyclerView的item的监听
     */
    public void onCustomItemClick(final PayChoiceBean payChoiceBean, int position) {
        // Index 5 is the custom entry: a dialog asks for a whole number, and its confirm button
        // stores it as this entry's price. Input that does not parse as an int, including empty
        // input, keeps the dialog open and the price unchanged.
        if (position == 5) {//其他金额
            View view = View.inflate(mContext, R.layout.item__pay_input_price, null);
            CustomTextView tv_confirm = (CustomTextView) view.findViewById(R.id.tv_confirm);
            final EditText et_price = (EditText) view.findViewById(R.id.et_price);
            TitleUtil titleUtil = new TitleUtil(view.findViewById(R.id.common_title_layout));
            titleUtil.setHaveCenterTitlegAndLeftBackImg("其他金额", new TitleUtil.LeftFirstClickListener() {
                @Override
                public void clickLeftFirst(View view) {
                    ShowCardDialog.hideDialog(mContext);
                }
            });
            ShowCardDialog.showDialog(mContext, view);
            tv_confirm.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    int inputPrice;
                    try {
                        inputPrice = Integer.parseInt(et_price.getText().toString());
                    } catch (NumberFormatException e) {
                        //输入为空或不是有效数字时不处理
                        return;
                    }
                    payChoiceBean.setPrice(inputPrice);
                    ShowCardDialog.hideDialog(mContext);
                    payView.notifyDataSetChanged();
                }
            });
        }
        // The entry is checked at once, even the custom one before its amount is confirmed, so the
        // confirm button in onClick reads whatever price it holds at that moment.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
        payChoiceBean.setChecked(true);
        payView.notifyDataSetChanged();
    }


    /**
     * 请求打赏接口
     *
     */
    public void getArticlePay(int prgId, String userId,
                              final int payType, final int price) {
        // The payment call runs only for error code 1001; any other reply, or a null one, shows
        // request_data_erro.
        payModel.getArticlePay(prgId, userId, payType, price, new BaseListener<ArticlePayBean>() {
            @Override
            public void onRequestSuccess(ArticlePayBean response) {
                if (response != null) {//1001为成功
                    if (response.getErrorCode() == 1001) {
                        String datas = "";
                        //调起支付方法
                        if (payType == 1) {//微信支付
                            Gson gson = new Gson();
                            ArticlePayBean.DataBean data = response.getData();
                            datas = gson.toJson(data);
                            PayUtil payUtil = PayUtil.getInstance();
                            payUtil.doWXPay(mContext, datas, price);
                        } else if (payType == 2) {//支付宝支付
                            datas = response.getData().getParams();
                            PayUtil payUtil = PayUtil.getInstance();
                            payUtil.doAlipay(mContext, datas, price);
                        }
                        payView.notifyDataSetChanged();
                    } else {
                        payView.notifyDataSetChanged();
                        payView.showShortToast(R.string.request_data_erro);
                    }
                } else {
                    payView.notifyDataSetChanged();
                    payView.showShortToast(R.string.request_data_erro);
                }
            }

            @Override
            public void onRequestError(Throwable t) {
                payView.showShortToast(R.string.request_data_erro);
                // The no-data view is shown only when mData is null; when a list is present, only
                // the toast appears.
                if (mData == null){
                    payView.setNoDataUIVisiable(View.VISIBLE);
                }
            }
        });
    }
}
