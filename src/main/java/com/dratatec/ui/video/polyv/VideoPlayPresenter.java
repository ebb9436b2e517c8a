/*
 * Drives one video player area inside a host Activity. It sizes the player layout, wires its touch
 * gestures, buttons and seek bar, and starts playback through the PolyvLiveVideoView, reacting to
 * its buffering, error and completion callbacks. Every UI change goes through the inner Query
 * helper, which finds a view by id under the player layout and applies chained visibility, text,
 * image or click changes. Timed work runs on one Handler keyed by the MESSAGE_ codes: control
 * fade-out, the once-a-second progress refresh, error dialogs, gesture seeks and enabling the
 * orientation listener. The host forwards lifecycle, configuration and back events and calls
 * requestPlay with an entity; controls can only show after playContent has run. A broadcast
 * receiver, registered on the first requestPlay, pauses playback and prompts the user when the
 * active network stops being Wi-Fi or disappears.
 */
package com.dratatec.ui.video.polyv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.live.entity.MessageDataBean;
import com.cn.pelvania.live.model.LiveModel;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.recycleview.RecycleDivider;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.third.share.ShareManager;
import com.dratatec.ui.utils.DensityUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.dratatec.ui.utils.ToastUtil;
import com.dratatec.ui.video.live.LiveCommentAdapter;
import com.dratatec.ui.video.live.LiveLikeNumBean;
import com.easefun.polyvsdk.live.video.PolyvLivePlayErrorReason;
import com.easefun.polyvsdk.live.video.PolyvLiveVideoView;
import com.easefun.polyvsdk.live.video.PolyvLiveVideoViewListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class VideoPlayPresenter {
    /**
     * Screen width in pixels, read once in the constructor. Together with adjusted_h_16_9 it is
     * the portrait size that changeToPortraitLayout restores, so neither value is refreshed after
     * a rotation.
     */
    private int screenWidth = 0;
    /**
     * Portrait player height: the screen width divided by 16/9 and rounded up, computed in the
     * constructor.
     */
    private int adjusted_h_16_9 = 0;
    private PolyvLiveVideoView videoView = null;
    protected Activity activity;
    /**
     * 加载的旋转动画
     */
    private Animation rotaAnimation;

    private SimpleDialogUtil mNetworkHintDialog;
    private SimpleDialogUtil mNotNetworkHintDialog;

    private boolean isDragging;
    /**
     * Auto-hide delay in milliseconds that show() uses after taps and button presses; a later show
     * call replaces any earlier fade-out timer.
     */
    private int defaultTimeout = 3000;
    /**
     * Used for STREAM_MUSIC only: it reads and sets the volume during vertical slides and unmutes
     * the stream when a seek drag ends.
     */
    private final AudioManager audioManager;
    /**
     * Largest STREAM_MUSIC index. onVolumeSlide scales the slide fraction by it and clamps the new
     * volume to 0..mMaxVolume.
     */
    private final int mMaxVolume;
    private VideoPlayEntiy videoPlayEntiy;
    /**
     * Last duration in milliseconds stored by setProgress. The seek listener maps the 0–1000 seek
     * bar onto it, so until setProgress has run it is 0 and every drag maps to position 0.
     */
    private long duration;
    private Query query;
    private PopupWindow mMenuPopupWindow;
    private OrientationEventListener orientationEventListener;

    private OnVideoListener onVideoListener;
    private LiveCommentAdapter mLiveAdapter;
    private List<MessageDataBean> mLiveCommentList;
    private RecyclerView mLiveCommentRecyclerView;

    private ImageView mLiveCommentShowAndHide;
    private TextView mLiveLikeNum;
    private ImageView mLiveLikeImag;

    /**
     * What codes for the shared handler. SHOW_DIALOG shows an error dialog, SHOW_PROGRESS repaints
     * the seek bar and time labels, FADE_OUT hides the controls, SEEK_NEW_POSITION applies a
     * pending gesture seek, HIDE_CENTER_BOX clears the volume, brightness and fast-forward
     * overlays, and ORIENTATIONENENT enables the orientation listener.
     */
    private final int MESSAGE_SHOW_DIALOG = 0;
    private final int MESSAGE_SHOW_PROGRESS = 1;
    private final int MESSAGE_SEEK_NEW_POSITION = 3;
    private final int MESSAGE_HIDE_CENTER_BOX = 4;
    private final int MESSAGE_FADE_OUT = 2;
    private final int MESSAGE_AD_COUNT = 5;
    private final int MESSAGE_ORIENTATIONENENT = 6;

    /**
     * Pending seek target in milliseconds; -1 means none. endGesture posts a seek only when it is
     * 0 or more, and the handler sets it back to -1 after seeking.
     */
    private long newPosition = -1;
    /**
     * -1 means no slide is in progress. The first volume slide event of a gesture replaces it with
     * the current system volume, and endGesture resets it, so each swipe starts from the live
     * value.
     */
    private int volume = -1;
    /**
     * Same sentinel scheme as volume, but for the window brightness that onBrightnessSlide starts
     * from.
     */
    private float brightness = -1;
    /**
     * Set by show and cleared by hide. A single tap toggles it, and the progress loop keeps
     * rescheduling itself only while it is true.
     */
    private boolean isShowingControllerLayout;
    /**
     * While true, playback errors and completion switch to the main content through playContent
     * instead of being reported. requestPlay and playContent both clear it.
     */
    private boolean mIsPlayingAd;
    private String TAG = "VideoPlayPresenter";
    /**
     * Set once playContent has started the main content; show() does nothing until then.
     */
    private boolean mIsPlayContent;
    private View mPlayLayoutView;
    /**
     * Tracks whether internetReceiver is registered, so that registering and unregistering each
     * happen at most once in a row.
     */
    private boolean isRegisterNet;
    private InternetReceiver internetReceiver;
    /**
     * Changed by the host through setPlaying. While it is false, the receiver ignores every
     * broadcast, including network changes.
     */
    private boolean isPlaying = true;

    /**
     * Receives the connectivity and volume-change broadcasts registered in doRegisterInter. It
     * runs on the main thread like any receiver registered without a handler, and it forwards
     * events only while isPlaying is true; broadcasts with a null action are dropped.
     */
    class InternetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null != action && isPlaying) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    doReceiveInternetChange();
                } else if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                    doReceiveVolume();
                }
            }
        }
    }

    /**
     * Routes a playback error. While an ad is playing, it moves on to the main content with no
     * message. Otherwise it posts MESSAGE_SHOW_DIALOG with the text under the key "msg", which
     * handleMessage reads back to show a non-cancelable dialog whose button finishes the Activity.
     */
    private void sendPlayErroMessage(String info) {
        if (mIsPlayingAd) {
            playContent();
        } else {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("msg", info);
            msg.setData(data);
            msg.what = MESSAGE_SHOW_DIALOG;
            handler.sendMessage(msg);
        }

    }

    /**
     * Callbacks to the host. clickComment fires when the comment entry view, wired in initComment,
     * is tapped.
     */
    public interface OnVideoListener {
        void onVideoShow(boolean isShow);
        void clickComment();
    }

    /**
     * Binds to the given player layout, which holds the video view and every control id looked up
     * below. The handler, click and seek listeners are field initializers, so they already exist
     * when this body runs.
     */
    public VideoPlayPresenter(Activity act, View view) {
        // Must be assigned first, because findViewById on the next line and every Query.id call
        // search under this view.
        this.mPlayLayoutView = view;
        this.videoView = (PolyvLiveVideoView) this.mPlayLayoutView.findViewById(R.id.app_video_videoview);
        this.activity = act;
        rotaAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_loading);
        audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Query has to exist before initClick, which looks up each control through it.
        query = new Query();
        // Keeps the screen on for the whole Activity window, not just the player, for as long as
        // the Activity lives.
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenWidth = DensityUtil.getScreenWidthPixels(activity);
        float ratio16_19 = 16f / 9f;
        // Example: a 1080-pixel-wide screen gives 1080 / 1.7778 = 607.5, rounded up to a
        // 608-pixel-high player.
        adjusted_h_16_9 = (int) (Math.ceil(screenWidth / ratio16_19));
        ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = adjusted_h_16_9;
        mPlayLayoutView.setLayoutParams(layoutParams);
        initClick();
        // orientationEventListener is created inside initClick, so it exists when this message
        // arrives one second later; onDestory removes the message in case the presenter is torn
        // down first.
        handler.sendEmptyMessageDelayed(MESSAGE_ORIENTATIONENENT, 1000);
    }

    /**
     * Wires every touch, click and video callback; the constructor calls it once. The seek bar
     * uses a 0–1000 scale, which setProgress and mSeekListener convert to and from milliseconds.
     */
    public void initClick() {
        SeekBar seekBar = (SeekBar) query.id(R.id.app_video_seekBar).view;
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(mSeekListener);

        final GestureDetector gestureDetector = new GestureDetector(activity, new PlayerGestureListener());

        // The gesture detector sees each event first. An UP that it does not consume, as at the
        // end of a drag, still reaches endGesture, so slide state resets and the overlays hide.
        // Returning false then leaves further handling to the view.
        this.mPlayLayoutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean retval = true;
                if (gestureDetector.onTouchEvent(event)) {
                    retval = true;
                } else {
                    // Masking strips the pointer index bits, so multi-touch variants still compare
                    // as plain DOWN and UP.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            endGesture();
                            break;
                    }
                    retval = false;
                }
                return retval;
            }
        });

        // All of these ids share onClickListener, which dispatches on the view id; clicked() skips
        // any id that the layout lacks.
        query.id(R.id.app_video_fullscreen).clicked(onClickListener);
        query.id(R.id.app_video_play).clicked(onClickListener);
        query.id(R.id.app_video_back).clicked(onClickListener);
        query.id(R.id.app_video_top_menu).clicked(onClickListener);
        query.id(R.id.app_video_back).clicked(onClickListener);
        query.id(R.id.app_video_ad_back).clicked(onClickListener);
        query.id(R.id.app_video_ad_fullscreen).clicked(onClickListener);
        query.id(R.id.app_video_ad_detail).clicked(onClickListener);
        query.id(R.id.app_video_bottom_share).clicked(onClickListener);
        query.id(R.id.app_video_bottom_volume).clicked(onClickListener);
        query.id(R.id.video_no_permission_bg).clicked(onClickListener);

        videoView.setOpenAd(false);
        videoView.setOnPreparedListener(new PolyvLiveVideoViewListener.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtil.e("1111", "parepared");
            }
        });
        // Buffering start shows the spinner. Buffering end and the first rendered frame hide it
        // together with the background view that requestPlay showed.
        this.videoView.setOnInfoListener(new PolyvLiveVideoViewListener.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        showLoadingProgress();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        query.id(R.id.app_video_cctv_bg).gone();
                        hideLoadingProgress();
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        query.id(R.id.app_video_cctv_bg).gone();
                        hideLoadingProgress();
                        // At the first rendered frame, playback on a non-Wi-Fi connection is
                        // paused unless the setting_play_mobile preference is true. The default is
                        // false, so when nothing is stored, mobile playback stops. With no active
                        // network isTypeInternet is false, so that case is not paused here.
                        boolean isPlay = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile", false);
                        if (!isPlay && isTypeInternet()) {
                            doPauseVideo();
                            ToastUtil.shortToast(activity, "不允许流量播放视频");
                        }
                        break;
                }
            }
        });

        // Generic errors are acted on only during an ad, by switching to the content; content
        // errors arrive through the typed listener below.
        this.videoView.setOnErrorListener(new PolyvLiveVideoViewListener.OnErrorListener() {
            @Override
            public void onError() {
                if(mIsPlayingAd) {
                    playContent();
                }
            }
        });

        // Maps each error reason to a user message and sends it through sendPlayErroMessage, so
        // outside an ad the dialog ends with the Activity finishing. Each case appends its numeric
        // code except NETWORK_DENIED. Reasons not listed produce nothing.
        this.videoView.setOnVideoPlayErrorListener(new PolyvLiveVideoViewListener.OnVideoPlayErrorListener() {
            @Override
            public void onVideoPlayError(@NonNull PolyvLivePlayErrorReason errorReason) {
                switch (errorReason.getType()) {
                    case LIVE_PLAY_ERROR:
                        String errorMsg = "播放错误，请稍后重试";
                        sendPlayErroMessage(errorMsg + "(error code " + PolyvLivePlayErrorReason.ErrorType.LIVE_PLAY_ERROR.getCode() + ")");
                        break;
                    case LIVE_CID_NOT_EQUAL:
                        String errorcidMsg = "频道号错误，请重新设置";
                        sendPlayErroMessage(errorcidMsg + "(error code " + PolyvLivePlayErrorReason.ErrorType.LIVE_CID_NOT_EQUAL.getCode() + ")");

                        break;
                    case LIVE_UID_NOT_EQUAL:
                        String erroruidMsg = "用户id错误，请重新设置";
                        sendPlayErroMessage(erroruidMsg + "(error code" + PolyvLivePlayErrorReason.ErrorType.LIVE_UID_NOT_EQUAL.getCode() + ")");
                        break;
                    case START_ERROR:
                        String errorstarMsg = "播放错误，请重新播放";
                        sendPlayErroMessage(errorstarMsg + "(error code " + PolyvLivePlayErrorReason.ErrorType.START_ERROR.getCode() + ")");
                        break;
                    case CHANNEL_NULL:
                        String channelNullMsg = "频道信息获取失败，请重新播放";
                        sendPlayErroMessage(channelNullMsg + "(error code " + PolyvLivePlayErrorReason.ErrorType.CHANNEL_NULL.getCode() + ")");
                        break;
                    case NETWORK_DENIED:
                        String nodataMsg = "无法连接网络，请连接网络后播放";
                        sendPlayErroMessage(nodataMsg);
                        break;
                    case RESTRICT_NULL:
                        String restrictNull = "限制信息错误，请稍后重试";
                        sendPlayErroMessage(restrictNull + "(error code " + PolyvLivePlayErrorReason.ErrorType.RESTRICT_NULL.getCode() + ")");
                        break;
                    case RESTRICT_ERROR:
                        // This reason carries its own text from the library, which is shown in
                        // place of a fixed message.
                        String restrictuidMsg = errorReason.getErrorMsg();
                        sendPlayErroMessage(restrictuidMsg + "(error code " + PolyvLivePlayErrorReason.ErrorType.RESTRICT_ERROR.getCode() + ")");
                        break;
                }
            }
        });

        // The end of the main content is only logged; only the end of an ad triggers playContent.
        this.videoView.setOnCompletionListener(new PolyvLiveVideoViewListener.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtil.i("视频播放结束了");
                if (mIsPlayingAd) {
                    playContent();
                }
            }
        });

        // After a manual switch locks the orientation, this hands control back to the sensor once
        // the device is physically held the way the screen already shows, then disables itself
        // until onConfigurationChanged enables it again. Example: tapping fullscreen in portrait
        // locks landscape; tilting the device to 100 degrees falls in the landscape range while
        // the screen is landscape, so SCREEN_ORIENTATION_SENSOR is restored.
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The angle bands leave dead zones (31–89, 121–149, 211–239, 301–329) where
                // nothing happens. ORIENTATION_UNKNOWN (-1), reported when the device lies flat,
                // matches no band.
                if ((orientation >= 0 && orientation <= 30) || (orientation >= 330) || (orientation >= 150 && orientation <= 210)) {
                    //screen-portrait
                    if (isScreenPortrait()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                } else if ((orientation >= 90 && orientation <= 120) || (orientation >= 240 && orientation <= 300)) {
                    //screen-landscape
                    if (!isScreenPortrait()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        orientationEventListener.disable();
                    }
                }
            }
        };
    }

    /**
     * Reads the orientation from the current configuration, so it must run after a rotation has
     * been applied: landscape gets immersive fullscreen, anything else gets normal system bars.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void reSetStatusBar() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideStatusBar();
        } else {
            setDecorVisible();
        }
    }

    /**
     * From API 16 the window fullscreen flag is set together with system UI flags that hide the
     * status bar, lay content out beneath it and keep immersive mode sticky, so the bars return
     * after a swipe only briefly.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void hideStatusBar() {
        if (Build.VERSION.SDK_INT < 16) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(uiOptions);

        }
    }

    /**
     * Reverses hideStatusBar: clears the window fullscreen flag and, from API 16, resets the
     * system UI visibility to the plain visible state.
     */
    private void setDecorVisible() {
        if (Build.VERSION.SDK_INT < 16) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = activity.getWindow().getDecorView();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void doVolumeShow() {
        ToastUtil.shortToast(activity, "显示音量布局");
    }


    /**
     * The top menu button goes straight to sharing.
     */
    private void showTopMenu() {
        doShare();
    }

    /**
     * Shares only when an entity is loaded and the share URL stored under PACKAGE_ANDROID is not
     * empty. The last ShareManager argument is 3 when isSelfVod is true and 2 otherwise.
     */
    private void doShare() {
        if (videoPlayEntiy != null) {
            String url = SharePreferenceUtil.getUrl(AddressEnum.PACKAGE_ANDROID.toString());
            LogUtil.i("shareUrl=" + url);
            if (!TextUtils.isEmpty(url)) {
                int type = 0;
                if (videoPlayEntiy.isSelfVod()) {
                    type = 3;
                } else {
                    type = 2;
                }
                ShareManager shareManager = new ShareManager(activity, ShareManager.SHARE_DEFAULT, videoPlayEntiy.getTitle(), videoPlayEntiy.getImgUrl(), "", url, videoPlayEntiy.getProgramId(), type);
            }
            // The popup is dismissed even when no share URL was found, as long as an entity is
            // loaded.
            if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
                mMenuPopupWindow.dismiss();
            }
        }
    }


    /**
     * Toggles by asking the view whether it is playing now. Resuming goes through doStartVideo so
     * the mobile-data rule still applies, and the icon is then refreshed from the view's actual
     * state.
     */
    private void doPauseResume() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            doStartVideo();
        }
        updatePausePlayIcon();
    }

    private void doPauseVideo() {
        videoView.pause();
    }

    /**
     * Starts or resumes playback, unless the connection is non-Wi-Fi and the setting_play_mobile
     * preference is not true; in that case it pauses and shows a toast.
     */
    private void doStartVideo() {
        boolean isPlay = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile", false);
        if (!isPlay && isTypeInternet()) {
            doPauseVideo();
            ToastUtil.shortToast(activity, "不允许流量播放视频");
        } else {
            try {
                // Reflection looks for a start(boolean) method declared on the view's runtime
                // class and calls it with false. If the method is missing or the call throws, the
                // exception is printed and the public start() is used instead.
                Method mStart = videoView.getClass().getDeclaredMethod("start", boolean.class);
                mStart.setAccessible(true);
                mStart.invoke(videoView, false);
            } catch (Exception e) {
                e.printStackTrace();
                videoView.start();
            }
        }
    }

    /**
     * Runs when a finger lifts after an unconsumed gesture. It resets the volume and brightness
     * sentinels so the next slide reads fresh system values, applies any pending seek at once, and
     * hides the center overlays after 500 ms.
     */
    private void endGesture() {
        volume = -1;
        brightness = -1f;
        // Removing before sending keeps at most one seek message and one hide-overlay message in
        // the queue, even when gestures end in quick succession.
        if (newPosition >= 0) {
            handler.removeMessages(MESSAGE_SEEK_NEW_POSITION);
            handler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);
        }
        handler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
        handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);
    }

    /**
     * 手势监听
     */
    private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 是否是按下的标识，默认为其他动作，true为按下标识，false为其他动作
         */
        private boolean firstTouch;
        /**
         * 是否是快进快退操作标识
         */
        private boolean toSeek;
        /**
         * 是否是声音调节标识
         */
        private boolean volumeControl;

        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        /**
         * 单击
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap toggles the controls; when shown, they fade after defaultTimeout (3 s) unless
            // something reschedules the fade.
            if (isShowingControllerLayout) {
                hide();
            } else {
                show(defaultTimeout);
            }
            return true;
        }

        /**
         * 按下
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Marks a new gesture, so the first onScroll chooses seek, volume or brightness once
            // and keeps that choice until the finger lifts.
            firstTouch = true;
            return true;
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Movement is measured from the point where the gesture began, not from the previous
            // scroll event. y is how far the finger has moved up since the press (negative when
            // moving down). Example: on a 600-pixel-tall video view, a finger 150 pixels above its
            // press point gives percent 0.25.
            float mOldX = 0, mOldY = 0;
            if (e1 != null) {
                mOldX = e1.getX();
                mOldY = e1.getY();
            }
            float x = mOldX;
            float y = 0;
            if (e2 != null) {
                y = mOldY - e2.getY();
            }
            float cutX = Math.abs(distanceX), cutY = Math.abs(distanceY);
            if (firstTouch) {
                // Fixed on the first scroll event only. A step that is at least as horizontal as
                // it is vertical selects seeking; otherwise the slide adjusts volume when the
                // press was on the right half of the current screen width, and brightness on the
                // left half.
                toSeek = cutX >= cutY;//如果是直接滑动的变化更大则调到快进快退
                int screenWidthPixels = DensityUtil.getScreenWidthPixels(activity);
                // The width is read again here rather than taken from screenWidth, so the halves
                // stay correct in landscape.
                volumeControl = x > screenWidthPixels * 0.5f;
                LogUtil.i("wh[0]=" + screenWidthPixels);
                firstTouch = false;
            }
            LogUtil.i("toSeek=" + toSeek);
            LogUtil.i("volumeControl=" + volumeControl);
            if (toSeek) {//快进快退
                if (videoPlayEntiy != null && !videoPlayEntiy.isLive()) {
                }
            } else {//改变音量，亮度
                // Dividing by the view height makes a full-height swipe equal to 1.0, which the
                // slide methods treat as the whole volume or brightness range.
                float percent = y / videoView.getHeight();//+为往上滑，-为往下滑
                if (volumeControl) {//改变音量
                    onVolumeSlide(percent);
                } else {//改变亮度
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }


    /**
     * The host calls this after the Activity's configuration has changed. It reapplies the system
     * bars, bottom controls and fullscreen icon for the new orientation, resizes the player, and
     * re-enables the orientation listener that disabled itself after giving control back to the
     * sensor.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onConfigurationChanged() {
        reSetStatusBar();
        doUpdataBottomLayout();
        doUpdataTopLayout();
        doUpdateFullScreenButton();
        if (isScreenPortrait()) {
            changeToPortraitLayout();
        } else {
            changeToLandscpaeLayout();
        }
        orientationEventListener.enable();
    }

    /**
     * The same icon pair is set on both the normal and the ad fullscreen buttons: play_portrait
     * while landscape, play_full otherwise.
     */
    private void doUpdateFullScreenButton() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            query.id(R.id.app_video_fullscreen).image(R.drawable.play_portrait);
            query.id(R.id.app_video_ad_fullscreen).image(R.drawable.play_portrait);
        } else {
            query.id(R.id.app_video_fullscreen).image(R.drawable.play_full);
            query.id(R.id.app_video_ad_fullscreen).image(R.drawable.play_full);
        }
    }

    private void doUpdataTopLayout() {
    }

    /**
     * Acts only while the controls are showing. For live entries, portrait uses the standard
     * bottom bar, while landscape hides it in favour of the live overlay. For on-demand entries,
     * the volume and share buttons appear only in landscape.
     */
    private void doUpdataBottomLayout() {
        if (isShowingControllerLayout && videoPlayEntiy != null) {
            //显示直播布局或者点播布局
            if (videoPlayEntiy.isLive()) {
                if (isScreenPortrait()) {
                    query.id(R.id.app_video_bottom_box).visible();
                    query.id(R.id.video_control_bottom_live_layout).gone();
                } else {
                    query.id(R.id.app_video_bottom_box).gone();
                    // Program-live entries never get the live overlay, which matches requestPlay
                    // skipping initComment for them.
                    if (!videoPlayEntiy.isProgramLive()) {
                        query.id(R.id.video_control_bottom_live_layout).visible();
                    } else {
                        query.id(R.id.video_control_bottom_live_layout).gone();
                    }
                }
            } else {
                if (isScreenPortrait()) {
                    query.id(R.id.app_video_bottom_volume).gone();
                    query.id(R.id.app_video_bottom_share).gone();
                } else {
                    query.id(R.id.app_video_bottom_volume).visible();
                    query.id(R.id.app_video_bottom_share).visible();
                }
            }
        }
    }

    /**
     * Returns true when it used the back press to leave landscape; the caller should go back only
     * on false, as the back buttons in onClickListener do.
     */
    public boolean onBackPressed() {
        if (!isScreenPortrait()) {
            changeToPortrait();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets to a blank player with only the spinner showing, before any entity is requested.
     */
    public void initView() {
        hideAll();
        showLoadingProgress();
    }

    /**
     * Starts a new entry; a null entity is ignored. Order matters: the overlays are reset and the
     * loading background shown first, the entity is stored, then the like count, title and comment
     * views read it, the receiver is registered, and playContent starts the stream.
     */
    public void requestPlay(final VideoPlayEntiy videoPlayEntiy) {
        if (videoPlayEntiy != null) {
            hideAll();
            query.id(R.id.app_video_videoview_vod).gone();
            query.id(R.id.app_video_videoview).visible();
            query.id(R.id.app_video_cctv_bg).visible();
            showLoadingProgress();
            // Must be stored before getLiveLikeNum and initComment, because both read it.
            this.videoPlayEntiy = videoPlayEntiy;
            getLiveLikeNum();
            setTitle(videoPlayEntiy.getTitle());
            if (!videoPlayEntiy.isProgramLive()) {
                initComment();
            }
            // Cleared before playContent so a failure in the new stream is reported in a dialog
            // rather than treated as a failed ad.
            mIsPlayingAd = false;
            mIsPlayContent = false;
            doRegisterInter();
            playContent();
        }
    }

    public void setTitle(CharSequence source) {
        query.id(R.id.app_video_title).text(source);
    }

    /**
     * Synchronized because it is reached from video view callbacks as well as from requestPlay. It
     * hides the ad layout, shows the spinner, marks content as started so show() begins working,
     * then starts the stream by play type.
     */
    private synchronized void playContent() {
        mIsPlayingAd = false;
        query.id(R.id.app_video_ad_layout).gone();
        if (videoPlayEntiy == null) {
            return;
        }
        LogUtil.i("playContent start");
        showLoadingProgress();
        mIsPlayContent = true;
        mIsPlayingAd = false;
        // Type 1 passes the play id to setLivePlay with a fixed first argument, and type 2 passes
        // it as a path to setVideoPath. Any other type starts nothing, and the spinner keeps
        // running until another call changes it.
        switch (videoPlayEntiy.getPlayType()) {
            case 1:
                videoView.setLivePlay("e8jlknb56r", videoPlayEntiy.getPlayId());
                break;
            case 2:
                videoView.setVideoPath(videoPlayEntiy.getPlayId());
                break;
        }
        LogUtil.i("playContent end");
    }

    /**
     * While the background view is visible, the spinner gets 45 dp of top padding. Otherwise the
     * padding is zero, so padding left from an earlier call never lingers.
     */
    private void showLoadingProgress() {
        if (query.id(R.id.app_video_cctv_bg).view.getVisibility() == View.VISIBLE) {
            query.id(R.id.app_video_loading_layout).view.setPadding(0, DensityUtil.dp2px(activity, 45.0f), 0, 0);
        } else {
            query.id(R.id.app_video_loading_layout).view.setPadding(0, 0, 0, 0);
        }
        query.id(R.id.app_video_loading_layout).visible();
        // The spinner animation is attached and started on each call, so repeated calls restart
        // the rotation rather than stacking it.
        query.id(R.id.app_video_loadingprogress).view.setAnimation(rotaAnimation);
        query.id(R.id.app_video_loadingprogress).view.startAnimation(rotaAnimation);
    }

    /**
     * The animation is cleared before the layout goes away, so a hidden spinner does not keep
     * running.
     */
    private void hideLoadingProgress() {
        query.id(R.id.app_video_loadingprogress).view.clearAnimation();
        query.id(R.id.app_video_loading_layout).gone();
    }

    /**
     * One listener shared by all player buttons, dispatching on the clicked view's id; ids without
     * a case are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Both back buttons first try to leave landscape and finish the Activity only when
                // already in portrait.
                case R.id.app_video_back:
                case R.id.app_video_ad_back:
                    if (!onBackPressed()) {
                        activity.finish();
                    }
                    break;
                case R.id.app_video_top_menu:
                    showTopMenu();
                    break;
                // After toggling, show() restarts the 3-second fade timer so the controls stay up
                // briefly.
                case R.id.app_video_play:
                    doPauseResume();
                    show(defaultTimeout);
                    break;
                case R.id.app_video_bottom_volume:
                    doVolumeShow();
                    break;
                case R.id.app_video_bottom_share:
                    doShare();
                    break;
                // Only the requested orientation changes here; the player is resized later, in
                // onConfigurationChanged.
                case R.id.app_video_fullscreen:
                case R.id.app_video_ad_fullscreen:
                    if (isScreenPortrait()) {
                        changeToLandscape();
                    } else {
                        changeToPortrait();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * onStartTrackingTouch keeps the controls up for an hour with show(3600000) and stops the
     * progress loop, so setProgress does not move the thumb under the finger.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            show(3600000);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Example: with duration 600000 ms and progress 250, the label shows 150000 ms, which
            // is 02:30. Only the label changes; the actual seek waits for the finger to lift.
            int newposition = (int) ((duration * progress * 1.0) / 1000.0);
            String time = generateTime(newposition);
            query.id(R.id.app_video_currentTime).text(time);

        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            show(defaultTimeout);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isDragging = false;
            if (videoPlayEntiy != null && !videoPlayEntiy.isLive()) {
                videoView.seekTo((int) ((duration * bar.getProgress() * 1.0) / 1000.0));
            }
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };

    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter. As a
     * field initializer it exists before the constructor body posts its first message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_DIALOG:
                    final SimpleDialogUtil simpleDialogUtil = new SimpleDialogUtil(activity);
                    simpleDialogUtil.setMessage(msg.getData().getString("msg")).setPositiveButtom("确定", new OnNoDoubleClickListener() {
                        @Override
                        public void onNodoubleClick(View view) {
                            simpleDialogUtil.dismiss();
                            activity.finish();
                        }
                    });
                    simpleDialogUtil.setCancelable(false);
                    simpleDialogUtil.show();
                    break;
                case MESSAGE_SHOW_PROGRESS:
                    // Repaints once, then schedules the next repaint one second later only while
                    // the controls show and no drag is in progress. hide() removes the pending
                    // message, which ends the loop.
                    setProgress();
                    if (!isDragging && isShowingControllerLayout) {
                        msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                        updatePausePlayIcon();
                    }
                    break;
                case MESSAGE_FADE_OUT:
                    hide();
                    break;
                // Applies a pending gesture seek only for on-demand entries, restarts playback
                // under the mobile-data rule, and clears the target.
                case MESSAGE_SEEK_NEW_POSITION:
                    if (videoPlayEntiy != null && !videoPlayEntiy.isLive() && newPosition >= 0) {
                        videoView.seekTo((int) newPosition);
                        doStartVideo();
                        newPosition = -1;
                    }
                    break;
                // Clears all three center overlays together, whichever of them the last gesture
                // showed.
                case MESSAGE_HIDE_CENTER_BOX:
                    query.id(R.id.app_video_volume_box).gone();
                    query.id(R.id.app_video_brightness_box).gone();
                    query.id(R.id.app_video_fastForward_box).gone();
                    break;
                case MESSAGE_ORIENTATIONENENT:
                    orientationEventListener.enable();
                    break;
            }
        }
    };


    /**
     * Adds the slide fraction, scaled to the maximum volume, to the volume at the start of the
     * gesture, and hides the controls while sliding.
     */
    private void onVolumeSlide(float percent) {
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }
        hide();
        // Example: with a maximum of 15, a starting volume of 5 and percent 0.25, 3.75 truncates
        // to 3, giving index 8. The label then shows (int)(8 / 15 × 100) = 53%.
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        String s = i + "%";
        // A result of 0 shows the text "off" and the muted icon instead of "0%".
        if (i == 0) {
            s = "off";
        }
        // 显示
        query.id(R.id.app_video_volume_icon).image(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        query.id(R.id.app_video_brightness_box).gone();
        query.id(R.id.app_video_volume_box).visible();
        query.id(R.id.app_video_volume_box).visible();
        query.id(R.id.app_video_volume).text(s).visible();
    }

    /**
     * The brightness at the start of the gesture comes from the window. A value of 0 or less,
     * which includes the -1 that means no override, starts the gesture from 0.5, and the sum is
     * clamped to 0.01–1 so the screen never goes fully dark.
     */
    private void onBrightnessSlide(float percent) {
        if (brightness < 0) {
            brightness = activity.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }

        }
        Log.d(this.getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);
        query.id(R.id.app_video_brightness_box).visible();
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        // Example: a start of 0.5 and percent 0.3 give 0.8, shown as 80%; a slide down by 0.7 from
        // 0.5 clamps to 0.01, shown as 1%.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        query.id(R.id.app_video_brightness).text(((int) (lpa.screenBrightness * 100)) + "%");
        activity.getWindow().setAttributes(lpa);
    }


    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss from one hour up, dropping any fraction of a
     * second. Example: 3725000 ms is 3725 s, which becomes 01:02:05.
     */
    private String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * The play_stop image is shown while the view is playing and play_start otherwise.
     */
    private void updatePausePlayIcon() {
        LogUtil.i("updatePausePlayIcon isPlaying=" + videoView.isPlaying());
        if (videoView != null) {
            if (videoView.isPlaying()) {
                query.id(R.id.app_video_play).image(R.drawable.play_stop);
            } else {
                query.id(R.id.app_video_play).image(R.drawable.play_start);
            }
        }
    }

    /**
     * Reads position and duration from the view and pushes both to the seek bar and time labels;
     * while dragging it returns 0 and changes nothing.
     */
    private long setProgress() {
        if (isDragging || videoView == null) {
            return 0;
        }
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        SeekBar seekBar = (SeekBar) query.id(R.id.app_video_seekBar).view;
        if (seekBar != null) {
            if (duration > 0) {
                // Example: position 90000 of 600000 ms gives 150 on the 0–1000 bar. A duration of
                // 0 or less leaves the thumb where it was but is still stored in this.duration.
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            // The buffer percentage (0–100) is multiplied by 10 to fit the same 0–1000 scale; 40%
            // buffered gives 400.
            seekBar.setSecondaryProgress(percent * 10);
        }
        this.duration = duration;
        query.id(R.id.app_video_currentTime).text(generateTime(position));
        query.id(R.id.app_video_endTime).text(generateTime(this.duration));
        return position;
    }

    /**
     * Does nothing until playContent has run for a loaded entry. The top and bottom bars are
     * revealed only on the first call. The progress loop is kicked on every call, any pending
     * fade-out is replaced, and a timeout of 0 keeps the controls until hide() runs.
     */
    public void show(int timeout) {
        if(mIsPlayContent && videoPlayEntiy != null) {
            if (!isShowingControllerLayout) {
                query.id(R.id.app_video_top_box).visible();
                query.id(R.id.app_video_top_collect).gone();
                showBottomControl(true);
                isShowingControllerLayout = true;
            }
            handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
            handler.removeMessages(MESSAGE_FADE_OUT);
            //timeout != 0时才自动消失
            if (timeout != 0) {
                // obtainMessage reuses pooled Message objects, and the fade-out removed two lines
                // above guarantees only the newest timer remains.
                handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FADE_OUT), timeout);
            }
        }
    }

    /**
     * Stops the progress loop before hiding, so the bars do not get repainted while invisible;
     * calling it while already hidden does nothing.
     */
    private void hide() {
        if (isShowingControllerLayout) {
            if (handler != null) {
                handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            }
            showBottomControl(false);
            query.id(R.id.app_video_top_box).gone();
            if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
                mMenuPopupWindow.dismiss();
                mMenuPopupWindow = null;
            }
            isShowingControllerLayout = false;
        }
    }

    /**
     * Picks the bottom controls by orientation and by live or on-demand; with no entity loaded it
     * does nothing. Hiding removes both the standard bar and the live overlay.
     */
    private void showBottomControl(boolean show) {
        if (videoPlayEntiy != null) {
            if (show) {
                if (isScreenPortrait()) {
                    if (videoPlayEntiy.isLive()) {
                        query.id(R.id.app_video_bottom_box).visible();
                        // Live portrait controls use invisible rather than gone for everything
                        // except the fullscreen button and the two list buttons, so those views
                        // keep their layout space.
                        query.id(R.id.app_video_play).invisible();
                        query.id(R.id.app_video_bottom_volume).invisible();
                        query.id(R.id.app_video_currentTime).invisible();
                        query.id(R.id.app_video_seekBar).invisible();
                        query.id(R.id.app_video_endTime).invisible();
                        query.id(R.id.app_video_bottom_share).invisible();
                        query.id(R.id.app_video_fullscreen).visible();
                        query.id(R.id.app_video_more_list).gone();
                        query.id(R.id.app_video_play_next).gone();
                    } else {
                        query.id(R.id.app_video_bottom_box).visible();
                        query.id(R.id.app_video_play).visible();
                        query.id(R.id.app_video_bottom_volume).gone();
                        query.id(R.id.app_video_currentTime).visible();
                        query.id(R.id.app_video_seekBar).visible();
                        query.id(R.id.app_video_endTime).visible();
                        query.id(R.id.app_video_bottom_share).gone();
                        query.id(R.id.app_video_fullscreen).visible();
                    }
                } else {
                    if (videoPlayEntiy.isLive()) {
                        query.id(R.id.app_video_bottom_box).gone();
                        if (!videoPlayEntiy.isProgramLive()) {
                            query.id(R.id.video_control_bottom_live_layout).visible();
                        } else {
                            query.id(R.id.video_control_bottom_live_layout).gone();
                        }

                    } else {
                        query.id(R.id.app_video_bottom_box).visible();
                        query.id(R.id.video_control_bottom_live_layout).gone();
                        query.id(R.id.app_video_play).visible();
                        query.id(R.id.app_video_bottom_volume).visible();
                        query.id(R.id.app_video_currentTime).visible();
                        query.id(R.id.app_video_seekBar).visible();
                        query.id(R.id.app_video_endTime).visible();
                        query.id(R.id.app_video_bottom_share).visible();
                        query.id(R.id.app_video_fullscreen).visible();
                    }
                }
            } else {
                query.id(R.id.app_video_bottom_box).gone();
                query.id(R.id.video_control_bottom_live_layout).gone();

            }
        }
    }

    /**
     * Hides both control bars, the live overlay, the background view and the spinner, but leaves
     * isShowingControllerLayout untouched.
     */
    private void hideAll() {
        query.id(R.id.app_video_bottom_box).gone();
        query.id(R.id.app_video_top_box).gone();
        query.id(R.id.app_video_cctv_bg).gone();
        query.id(R.id.video_control_bottom_live_layout).gone();
        hideLoadingProgress();
    }

    /**
     * A chained view helper. id() finds a view under the player layout and stores it in the shared
     * view field, and each later call acts on that view, silently skipping a null view or one of
     * the wrong type. Because the field is shared, every chain begins with id() so that it acts on
     * the intended view.
     */
    private class Query {
        public View view;

        /**
         * A new lookup runs on every call; nothing is cached between ids.
         */
        public Query id(int id) {
            view = mPlayLayoutView.findViewById(id);
            return this;
        }

        public Query image(int resId) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            }
            return this;
        }

        public Query visible() {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Query gone() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return this;
        }

        Query invisible() {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            return this;
        }

        public Query visibility(int visible) {
            if (view != null) {
                view.setVisibility(visible);
            }
            return this;
        }

        Query clicked(View.OnClickListener handler) {
            if (view != null) {
                view.setOnClickListener(handler);
            }
            return this;
        }

        public Query text(CharSequence text) {
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }

        /**
         * Returns null when the current view is missing or is not a TextView.
         */
        public String getText() {
            String s = null;
            if (view != null && view instanceof TextView) {
                s = ((TextView) view).getText().toString();
            }
            return s;
        }
    }

    /**
     * Records whether playback was running when onPause was called, so onResume restarts only what
     * was actually playing.
     */
    private boolean isPauseInPlaying;

    /**
     * Saves the play state first and then pauses, so the recorded state reflects the moment before
     * the pause.
     */
    public void onPause() {
        isPauseInPlaying = videoView != null && videoView.isPlayState();
        if (mIsPlayingAd) {
            handler.removeMessages(MESSAGE_AD_COUNT);
        }
        doPauseVideo();
    }

    /**
     * Unregisters the receiver, releases the video view, drops the pending orientation message and
     * disables the listener; the host calls this when it is destroyed.
     */
    public void onDestory() {
        doUnregisterReceiver();
        if (videoView != null) {
            videoView.destroy();
        }
        handler.removeMessages(MESSAGE_ORIENTATIONENENT);
        orientationEventListener.disable();
    }

    /**
     * Restarts only when the view is paused and was playing before onPause, and it does so through
     * doStartVideo, so the mobile-data rule applies again after returning.
     */
    public void onResume() {
        if (videoView != null && videoView.isPauseState() && isPauseInPlaying) {
            LogUtil.i("video is PauseState");
            doStartVideo();
        } else {
            LogUtil.i("video is not PauseState");
        }
        if (mIsPlayingAd) {
            handler.sendEmptyMessageDelayed(MESSAGE_AD_COUNT, 1000);
        }
    }


    /**
     * Locks landscape until the orientation listener hands control back to the sensor; the layout
     * is resized in onConfigurationChanged.
     */
    private void changeToLandscape() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The screen height is read at call time, after rotation, so the player fills the landscape
     * screen.
     */
    private void changeToLandscpaeLayout() {
        ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.getScreenHeightPixels(activity);
        mPlayLayoutView.setLayoutParams(layoutParams);
    }

    private void changeToPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void changeToPortraitLayout() {
        ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = adjusted_h_16_9;
        mPlayLayoutView.setLayoutParams(layoutParams);
    }


    /**
     * Only ORIENTATION_PORTRAIT counts as portrait; an undefined or square configuration is
     * treated as landscape by every caller.
     */
    private boolean isScreenPortrait() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnVideoShowListener(OnVideoListener onVideoShowListener) {
        this.onVideoListener = onVideoShowListener;
    }


    private void doReceiveVolume() {
    }

    /**
     * Acts only while the view is playing or paused. On a non-Wi-Fi network it pauses and, unless
     * that prompt is already up, shows a dialog: 确定 resumes through doStartVideo, and 取消 finishes
     * the Activity. The no-network dialog is dismissed first, so only one of the two shows at a
     * time.
     */
    private synchronized void doReceiveInternetChange() {
        if (videoView.isPlayState() || videoView.isPauseState()) {
            NetworkInfo nInfo = getNetworkInfo();
            if (nInfo != null) {
                int type = nInfo.getType();
                if (ConnectivityManager.TYPE_WIFI != type) {
                    doPauseVideo();
                    if (mNetworkHintDialog == null || !mNetworkHintDialog.isShowing()) {
                        if (mNotNetworkHintDialog != null && mNotNetworkHintDialog.isShowing()) {
                            mNotNetworkHintDialog.dismiss();
                        }
                        mNetworkHintDialog = new SimpleDialogUtil(activity);
                        mNetworkHintDialog.setMessage(activity.getString(R.string.use_network_hint)).setNegativeButtom("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doStartVideo();
                                mNetworkHintDialog.dismiss();
                            }
                        }).setPositiveButtom("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mNetworkHintDialog.dismiss();
                                activity.finish();
                            }
                        });
                        mNetworkHintDialog.show();
                    }
                } else {
                    // Back on Wi-Fi, a paused view is started again.
                    if (videoView.isPauseState()) {
                        doStartVideo();
                    }
                }

            } else {
                // With no active network, playback pauses and the no-network dialog replaces the
                // mobile-data one, unless the no-network dialog is already showing.
                doPauseVideo();
                if (mNotNetworkHintDialog == null || !mNotNetworkHintDialog.isShowing()) {
                    if (mNetworkHintDialog != null && mNetworkHintDialog.isShowing()) {
                        mNetworkHintDialog.dismiss();
                    }
                    mNotNetworkHintDialog = new SimpleDialogUtil(activity);
                    mNotNetworkHintDialog.setMessage(activity.getString(R.string.not_network_connect)).setNegativeButtom("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mNotNetworkHintDialog.dismiss();
                        }
                    });
                    mNotNetworkHintDialog.show();
                }
            }
        }

    }

    /**
     * Returns null when the device has no active network; both network checks treat that as the
     * offline case.
     */
    private NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Unregisters only when registered, and logs any exception rather than throwing, so onDestory
     * always goes on to release the view.
     */
    private synchronized void doUnregisterReceiver() {
        try {
            if (isRegisterNet && internetReceiver != null) {
                LogUtil.i(TAG, "controller doUnregisterReceiver");
                activity.unregisterReceiver(internetReceiver);
                isRegisterNet = false;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "doUnregisterReceiver erro:" + e.toString() + ":" + e.getMessage());
        }
    }

    /**
     * Registers only when not already registered, so repeated requestPlay calls keep a single
     * receiver for connectivity and volume broadcasts until onDestory.
     */
    private synchronized void doRegisterInter() {
        try {
            if (!isRegisterNet) {
                LogUtil.i("doRegisterInter");
                isRegisterNet = true;
                internetReceiver = new InternetReceiver();
                IntentFilter wifiIntentFilter = new IntentFilter();
                wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                wifiIntentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                activity.registerReceiver(internetReceiver, wifiIntentFilter);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "doRegisterInter erro:" + e.toString() + ":" + e.getMessage());
        }
    }

    /**
     * True only when an active network exists and it is not Wi-Fi; with no network at all it is
     * false, so the mobile-data pause does not trigger offline.
     */
    public boolean isTypeInternet() {
        boolean result = true;
        NetworkInfo nInfo = getNetworkInfo();
        if (nInfo != null) {
            int type = nInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == type) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Needs videoPlayEntiy to be set, because it reads the like count and program id. It builds
     * the vertical comment list over mLiveCommentList, which setLiveCommentData later fills, and
     * wires the comment toggle, the like button and the comment entry.
     */
    private void initComment() {
        mLiveCommentRecyclerView = (RecyclerView) mPlayLayoutView.findViewById(R.id.video_control_bottom_live_comment);
        mLiveCommentRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        RecycleDivider mComment = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(activity, R.color.gray_line)), LinearLayoutManager.VERTICAL);
        mComment.setHeight(activity, 0.5f);
        mLiveCommentRecyclerView.addItemDecoration(mComment);
        mLiveCommentList = new ArrayList<MessageDataBean>();
        mLiveAdapter = new LiveCommentAdapter(activity, mLiveCommentList, Glide.with(activity));
        mLiveCommentRecyclerView.setAdapter(mLiveAdapter);
        mLiveCommentShowAndHide = (ImageView) mPlayLayoutView.findViewById(R.id.video_control_bottom_live_comment_img);
        LinearLayout mLiveLikeLayout = (LinearLayout) mPlayLayoutView.findViewById(R.id.video_control_bottom_live_like_layout);
        mLiveLikeNum = (TextView) mPlayLayoutView.findViewById(R.id.video_control_bottom_live_like_num);
        mLiveLikeImag = (ImageView) mPlayLayoutView.findViewById(R.id.layout_full_screen_chatmsg_like_img);
        // Shows the count held in the entity; the request started by getLiveLikeNum overwrites it
        // when its response arrives.
        mLiveLikeNum.setText(videoPlayEntiy.getLikeNum() + "");
        changeLikeView();

        mLiveCommentShowAndHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommentListShowAndHide();
            }
        });

        mLiveLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLike();
            }
        });
        query.id(R.id.video_control_bottom_live_comment_click).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoListener != null) {
                    onVideoListener.clickComment();
                }
            }
        });
    }

    /**
     * Flips the comment list between visible and invisible and swaps the toggle icon to match.
     */
    private void setCommentListShowAndHide() {
        if (mLiveCommentRecyclerView.getVisibility() == View.VISIBLE) {
            mLiveCommentRecyclerView.setVisibility(View.INVISIBLE);
            mLiveCommentShowAndHide.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_control_bottom_live_comment_hide));
        } else {
            mLiveCommentRecyclerView.setVisibility(View.VISIBLE);
            mLiveCommentShowAndHide.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_control_bottom_live_comment_show));
        }
    }

    /**
     * Allows one like per user and program, tracked in the VIDEO_FILE preferences under the key
     * userId_programId (for example "42_p9"). A logged-out user or a repeat like only gets a
     * toast. Otherwise the count, flag and icon update at once, before the request is sent.
     */
    private void doLike() {
        if (!UserManager.getInstance().isUserLogged()) {
            ToastUtil.shortToast(activity, "请先登录");
        } else {
            boolean isLike = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.VIDEO_FILE, UserManager.getInstance().getUserId() + "_" + videoPlayEntiy.getProgramId(), false);
            if (isLike) {
                ToastUtil.shortToast(activity, "已经点过赞");
            } else {
                videoPlayEntiy.setLikeNum(videoPlayEntiy.getLikeNum() + 1);
                mLiveLikeNum.setText(videoPlayEntiy.getLikeNum() + "");
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.VIDEO_FILE, UserManager.getInstance().getUserId() + "_" + videoPlayEntiy.getProgramId(), true);
                changeLikeView();
                // The like is reported to the server with the entity's type and program id; the
                // reply only decides whether to keep the local change.
                new LiveModel().customLiveCount(videoPlayEntiy.getType(), videoPlayEntiy.getProgramId(), "1", "1", new BaseListener<BaseBean>() {
                    @Override
                    public void onRequestError(Throwable e) {
                        // On failure, each local change is undone in reverse: the count goes back
                        // down, the stored flag is removed, and the icon is redrawn.
                        videoPlayEntiy.setLikeNum(videoPlayEntiy.getLikeNum() - 1);
                        mLiveLikeNum.setText(videoPlayEntiy.getLikeNum() + "");
                        SharePreferenceUtil.remove(SharePreferenceUtil.SPFILENAME.VIDEO_FILE, UserManager.getInstance().getUserId() + "_" + videoPlayEntiy.getProgramId());
                        changeLikeView();
                        ToastUtil.shortToast(activity, "点赞失败");
                    }

                    @Override
                    public void onRequestSuccess(BaseBean response) {
                        ToastUtil.shortToast(activity, "点赞成功");
                    }
                });
            }
        }
    }

    /**
     * Sets the like icon from the stored flag for the current user and program, so it matches
     * across visits.
     */
    private void changeLikeView() {
        boolean isLike = (boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.VIDEO_FILE, UserManager.getInstance().getUserId() + "_" + videoPlayEntiy.getProgramId(), false);
        if (isLike) {
            mLiveLikeImag.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.video_control_bottom_live_like));
        } else {
            mLiveLikeImag.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.video_control_bottom_live_no_like));
        }
    }

    /**
     * Replaces the list contents in place, so the adapter created in initComment sees the new
     * data; null is ignored. It relies on initComment having run, since that is where the list and
     * adapter are created.
     */
    public void setLiveCommentData(List<MessageDataBean> nList) {
        if (nList != null) {
            mLiveCommentList.clear();
            mLiveCommentList.addAll(nList);
            mLiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by the host; while false, the receiver ignores network and volume broadcasts.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Type 1 reads the URL stored under GET_PRORAM_PRAISE_NUM and type 2 the one under
     * GET_LIVE_LIKE_NUM. Any other type, an empty URL or an empty program id sends no request. A
     * failed request shows 0.
     */
    private void getLiveLikeNum() {
        String url = null;
        if (videoPlayEntiy.getType() == 1) {
            url = SharePreferenceUtil.getUrl(AddressEnum.GET_PRORAM_PRAISE_NUM.toString());
        } else if (videoPlayEntiy.getType() == 2) {
            url = SharePreferenceUtil.getUrl(AddressEnum.GET_LIVE_LIKE_NUM.toString());
        }
        if (!TextUtils.isEmpty(url) && videoPlayEntiy != null && !TextUtils.isEmpty(videoPlayEntiy.getProgramId())) {
            HttpUtil.getInstance().getApiInterface().getLiveLikeNum(url, videoPlayEntiy.getProgramId()).enqueue(new CallbackImple<LiveLikeNumBean>() {
                @Override
                public void onError(Call<LiveLikeNumBean> call, Throwable t) {
                    if (mLiveLikeNum != null) {
                        mLiveLikeNum.setText("0");
                    }
                }

                @Override
                public void onSuccess(Call<LiveLikeNumBean> call, LiveLikeNumBean response) {
                    if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getPraiseNum())) {
                        // mLiveLikeNum exists only once initComment ran (entries that are not program-live).
                        if (mLiveLikeNum != null) {
                            mLiveLikeNum.setText(response.getData().getPraiseNum());
                        }
                        // The count is stored back as a long; a non-numeric value throws
                        // NumberFormatException here, after the label has already been set.
                        videoPlayEntiy.setLikeNum(Long.parseLong(response.getData().getPraiseNum()));
                    }
                }
            });
        }
    }
}
