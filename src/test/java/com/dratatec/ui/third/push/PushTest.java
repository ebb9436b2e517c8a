/*
 * Robolectric test of the push path. It builds PushIntentService with a JSON body extra, runs one
 * start command, and expects exactly one notification carrying the text field. It then reads the
 * Intent saved in the notification's contentIntent, checks that it targets PushActivity with the
 * whole body under PUSHMSG, and starts PushActivity with it to check the title and text views.
 */
package com.dratatec.ui.third.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cn.pelvania.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J3: a pushed message handed to PushIntentService shows a notification; its tap opens PushActivity. */
public class PushTest extends AppHost {

    @Test
    public void pushedMessageNotifiesAndOpensPushActivity_J3() throws Exception {
        String body = "{\"title\":\"节目提醒\",\"text\":\"美食大赛直播开始了\",\"custom\":\"\"}";
        // The start command uses flags 0 and start id 1.
        Robolectric.buildService(PushIntentService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("美食大赛直播开始了", shadowOf(n).getContentText().toString());

        // getSavedIntent reads the Intent wrapped by the PendingIntent without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
        // The activity receives the raw JSON string unchanged, not the parsed fields.
        assertEquals(body, tap.getStringExtra(PushIntentService.PUSHMSG));
        PushActivity a = Robolectric.buildActivity(PushActivity.class, tap).setup().get();
        assertEquals("节目提醒", ((TextView) a.findViewById(R.id.tv_push_title)).getText().toString());
        assertEquals("美食大赛直播开始了", ((TextView) a.findViewById(R.id.tv_push_text)).getText().toString());
    }
}
