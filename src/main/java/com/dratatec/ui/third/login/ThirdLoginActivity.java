/*
 * Signs in, or binds an account, through a third-party platform. onCreate picks the platform from
 * "login_type" and asks the share SDK for the user's platform info, and the SDK answers through
 * the UMAuthListener methods. onComplete then either binds the uid to the current user through
 * ThirdLoginModel, or logs in through LoginModel and loads the user info. Every outcome hides the
 * loading view, shows a toast and closes the screen. onActivityResult must forward results to
 * UMShareAPI, because the platform's reply reaches the SDK that way.
 */
package com.dratatec.ui.third.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.entity.LoginBean;
import com.cn.pelvania.login.model.LoginModel;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.mine.manager.UserInfoManager;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.event.LoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * 第三方登录 / 绑定: extra "login_type" ("weixin", "qq", "sina"); with "is_bind" true the platform account is
 * bound to the logged-in user, otherwise it logs in (result 116 to the login screen). Without the platform's
 * app installed it says so and closes.
 */
public class ThirdLoginActivity extends BaseActivity implements UMAuthListener {
    private String mType;
    private boolean mIsBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        initTitle(getString(R.string.lg_third_title));
        mType = getIntent().getStringExtra("login_type");
        mIsBind = getIntent().getBooleanExtra("is_bind", false);
        // Any value other than "qq" or "sina", null included, picks WeChat; mType itself is kept
        // unchanged and later sent to the server.
        SHARE_MEDIA media = "qq".equals(mType) ? SHARE_MEDIA.QQ : "sina".equals(mType) ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN;
        if (!UMShareAPI.get(this).isInstall(this, media)) {
            showShortToast(media == SHARE_MEDIA.QQ ? R.string.lg_not_install_qq
                    : media == SHARE_MEDIA.SINA ? R.string.lg_not_install_sina : R.string.lg_not_install_wechat);
            finish();
            return;
        }
        // The answer arrives through this activity's onStart, onComplete, onError or onCancel.
        UMShareAPI.get(this).getPlatformInfo(this, media, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Each completion path (bind, login, loginFailed, onError, onCancel) hides this loading
        // view again.
        showLoading();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The platform's "uid" identifies the account and "name" is its display name; the whole
        // map is also sent to the server as JSON in userInfo.
        final String uid = data.get("uid");
        final String name = data.get("name");
        String userInfo = new JSONObject(data).toString();
        if (mIsBind) {
            // The SMS code is empty because a platform bind needs none; the display name is passed
            // as content.
            new ThirdLoginModel().bindAccount(uid, "", mType, userInfo, name, new BaseListener<BaseBean>() {
                @Override
                public void onRequestSuccess(BaseBean response) {
                    hideLoading();
                    showShortToast("绑定成功");
                    // Stores the bound name locally under the same type choice as onCreate, so any
                    // type other than qq or sina counts as WeChat.
                    if ("qq".equals(mType)) {
                        UserManager.getInstance().setUserQQ(name);
                    } else if ("sina".equals(mType)) {
                        UserManager.getInstance().setUserSina(name);
                    } else {
                        UserManager.getInstance().setUserWeChat(name);
                    }
                    finish();
                }

                @Override
                public void onRequestError(Throwable t) {
                    hideLoading();
                    showShortToast("绑定失败");
                    finish();
                }
            });
            return;
        }
        new LoginModel().login(uid, mType, "", userInfo, new BaseListener<LoginBean>() {
            @Override
            public void onRequestSuccess(LoginBean response) {
                // The user id and login type are saved before the user info is fetched, so they
                // stay saved even if that second request fails.
                UserManager.getInstance().saveUserId(response.getData().getUserId());
                UserManager.getInstance().saveUserLoginType(mType);
                UserInfoManager.getInstance().getUserInfo(response.getData().getUserId(), new BaseListener<UserInfoBean>() {
                    @Override
                    public void onRequestSuccess(UserInfoBean info) {
                        hideLoading();
                        showShortToast("登录成功");
                        EventBus.getDefault().post(new LoginEvent());
                        // Set only after both the login and the user-info request have succeeded.
                        setResult(116);
                        finish();
                    }

                    @Override
                    public void onRequestError(Throwable t) {
                        loginFailed(t);
                    }
                });
            }

            @Override
            public void onRequestError(Throwable t) {
                loginFailed(t);
            }
        });
    }

    private void loginFailed(Throwable t) {
        hideLoading();
        // Shows the error's own message when there is one; a null throwable or an empty message
        // gives the generic 登录失败.
        showShortToast(t != null && !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() : "登录失败");
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // The SDK's auth failure; the cause t is not shown to the user.
        hideLoading();
        showShortToast(R.string.lg_third_fail);
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        hideLoading();
        showShortToast(R.string.lg_third_cancel);
        finish();
    }
}
