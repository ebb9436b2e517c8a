/*
 * Handles the profile-editing screen: taps open pickers for photo, sex and address, or start the
 * name and common-address screens. Each picker result goes to updateUserInfo, which maps a local
 * type code to the request's type string and sends it via UserEditModel. On success it starts a
 * profile re-fetch, stores the new value in UserManager and updates the view. A photo is first
 * uploaded through AliCloudManager, and only the returned URL is sent. The fields mPhotoPath, mSex
 * and mAddress carry display values from the picker callbacks to the success callback.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.activity.AddressActivity;
import com.cn.pelvania.mine.activity.UserEditNameActivity;
import com.cn.pelvania.mine.entity.UserEditBean;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.mine.manager.UserInfoManager;
import com.cn.pelvania.mine.model.UserEditModel;
import com.cn.pelvania.mine.view.UserEditView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.dialog.AddressPicker;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.dratatec.ui.utils.alicloud.AliCloudCallBack;
import com.dratatec.ui.utils.alicloud.AliCloudManager;
import com.dratatec.ui.utils.picture.CameraAndPictureManager;
import com.dratatec.ui.utils.picture.OnCameraAndPictureListener;

import java.util.ArrayList;
import java.util.List;

public class UserEditPresenter extends OnNoDoubleClickListener {

    private Context mContext;
    private UserEditView mView;
    private UserEditModel mModel;
    /**
     * These hold what the view shows after a successful update; the picker callbacks set them
     * before the request starts.
     */
    private String mPhotoPath = "";
    private String mSex = "";
    private String mAddress = "";

    public UserEditPresenter(Context context, UserEditView view) {
        this.mContext = context;
        this.mView = view;
        mModel = new UserEditModel();

    }

    @Override
    public void onNodoubleClick(View v) {
        switch (v.getId()){
            case R.id.user_edit_photo_layout:
                final List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("从手机相册选择");
                // A full-width bottom sheet lists the two photo sources; position 0 is the camera
                // and any other position is the gallery.
                final SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(mContext, 1.0f);
                simpleDialogUtil.setGravity(Gravity.BOTTOM);
                simpleDialogUtil.setListView(list);
                simpleDialogUtil.setListClickListener(new BaseAdapter.OnCustomItemClickListener<String>() {
                    @Override
                    public void onCustomItemClick(String view, int position) {
                        if (position == 0){
                            CameraAndPictureManager.getInstance().doCamera(mContext, true, new OnCameraAndPictureListener() {
                                @Override
                                public void resultCall(String path) {
                                    // Keeps the local file path: uploadImage reads it, and the
                                    // success path later shows it in the view.
                                    mPhotoPath = path;
                                    uploadImage();
                                }
                            });
                        }else{
                            CameraAndPictureManager.getInstance().doPicture(mContext, true, new OnCameraAndPictureListener() {
                                @Override
                                public void resultCall(String path) {
                                    mPhotoPath = path;
                                    uploadImage();
                                }
                            });
                        }
                        // The sheet closes right after a source is chosen, while capture or
                        // picking continues asynchronously.
                        simpleDialogUtil.cancel();
                    }
                });
                simpleDialogUtil.setListCancelListenListen(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleDialogUtil.cancel();
                    }
                });
                simpleDialogUtil.show();
                break;
            case R.id.user_edit_name_layout:
                mContext.startActivity(new Intent(mContext, UserEditNameActivity.class));
                break;
            case R.id.user_edit_sex_layout:
                final List<String> listsex = new ArrayList<>();
                listsex.add("女");
                listsex.add("男");
                final SimpleDialogUtil simpleDialogUtilSex = new SimpleDialogUtil(mContext, 1.0f);
                simpleDialogUtilSex.setGravity(Gravity.BOTTOM);
                simpleDialogUtilSex.setListView(listsex);
                simpleDialogUtilSex.setListClickListener(new BaseAdapter.OnCustomItemClickListener<String>() {
                    @Override
                    public void onCustomItemClick(String view, int position) {
                        // The label text is kept for display, but the list position is what gets
                        // sent: choosing the second entry sends "1" with type 2.
                        mSex = view;
                        updateUserInfo(2,position + "", "");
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
            case R.id.user_edit_address:
                AddressPicker.getInstance().show(mContext, new AddressPicker.AddressPickerLisentenr() {
                    @Override
                    public void onResult(String province, String city) {
                        // Picked values are joined with a hyphen, so province A and city B become
                        // A-B, which is both sent and shown.
                        mAddress = province + "-" + city;
                        updateUserInfo(3, mAddress, "");

                    }
                }).show();
                break;
            case R.id.user_edit_common_address:
                mContext.startActivity(new Intent(mContext, AddressActivity.class));
                break;
        }
    }

    /**
     * An upload failure only shows a toast and never reaches updateUserInfo.
     */
    private void uploadImage(){
        AliCloudManager.getIntance().uploadImg(mPhotoPath, new AliCloudCallBack() {
            @Override
            public void onSuccess(String url) {
                // Type 1 sends the uploaded URL, not the local path.
                updateUserInfo(1, url, "");
            }

            @Override
            public void onFailure() {
                mView.showShortToast("头像修改失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * type selects both the request code and which field is updated on success; oldContent is
     * passed through unchanged, and every caller here gives an empty string.
     */
    public void updateUserInfo(final int type, final String content, String oldContent){
        String typestr = "";
        // Type 1 maps to "0", while 2 and 3 map to the same digits; any other type leaves an empty
        // string.
        switch (type){
            case 1:
                typestr = "0";
                break;
            case 2:
                typestr = "2";
                break;
            case 3:
                typestr = "3";
                break;
        }

        // Loading is hidden in both callbacks, so each request shows one indicator cycle.
        mView.showLoading();
        mModel.updateUserInfo(content, oldContent, typestr, new BaseListener<UserEditBean>() {
            @Override
            public void onRequestError(Throwable t) {
                mView.showShortToast("修改失败");
                mView.hideLoading();
            }

            @Override
            public void onRequestSuccess(UserEditBean response) {
                mView.showShortToast("修改成功");
                mView.hideLoading();
                // Starts a full profile re-fetch; the field updates below run without waiting for
                // it.
                updataUserInfo();
                switch (type){
                    case 1:
                        // The view gets the local photo path, while UserManager stores the
                        // uploaded URL held in content.
                        mView.setPhotoImage(mPhotoPath);
                        UserManager.getInstance().setUserIcon(content);
                        break;
                    case 2:
                        // UserManager keeps the sent position string, while the view shows the
                        // picked label.
                        UserManager.getInstance().setUserSex(content);
                        mView.setUserSex(mSex);
                        break;
                    case 3:
                        UserManager.getInstance().setUserAddress(content);
                        mView.setUserAddress(mAddress);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the profile for the current user ID and saves the response in UserManager under that
     * same ID.
     */
    private void updataUserInfo() {
        UserInfoManager.getInstance().getUserInfo(UserManager.getInstance().getUserId(), new BaseListener<UserInfoBean>() {
            @Override
            public void onRequestError(Throwable t) {

            }

            @Override
            public void onRequestSuccess(UserInfoBean response) {

                UserManager.getInstance().saveUserInfo(response, UserManager.getInstance().getUserId());
            }
        });
    }
}
