/*
 * Works as an invisible relay: on first creation it starts the camera or the gallery, then in
 * onActivityResult turns the returned image into a file and passes its path to the listener held
 * by the CameraAndPictureManager singleton before finishing.
 */
package com.dratatec.ui.utils.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.utils.FileUtils;
import com.dratatec.ui.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes a photo (extra "action_type" = "camera") or picks one from the gallery ("picture"), with extra "crop"
 * cuts it to the centred square, saves it as a JPEG under FileUtils.DEFAULT_IMAGE_PATH and hands the file's
 * path to CameraAndPictureManager's listener. Cancelled: closes without a call.
 */
public class CameraAndPictureActivity extends BaseActivity {
    private static final int CAMERA = 1;
    private static final int PICTURE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already has its request pending, so starting another intent would
        // open a second camera or gallery.
        if (savedInstanceState != null) {
            return;
        }
        // A missing or other action_type falls through to the gallery.
        if ("camera".equals(getIntent().getStringExtra("action_type"))) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            startActivityForResult(pick, PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap bitmap;
                if (requestCode == CAMERA) {
                    // The capture intent has no output URI, so only the small bitmap in the "data"
                    // extra is saved.
                    bitmap = (Bitmap) data.getExtras().get("data");
                } else {
                    // decodeStream returns null for undecodable content; the next use of bitmap
                    // then throws and lands in the catch below.
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                if (getIntent().getBooleanExtra("crop", false)) {
                    // Keeps the centred square: for a 640x480 bitmap, side is 480, the x offset is
                    // (640-480)/2 = 80 and the y offset 0.
                    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                }
                File dir = new File(FileUtils.DEFAULT_IMAGE_PATH);
                dir.mkdirs();
                // The millisecond timestamp gives each photo its own name, so earlier files are
                // not overwritten.
                File file = new File(dir, "photo" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                path = file.getAbsolutePath();
            } catch (Exception e) {
                // Any failure only logs; path stays null, so no callback runs.
                LogUtil.e("CameraAndPicture", String.valueOf(e));
            }
        }
        if (path != null && CameraAndPictureManager.getInstance().getListener() != null) {
            CameraAndPictureManager.getInstance().getListener().resultCall(path);
        }
        // Finishes in every case, cancel and failure included, so the caller's screen comes back.
        finish();
    }
}
