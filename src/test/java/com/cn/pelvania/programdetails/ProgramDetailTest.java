package com.cn.pelvania.programdetails;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42, J43: the program page from the stand-in and its two players. */
public class ProgramDetailTest extends AppHost {

    /** Opens the program page as the app does (extras programId, isLive) once the URL table is stored. */
    static ProgramDetailActivity open(String programId, boolean isLive) throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramDetailActivity.class).putExtra("programId", programId);
        if (isLive) {
            intent.putExtra("isLive", true);
        }
        final ProgramDetailActivity a = Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get();
        waitFor(() -> page(a).contains("条评论"));
        return a;
    }

    /** Every text of the page list, scrolling it from top to bottom. */
    static String page(ProgramDetailActivity a) {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) all.addAll(texts(h.itemView));
        }
        return all.toString();
    }

    /** Clicks the view showing the text (or its nearest clickable parent), scrolling the page list to it. */
    static void click(ProgramDetailActivity a, String text) throws Exception {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        View v = null;
        for (int i = 0; v == null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) v = find(h.itemView, text);
        }
        if (v == null) throw new AssertionError("no view shows " + text + " in " + page(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void liveProgramOpensInTheLivePlayer_J42_J43() throws Exception {
        ProgramDetailActivity a = open("1", true);
        String page = page(a);
        assertTrue(page, page.contains("美食大赛直播 第12期") && page.contains("13条评论") && page.contains("决赛现场花絮"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals("美食大赛直播 第12期", title(a));

        // A highlight reloads the page with the clip, on demand.
        click(a, "决赛现场花絮");
        waitFor(() -> "决赛现场花絮".equals(title(a)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_video_videoview).getVisibility());
    }

    static String title(ProgramDetailActivity a) {
        return ((TextView) a.findViewById(R.id.app_video_title)).getText().toString();
    }

    @Test
    public void endedProgramPlaysOnDemandIsCollectedAndSwitchesToAPastShow_J43() throws Exception {
        ProgramDetailActivity a = open("3", false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals("美食大赛 第11期", title(a));
        a.findViewById(R.id.app_video_top_collect).performClick();
        assertEquals("收藏成功", lastToast());
        assertTrue(CollectManager.getInstance().isCollect("3"));

        click(a, "美食大赛 第10期");
        waitFor(() -> "美食大赛 第10期".equals(title(a)));
        assertTrue(page(a).contains("美食大赛 第10期"));
    }
}

