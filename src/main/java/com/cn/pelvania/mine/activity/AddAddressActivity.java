/*
 * One form serves both adding and editing an address. The addressId extra picks the title and goes
 * to AddAddressPresenter. The other extras pre-fill the fields, and the save button passes the
 * four trimmed values to presenter.save.
 */
package com.cn.pelvania.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.presenter.AddAddressPresenter;
import com.cn.pelvania.mine.view.AddAddressView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.OnNoDoubleClickListener;

/**
 * Adds an address, or edits the one named by the extras (addressId, name, phone, id, address).
 */
public class AddAddressActivity extends BaseActivity implements AddAddressView {
    private EditText mName, mPhone, mId, mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        String addressId = getIntent().getStringExtra("addressId");
        // A null or empty addressId means a new address and picks the add title; any other value
        // picks the edit title.
        initTitle(getString(TextUtils.isEmpty(addressId) ? R.string.mine_address_add_title : R.string.mine_address_edit_title));
        mName = (EditText) findViewById(R.id.add_address_name);
        mPhone = (EditText) findViewById(R.id.add_address_phone);
        mId = (EditText) findViewById(R.id.add_address_id);
        mAddress = (EditText) findViewById(R.id.add_address_address);
        // A missing extra is null, and setText(null) leaves the field empty, so an add starts
        // blank.
        mName.setText(getIntent().getStringExtra("name"));
        mPhone.setText(getIntent().getStringExtra("phone"));
        mId.setText(getIntent().getStringExtra("id"));
        mAddress.setText(getIntent().getStringExtra("address"));
        // Declared final so the anonymous click listener can reach it.
        final AddAddressPresenter presenter = new AddAddressPresenter(this, this, addressId);
        findViewById(R.id.add_address_save).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // The fields are read and trimmed when save is tapped, so edits made after
                // creation are included.
                presenter.save(mName.getText().toString().trim(), mPhone.getText().toString().trim(),
                        mId.getText().toString().trim(), mAddress.getText().toString().trim());
            }
        });
    }
}
