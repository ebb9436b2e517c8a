/*
 * Drives the settings screen: initState fills the view from stored preferences and login state,
 * onNodoubleClick handles the cache, account-safety and login/logout rows, and onCheckedChanged
 * persists the two switches. Cache clearing runs on a background AsyncTask and then re-reads the
 * cache size. Logout clears the user preference file, broadcasts a LoginEvent and switches the
 * view back to the logged-out layout.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CompoundButton;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.mine.activity.AccountAndSafeActivity;
import com.cn.pelvania.mine.model.SettingModel;
import com.cn.pelvania.mine.view.SettingView;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.event.LoginEvent;
import com.dratatec.ui.third.push.PushManager;
import com.dratatec.ui.utils.FileSizeUtil;
import com.dratatec.ui.utils.FileUtils;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves as both the debounced click listener and the switch listener, and the view
 * ID picks the action.
 */
@NBSInstrumented
public class SettingPresenter extends OnNoDoubleClickListener implements CompoundButton.OnCheckedChangeListener {

    private Context context;
    SettingView mView;

    public SettingPresenter(Context context, SettingView mView) {
        this.context = context;
        this.mView = mView;
    }

    public void initState(){
        getCacheSize();
        // Both toggles default to false when nothing has been stored yet.
        boolean isCanPush = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE,"setting_push",false);
        boolean isCanPlayMobile = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE,"setting_play_mobile",false);
        mView.setPushCheck(isCanPush);
        mView.setPlayMobile(isCanPlayMobile);
        // When logged in, the view shows the logout label and the account-safety row; otherwise it
        // shows the login label and the row is GONE.
        if (UserManager.getInstance().isUserLogged()){
            mView.setLoginAndExitText(context.getString(R.string.exit_login));
            mView.setSafeLayoutVisibile(View.VISIBLE);
        }else {
            mView.setLoginAndExitText(context.getString(R.string.login));
            mView.setSafeLayoutVisibile(View.GONE);
        }
    }

    @Override
    public void onNodoubleClick(View v) {

        switch (v.getId()) {
            case R.id.setting_cache:
                showCache();
                break;
            case R.id.setting_account_safe_layout:
                context.startActivity(new Intent(context, AccountAndSafeActivity.class));
                break;
            case R.id.setting_login_and_exit:
                // Login state is read at tap time, not taken from the label text.
                if (UserManager.getInstance().isUserLogged()){
                    showExitLoginDialog();
                }else{
                    context.startActivity(new Intent(context,LoginActivity.class));
                }
                break;
        }
    }

    private void showExitLoginDialog() {
        final SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(context);
        simpleDialogUtil.setMessage("是否退出登录？");

        simpleDialogUtil.setNegativeButtom(context.getString(R.string.cancle), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                simpleDialogUtil.dismiss();
            }
        });

        simpleDialogUtil.setPositiveButtom(context.getString(R.string.ensure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the user preference file is what logs the user out locally; the event
                // lets subscribers on the default EventBus react, while this screen updates its
                // own view directly below.
                SharePreferenceUtil.clear(SharePreferenceUtil.SPFILENAME.USER_FILE);

                EventBus.getDefault().post(new LoginEvent());
                mView.setLoginAndExitText(context.getString(R.string.login));
                mView.setSafeLayoutVisibile(View.GONE);
                simpleDialogUtil.dismiss();
            }
        });
        simpleDialogUtil.show();
    }



    final void getCacheSize() {
        double size = FileSizeUtil.getFileOrFilesSize(FileUtils.APP_PATH, 3);
        // Concatenating the double gives text such as 12.5MB for a size of 12.5.
        mView.setCacheSize(size + "MB");
    }

    /**
     * Only one button is wired, and it clears the cache; back or an outside touch just closes the
     * dialog.
     */
    public void showCache() {
        final SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(context);
        simpleDialogUtil.setMessage("是否删除缓存数据？");
        simpleDialogUtil.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                simpleDialogUtil.dismiss();
            }
        });

        simpleDialogUtil.setNegativeButtom("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
                simpleDialogUtil.dismiss();
            }
        });
        simpleDialogUtil.show();
    }

    public void clearCache() {
        // The indicator stays up until onPostExecute runs on the main thread after all three clear
        // steps have finished.
        mView.showLoading();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // These run in order off the main thread, so the disk work does not block the UI.
                SettingModel.getInstance().clearWebViewCache();
                SettingModel.getInstance().clearImageAllCache(context);
                SettingModel.getInstance().clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                mView.hideLoading();
                // Re-measuring instead of setting zero shows whatever remains under the app path.
                getCacheSize();
            }
        }.execute();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes under the key that initState reads back.
        switch (buttonView.getId()){
            case R.id.setting_check_push://推送
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_push",isChecked);
                // Push setup re-runs on every change, whether the switch was turned on or off.
                PushManager.getInstance().init(context);
                break;
            case R.id.setting_check_play_mobile://视频移动网络播放
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile",isChecked);
                break;

        }
    }
}
