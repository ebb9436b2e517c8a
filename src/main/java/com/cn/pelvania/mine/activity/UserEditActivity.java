/*
 * Shows and edits the profile of the logged-in user. Clicks on five rows all go to one presenter,
 * which can push updates back through the UserEditView setters. The avatar is loaded once in
 * onCreate. Name, sex and address are read from UserManager again on every onResume, so changes
 * made on other screens appear on return.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.mine.presenter.UserEditPresenter;
import com.cn.pelvania.mine.view.UserEditView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.utils.ImageLoaderUtil;

/**
 * 编辑资料: avatar, nickname, sex, region and the common addresses of the logged-in user.
 */
public class UserEditActivity extends BaseActivity implements UserEditView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        initTitle(getString(R.string.mine_user_edit));
        UserEditPresenter presenter = new UserEditPresenter(this, this);
        // Every id listed here gets the same presenter as its click listener. Adding a row means
        // adding its id here.
        int[] rows = {R.id.user_edit_photo_layout, R.id.user_edit_name_layout, R.id.user_edit_sex_layout,
                R.id.user_edit_address, R.id.user_edit_common_address};
        for (int row : rows) {
            findViewById(row).setOnClickListener(presenter);
        }
        // With no stored icon nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserIcon())) {
            setPhotoImage(UserManager.getInstance().getUserIcon());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname is edited on its own screen, so the stored profile is shown again on return.
        String sex = UserManager.getInstance().getUserSex();
        setUserName(UserManager.getInstance().getUserName());
        // Maps the stored sex code to a label. "0" becomes 女 and "1" becomes 男. Any other value,
        // including null, gives an empty label; calling equals on the literal avoids a null
        // dereference.
        setUserSex("0".equals(sex) ? "女" : "1".equals(sex) ? "男" : "");
        setUserAddress(UserManager.getInstance().getUserAddress());
    }

    @Override
    public void setPhotoImage(String url) {
        // The avatar is drawn as a circle and uses the small-head placeholder type.
        ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(this), url,
                (ImageView) findViewById(R.id.user_edit_photo), new GlideCircleTransform(this));
    }

    @Override
    public void setUserSex(String sex) {
        ((TextView) findViewById(R.id.user_edit_sex)).setText(sex);
    }

    @Override
    public void setUserAddress(String address) {
        ((TextView) findViewById(R.id.user_edit_address_text)).setText(address);
    }

    @Override
    public void setUserName(String name) {
        ((TextView) findViewById(R.id.user_edit_name)).setText(name);
    }
}
