/*
 * Fixed paths under the external storage root for the app's folders, worked out once when the
 * class loads. Each path ends in "/" so a file name can be appended directly.
 */
package com.dratatec.ui.utils;

import android.os.Environment;

/**
 * The app's folders on the external storage.
 */
public class FileUtils {
    public static final String APP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pelvania/";
    public static final String DEFAULT_IMAGE_PATH = APP_PATH + "image/";
    public static final String DEFAULT_CACHE_PATH = APP_PATH + "cache/";
}
