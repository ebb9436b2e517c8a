package com.dratatec.ui.http;

import android.os.Handler;
import android.os.Looper;

import com.dratatec.ui.base.App;
import com.dratatec.ui.utils.SharePreferenceUtil;

import cn.quavovik.www.CCTV1SetProject.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client. Its base URL (used by appsys/getUrl; every other request passes a full URL) is
 * the setting "server_url", by default R.string.server_url.
 */
public class HttpUtil {
    public static final String SERVER_URL = "server_url";
    private static HttpUtil instance;
    private final APIInterface apiInterface;

    private HttpUtil() {
        String baseUrl = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, SERVER_URL,
                App.getInstance().getString(R.string.server_url));
        apiInterface = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // replies on the main thread, as Retrofit does by itself only on Dalvik (not in the JVM host)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(APIInterface.class);
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public APIInterface getApiInterface() {
        return apiInterface;
    }
}
