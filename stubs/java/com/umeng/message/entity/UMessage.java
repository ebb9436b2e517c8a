// Stand-in for the Umeng push SDK's message: the fields the app reads, from the message JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom, title, text;

    public UMessage(JSONObject json) {
        custom = json.optString("custom");
        title = json.optString("title");
        text = json.optString("text");
    }
}
