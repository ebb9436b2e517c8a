/*
 * Robolectric test of the Service tab's no-data retry and its first tile. It saves the configured
 * SERVICE address and first points it at a local port where no server is expected, so that the
 * no-data view appears. It then points the address at a server endpoint with an empty list and
 * checks that the retry hides the view and brings it back. Finally it restores the saved address,
 * retries, and checks the five rows, the first tile's web page title and the URL that page loads.
 */
package com.cn.pelvania.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;
import com.dratatec.ui.WebViewActivity;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.utils.SharePreferenceUtil;

import org.junit.Test;

import java.util.Collections;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: the Service tab's tiles, its retry from the no-data view, and a tile's web page. */
public class ServiceTest extends AppHost {

    @Test
    public void serviceTabRetriesThenTileOpensItsPage() throws Exception {
        MainActivity activity = startApp();
        // Kept so that the real address can be restored before the last retry.
        String url = SharePreferenceUtil.getUrl(AddressEnum.SERVICE.toString());
        // Port 1 on the loopback address normally has no listener, so the request fails.
        SharePreferenceUtil.putUrls(Collections.singletonMap(AddressEnum.SERVICE.toString(), "http://127.0.0.1:1/"));
        activity.findViewById(R.id.main_tab_service).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("service") != null);
        View content = activity.getSupportFragmentManager().findFragmentByTag("service").getView();
        View noData = content.findViewById(R.id.no_data_layout);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);

        // an empty list from the server: the no-data view again, not a blank row
        SharePreferenceUtil.putUrls(Collections.singletonMap(AddressEnum.SERVICE.toString(), server.base() + "api/PROGRAM_LIST?flagShipId=0"));
        // A tap on the no-data view retries. The view is hidden at once, as the next line checks,
        // and shown again when the empty answer arrives.
        noData.performClick();
        assertEquals(View.GONE, noData.getVisibility());
        waitFor(() -> noData.getVisibility() == View.VISIBLE);

        SharePreferenceUtil.putUrls(Collections.singletonMap(AddressEnum.SERVICE.toString(), url));
        noData.performClick();
        RecyclerView list = content.findViewById(R.id.swipe_target);
        // the four general services and the blank row after them
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        assertEquals(View.GONE, noData.getVisibility());

        list.getChildAt(0).performClick();
        WebViewActivity page = next(activity, WebViewActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("节目单查询"));
        WebView webView = page.findViewById(R.id.wv_web_view);
        // The first tile loads the test server's share page.
        assertEquals(server.base() + "share", shadowOf(webView).getLastLoadedUrl());
    }
}
