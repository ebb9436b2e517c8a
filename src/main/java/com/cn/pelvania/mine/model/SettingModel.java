package com.cn.pelvania.mine.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dratatec.ui.base.App;
import com.dratatec.ui.utils.FileUtils;

import java.io.File;

/**
 * Clears the caches the settings screen counts: web pages, images and the cache folder. Runs off
 * the main thread.
 */
public class SettingModel {
    private static SettingModel instance;

    public static synchronized SettingModel getInstance() {
        if (instance == null) {
            instance = new SettingModel();
        }
        return instance;
    }

    public void clearWebViewCache() {
        clearCacheFolder(new File(FileUtils.DEFAULT_CACHE_PATH), Long.MAX_VALUE);
        clearCacheFolder(App.getInstance().getDir("webview", Context.MODE_PRIVATE), Long.MAX_VALUE);
    }

    public void clearImageAllCache(Context context) {
        Glide.get(context).clearDiskCache();
        clearCacheFolder(new File(FileUtils.DEFAULT_IMAGE_PATH), Long.MAX_VALUE);
    }

    /**
     * Deletes the files under dir last modified before the given time; folders stay. Returns how
     * many files were deleted.
     */
    public int clearCacheFolder(File dir, long before) {
        int deleted = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleted += clearCacheFolder(file, before);
                } else if (file.lastModified() < before && file.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }
}
