/*
 * Completes the profile after the first login. LoginUserEditPresenter handles the camera, gallery
 * and confirm buttons. Camera and gallery results come back through onActivityResult to the same
 * presenter, which then calls setImagePhone with a local file path to show the picked avatar.
 */
package com.cn.pelvania.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.login.presenter.LoginUserEditPresenter;
import com.cn.pelvania.login.view.LoginUserEditView;
import com.dratatec.ui.base.BaseActivity;

import java.io.File;

/**
 * 完善资料 after the first login: nickname, and an avatar from the camera or the gallery.
 */
public class LoginUserEditActivity extends BaseActivity implements LoginUserEditView {
    private EditText mName;
    private ImageView mImage;
    private LoginUserEditPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user_edit);
        initTitle(getString(R.string.lg_user_edit_title));
        mName = (EditText) findViewById(R.id.login_user_edit_name);
        mImage = (ImageView) findViewById(R.id.login_user_edit_img);
        // Kept in a field because onActivityResult must reach the same presenter that started the
        // picker.
        mPresenter = new LoginUserEditPresenter(this, this);
        int[] ids = {R.id.login_user_edit_camera, R.id.login_user_edit_photo, R.id.login_user_edit_ensure};
        for (int id : ids) {
            findViewById(id).setOnClickListener(mPresenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded, and the presenter decides which
        // ones to handle.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getNikeName() {
        // The nickname is trimmed, so a name made only of spaces reads as empty.
        return mName.getText().toString().trim();
    }

    @Override
    public void setImagePhone(String phone) {
        // The parameter is a file path; Glide loads that local file into the avatar view.
        Glide.with(this).load(new File(phone)).into(mImage);
    }
}
