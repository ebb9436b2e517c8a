/*
 * Sets up the profile after login. The user picks an avatar from the camera or the gallery; its
 * path is kept in mImageFile and previewed. On confirm, the nickname is sent and the avatar is
 * uploaded. The two flows are independent. send() updates the nickname with type "1" and finishes
 * the activity on success. uploadImage() sends the file through AliCloudManager, then
 * updateUserInfo() stores the returned URL with type "0" and refreshes the cached profile. send()
 * and uploadImage() cast the context to LoginUserEditActivity, so this presenter needs that
 * activity as its context.
 */
package com.cn.pelvania.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.LoginUserEditActivity;
import com.cn.pelvania.login.view.LoginUserEditView;
import com.cn.pelvania.mine.entity.UserEditBean;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.mine.manager.UserInfoManager;
import com.cn.pelvania.mine.model.UserEditModel;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.utils.alicloud.AliCloudCallBack;
import com.dratatec.ui.utils.alicloud.AliCloudManager;
import com.dratatec.ui.utils.picture.CameraAndPictureManager;
import com.dratatec.ui.utils.picture.OnCameraAndPictureListener;

public class LoginUserEditPresenter extends OnNoDoubleClickListener {

    private LoginUserEditView mView;
    private final UserEditModel mModel;
    private Context context;
    /**
     * Empty until a picture is chosen; uploadImage treats an empty path as "no avatar".
     */
    private String mImageFile = "";

    public LoginUserEditPresenter(Context context, LoginUserEditView mView) {
        this.context = context;
        this.mView = mView;
        mModel = new UserEditModel();
    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()) {
            case R.id.login_user_edit_camera:
                // Camera and gallery both end in the same callback, which stores the path and
                // shows it in the view.
                CameraAndPictureManager.getInstance().doCamera(context, true, new OnCameraAndPictureListener() {
                    @Override
                    public void resultCall(String path) {
                        mImageFile = path;
                        mView.setImagePhone(mImageFile);
                    }
                });
                break;
            case R.id.login_user_edit_photo:
                CameraAndPictureManager.getInstance().doPicture(context, true, new OnCameraAndPictureListener() {
                    @Override
                    public void resultCall(String path) {
                        mImageFile = path;
                        mView.setImagePhone(mImageFile);
                    }
                });
                break;
            // Both requests start back to back and neither waits for the other. A successful
            // nickname update finishes the activity whether or not the avatar upload is done.
            case R.id.login_user_edit_ensure:
                send(mView.getNikeName());
                uploadImage();
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * An empty name only shows a toast and sends nothing. Otherwise the name is sent as content,
     * with an empty oldContent and type "1", through a new local UserEditModel rather than the
     * mModel field.
     */
    public void send(final String name) {
        if (TextUtils.isEmpty(name)) {
            ((LoginUserEditActivity) context).showShortToast("请输入昵称");
        } else {
            ((LoginUserEditActivity) context).showLoading();
            UserEditModel mModel = new UserEditModel();
            mModel.updateUserInfo(name, "", "1", new BaseListener<UserEditBean>() {

                @Override
                public void onRequestSuccess(UserEditBean response) {
                    ((LoginUserEditActivity) context).hideLoading();
                    ((LoginUserEditActivity) context).showShortToast("修改成功");
                    // The nickname is cached locally only after the server accepts it, just before
                    // the activity finishes.
                    UserManager.getInstance().setUserName(name);
                    ((LoginUserEditActivity) context).finish();
                }

                @Override
                public void onRequestError(Throwable t) {
                    ((LoginUserEditActivity) context).hideLoading();
                    ((LoginUserEditActivity) context).showShortToast("修改失败");
                }
            });

        }
    }

    private void uploadImage() {
        // No file chosen means no upload, only the "no avatar" toast.
        if (TextUtils.isEmpty(mImageFile)) {
            ((LoginUserEditActivity) context).showShortToast("未上传头像");
        } else {
            AliCloudManager.getIntance().uploadImg(mImageFile, new AliCloudCallBack() {
                @Override
                public void onSuccess(String url) {
                    // The uploaded file's URL becomes the content of a type-1 update.
                    updateUserInfo(1, url, "");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onFailure() {
                    // No loading view is shown before the upload, so a failure here only shows a
                    // toast.
                    mView.showShortToast("头像修改失败");
                }
            });
        }
    }

    /**
     * Maps the int type to the server's code: 1 becomes "0", and any other value sends an empty
     * type string. For example, updateUserInfo(1, url, "") sends content url, oldContent "" and
     * type "0".
     */
    public void updateUserInfo(final int type, final String content, String oldContent) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "0";
                break;
        }
        mView.showLoading();
        mModel.updateUserInfo(content, oldContent, typeStr, new BaseListener<UserEditBean>() {
            @Override
            public void onRequestSuccess(UserEditBean response) {
                mView.showShortToast("修改成功");
                mView.hideLoading();
                // The profile refresh runs asynchronously, so setUserIcon below runs before the
                // refreshed profile is saved.
                updataUserInfo();
                switch (type) {
                    case 1:
                        UserManager.getInstance().setUserIcon(content);
                        break;
                }
            }

            @Override
            public void onRequestError(Throwable t) {
                mView.showShortToast("修改失败");
                mView.hideLoading();
            }
        });
    }

    /**
     * Fetches the profile for the saved user id and stores it in UserManager; errors are ignored
     * silently.
     */
    private void updataUserInfo() {
        UserInfoManager.getInstance().getUserInfo(UserManager.getInstance().getUserId(), new BaseListener<UserInfoBean>() {
            @Override
            public void onRequestSuccess(UserInfoBean response) {
                UserManager.getInstance().saveUserInfo(response, UserManager.getInstance().getUserId());
            }

            @Override
            public void onRequestError(Throwable t) {

            }
        });
    }

}
