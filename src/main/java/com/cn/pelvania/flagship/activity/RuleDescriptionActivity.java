/*
 * Shows the text from the "rules" extra in one TextView under a fixed title. If the extra is
 * missing, the view is left empty.
 */
package com.cn.pelvania.flagship.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;

/**
 * 规则说明: shows an activity's rules (extra "rules").
 */
public class RuleDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_description);
        initTitle(getString(R.string.flagship_rules));
        ((TextView) findViewById(R.id.tv_rules)).setText(getIntent().getStringExtra("rules"));
    }
}
