package com.dratatec.ui.video.polyv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 播放器容器
 */
public class VideoViewContainer extends RelativeLayout {
    /**
     * Only the two-argument constructor exists, so it is built by layout inflation and cannot be
     * created with new VideoViewContainer(context).
     */
    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
