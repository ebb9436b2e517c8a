/*
 * Robolectric test of sharing a program to WeChat. It opens program 1's detail page, taps the top
 * menu to open ShareActivity, and taps the WeChat button, first with no package named
 * com.tencent.mm installed and then with one registered. programJson fetches program 1's details
 * from the test server, so the share count is checked on the server side, at 31 after the first
 * tap and 32 after the second.
 */
package com.dratatec.ui.third.share;

import android.content.pm.PackageInfo;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.programdetails.ProgramDetailTest;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: sharing the playing program from the player; the platform app absent, then present. */
public class ShareActivityTest extends AppHost {

    @Test
    public void shareWithoutAndWithTheWeChatApp_J2() throws Exception {
        ProgramDetailActivity page = ProgramDetailTest.open("1", true);
        page.findViewById(R.id.app_video_top_menu).performClick();
        ShareActivity share = next(page, ShareActivity.class);
        share.findViewById(R.id.share_wx).performClick();
        assertEquals("未安装微信客户端", lastToast());
        assertTrue(share.isFinishing());
        // The server count is 31 right after the first, failed attempt.
        assertTrue(programJson().contains("\"shareNum\":31"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers an installed package under that name with the shadow package manager, so
        // lookups by that name now find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        page.findViewById(R.id.app_video_top_menu).performClick();
        final ShareActivity again = next(page, ShareActivity.class);
        again.findViewById(R.id.share_wx).performClick();
        // This time the share screen finishes on its own, so the test polls for that.
        waitFor(again::isFinishing);
        assertEquals("分享成功", lastToast());
        // Polls, because the count can reach the server after the toast.
        waitFor(() -> programJson().contains("\"shareNum\":32"));
    }

    private static String programJson() throws Exception {
        try (InputStream in = new URL(server.base() + "api/API_PROGRAM_DETAILS?programId=1").openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token. An empty
            // response makes next throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
