// Stand-in for the Umeng share SDK's share builder: a share with a platform reports onStart then
// onError, as there is no platform to hand it to.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) { }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { return this; }

    public ShareAction withMedia(UMImage image) { return this; }

    public ShareAction withMedia(UMWeb web) { return this; }

    public void share() {
        if (platform == null || listener == null) return;
        listener.onStart(platform);
        listener.onError(platform, new Throwable("no share platform available for " + platform + ", nothing was shared"));
    }
}
