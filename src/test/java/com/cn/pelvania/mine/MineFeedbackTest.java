/*
 * Tests the about, agreement and feedback screens reached from the Mine tab. Photos is registered
 * under the MediaStore authority and answers every query with the same two image paths, so
 * SelectPhotoActivity lists two photos. The test takes the Intent that FeedBackActivity starts for
 * a result and runs SelectPhotoActivity with it. It picks the second photo and delivers the result
 * back by hand, then runs the feedback form's checks until sending succeeds.
 */
package com.cn.pelvania.mine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cn.pelvania.MainActivity;
import com.cn.pelvania.mine.activity.AboutActivity;
import com.cn.pelvania.mine.activity.AgreementActivity;
import com.cn.pelvania.mine.activity.FeedBackActivity;
import com.dratatec.ui.tvgroup.photo.SelectPhotoActivity;
import com.dratatec.ui.tvgroup.photo.SelectPhotoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33 about and agreement, J32 feedback: photos picked in SelectPhotoActivity, the checks, sending.
 */
public class MineFeedbackTest extends MineHost {

    /** The device's images as MediaStore lists them (path column only). */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column exists; projection, selection and order are ignored, so every
            // query gets these two rows in this order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{"/sdcard/DCIM/a.jpg"});
            c.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // With no type, insert, delete or update support, the provider serves reads only.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aboutOpensAgreementAndFeedbackIsSentWithPhotos() throws Exception {
        // The user is logged in before the Mine tab opens.
        login("1");
        MainActivity main = mineTab();
        tap(main, R.id.mine_two_about);
        AboutActivity about = next(main, AboutActivity.class);
        tap(about, R.id.about_agreement);
        AgreementActivity agreement = next(about, AgreementActivity.class);
        assertTrue(texts(agreement.getWindow().getDecorView()).contains(agreement.getString(R.string.mine_agreement_text)));
        tap(agreement, R.id.common_img_left_first);
        assertTrue(agreement.isFinishing());

        tap(about, R.id.about_feedback);
        FeedBackActivity feedback = next(about, FeedBackActivity.class);
        RecyclerView grid = (RecyclerView) feedback.findViewById(R.id.feedback_photos);
        // The grid's first cell opens the photo picker for a result.
        tap(row(grid, 0));
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The provider is registered before the picker is built, so the picker's media query is
        // answered when it starts.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, pick.intent).setup().get();
        RecyclerView photos = (RecyclerView) select.findViewById(R.id.select_photo_list);
        assertEquals(2, count(photos));
        // Row 1 is b.jpg, the cursor's second row.
        tap(row(photos, 1));
        tap(select, R.id.common_title_right_first);
        // The picker returns code 20 with its picks under "selectPhotos"; feedback receives that
        // same code and Intent, as it would from a real launch.
        assertEquals(20, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(feedback).receiveResult(pick.intent, 20, result);
        List<SelectPhotoAdapter.SelectPhotoEntity> picked = result.getParcelableArrayListExtra("selectPhotos");
        assertEquals("/sdcard/DCIM/b.jpg", picked.get(0).url);
        // After one photo is picked the grid has two cells, so it keeps a cell beside the picked
        // photo.
        assertEquals(2, count(grid));

        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        EditText contact = (EditText) feedback.findViewById(R.id.feedback_contact);
        tap(feedback, R.id.feedback_submit);
        // Content is checked before contact, so an empty form toasts about the content first.
        assertEquals("请填写反馈内容", lastToast());
        content.setText("直播有时卡顿");
        // "abc" is neither a phone number nor an email, so the contact check refuses it.
        contact.setText("abc");
        tap(feedback, R.id.feedback_submit);
        assertEquals("请填写正确的手机号或邮箱", lastToast());
        contact.setText("wang@example.com");
        tap(feedback, R.id.feedback_submit);
        // With valid content and an email, the send request runs and its success toast is awaited.
        waitToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }
}
