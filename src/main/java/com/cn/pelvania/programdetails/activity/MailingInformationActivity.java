/*
 * Collects the mailing details for a prize. On submit, the four fields are read and trimmed at
 * click time and passed with postId to presenter.save. Checking the input, claiming the prize and
 * finishing the screen are done by the presenter.
 */
package com.cn.pelvania.programdetails.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.programdetails.presenter.AddressInfoPresenter;
import com.cn.pelvania.programdetails.view.AddressInfoView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.OnNoDoubleClickListener;

/**
 * 收件信息 (extra postId, int): name, phone, ID card and address for a physical prize; the presenter checks
 * them, claims the prize and finishes with result 1.
 */
public class MailingInformationActivity extends BaseActivity implements AddressInfoView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailing_information);
        initTitle(getString(R.string.mailing_title));
        // A missing extra gives 0. The value is read once here and captured by the submit
        // listener.
        final int postId = getIntent().getIntExtra("postId", 0);
        final AddressInfoPresenter presenter = new AddressInfoPresenter(this, this);
        findViewById(R.id.tv_mailing_submit).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                presenter.save(postId, text(R.id.et_mailing_name), text(R.id.et_mailing_phone),
                        text(R.id.et_mailing_id_card), text(R.id.et_mailing_address));
            }
        });
    }

    private String text(int id) {
        // Returns the trimmed text of the EditText with the given id; for example, "  abc  "
        // becomes "abc".
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
