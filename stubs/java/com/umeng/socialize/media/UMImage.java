// Stand-in for the Umeng share SDK's image media: holds nothing, as nothing is shared.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE }

    public Bitmap.CompressFormat compressFormat;
    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) { }

    public UMImage(Context context, String url) { }

    public void setTitle(String title) { }

    public void setThumb(UMImage thumb) { }
}
