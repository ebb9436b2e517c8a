/*
 * Configures the Umeng PushAgent through a lazily created shared instance. init reads the
 * "setting_push" preference (default false), points the agent at PushIntentService for incoming
 * messages, and then enables or disables push. When push is enabled and a user is logged in, a
 * background thread tags and aliases the device with the user id. init must run before
 * getDeviceToken, because mPushAgent is null until then.
 */
package com.dratatec.ui.third.push;

import android.content.Context;
import android.text.TextUtils;

import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.jiang.android.lib.R;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 描述:友盟推送集成
 */
public class PushManager {

    private static PushManager manager;
    PushAgent mPushAgent;
    private Context mContent;

    public static PushManager getInstance(){

        if (manager == null){
            manager = new PushManager();
        }
        return manager;
    }

    public void init(Context context){

        // The default of false leaves push disabled until the setting has been stored as true.
        boolean isCan = (boolean) SharePreferenceUtil.
                get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_push", false);

        // Saved so getDeviceToken can rerun init without a context argument.
        mContent = context;

        mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setAppkeyAndSecret("YOUR_UMENG_APPKEY", "YOUR_UMENG_MESSAGE_SECRET");
        // The channel name comes from the library module's app_name string.
        mPushAgent.setMessageChannel(context.getResources().getString(R.string.app_name));

        //自定义接收消息后的操作（点击通知栏后的操作）
        mPushAgent.setPushIntentServiceClass(PushIntentService.class);

        if (isCan) {

            // The callback only logs the token it receives.
            mPushAgent.enable(new IUmengRegisterCallback() {

                @Override
                public void onRegistered(String s) {
                    LogUtil.e("push","s = "+s);
                }
            });

            LogUtil.e("push","device_token = "+mPushAgent.getRegistrationId());
            // Tag and alias binding happen only for a logged-in user; otherwise the device stays
            // registered with no user id attached.
            if (UserManager.getInstance().isUserLogged()){
                new MyThread().start();
            }
        }else {
            // When the setting is false, the agent is disabled on every init, including inits
            // rerun from getDeviceToken.
            mPushAgent.disable();
        }
    }

    public String getDeviceToken(){

        // The returned value is the one read here, before any re-init, so a caller that gets an
        // empty token must ask again later to see a new one.
        String device_token = mPushAgent.getRegistrationId();

        //如没获取到token,再次集成推送服务
        if (TextUtils.isEmpty(device_token)){
            init(mContent);
        }

        return device_token;
    }

    /**
     * Runs the tag and alias calls off the caller's thread. Any exception is printed and dropped.
     */
    private class MyThread extends Thread{

        @Override
        public void run() {
            try {

                // update replaces the device's tags with the user id.
                mPushAgent.getTagManager()
                        .update(UserManager.getInstance().getUserId());

                LogUtil.e("push",mPushAgent.getTagManager().list().toString());

                // The user id is bound as an alias of type "userid".
                boolean isok = mPushAgent.addAlias(UserManager.getInstance().getUserId(), "userid");
                LogUtil.e("push","isOk = "+isok);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
