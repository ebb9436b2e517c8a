// Stand-in for the Polyv live SDK's player: a FrameLayout holding an android.widget.VideoView that
// plays the path it is given (a live channel id is played as the path).
package com.easefun.polyvsdk.live.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.easefun.polyvsdk.live.video.PolyvLivePlayErrorReason.ErrorType;

public class PolyvLiveVideoView extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;
    private final VideoView videoView;
    private int state = IDLE;
    private PolyvLiveVideoViewListener.OnPreparedListener onPrepared;
    private PolyvLiveVideoViewListener.OnInfoListener onInfo;
    private PolyvLiveVideoViewListener.OnErrorListener onError;
    private PolyvLiveVideoViewListener.OnVideoPlayErrorListener onPlayError;
    private PolyvLiveVideoViewListener.OnCompletionListener onCompletion;

    public PolyvLiveVideoView(Context context) { this(context, null); }

    public PolyvLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> { if (onPrepared != null) onPrepared.onPrepared(); });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (onInfo != null) onInfo.onInfo(what, extra);
            return true;
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = IDLE;
            if (onError != null) onError.onError();
            playError(ErrorType.LIVE_PLAY_ERROR, "播放错误(" + what + "," + extra + ")");
            return true;
        });
        videoView.setOnCompletionListener(mp -> {
            state = IDLE;
            if (onCompletion != null) onCompletion.onCompletion();
        });
    }

    private void playError(ErrorType type, String msg) {
        if (onPlayError != null) onPlayError.onVideoPlayError(new PolyvLivePlayErrorReason(type, msg));
    }

    public void setOpenAd(boolean openAd) { }

    public void setOnPreparedListener(PolyvLiveVideoViewListener.OnPreparedListener l) { onPrepared = l; }

    public void setOnInfoListener(PolyvLiveVideoViewListener.OnInfoListener l) { onInfo = l; }

    public void setOnErrorListener(PolyvLiveVideoViewListener.OnErrorListener l) { onError = l; }

    public void setOnVideoPlayErrorListener(PolyvLiveVideoViewListener.OnVideoPlayErrorListener l) { onPlayError = l; }

    public void setOnCompletionListener(PolyvLiveVideoViewListener.OnCompletionListener l) { onCompletion = l; }

    /**
     * userId is ignored and no channel lookup happens, whereas the SDK resolves the channel
     * through its live service before playing.
     */
    public void setLivePlay(String userId, String channelId) {
        if (TextUtils.isEmpty(channelId)) playError(ErrorType.CHANNEL_NULL, "频道号为空");
        else setVideoPath(channelId);
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
        start();
    }

    public void start() { start(false); }

    private void start(boolean flag) {
        videoView.start();
        state = PLAYING;
    }

    public void pause() {
        videoView.pause();
        if (state == PLAYING) state = PAUSED;
    }

    public boolean isPlaying() { return videoView.isPlaying(); }

    public boolean isPlayState() { return state == PLAYING; }

    public boolean isPauseState() { return state == PAUSED; }

    public void seekTo(int msec) { videoView.seekTo(msec); }

    public int getCurrentPosition() { return videoView.getCurrentPosition(); }

    public int getDuration() { return videoView.getDuration(); }

    public int getBufferPercentage() { return videoView.getBufferPercentage(); }

    public void destroy() {
        videoView.stopPlayback();
        state = IDLE;
    }
}
