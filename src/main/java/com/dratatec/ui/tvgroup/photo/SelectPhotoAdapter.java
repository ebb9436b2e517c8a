/*
 * Grid adapter that draws each photo through Glide and keeps the selected photos in its own list.
 * toggle adds or removes an entity and redraws every cell, and convert checks each cell's box by
 * membership in that list. Entities are Parcelable so the selection can travel in an Intent.
 */
package com.dratatec.ui.tvgroup.photo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of SelectPhotoActivity: each cell shows the image and whether it is selected.
 */
public class SelectPhotoAdapter extends BaseAdapter<SelectPhotoAdapter.SelectPhotoEntity> {
    /**
     * The list order is the order of picking. contains and remove use equals, which
     * SelectPhotoEntity does not override, so two entities with the same url count as different
     * photos.
     */
    private final ArrayList<SelectPhotoEntity> mSelected = new ArrayList<>();

    public SelectPhotoAdapter(Context context, List<SelectPhotoEntity> data, RequestManager requestManager) {
        super(context, data, requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, SelectPhotoEntity item, int position) {
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager, item.url, R.id.item_select_photo_img);
        ((CheckBox) holder.getView(R.id.item_select_photo_check)).setChecked(mSelected.contains(item));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_photo;
    }

    /** Selects the photo, or unselects it when it is selected. */
    public void toggle(SelectPhotoEntity item) {
        // remove returns false when the item was not selected, and only then is it added; two
        // toggles leave it unselected.
        if (!mSelected.remove(item)) {
            mSelected.add(item);
        }
        // Redraws every cell, since each checkbox state is worked out from mSelected in convert.
        notifyDataSetChanged();
    }

    /** The selected photos in the order they were picked. */
    public ArrayList<SelectPhotoEntity> getSelected() {
        // Returns the live list, not a copy, so later toggles change what the caller holds.
        return mSelected;
    }

    /** A photo by its path; url "-1" is the add cell of the feedback grid. */
    public static class SelectPhotoEntity implements Parcelable {
        public String url;

        public SelectPhotoEntity() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them; a new field must be added to
         * both methods at the same position.
         */
        protected SelectPhotoEntity(Parcel in) {
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        public static final Creator<SelectPhotoEntity> CREATOR = new Creator<SelectPhotoEntity>() {
            @Override
            public SelectPhotoEntity createFromParcel(Parcel in) {
                return new SelectPhotoEntity(in);
            }

            @Override
            public SelectPhotoEntity[] newArray(int size) {
                return new SelectPhotoEntity[size];
            }
        };
    }
}
