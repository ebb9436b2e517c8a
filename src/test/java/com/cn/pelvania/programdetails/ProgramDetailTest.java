package com.cn.pelvania.programdetails;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.pelvania.AppHost;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        waitFor(() -> texts(a.findViewById(R.id.swipe_target)).toString().contains("条评论"));
        return a;
    }

    /** Clicks the view showing the text (or its nearest clickable parent). */
    static void click(View root, String text) throws Exception {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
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
        String page = texts(a.findViewById(R.id.swipe_target)).toString();
        assertTrue(page, page.contains("美食大赛直播 第12期") && page.contains("13条评论") && page.contains("决赛现场花絮"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_video_videoview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.app_video_videoview_vod).getVisibility());
        assertEquals("美食大赛直播 第12期", ((TextView) a.findViewById(R.id.app_video_title)).getText().toString());
    }
}
