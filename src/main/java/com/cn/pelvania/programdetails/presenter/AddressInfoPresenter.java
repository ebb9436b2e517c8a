/*
 * Validates the address form and, once every check passes and the user is logged in, submits it
 * through AddressInfoModel. Checks run in a fixed order and only the first failure is toasted. The
 * phone format is tested after the address, so a form with a bad number and an empty address first
 * reports the address. The context must be an Activity, because a successful save sets a result
 * and finishes it.
 */
package com.cn.pelvania.programdetails.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.model.AddressInfoModel;
import com.cn.pelvania.programdetails.view.AddressInfoView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.utils.TelNumUtil;

public class AddressInfoPresenter {
	private Context context;
	private AddressInfoView mView;
	private AddressInfoModel mModel;
	/**
	 * Used as the result code passed to setResult, not as a request code.
	 */
	private int REQUEST_CODE = 1;
	public AddressInfoPresenter(Context context, AddressInfoView mView) {
		this.context = context;
		this.mView = mView;
		this.mModel = new AddressInfoModel();
	}

	/**
	 * 保存编辑地址
	 */
	public void save(int postId, String name, String mobile, String id_card, String address) {
		if (TextUtils.isEmpty(name)) {
			mView.showShortToast("请填写名字");
		} else if (TextUtils.isEmpty(mobile)) {
			mView.showShortToast("请填写手机号");
		}else if (TextUtils.isEmpty(id_card)){
            mView.showShortToast("请填写身份证号");
        }else if (!TelNumUtil.isIDCard(id_card)){
            mView.showShortToast("请填写正确的身份证号");
        }else if (TextUtils.isEmpty(address)) {
			mView.showShortToast("请填写地址");
		}else if (!TelNumUtil.isValidPhoneNumber(mobile)) {
			mView.showShortToast("请填写正确的手机号");
		}else if (!UserManager.getInstance().isUserLogged()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else {
			// Loading is shown before the request and hidden in both callbacks, so the indicator
			// always clears.
			mView.showLoading();
			// The model takes address before id_card, the reverse of this method's parameter
			// order.
			mModel.save(UserManager.getInstance().getUserId(), postId, name, mobile, address, id_card,new BaseListener<BaseBean>() {
				@Override
				public void onRequestError(Throwable t) {
					mView.showShortToast("请求失败");
					mView.hideLoading();
				}

				@Override
				public void onRequestSuccess(BaseBean response) {
					mView.hideLoading();
					mView.showShortToast("领取成功");
					((Activity)context).setResult(REQUEST_CODE);
					((Activity)context).finish();
				}
			});
		}
	}
}
