/*
 * Shows the title and text of a pushed message. The extra holds the message JSON, which UMessage
 * parses. A missing or empty extra leaves the layout as it is, and JSON that fails to parse is
 * only logged.
 */
package com.dratatec.ui.third.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.utils.LogUtil;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息: opened from the notification PushIntentService posts; shows the pushed message (extra
 * PushIntentService.PUSHMSG, the raw JSON body).
 */
public class PushActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        initTitle(getString(R.string.push_title));
        String message = getIntent().getStringExtra(PushIntentService.PUSHMSG);
        if (!TextUtils.isEmpty(message)) {
            try {
                // A JSONException here leaves both text views unset.
                UMessage msg = new UMessage(new JSONObject(message));
                ((TextView) findViewById(R.id.tv_push_title)).setText(msg.title);
                ((TextView) findViewById(R.id.tv_push_text)).setText(msg.text);
            } catch (JSONException e) {
                // Logged under the push service's tag so it appears with that service's log lines.
                LogUtil.e(PushIntentService.TAG, "pushMessge=" + message);
            }
        }
    }
}
