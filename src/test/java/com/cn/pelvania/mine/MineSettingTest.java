/*
 * Walks SettingActivity as user 1: the cache size and clearing it, the push and mobile-data
 * switches saved through SharePreferenceUtil, the account and safety screen, then logging out and
 * the login button that follows. The test object subscribes itself to EventBus to count LoginEvent
 * posts in loginEvents. It is registered only around the logout taps and unregistered in a finally
 * block, so it counts just the logout and no failure leaves it subscribed.
 */
package com.cn.pelvania.mine;

import android.view.View;
import android.widget.CheckBox;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.mine.activity.AccountAndSafeActivity;
import com.cn.pelvania.mine.activity.SettingActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.event.LoginEvent;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import cn.quavovik.www.CCTV1SetProject.R;

import static com.cn.pelvania.mine.MineTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J31 settings: cache clearing, the two switches, account and safety, log out (LoginEvent) and log in.
 */
public class MineSettingTest extends MineHost {
    /**
     * LoginEvent posts received while registered; each test instance starts at 0.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    @Test
    public void settingsTakeEffect() throws Exception {
        login("1");
        MainActivity main = mineTab();
        // Waits for the user's phone to load, so the account screen opened later has it to show.
        waitFor(() -> !UserManager.getInstance().getUserPhone().isEmpty());
        tap(main, R.id.fragment_mine_setting);
        final SettingActivity setting = next(main, SettingActivity.class);
        assertEquals("退出登录", text(setting, R.id.setting_login_and_exit));
        // The size label is only checked for its MB unit, not for a number.
        assertTrue(text(setting, R.id.setting_cache_size).endsWith("MB"));

        // A 1024-byte file dated a minute back is put in the cache dir so clearing has something
        // to delete. The clear is proven by the file no longer existing.
        final File cached = new File(setting.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1024]);
        }
        cached.setLastModified(System.currentTimeMillis() - 60000);
        tap(setting, R.id.setting_cache);
        dialogTap(R.id.simple_dialog_tvBtnCancel);
        waitFor(() -> !cached.exists());

        ((CheckBox) setting.findViewById(R.id.setting_check_push)).performClick();
        ((CheckBox) setting.findViewById(R.id.setting_check_play_mobile)).performClick();
        // Both switches start off, so one click each turns them on. They are read back with false
        // as the default, so a missing key fails the check.
        assertEquals(true, SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_push", false));
        assertEquals(true, SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile", false));

        tap(setting, R.id.setting_account_safe_layout);
        AccountAndSafeActivity safe = next(setting, AccountAndSafeActivity.class);
        // The phone shown is the one loaded for user 1 above; the WeChat row reads as unbound.
        assertEquals("13800000000", text(safe, R.id.account_and_safe_phone));
        assertEquals("未绑定", text(safe, R.id.account_and_safe_wechat));

        EventBus.getDefault().register(this);
        try {
            tap(setting, R.id.setting_login_and_exit);
            dialogTap(R.id.simple_dialog_tvBtnSure);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one LoginEvent for the logout. The same button then reads as login, the account
        // row is hidden, and tapping the button again opens LoginActivity.
        assertEquals(1, loginEvents);
        assertFalse(UserManager.getInstance().isUserLogged());
        assertEquals("登录", text(setting, R.id.setting_login_and_exit));
        assertEquals(View.GONE, setting.findViewById(R.id.setting_account_safe_layout).getVisibility());
        tap(setting, R.id.setting_login_and_exit);
        next(setting, LoginActivity.class);
    }
}
