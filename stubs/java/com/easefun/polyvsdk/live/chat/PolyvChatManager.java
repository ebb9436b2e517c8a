// Stand-in for the Polyv live chat SDK: keeps the app's config; there is no chat service to join.
package com.easefun.polyvsdk.live.chat;

public class PolyvChatManager {
    static String appId, appSecret;

    public static void initConfig(String appId, String appSecret) {
        PolyvChatManager.appId = appId;
        PolyvChatManager.appSecret = appSecret;
    }
}
