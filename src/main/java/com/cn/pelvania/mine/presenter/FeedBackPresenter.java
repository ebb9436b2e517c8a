/*
 * Drives the feedback screen. It opens a photo picker from the list's placeholder item and merges
 * the returned photos into the shared list. It then validates the message and contact and sends
 * the feedback through FeedBackModel. The value 20, used as both request code and result code,
 * ties the picker launch to its result. The context must be the FeedBackActivity, which launches
 * the picker and is finished on success.
 */
package com.cn.pelvania.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cn.pelvania.mine.activity.FeedBackActivity;
import com.cn.pelvania.mine.model.FeedBackModel;
import com.cn.pelvania.mine.view.FeedBackView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.tvgroup.photo.SelectPhotoActivity;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;
import com.dratatec.ui.utils.TelNumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类描述：意见反馈界面的presenter <br/>
 *
 */

public class FeedBackPresenter extends OnNoDoubleClickListener {

    private Context context;
    private List<SelectPhotoAdapter.SelectPhotoEntity> list;
    /**
     * Package-visible so FeedBackUploadCallback can hide the loading indicator.
     */
    FeedBackView mView;

    public FeedBackPresenter(Context context, List<SelectPhotoAdapter.SelectPhotoEntity> list, FeedBackView view) {
        this.context = context;
        this.list = list;
        this.mView = view;
    }

    @Override
    public void onNodoubleClick(View v) {

    }

    public void onItemClick(SelectPhotoAdapter.SelectPhotoEntity bean, int position) {
        // An entry whose url is "-1" is the add-photo placeholder; tapping a real photo does
        // nothing here.
        if ("-1".equals(bean.url)) {
            Intent intent = new Intent(context, SelectPhotoActivity.class);
            ((FeedBackActivity) context).startActivityForResult(intent, 20);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 20. A cancelled pick or any other request is ignored.
        if (requestCode == 20 && resultCode == 20) {
            if (data != null) {
                // The trailing placeholder is saved before clearing and put back after the picked
                // photos, so it stays last. With two photos picked, the list ends as photo, photo,
                // placeholder. The list must not be empty here, or get(size - 1) throws.
                SelectPhotoAdapter.SelectPhotoEntity lastBean = list.get(list.size() - 1);
                list.clear();
                List<SelectPhotoAdapter.SelectPhotoEntity> selectList = data.getParcelableArrayListExtra("selectPhotos");
                list.addAll(selectList);
                list.add(lastBean);
                mView.refreshAdapter();
            }
        }
    }


    /**
     * Checks run in order and only the first failure is shown. The contact passes if it is either
     * a valid phone number or an email address.
     */
    public void subClick(String msg, String phoneOrEmail) {
        if (TextUtils.isEmpty(msg)) {
            mView.showShortToast("请填写反馈内容");
        } else if (TextUtils.isEmpty(phoneOrEmail)) {
            mView.showShortToast("请填写邮箱或者手机号");
        } else if (!TelNumUtil.isValidPhoneNumber(phoneOrEmail) && !TelNumUtil.isEmail(phoneOrEmail)) {
            mView.showShortToast("请填写正确的手机号或邮箱");
        } else {
            repley(msg, phoneOrEmail, new ArrayList<String>());
        }
    }


    /**
     * Loading is shown here and hidden in both callbacks. On success the activity is closed.
     */
    public void repley(String msg, String phoneOrEmail, List<String> imgs) {
        mView.showLoading();
        new FeedBackModel().reply(msg, phoneOrEmail, new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable e) {
                mView.showShortToast("反馈失败");
                mView.hideLoading();

            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                mView.showShortToast("反馈成功");
                mView.hideLoading();
                ((Activity) context).finish();
            }
        });
    }
}
