package com.dratatec.ui.tvgroup.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SHELL: completed by the Mine issue (SelectPhotoActivity's adapter).
 */
public class SelectPhotoAdapter {

    public static class SelectPhotoEntity implements Parcelable {
        public String url;

        public SelectPhotoEntity() {
        }

        protected SelectPhotoEntity(Parcel in) {
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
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
