/*
 * Photo picker. onCreate sets up the title bar, the adapter and a four-column grid. loadPhotos
 * then queries MediaStore for image file paths and fills mList for the adapter. Taps go to the
 * adapter's toggle, which keeps the selection. The done button returns that selection; the back
 * button closes without setting a result.
 */
package com.dratatec.ui.tvgroup.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.utils.TitleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device's images (MediaStore), newest first; tapping a photo selects or
 * unselects it, 完成 returns the selection as result code 20 with the extra "selectPhotos".
 */
public class SelectPhotoActivity extends BaseActivity {
    /**
     * Used as the result code instead of RESULT_OK (-1), so a caller has to compare against this
     * value.
     */
    public static final int RESULT_SELECT = 20;
    /**
     * Filled once by loadPhotos with one entity per image row.
     */
    private final List<SelectPhotoAdapter.SelectPhotoEntity> mList = new ArrayList<>();
    private SelectPhotoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_photo);
        new TitleUtil(findViewById(R.id.common_title_layout)).setHaveCenterTitlegAndLeftBackImgAndRightTile(
                getString(R.string.mine_select_photo), getString(R.string.mine_select_photo_done),
                new TitleUtil.LeftFirstClickListener() {
                    @Override
                    public void clickLeftFirst(View view) {
                        finish();
                    }
                }, new TitleUtil.RightFirstClickListener() {
                    @Override
                    public void clickRightFirst(View view) {
                        // The adapter's selection list is parceled into the intent in the order
                        // the photos were picked.
                        setResult(RESULT_SELECT, new Intent().putParcelableArrayListExtra("selectPhotos", mAdapter.getSelected()));
                        finish();
                    }
                });
        mAdapter = new SelectPhotoAdapter(this, mList, Glide.with(this));
        mAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<SelectPhotoAdapter.SelectPhotoEntity>() {
            @Override
            public void onCustomItemClick(SelectPhotoAdapter.SelectPhotoEntity item, int position) {
                // The adapter redraws itself after each toggle, so no refresh is needed here.
                mAdapter.toggle(item);
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.select_photo_list);
        // Four photos per row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(mAdapter);
        loadPhotos();
    }

    private void loadPhotos() {
        // Only the DATA column (the file path) is requested, so index 0 below is that path.
        // Sorting by DATE_ADDED DESC puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, which the empty-state check below then shows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SelectPhotoAdapter.SelectPhotoEntity entity = new SelectPhotoAdapter.SelectPhotoEntity();
                entity.url = cursor.getString(0);
                mList.add(entity);
            }
            cursor.close();
        }
        // Shows the no-data view when no image was found, for example an empty gallery or a null
        // cursor.
        setNoDataUIVisiable(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
