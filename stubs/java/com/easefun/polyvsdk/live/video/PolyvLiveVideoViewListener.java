// Stand-in for the Polyv live SDK's player listener types.
package com.easefun.polyvsdk.live.video;

public interface PolyvLiveVideoViewListener {
    interface OnPreparedListener { void onPrepared(); }

    interface OnInfoListener { void onInfo(int what, int extra); }

    interface OnErrorListener { void onError(); }

    interface OnVideoPlayErrorListener { void onVideoPlayError(PolyvLivePlayErrorReason errorReason); }

    interface OnCompletionListener { void onCompletion(); }
}
