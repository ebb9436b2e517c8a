// Stand-in for the Umeng share SDK's share builder: a share with a platform and its media reports onStart
// then onResult, as when the platform's app hands the share back; without media it reports onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private Object media;

    public ShareAction(Activity activity) { }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { return this; }

    public ShareAction withMedia(UMImage image) { media = image; return this; }

    public ShareAction withMedia(UMWeb web) { media = web; return this; }

    public void share() {
        if (platform == null || listener == null) return;
        listener.onStart(platform);
        if (media != null) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Throwable("nothing to share to " + platform));
        }
    }
}
