/*
 * Validates the fields of the add/edit address form and sends them through AddAddressModel. An
 * address id given at construction switches the request from add to edit. On success the hosting
 * activity is closed, so the context passed in must be an Activity.
 */
package com.cn.pelvania.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cn.pelvania.mine.model.AddAddressModel;
import com.cn.pelvania.mine.view.AddAddressView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.utils.TelNumUtil;

/**
 *
 * 类描述：AddAddressActivity对应的presenter <br/>
 *
 */

public class AddAddressPresenter {
    private Context context;
    private AddAddressView mView;
    /**
     * Empty or null means a new address; any other value is the id of the address being edited.
     */
    private String addressId;
    private AddAddressModel mModel;

    public AddAddressPresenter(Context context, AddAddressView mView, String addressId) {
        this.context = context;
        this.mView = mView;
        this.addressId = addressId;
        mModel = new AddAddressModel();
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: name, phone present, ID
     * number present, ID number format, address, then phone format. For example, a blank name
     * together with a bad phone shows only the name prompt.
     */
    public void save(String name, String phone, String id, String address) {
        if (TextUtils.isEmpty(name)) {
            mView.showShortToast("请填写名字");
        } else if (TextUtils.isEmpty(phone)) {
            mView.showShortToast("请填写手机号");
        } else if (TextUtils.isEmpty(id)) {
            mView.showShortToast("请填写身份证号");
        } else if (!TelNumUtil.isIDCard(id)) {
            mView.showShortToast("请填写正确的身份证号");
        } else if (TextUtils.isEmpty(address)) {
            mView.showShortToast("请填写地址");
        } else if (!TelNumUtil.isValidPhoneNumber(phone)) {
            mView.showShortToast("请填写正确的手机号");
        } else {
            // 1  添加 2 修改  3  删除
            String type = "1";
            if (!TextUtils.isEmpty(addressId)) {
                type = "2";
            }
            mView.showLoading();

            // Loading stays visible until either callback hides it. addressId is passed even when
            // adding, in which case it is empty or null.
            mModel.save(addressId, type, name, phone, id, address, new BaseListener<BaseBean>() {
                @Override
                public void onRequestError(Throwable e) {
                    mView.showShortToast("请求失败");
                    mView.hideLoading();
                }

                @Override
                public void onRequestSuccess(BaseBean response) {
                    mView.hideLoading();
                    mView.showShortToast("成功");
                    ((Activity) context).finish();
                }
            });
        }
    }
}
