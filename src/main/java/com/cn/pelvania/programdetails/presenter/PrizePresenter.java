/*
 * Loads the prize data for a post. For a prize with type 0 and isReceive 0, it claims the prize at
 * once for a logged-in user. The loaded DataBean is kept in a field that the tv_write_information
 * click reads for its post id, so the mailing form opens only after getPrizeData has succeeded.
 * Clicks arrive through OnNoDoubleClickListener's onNodoubleClick. The context must be an
 * Activity, because the form is started for a result with request code 1.
 */
package com.cn.pelvania.programdetails.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.activity.MailingInformationActivity;
import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.cn.pelvania.programdetails.model.PrizeModel;
import com.cn.pelvania.programdetails.view.PrizeView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;

public class PrizePresenter extends OnNoDoubleClickListener {
    private PrizeView prizeView;
    private Context mContext;
    private final PrizeModel prizeModel;
    /**
     * Null until a successful load, and the click handler toasts an error instead of opening the
     * form while it is null.
     */
    private PrizeBean.DataBean bean;

    public PrizePresenter(Context mHomeActivity, PrizeView homeView) {
        this.prizeView = homeView;
        this.mContext = mHomeActivity;
        prizeModel = new PrizeModel();
    }

    public void getPrizeData(final int postId) {
        prizeModel.getPrizeData(postId, new BaseListener<PrizeBean>() {
            @Override
            public void onRequestError(Throwable t) {
                prizeView.showShortToast(R.string.request_data_erro);
                prizeView.setNoDataUIVisiable(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(PrizeBean response) {
                if (response != null) {
                    if (response.getData() != null) {
                        bean = response.getData();
                        if (bean.getType() == 0 && bean.getIsReceive() == 0) {
                            // A logged-out user is sent to login and the method returns before
                            // notifyDataSetChanged, so the view is not given this data.
                            if (!UserManager.getInstance().isUserLogged()) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                                return;
                            }
                            // Four empty strings are passed for the remaining fields. The claim's
                            // outcome only toasts, and the kept bean is not changed, so it still
                            // reads isReceive 0.
                            prizeModel.save(UserManager.getInstance().getUserId(), postId, "", "", "", "", new BaseListener<BaseBean>() {
                                @Override
                                public void onRequestError(Throwable t) {
                                    prizeView.showShortToast("领奖失败");
                                }

                                @Override
                                public void onRequestSuccess(BaseBean response) {
                                    prizeView.showShortToast("领奖成功");
                                }
                            });
                        }
                        // Runs whether or not a claim was sent and before its result arrives.
                        prizeView.notifyDataSetChanged(bean);
                    } else {
                        prizeView.showShortToast(R.string.request_data_erro);
                    }
                } else {
                    prizeView.showShortToast(R.string.request_data_erro);
                }
            }
        });
    }


    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_write_information:
                Intent intent = new Intent(mContext, MailingInformationActivity.class);
                if (bean != null) {
                    // The form receives the post id under the "postId" extra.
                    intent.putExtra("postId", bean.getPostId());
                    ((Activity) mContext).startActivityForResult(intent, 1);
                } else {
                    prizeView.showShortToast(R.string.request_data_erro);
                }

                break;
        }

    }
}
