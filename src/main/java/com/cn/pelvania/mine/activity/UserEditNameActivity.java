/*
 * Edits the nickname. The field starts with the stored name. The save button's onNodoubleClick
 * sends the trimmed text to UserEditNamePresenter, which does the checking and sending.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.presenter.UserEditNamePresenter;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;

/**
 * 修改昵称: the nickname, sent by UserEditNamePresenter (after registering, and from the profile).
 */
public class UserEditNameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit_name);
        initTitle(getString(R.string.lg_user_name_title));
        final EditText name = (EditText) findViewById(R.id.user_edit_name_edit);
        name.setText(UserManager.getInstance().getUserName());
        final UserEditNamePresenter presenter = new UserEditNamePresenter(this);
        findViewById(R.id.user_edit_name_save).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // The text is read when the button is tapped, not when the screen is created, and
                // then trimmed. For example, "  abc " is sent as "abc", and a field with only
                // spaces is sent as "".
                presenter.send(name.getText().toString().trim());
            }
        });
    }
}
