/*
 * Validates a new nickname and sends it to the server through UserEditModel, driving the loading
 * indicator and toasts of the hosting UserEditNameActivity; on success it stores the name in
 * UserManager and closes the activity.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cn.pelvania.mine.activity.UserEditNameActivity;
import com.cn.pelvania.mine.entity.UserEditBean;
import com.cn.pelvania.mine.model.UserEditModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;

public class UserEditNamePresenter {

    private Context mContext;

    /**
     * The context must be a UserEditNameActivity, since every UI call casts to it.
     */
    public UserEditNamePresenter(Context context) {
        this.mContext = context;
    }

    public void send(final String name){
        // Null or empty input only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(name)){
            ((UserEditNameActivity)mContext).showShortToast("请输入昵称");
        }else{
            ((UserEditNameActivity)mContext).showLoading();
            UserEditModel model = new UserEditModel();
            model.updateUserInfo(name, "", "1", new BaseListener<UserEditBean>() {
                @Override
                public void onRequestError(Throwable t) {
                    ((UserEditNameActivity)mContext).hideLoading();
                    ((UserEditNameActivity)mContext).showShortToast("修改失败");
                }

                @Override
                public void onRequestSuccess(UserEditBean response) {
                    ((UserEditNameActivity)mContext).hideLoading();
                    ((UserEditNameActivity)mContext).showShortToast("修改成功");
                    // The local name is updated only after the server accepts it.
                    UserManager.getInstance().setUserName(name);
                    ((UserEditNameActivity)mContext).finish();
                }
            });
        }


    }

}
