// Stand-in for the Umeng push SDK's agent: keeps its settings and registers nowhere, so there is no
// device token, no tag and no alias.
package com.umeng.message;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushAgent {
    private static PushAgent instance;
    private String appkey, secret, channel;
    private Class<?> serviceClass;
    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setAppkeyAndSecret(String appkey, String secret) { this.appkey = appkey; this.secret = secret; }

    public void setMessageChannel(String channel) { this.channel = channel; }

    public void setPushIntentServiceClass(Class<?> serviceClass) { this.serviceClass = serviceClass; }

    /**
     * Only sets a flag here, whereas the SDK's enable starts registration with its push service.
     */
    public void enable(IUmengRegisterCallback callback) { enabled = true; }

    public void disable() { enabled = false; }

    public String getRegistrationId() { return ""; }

    public TagManager getTagManager() { return new TagManager(); }

    public boolean addAlias(String alias, String type) { return false; }

    public static class TagManager {
        public void update(String tag) { }

        public List<String> list() { return new ArrayList<>(); }
    }
}
