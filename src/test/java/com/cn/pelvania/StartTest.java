package com.cn.pelvania;

import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1: the launcher loads the URL table, stores every URL under its AddressEnum name and shows the
 * Home tab.
 */
public class StartTest extends AppHost {

    @Test
    public void launcherStoresUrlTableAndShowsHome() throws Exception {
        MainActivity activity = startApp();
        for (AddressEnum name : AddressEnum.values()) {
            assertEquals(server.base() + "api/" + name, SharePreferenceUtil.getUrl(name.toString()));
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }
}
