/*
 * Logs in a user who has no avatar, which leads to the first-login profile screen, then answers
 * the photo picker's gallery request with a made-up image. A 120x80 blue PNG is registered on the
 * shadow ContentResolver under a media URI and returned as the picker's result. Saving with a
 * nickname then uploads it. The test fetches the stored icon URL from the test server and checks
 * that the Mine tab shows the nickname.
 */
package com.cn.pelvania.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.login.activity.LoginUserEditActivity;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.utils.picture.CameraAndPictureActivity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserEditTest extends LoginHost {

    /** J21: a user without avatar logs in, picks a photo from the gallery, sets a nickname; the avatar goes up by OSS
     *  and the Mine tab shows the new profile. */
    @Test
    public void firstLoginProfileWithAvatar() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.login_phone, "13600000401");
        type(login, R.id.login_pwd, "401401");
        tapAwait(login, R.id.login_start, "登录成功");
        LoginUserEditActivity edit = next(login, LoginUserEditActivity.class);
        // Saving without an avatar is refused before any request.
        tapSays(edit, R.id.login_user_edit_ensure, "未上传头像");

        tap(edit, R.id.login_user_edit_photo);
        CameraAndPictureActivity picker = next(edit, CameraAndPictureActivity.class);
        // The picker starts the gallery for a result; the test answers that request itself rather
        // than running a gallery.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The URI only has to resolve through the shadow ContentResolver, which hands back the PNG
        // bytes.
        shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(picker.isFinishing());

        type(edit, R.id.login_user_edit_name, "小新");
        tap(edit, R.id.login_user_edit_ensure);
        // The upload and the save finish asynchronously, so the test waits for both the icon URL
        // and the screen closing.
        waitFor(() -> !TextUtils.isEmpty(UserManager.getInstance().getUserIcon()) && edit.isFinishing());
        assertEquals("小新", UserManager.getInstance().getUserName());
        String url = UserManager.getInstance().getUserIcon();
        assertTrue(url, url.startsWith(server.base()));
        // The icon URL must point at the test server and serve a non-empty body, showing the
        // upload stored the file.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getContentLength() > 0);

        MainActivity main = startApp();
        main.findViewById(R.id.main_tab_mine).performClick();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("小新"));
    }
}
