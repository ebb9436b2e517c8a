/*
 * Drives a VideoView-based on-demand player inside a given layout. It sizes the player to the
 * screen, wires the buttons, seek bar and touch gestures to it, and shows or hides the overlay
 * controls. Playback starts through requestPlay, which resets the overlay, stores the
 * VideoPlayEntiy and calls playContent. MediaPlayer callbacks then feed statusChange, which
 * switches the loading spinner, the controls and the error dialog. One Handler serialises the
 * timed work: the once-a-second progress refresh, the control fade-out, deferred seeks after a
 * swipe, the error dialog and re-enabling orientation sensing. The host activity must forward
 * onPause, onResume, onDestory, onConfigurationChanged and onBackPressed, and a connectivity
 * receiver registered on play requests pauses playback off Wi-Fi or without a network.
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
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.dratatec.ui.base.App;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.VerticalSeekBar;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.RecycleDivider;
import com.dratatec.ui.third.share.ShareManager;
import com.dratatec.ui.utils.DensityUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.dratatec.ui.utils.ToastUtil;
import com.dratatec.ui.video.vod.VodVideoDataListAdapter;
import com.dratatec.ui.video.vod.VodVideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view lookup goes through the Query helper $, which searches only inside mPlayLayoutView,
 * so each id used here must belong to that layout.
 */
public class VodVideoPlayPresenter {
	private Activity activity;
	private SimpleDialogUtil erroSimpleDialogUtil;
	private View mPlayLayoutView;
	/**
	 * Screen width in pixels and the portrait player heights derived from it for 16:9 and 4:3; for
	 * a 1080-pixel width they come to about 608 and 810.
	 */
	private int w = 0, adjusted_h_16_9 = 0, adjusted_h_4_3 = 0;

	private VideoView videoView = null;
	private OrientationEventListener orientationEventListener;
	private ImageView mCollect;//收藏
	private PopupWindow mMenuPopupWindow;//菜单
	/**
	 * Milliseconds the controls stay visible after show before the fade-out message hides them.
	 */
	private int defaultTimeout = 3000;
	private boolean isShowingControllerLayout;//是否显示顶部或底部布局
	private Animation rotaAnimation;//旋转动画
	/**
	 * Handler message codes; handleMessage dispatches on them and removeMessages clears by them,
	 * so each value must stay distinct.
	 */
	private final int MESSAGE_SHOW_DIALOG = 0;
	private final int MESSAGE_SHOW_PROGRESS = 1;
	private final int MESSAGE_SEEK_NEW_POSITION = 3;
	private final int MESSAGE_HIDE_CENTER_BOX = 4;
	private final int MESSAGE_FADE_OUT = 2;
	private final int MESSAGE_ORIENTATIONENENT = 6;
	private final AudioManager audioManager;
	private final int mMaxVolume;
	/**
	 * Target position in ms from a horizontal swipe; -1 means no seek is pending, and the seek
	 * message resets it to -1 after use.
	 */
	private long newPosition = -1;
	/**
	 * Volume and brightness captured at the start of a vertical swipe; -1 means not yet captured,
	 * and endGesture resets both so the next swipe reads fresh values.
	 */
	private int volume = -1;
	private float brightness = -1;
	private String TAG = "VideoPlayPresenter";
	private Query $;
	/**
	 * Player states kept in status; the network handler reads back PAUSE, and the others decide
	 * which overlay statusChange shows.
	 */
	private int STATUS_ERROR = -1;
	private int STATUS_IDLE = 0;
	private int STATUS_LOADING = 1;
	private int STATUS_PLAYING = 2;
	private int STATUS_PAUSE = 3;
	private int STATUS_COMPLETED = 4;
	private int status = STATUS_IDLE;
	/**
	 * Gate for the connectivity receiver; it is true by default and changes through setPlaying.
	 */
	private boolean isPlaying = true;
	/**
	 * Duration in ms cached by setProgress and used by the seek bar to turn progress into a time;
	 * it stays 0 until the first progress refresh.
	 */
	private long duration;
	/**
	 * Playback position saved in onPause for on-demand content and sought back to in onResume.
	 */
	private int currentPosition;
	private SimpleDialogUtil mNetworkHintDialog;//网络监听提示弹窗
	private SimpleDialogUtil mNotNetworkHintDialog;//无网络提示弹窗

	/**
	 * Episode list behind the more-list panel and the next-episode button, filled by setmMoreList.
	 */
	private List<VodVideoListBean> mMoreList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private RecycleDivider mMoreListDivider;

	/**
	 * 传进来的数据
	 **/
	private VideoPlayEntiy videoPlayEntiy;

	/**
	 * 拖动进度条时是否即时跳转
	 */
	private boolean instantSeeking;


	/**
	 * Hides the other video view in the shared layout and uses the on-demand one, keeps the screen
	 * on, and sizes the player to full width at 16:9. Field initializers, including handler and
	 * both listeners, run before this body, so initClick and the delayed message can already use
	 * them. The orientation listener is enabled one second later through MESSAGE_ORIENTATIONENENT.
	 */
	public VodVideoPlayPresenter(final Activity act, View view) {
		mPlayLayoutView = view;
		mPlayLayoutView.findViewById(R.id.app_video_videoview).setVisibility(View.GONE);
		videoView = (VideoView) mPlayLayoutView.findViewById(R.id.app_video_videoview_vod);
		videoView.setVisibility(View.VISIBLE);
		mCollect = (ImageView) mPlayLayoutView.findViewById(R.id.app_video_top_collect);//收藏
		mRecyclerView = (RecyclerView) mPlayLayoutView.findViewById(R.id.app_video_more_list_data);//更多列表
		this.activity = act;
		rotaAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_loading);
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		$ = new Query();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		w = DensityUtil.getScreenWidthPixels(activity);
		// The height is the width divided by the aspect ratio, rounded up; for example 1080
		// divided by 1.777 gives about 608.
		adjusted_h_16_9 = (int) Math.ceil(w / (float) (16 / 9.0));
		adjusted_h_4_3 = (int) Math.ceil(w / (float) (4 / 3.0));
		ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = adjusted_h_16_9;
		mPlayLayoutView.setLayoutParams(layoutParams);
		initClick();
		handler.sendEmptyMessageDelayed(MESSAGE_ORIENTATIONENENT, 1000);
	}

	//播放出错提示
	private synchronized void sendPlayErroMessage(String info) {
		// The text travels in a Bundle under the key msg. The message is skipped while an error
		// dialog is already showing, so repeated errors do not stack dialogs. The dialog itself is
		// built in handleMessage, on the handler's thread.
		if (erroSimpleDialogUtil == null || !erroSimpleDialogUtil.isShowing()) {
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("msg", info);
			msg.setData(data);
			msg.what = MESSAGE_SHOW_DIALOG;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Runs once from the constructor. It binds every control to the shared onClickListener, sets
	 * up the seek bar, gestures and MediaPlayer callbacks, and creates the orientation listener,
	 * which stays disabled until enable is called.
	 */
	public void initClick() {
		SeekBar seekBar = (SeekBar) $.id(R.id.app_video_seekBar).view;
		// The progress scale runs from 0 to 1000 whatever the video length; setProgress and
		// mSeekListener convert between this scale and milliseconds.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(mSeekListener);

		final GestureDetector gestureDetector = new GestureDetector(activity, new PlayerGestureListener());
		mPlayLayoutView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// endGesture runs on ACTION_UP only when the detector did not consume that event.
				if (gestureDetector.onTouchEvent(motionEvent))
					return true;

				// 处理手势结束
				switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						endGesture();
						break;
				}
				return false;
			}
		});

		$.id(R.id.app_video_fullscreen).clicked(onClickListener);
		$.id(R.id.app_video_play).clicked(onClickListener);
		$.id(R.id.app_video_play_next).clicked(onClickListener);
		$.id(R.id.app_video_back).clicked(onClickListener);
		$.id(R.id.app_video_top_menu).clicked(onClickListener);
		$.id(R.id.app_video_back).clicked(onClickListener);
		$.id(R.id.app_video_ad_back).clicked(onClickListener);
		$.id(R.id.app_video_ad_fullscreen).clicked(onClickListener);
		$.id(R.id.app_video_ad_detail).clicked(onClickListener);
		$.id(R.id.app_video_bottom_share).clicked(onClickListener);
		$.id(R.id.app_video_bottom_volume).clicked(onClickListener);
		$.id(R.id.app_video_more_list).clicked(onClickListener);
		mCollect.setOnClickListener(onClickListener);

		// Completion stops the progress refresh and hides every overlay through statusChange;
		// nothing restarts or advances to the next episode here.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				statusChange(STATUS_COMPLETED);
			}
		});

		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
				statusChange(STATUS_ERROR);
				return true;
			}
		});

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				// The info listener is attached to each prepared player. Codes 701 and 702 are the
				// platform's buffering start and end; rendering start also ends the loading state
				// and hides the background image.
				mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
					@Override
					public boolean onInfo(MediaPlayer mp, int what, int extra) {
						LogUtil.i(TAG, "MediaPlayer what = " + what);
						switch (what) {
							case 701: {// 开始缓存，转菊花
								statusChange(STATUS_LOADING);
								break;
							}
							case 702:// 缓存完成，隐藏菊花
							case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
								$.id(R.id.app_video_cctv_bg).gone();
								statusChange(STATUS_PLAYING);
								break;
						}
						return false;
					}
				});
			}
		});

		// Angles are the device's physical rotation in degrees. Within 30 degrees of upright or
		// upside down counts as portrait, and 90 to 120 or 240 to 300 counts as landscape; -1
		// (lying flat) and the gaps match neither. When the physical pose matches the screen's
		// current orientation, a forced orientation is handed back to SENSOR and the listener
		// turns itself off until onConfigurationChanged enables it again.
		this.orientationEventListener = new OrientationEventListener(activity) {
			@Override
			public void onOrientationChanged(int orientation) {
				if ((orientation >= 0 && orientation <= 30) || (orientation >= 330)
						|| (orientation >= 150 && orientation <= 210)) {
					if (isScreenPortrait()) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						orientationEventListener.disable(); // 只要横竖屏切换过临时关闭重力感应
					}
				} else if (((orientation >= 90 && orientation <= 120)
						|| (orientation >= 240 && orientation <= 300))) {
					if (!isScreenPortrait()) {
						activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						orientationEventListener.disable(); // 只要横竖屏切换过临时关闭重力感应
					}
				}
			}
		};
	}

	/**
	 * Records the new state and updates the overlay. COMPLETED stops the progress loop and hides
	 * all, ERROR queues the retry dialog, LOADING shows the spinner over a cleared overlay, and
	 * PLAYING clears it. IDLE and PAUSE only record the state.
	 */
	private void statusChange(int newStatus) {
		Log.i(TAG, "statusChange:newStatus=" + newStatus);
		this.status = newStatus;
		if (newStatus == STATUS_COMPLETED) {
			handler.removeMessages(MESSAGE_SHOW_PROGRESS);
			hideAll();
		} else if (newStatus == STATUS_ERROR) {
			sendPlayErroMessage("播放异常，是否重试");

			Log.i(TAG, "newStatus == STATUS_ERROR 播放异常了");

		} else if (newStatus == STATUS_LOADING) {
			hideAll();
			showLoadingProgress();
			Log.i(TAG, "statusChange:newStatus=STATUS_LOADING");

		} else if (newStatus == STATUS_PLAYING) {
			hideAll();
		}
	}

	/**
	 * 显示loading菊花
	 */
	private void showLoadingProgress() {

		// While the background image is showing, the spinner is pushed down 45 dp; otherwise it
		// sits with no padding.
		if (
				$.id(R.id.app_video_cctv_bg).view.getVisibility() == View.VISIBLE) {
			$.id(R.id.app_video_loading_layout).view.setPadding(0, DensityUtil.dp2px(activity, 45F), 0, 0);
		} else {
			$.id(R.id.app_video_loading_layout).view.setPadding(0, 0, 0, 0);
		}

		$.id(R.id.app_video_loading_layout).visible();
		$.id(R.id.app_video_loadingprogress).view.setAnimation(rotaAnimation);
		$.id(R.id.app_video_loadingprogress).view.startAnimation(rotaAnimation);
	}

	/**
	 * 隐藏loading菊花
	 */
	private void hideLoadingProgress() {
		// Clearing the animation before hiding stops the rotation that showLoadingProgress
		// started.
		$.id(R.id.app_video_loadingprogress).view.clearAnimation();
		$.id(R.id.app_video_loading_layout).gone();
	}

	/**
	 * Chooses a full-screen window with a hidden status bar in landscape and a normal window in
	 * portrait; onConfigurationChanged calls it on every rotation.
	 */
	private void reSetStatusBar() {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hideStatusBar();
		} else {
			setDecorVisible();
		}
	}

	@SuppressWarnings("deprecation")
	private void hideStatusBar() {
		// Below API 16 only the window flag is set; from API 16 on, the decor view also gets the
		// immersive sticky system UI flags.
		if (Build.VERSION.SDK_INT < 16) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			View decorView = activity.getWindow().getDecorView();
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	@SuppressWarnings("deprecation")
	private void setDecorVisible() {
		// Reverses hideStatusBar by clearing the full-screen flag and, from API 16 on, resetting
		// the system UI visibility.
		if (Build.VERSION.SDK_INT < 16) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			View decorView = activity.getWindow().getDecorView();
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * 设置音量
	 */
	private void doVolumeShow() {
		// The bar's range matches the music stream's maximum, so each progress value is directly a
		// stream volume index. Touching the bar cancels the pending fade-out; releasing it
		// schedules the fade-out again and hides the bar.
		VerticalSeekBar volumeSeekBar = (VerticalSeekBar) ($.id(R.id.video_volume_verticalSeekBar).view);
		volumeSeekBar.setMax(mMaxVolume);
		volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		volumeSeekBar.setVisibility(View.VISIBLE);
		volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				handler.removeMessages(MESSAGE_FADE_OUT);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FADE_OUT), defaultTimeout);
				$.id(R.id.video_volume_verticalSeekBar).gone();
			}
		});
		show(defaultTimeout);
	}

	/**
	 * 分享 2:点播 3:自制点播
	 */
	private void doShare() {
		// Sharing needs a current entity and a stored share URL. The type passed is 3 for
		// self-made on-demand content and 2 otherwise. The menu popup is dismissed even when the
		// URL is empty.
		if (videoPlayEntiy != null) {
			String shareUrl = SharePreferenceUtil.getUrl(AddressEnum.PACKAGE_ANDROID.toString());
			if (!TextUtils.isEmpty(shareUrl)) {
				int type = 0;
				if (videoPlayEntiy.isSelfVod()) {
					type = 3;
				} else {
					type = 2;
				}
				new ShareManager(activity
						, ShareManager.SHARE_DEFAULT
						, videoPlayEntiy.getTitle()
						, videoPlayEntiy.getImgUrl()
						, ""
						, shareUrl
						, videoPlayEntiy.getProgramId()
						, type);
			}
			if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
				mMenuPopupWindow.dismiss();
			}
		}
	}

	/**
	 * 暂停播放
	 */
	private void doPauseResume() {
		// Decides by the VideoView's own playing state rather than status, then refreshes the play
		// button icon.
		if (videoView.isPlaying()) {
			doPauseVideo();
		} else {
			doStartVideo();
		}
		updatePausePlayIcon();
	}

	/**
	 * 暂停视频
	 */
	private void doPauseVideo() {
		videoView.pause();
		statusChange(STATUS_PAUSE);
	}

	/**
	 * 开始播放视频
	 */
	private void doStartVideo() {
		// Starting is refused on any active non-Wi-Fi network unless the setting_play_mobile
		// preference is true (default false), and the refusal also sets status to PAUSE. With no
		// active network isTypeInternet is false, so the start goes ahead.
		boolean isPlay = (Boolean) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.SETTING_FILE, "setting_play_mobile", false);
		if (isTypeInternet() && !isPlay) {
			doPauseVideo();
			ToastUtil.shortToast(activity, "不允许流量播放视频");
		} else {
			videoView.start();
		}
	}

	/**
	 * 手势结束
	 */
	private void endGesture() {
		// Clearing volume and brightness makes the next swipe read the current values again. A
		// pending swipe seek is posted once, replacing any queued one, and the centre volume,
		// brightness and seek boxes hide 500 ms later.
		volume = -1;
		brightness = -1f;
		if (newPosition >= 0) {
			handler.removeMessages(MESSAGE_SEEK_NEW_POSITION);
			handler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);
		}
		handler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
		handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);
	}


	/**
	 * 手机状态改变(横竖屏切换)
	 */
	public void onConfigurationChanged() {
		// The activity must call this after each rotation. It resets the system bars, lays out the
		// overlay and the player size for the new orientation, and re-enables the orientation
		// listener that turned itself off after handing rotation back to the sensor.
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
	 * 更新全屏按钮状态
	 */
	private void doUpdateFullScreenButton() {
		// The same pair of icons is applied to the player and ad full-screen buttons: the portrait
		// icon while in landscape, the full icon while in portrait.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			$.id(R.id.app_video_fullscreen).image(R.drawable.play_portrait);
			$.id(R.id.app_video_ad_fullscreen).image(R.drawable.play_portrait);
		} else {
			$.id(R.id.app_video_fullscreen).image(R.drawable.play_full);
			$.id(R.id.app_video_ad_fullscreen).image(R.drawable.play_full);
		}
	}

	/**
	 * 更新顶部布局
	 */
	private void doUpdataTopLayout() {
		// Acts only while the controls are on screen and only for live content; the top menu is
		// visible in portrait and invisible in landscape.
		if (isShowingControllerLayout) {//在显示的状态改变了
			if (videoPlayEntiy != null && videoPlayEntiy.isLive()) {
				if (isScreenPortrait()) {
					$.id(R.id.app_video_top_menu).visible();
				} else {
					$.id(R.id.app_video_top_menu).invisible();
				}
			}

		}
	}

	/**
	 * 更新底部布局
	 */
	private void doUpdataBottomLayout() {
		// Acts only while the controls are shown. Live content shows the bottom box in portrait
		// and hides it in landscape. For on-demand content, volume and share stay hidden, while
		// more-list and next appear in landscape unless the content is self-made.
		if (isShowingControllerLayout) {//在显示的状态改变了
			if (videoPlayEntiy != null) {
				if (videoPlayEntiy.isLive()) {// 直播
					if (isScreenPortrait()) {
						$.id(R.id.app_video_bottom_box).visible();
					} else {
						$.id(R.id.app_video_bottom_box).gone();
					}
				} else {
					if (isScreenPortrait()) {//竖屏
						$.id(R.id.app_video_bottom_volume).gone();
						$.id(R.id.app_video_bottom_share).gone();
						$.id(R.id.app_video_more_list).gone();
						$.id(R.id.app_video_play_next).gone();
					} else {
						$.id(R.id.app_video_bottom_volume).gone();
						$.id(R.id.app_video_bottom_share).gone();
						if (videoPlayEntiy.isSelfVod()) {//如果自制点播
							$.id(R.id.app_video_more_list).gone();
							$.id(R.id.app_video_play_next).gone();
						} else {
							$.id(R.id.app_video_more_list).visible();
							$.id(R.id.app_video_play_next).visible();
						}
					}
				}
			}

		}
	}

	/**
	 * 横屏时切回竖屏
	 *
	 * @return 是否处理了返回
	 */
	public boolean onBackPressed() {
		// When the screen is landscape, this forces portrait and returns true so the caller skips
		// its own back handling; in portrait it returns false.
		if (!isScreenPortrait()) {
			changeToPortrait();
			return true;
		}
		return false;
	}

	public void initView() {
		// Sets up the initial loading look before any play request by clearing the overlay and
		// showing the spinner.
		hideAll();
		showLoadingProgress();
	}

	/**
	 * 播放内容
	 */
	public void requestPlay(VideoPlayEntiy videoPlayEntiy) {
		// Ignored when the entity or its play id is missing. Otherwise the overlay is reset to the
		// background image plus spinner and status goes to IDLE. The entity then replaces the
		// current one, the receiver is registered (a no-op if it already is) and playback begins.
		// Retry, more-list picks and next episode all come through here.
		if (videoPlayEntiy != null && !TextUtils.isEmpty(videoPlayEntiy.getPlayId())) {
			hideAll();
			$.id(R.id.app_video_videoview).gone();
			$.id(R.id.app_video_videoview_vod).visible();
			statusChange(STATUS_IDLE);
			$.id(R.id.app_video_cctv_bg).visible();
			showLoadingProgress();
			this.videoPlayEntiy = videoPlayEntiy;
			setTitle(videoPlayEntiy.getTitle());
			mIsPlayContent = false;
			doRegisterInter();
			playContent();
		}
	}

	public void setTitle(CharSequence title) {
		$.id(R.id.app_video_title).text(title);
	}


	/**
	 * Set once playContent has a source to play; show does nothing while it is false.
	 */
	private boolean mIsPlayContent;//正在播放节目

	/**
	 * 播放节目
	 */
	private void playContent() {
		// Hides the ad layout. For play type 2 it sets the play id as the video path and starts
		// playback; for any other type the spinner shows but no source is set.
		mIsPlayContent = false;
		$.id(R.id.app_video_ad_layout).gone();

		if (videoPlayEntiy != null) {
			LogUtil.i("playContent start");
			showLoadingProgress();
			mIsPlayContent = true;
			switch (videoPlayEntiy.getPlayType()) {
				case 2:
					videoView.setVideoPath(videoPlayEntiy.getPlayId());
					doStartVideo();
					break;
			}
			LogUtil.i("playContent end");
		}
	}


	/**
	 * 快进
	 *
	 * @param percent 快进百分比
	 */
	private void onProgressSlide(float percent) {
		// Maps a horizontal swipe fraction to a target time, capping the jump at 100 s or the time
		// remaining, whichever is less. Example: at 60 s of a 120 s video, deltaMax is 60000 ms,
		// so percent 0.5 gives newPosition 90000 and the label +30s. The seek itself waits for
		// endGesture.
		long position = videoView.getCurrentPosition();
		long duration = videoView.getDuration();
		long deltaMax = Math.min(100 * 1000, duration - position);
		long delta = (long) (deltaMax * percent);

		newPosition = delta + position;
		if (newPosition > duration) {
			newPosition = duration;
		} else if (newPosition <= 0) {
			newPosition = 0;
			delta = -position;
		}
		// The cast and integer division drop part-seconds, so the box appears only once the change
		// reaches a whole second.
		int showDelta = (int) delta / 1000;
		if (showDelta != 0) {
			$.id(R.id.app_video_fastForward_box).visible();
			String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
			$.id(R.id.app_video_fastForward).text(text + "s");
			$.id(R.id.app_video_fastForward_target).text(generateTime(newPosition) + "/");
			$.id(R.id.app_video_fastForward_all).text(generateTime(duration));
		}
	}

	/**
	 * 音量控制
	 *
	 * @param percent 音量百分比
	 */
	private void onVolumeSlide(float percent) {
		// The starting volume is read once per swipe. percent is the total swipe fraction, so the
		// new index is the start plus percent times the maximum, clamped to 0..max. Example: max
		// 15, start 5 and percent 0.2 give index 8 and the label 53%. Index 0 shows off with the
		// muted icon.
		if (volume == -1) {
			volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (volume < 0)
				volume = 0;
		}
		hide();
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
		if (i == 0) {
			s = "off";
		}
		// 显示
		$.id(R.id.app_video_volume_icon).image(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
		$.id(R.id.app_video_brightness_box).gone();
		$.id(R.id.app_video_volume_box).visible();
		$.id(R.id.app_video_volume_box).visible();
		$.id(R.id.app_video_volume).text(s).visible();
	}

	/**
	 * 滑动改变亮度
	 *
	 * @param percent 亮度百分比
	 */
	private void onBrightnessSlide(float percent) {
		// A screenBrightness at or below zero is replaced with 0.5, and values between 0 and 0.01
		// are raised to 0.01. The result is clamped to 0.01..1.0; starting at 0.5 with percent 0.3
		// gives 0.8, shown as 80%.
		if (brightness < 0) {
			brightness = activity.getWindow().getAttributes().screenBrightness;
			if (brightness <= 0.00f)
				brightness = 0.50f;
			else if (brightness < 0.01f)
				brightness = 0.01f;
		}
		Log.d(getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);
		$.id(R.id.app_video_brightness_box).visible();
		WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
		lpa.screenBrightness = brightness + percent;
		if (lpa.screenBrightness > 1.0f)
			lpa.screenBrightness = 1.0f;
		else if (lpa.screenBrightness < 0.01f)
			lpa.screenBrightness = 0.01f;
		$.id(R.id.app_video_brightness).text(((int) (lpa.screenBrightness * 100)) + "%");
		activity.getWindow().setAttributes(lpa);

	}

	/**
	 * Formats milliseconds as mm:ss, or hh:mm:ss from one hour on: 65000 gives 01:05 and 3725000
	 * gives 01:02:05. Fractions of a second are dropped.
	 */
	private String generateTime(long time) {
		int totalSeconds = (int) (time / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes,
				seconds);
	}

	private void updatePausePlayIcon() {
		LogUtil.i("updatePausePlayIcon isPlaying=" + videoView.isPlaying());
		if (videoView != null) {
			if (videoView.isPlaying()) {
				$.id(R.id.app_video_play).image(R.drawable.play_stop);
			} else {
				$.id(R.id.app_video_play).image(R.drawable.play_start);
			}
		}
	}

	/**
	 * Returns 0 without touching the UI while the user drags. Otherwise it maps the position onto
	 * the 0..1000 scale (30000 of 120000 ms gives 250) and sets the secondary progress to the
	 * buffer percent times 10 (40% shows at 400). It also caches duration for mSeekListener and
	 * writes both time labels.
	 */
	private long setProgress() {
		long position = 0;
		if (isDragging) {
			return 0;
		} else {
			if (videoView == null) {
				return 0;
			}
			position = videoView.getCurrentPosition();
			long duration = videoView.getDuration();
			SeekBar seekBar = (SeekBar) $.id(R.id.app_video_seekBar).view;
			if (seekBar != null) {
				// Skipped while the duration is 0 or negative, which also avoids dividing by zero.
				if (duration > 0) {
					// use long to avoid overflow
					long pos = 1000L * position / duration;
					seekBar.setProgress((int) pos);
				}
				int percent = videoView.getBufferPercentage();
				seekBar.setSecondaryProgress(percent * 10);
			}

			this.duration = duration;

			$.id(R.id.app_video_currentTime).text(generateTime(position));
			$.id(R.id.app_video_endTime).text(generateTime(this.duration));
		}
		return position;
	}

	/**
	 * 显示播放布局
	 *
	 * @param timeout 显示时间
	 */
	public void show(int timeout) {
		// Does nothing until playContent has set a source. The first call makes the top and bottom
		// controls visible and hides collect for self-made content. Every call refreshes progress
		// at once and restarts the fade-out timer; a timeout of 0 leaves the controls up until
		// they are hidden explicitly.
		if (mIsPlayContent && videoPlayEntiy != null) {
			if (!isShowingControllerLayout) {//还没显示
				$.id(R.id.app_video_top_box).visible();

				if (videoPlayEntiy.isSelfVod()) {
					mCollect.setVisibility(View.GONE);
				} else {
					mCollect.setVisibility(View.VISIBLE);
				}
				showCollectView();
				showBottomControl(true);
				isShowingControllerLayout = true;
			}
			handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
			handler.removeMessages(MESSAGE_FADE_OUT);
			if (timeout != 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FADE_OUT), timeout);
			}
		}

	}

	private void hide() {
		// Stops the progress loop, hides the volume bar and the bottom and top boxes, and drops
		// the menu popup; the flag means a second call does nothing.
		if (isShowingControllerLayout) {
			handler.removeMessages(MESSAGE_SHOW_PROGRESS);
			$.id(R.id.video_volume_verticalSeekBar).gone();
			showBottomControl(false);

			$.id(R.id.app_video_top_box).gone();
			if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {//菜单弹窗
				mMenuPopupWindow.dismiss();
				mMenuPopupWindow = null;
			}

			isShowingControllerLayout = false;
		}
	}

	//隐藏显示底部控制栏
	private void showBottomControl(boolean show) {
		// In portrait, live content keeps only the full-screen button visible in the bottom box,
		// while on-demand content shows play, the times and the seek bar. In landscape the box is
		// hidden for live content; on-demand content also gets more-list and next unless it is
		// self-made. Passing false hides the whole box.
		if (videoPlayEntiy != null) {
			if (show) {
				if (isScreenPortrait()) {//竖屏状态
					if (videoPlayEntiy.isLive()) {
						$.id(R.id.app_video_bottom_box).visible();
						$.id(R.id.app_video_play).invisible();
						$.id(R.id.app_video_bottom_volume).invisible();
						$.id(R.id.app_video_currentTime).invisible();
						$.id(R.id.app_video_seekBar).invisible();
						$.id(R.id.app_video_endTime).invisible();
						$.id(R.id.app_video_bottom_share).invisible();
						$.id(R.id.app_video_fullscreen).visible();
					} else {
						$.id(R.id.app_video_bottom_box).visible();
						$.id(R.id.app_video_play).visible();
						$.id(R.id.app_video_bottom_volume).gone();
						$.id(R.id.app_video_currentTime).visible();
						$.id(R.id.app_video_seekBar).visible();
						$.id(R.id.app_video_endTime).visible();
						$.id(R.id.app_video_bottom_share).gone();
						$.id(R.id.app_video_fullscreen).visible();
						$.id(R.id.app_video_more_list).gone();
						$.id(R.id.app_video_play_next).gone();
					}
				} else {//横屏状态
					if (videoPlayEntiy.isLive()) {//如果是直播
						$.id(R.id.app_video_bottom_box).gone();
					} else {
						$.id(R.id.app_video_bottom_box).visible();
						$.id(R.id.app_video_play).visible();
						$.id(R.id.app_video_bottom_volume).gone();
						$.id(R.id.app_video_currentTime).visible();
						$.id(R.id.app_video_seekBar).visible();
						$.id(R.id.app_video_endTime).visible();
						$.id(R.id.app_video_bottom_share).gone();
						$.id(R.id.app_video_fullscreen).visible();
						if (videoPlayEntiy.isSelfVod()) {//如果自制点播
							$.id(R.id.app_video_more_list).gone();
							$.id(R.id.app_video_play_next).gone();
						} else {
							$.id(R.id.app_video_more_list).visible();
							$.id(R.id.app_video_play_next).visible();
						}
					}
				}
			} else {
				$.id(R.id.app_video_bottom_box).gone();
			}
		}
	}

	/**
	 * Clears the overlay, including the background image and the spinner, and leaves
	 * isShowingControllerLayout unchanged.
	 */
	private void hideAll() {
		//隐藏控制布局
		$.id(R.id.app_video_bottom_box).gone();
		$.id(R.id.app_video_top_box).gone();
		$.id(R.id.app_video_cctv_bg).gone();
		$.id(R.id.video_volume_verticalSeekBar).gone();
		hideLoadingProgress();
	}

	/**
	 * True while the seek bar is being touched; it stops setProgress from moving the thumb and
	 * halts the refresh loop.
	 */
	private boolean isDragging;

	private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
			// Only user moves are handled, so setProgress updating the bar never seeks. Progress
			// becomes ms through the cached duration: 250 of 120000 gives 30000.
			if (!fromuser) {
				return;
			}
			int newposition = (int) (duration * progress * 1.0 / 1000);
			// With instantSeeking false, its default, the seek waits for release and only the time
			// label follows the thumb.
			if (instantSeeking) {
				videoView.seekTo(newposition);
			}
			String time = generateTime(newposition);
			$.id(R.id.app_video_currentTime).text(time);
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			isDragging = true;
			// An hour-long timeout keeps the controls up while dragging.
			show(3600000);
			handler.removeMessages(MESSAGE_SHOW_PROGRESS);
			if (instantSeeking) {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// Seeks once on release and restarts playback through the mobile-data check, then
			// restores the normal fade-out, unmutes and resumes the refresh loop after one second.
			if (!instantSeeking) {
				videoView.seekTo((int) (duration * bar.getProgress() * 1.0 / 1000));
				doStartVideo();
			}

			show(defaultTimeout);
			handler.removeMessages(MESSAGE_SHOW_PROGRESS);
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			isDragging = false;
			handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
		}
	};


	private boolean isPauseInPlaying;
	private boolean isActivityPaused;

	/**
	 * Remembers whether the video was playing, so onResume restarts only in that case, and saves
	 * the position for on-demand content. isActivityPaused makes the network handler ignore
	 * changes while the activity is in the background.
	 */
	public void onPause() {
		isActivityPaused = true;
		if (videoView != null) {
			isPauseInPlaying = videoView.isPlaying();
		} else {
			isPauseInPlaying = false;
		}
		if (videoPlayEntiy != null && !videoPlayEntiy.isLive()) {//点播才记录暂停时间
			currentPosition = videoView.getCurrentPosition();
		}
		doPauseVideo();

	}

	/**
	 * Unregisters the receiver, drops a pending orientation enable, disables the listener and
	 * stops playback; the activity should call it when it is destroyed.
	 */
	public void onDestory() {
		doUnregisterReceiver();
		handler.removeMessages(MESSAGE_ORIENTATIONENENT);
		orientationEventListener.disable();
		if (videoView != null) {
			videoView.stopPlayback();
		}
	}


	/**
	 * Seeks back to the saved position for on-demand content, then resumes only if playback was
	 * running at onPause, still subject to the mobile-data check.
	 */
	public void onResume() {
		isActivityPaused = false;
		if (videoPlayEntiy != null && !videoPlayEntiy.isLive()) {
			videoView.seekTo(currentPosition);
		}
		if (videoView != null && isPauseInPlaying) {
			LogUtil.i("video is PauseState");
			doStartVideo();
		} else {
			LogUtil.i("video is not PauseState");
		}
	}

	/**
	 * Forces landscape; once the orientation listener is enabled again, holding the device
	 * sideways hands rotation back to the sensor.
	 */
	private void changeToLandscape() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
	}

	/**
	 * Landscape size: full parent width and the screen height in pixels.
	 */
	private void changeToLandscpaeLayout() {
		ViewGroup.LayoutParams layoutParams = this.mPlayLayoutView.getLayoutParams();

		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = DensityUtil.getScreenHeightPixels(activity);
		mPlayLayoutView.setLayoutParams(layoutParams);
	}

	private void changeToPortrait() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
	}

	/**
	 * Restores the portrait size computed in the constructor, which is always 16:9, even after
	 * setHeight_4_3.
	 */
	private void changeToPortraitLayout() {
		ViewGroup.LayoutParams layoutParams = this.mPlayLayoutView.getLayoutParams();
		layoutParams.width = w;
		layoutParams.height = adjusted_h_16_9;
		mPlayLayoutView.setLayoutParams(layoutParams);
	}


	/**
	 * 设置视频播放器的比例为4:3
	 */
	public void setHeight_4_3() {
		// Applies only in portrait; in landscape the call is ignored.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
			layoutParams.width = w;
			layoutParams.height = adjusted_h_4_3;
			mPlayLayoutView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 设置视频播放器的比例为16:9
	 */
	public void setHeight_16_9() {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			ViewGroup.LayoutParams layoutParams = mPlayLayoutView.getLayoutParams();
			layoutParams.width = w;
			layoutParams.height = adjusted_h_16_9;
			mPlayLayoutView.setLayoutParams(layoutParams);
		}
	}

	private boolean isScreenPortrait() {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
	 * the presenter; all timed UI work goes through it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Retry replays the current entity through requestPlay, and cancel finishes the
				// activity; the dialog is not cancelable, so back or an outside touch do not close
				// it.
				case MESSAGE_SHOW_DIALOG:
					erroSimpleDialogUtil = new SimpleDialogUtil(activity);
					erroSimpleDialogUtil.setMessage(msg.getData().getString("msg"))
							.setPositiveButtom("确定", new OnNoDoubleClickListener() {
								@Override
								public void onNodoubleClick(View baseView) {
									erroSimpleDialogUtil.dismiss();
									if (videoPlayEntiy != null) {
										requestPlay(videoPlayEntiy);
									}
								}
							}).setNegativeButtom("取消", new OnNoDoubleClickListener() {
						@Override
						public void onNodoubleClick(View baseView) {
							activity.finish();
						}
					});
					erroSimpleDialogUtil.setCancelable(false);
					erroSimpleDialogUtil.show();
					break;
				case MESSAGE_HIDE_CENTER_BOX:
					$.id(R.id.app_video_volume_box).gone();
					$.id(R.id.app_video_brightness_box).gone();
					$.id(R.id.app_video_fastForward_box).gone();

					break;
				case MESSAGE_FADE_OUT:
					hide();
					break;
				case MESSAGE_ORIENTATIONENENT:
					orientationEventListener.enable();
					break;
				case MESSAGE_SEEK_NEW_POSITION:
					// Live content never seeks; a pending position is used once and then cleared.
					if (videoPlayEntiy != null && !videoPlayEntiy.isLive() && newPosition >= 0) {
						videoView.seekTo((int) newPosition);
						doStartVideo();

						newPosition = -1;
					}
					break;
				// Refreshes progress and schedules itself again every second only while the
				// controls are shown and no drag is active, so hide or a drag ends the loop.
				case MESSAGE_SHOW_PROGRESS:
					setProgress();
					if (!isDragging && isShowingControllerLayout) {
						msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
						sendMessageDelayed(msg, 1000);
						updatePausePlayIcon();
					}

					break;
			}
		}
	};


	/**
	 * Callbacks for the host; onCollect is called after each collect toggle.
	 */
	public interface OnVideoListener {
		public void onVideoShow(boolean isShow);

		public void onCollect();

	}

	private OnVideoListener onVideoListener;

	public void setOnVideoShowListener(OnVideoListener onVideoShowListener) {
		this.onVideoListener = onVideoShowListener;
	}

	private boolean isRegisterNet;//是否注册网络
	/**
	 * Acts only while the activity is in front and video is playing or paused. On a non-Wi-Fi
	 * network it pauses and asks the user; on Wi-Fi it resumes only a paused video. With no
	 * network it pauses and shows a single no-network dialog, closing any mobile-data hint first.
	 */
	private synchronized void doReceiveInternetChange() {
		if (!isActivityPaused && (videoView.isPlaying() || status == STATUS_PAUSE)) {
			NetworkInfo networkInfo = getNetworkInfo();
			if (networkInfo != null) {
				if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {//使用流量播放
					//如果是播放状态更换为暂停状态
					doPauseVideo();
					showInternetHint();
				} else {
					if (status == STATUS_PAUSE) {
						doStartVideo();
					}
				}
			} else {
				doPauseVideo();
				if (mNotNetworkHintDialog == null || !mNotNetworkHintDialog.isShowing()) {//无网络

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

	///用户流量播放时提示
	public void showInternetHint() {
		// A new dialog is built only when none is showing. Confirming starts the VideoView
		// directly, without doStartVideo's preference check; cancelling finishes the activity.
		if (mNetworkHintDialog == null || !mNetworkHintDialog.isShowing()) {
			mNetworkHintDialog = new SimpleDialogUtil(activity);
			mNetworkHintDialog.setMessage(activity.getString(R.string.use_network_hint)).setNegativeButtom("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					videoView.start();
					mNetworkHintDialog.dismiss();
				}
			}).setPositiveButtom("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mNetworkHintDialog.dismiss();
					activity.finish();
				}
			});
			mNetworkHintDialog.show();
		}
	}

	/**
	 * 当前是否流量
	 */
	public boolean isTypeInternet() {
		// True for any active network that is not Wi-Fi; false on Wi-Fi or with no active network.
		NetworkInfo info = getNetworkInfo();

		if (info != null) {

			int type = info.getType();
			if (type != ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}

		return false;
	}

	private NetworkInfo getNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info;
	}


	private InternetReceiver internetReceiver;

	/**
	 * Reacts only to connectivity broadcasts and only while isPlaying is true; other registered
	 * actions are ignored.
	 */
	class InternetReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null && isPlaying) {
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					doReceiveInternetChange();
				}
			}
		}

	}

	/**
	 * The flag lets a second call skip unregistering; any exception is logged and swallowed.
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
	 * The flag means repeated calls from requestPlay register one receiver; exceptions are logged
	 * and swallowed.
	 */
	public synchronized void doRegisterInter() {
		try {
			if (!isRegisterNet) {
				LogUtil.i("doRegisterInter");
				isRegisterNet = true;
				internetReceiver = new InternetReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				filter.addAction("android.media.VOLUME_CHANGED_ACTION");
				activity.registerReceiver(internetReceiver, filter);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "doRegisterInter erro:" + e.toString() + ":" + e.getMessage());
		}
	}

	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}

	/**
	 * 设置更多电影列表
	 *
	 * @param list
	 */
	public void setmMoreList(List<ProgramDetailsOldShowBean.DataBean> list) {
		// Replaces the list with converted items in input order; null or empty input leaves it
		// empty. Program ids become strings so playNext can match them against the entity's id.
		mMoreList.clear();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				VodVideoListBean itemBean = new VodVideoListBean();
				itemBean.setProgramId("" + list.get(i).getProgramId());
				itemBean.setImage(list.get(i).getImage());
				itemBean.setProgramName(list.get(i).getProgramName());
				itemBean.setSourceUrl(list.get(i).getSourceMp4());
				itemBean.setStartTime(list.get(i).getStartTime());
				itemBean.setEndTime(list.get(i).getEndTime());
				mMoreList.add(itemBean);
			}
		}
	}


	//显示收藏或者取消收藏
	private void showCollectView() {
		// Expects videoPlayEntiy to be set; show calls it only in that case.
		if (CollectManager.getInstance().isCollect(videoPlayEntiy.getProgramId())) {
			mCollect.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.program_detail_collection_icon));
		} else {
			mCollect.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.program_detail_add_collection_icon));
		}
	}

	//收藏节目
	private void setProgramCollect() {
		// Toggles the program in CollectManager: it removes the program if already collected, and
		// otherwise stores a type-2 entry built from the entity. It then refreshes the icon and
		// notifies the listener. Without a program id it only shows a failure toast.
		if (videoPlayEntiy != null && !TextUtils.isEmpty(videoPlayEntiy.getProgramId())) {
			if (CollectManager.getInstance().isCollect(videoPlayEntiy.getProgramId())) {//已收藏该节目
				CollectManager.getInstance().deletCollect(videoPlayEntiy.getProgramId());
				ToastUtil.shortToast(activity, "取消收藏");
			} else {//未收藏
				CollectBean collectBean = new CollectBean();
				collectBean.setType(2);
				collectBean.setTitle(videoPlayEntiy.getTitle());
				collectBean.setId(videoPlayEntiy.getProgramId());
				collectBean.setPlayUrl(videoPlayEntiy.getPlayId());
				collectBean.setImg(videoPlayEntiy.getImgUrl());
				collectBean.setPhoto(videoPlayEntiy.getFlagImag());
				collectBean.setName(videoPlayEntiy.getFlagName());

				CollectManager.getInstance().doCollect(collectBean);
				ToastUtil.shortToast(activity, "收藏成功");
			}
			showCollectView();
			if (onVideoListener != null) {
				onVideoListener.onCollect();
			}

		} else {
			ToastUtil.shortToast(activity, "收藏失败");

		}
	}

	private void showMoreList() {
		// Each tap toggles the panel. Every opening installs a fresh layout manager and adapter,
		// while the divider is added once and kept, so repeated openings do not stack dividers.
		// Picking an item plays it as on-demand type 2 and closes the panel.
		if (mMoreList != null && mMoreList.size() >= 1) {
			if (mRecyclerView.getVisibility() == View.VISIBLE) {
				mRecyclerView.setVisibility(View.GONE);
			} else {
				final LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
				mRecyclerView.setLayoutManager(manager);
				if (mMoreListDivider == null) {
					mMoreListDivider = new RecycleDivider(new ColorDrawable(ContextCompat.getColor(activity, R.color.gray_line)), 1);
					mMoreListDivider.setHeight(activity, 0.5F);
					mRecyclerView.addItemDecoration(mMoreListDivider);
				}
				final VodVideoDataListAdapter adapter = new VodVideoDataListAdapter(activity, mMoreList, Glide.with(activity), videoPlayEntiy);
				mRecyclerView.setAdapter(adapter);
				mRecyclerView.setVisibility(View.VISIBLE);
				adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<VodVideoListBean>() {
					@Override
					public void onCustomItemClick(VodVideoListBean data, int position) {
						VideoPlayEntiy videoPlayEntiy = new VideoPlayEntiy();
						videoPlayEntiy.setImgUrl(data .getImage());
						videoPlayEntiy.setLive(false);
						videoPlayEntiy.setProgramLive(false);
						videoPlayEntiy.setTitle(data.getProgramName());
						videoPlayEntiy.setPlayType(2);
						videoPlayEntiy.setProgramId(data .getProgramId());
						videoPlayEntiy.setPlayId(data .getSourceUrl());
						requestPlay(videoPlayEntiy);
						mRecyclerView.setVisibility(View.GONE);
					}
				});
			}
		} else {
			ToastUtil.shortToast(activity, "无更多数据");
		}
	}

	/**
	 * 播放下一集
	 *
	 */
	private void playNext() {
		// Finds the current program id in the list and plays the entry after it. At the last entry
		// it shows a toast, and if the id is not in the list nothing happens.
		if (videoPlayEntiy != null && !TextUtils.isEmpty(videoPlayEntiy.getProgramId())
				&& mMoreList != null && mMoreList.size() != 0) {
			for (int i = 0; i < mMoreList.size(); i++) {
				if (videoPlayEntiy.getProgramId().equals(mMoreList.get(i).getProgramId())) {//当前播放的节目
					if (i + 1 < mMoreList.size()) {//播放下一集
						VideoPlayEntiy videoPlayEntiy = new VideoPlayEntiy();
						videoPlayEntiy.setImgUrl(mMoreList.get(i + 1).getImage());
						videoPlayEntiy.setLive(false);
						videoPlayEntiy.setProgramLive(false);
						videoPlayEntiy.setTitle(mMoreList.get(i + 1).getProgramName());
						videoPlayEntiy.setPlayType(2);
						videoPlayEntiy.setProgramId(mMoreList.get(i + 1).getProgramId());
						videoPlayEntiy.setPlayId(mMoreList.get(i + 1).getSourceUrl());
						requestPlay(videoPlayEntiy);
					} else {
						ToastUtil.shortToast(activity, "已经播放到最后一集");
					}
					break;
				}
			}
		}
	}

	/**
	 * Fixes a swipe's meaning once, on the first scroll after onDown: a mostly horizontal swipe
	 * means seek; otherwise a vertical swipe on the right half adjusts volume and on the left half
	 * brightness. Horizontal swipes change nothing inside onScroll.
	 */
	private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * 是否是按下的标识，默认为其他动作，true为按下标识，false为其他动作
		 */
		private boolean firstTouch;
		/**
		 * 是否是快进，true为快进
		 */
		private boolean toSeek;
		/**
		 * 是否调整音量，true为调整音量
		 */
		private boolean volumeControl;

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Consumes double taps without acting on them.
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (isShowingControllerLayout) {
				hide();
			} else {
				show(defaultTimeout);
			}
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			firstTouch = true;
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			float mOldX = 0, mOldY = 0;
			float deltaY = 0;
			if (e1 != null) {
				mOldX = e1.getX();
				mOldY = e1.getY();
			}
			if (e2 != null) {
				// deltaY grows as the finger moves up from the start point, so upward swipes raise
				// volume or brightness; dividing by the view height turns 300 px on a 600 px view
				// into 0.5.
				deltaY = mOldY - e2.getY();
			}

			if (firstTouch) {
				toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
				int screenWidthPixels = DensityUtil.getScreenWidthPixels(activity);
				// 判断滑动的是左半边还是右半边
				volumeControl = mOldX > screenWidthPixels * 0.5f;
				LogUtil.i("wh[0]=" + screenWidthPixels);
				firstTouch = false;
			}
			LogUtil.i("toSeek=" + toSeek);
			LogUtil.i("volumeControl=" + volumeControl);
			if (!toSeek) {
				float percent = deltaY / videoView.getHeight();
				if (volumeControl) {
					onVolumeSlide(percent);
				} else {
					onBrightnessSlide(percent);
				}
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}

	/**
	 * Chain helper over one shared view field: id looks the view up inside mPlayLayoutView, and
	 * the calls that follow act on it. Each id call replaces the target, so chains must not
	 * interleave. The setters skip a missing view or one of the wrong type.
	 */
	private class Query {

		public View view;

		public Query() {
		}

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

		public Query invisible() {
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


		public Query clicked(View.OnClickListener handler) {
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


		public String getText() {
			return view != null && view instanceof TextView ? ((TextView) view).getText().toString() : null;
		}

	}

	/**
	 * Shared by all overlay buttons and dispatches on the view id. Back returns to portrait from
	 * landscape and otherwise finishes the activity; full-screen toggles the orientation; the top
	 * menu shares directly.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				//退出全屏
				case R.id.app_video_back:
				case R.id.app_video_ad_back:
					if (!onBackPressed()) {
						activity.finish();
					}
					break;
				//切换全屏、非全屏
				case R.id.app_video_fullscreen:
				case R.id.app_video_ad_fullscreen:
					if (isScreenPortrait()) {
						changeToLandscape();
					} else {
						changeToPortrait();
					}
					break;
				// 点击暂停、开始按钮
				case R.id.app_video_play:
					doPauseResume();
					show(defaultTimeout);
					break;
				case R.id.app_video_top_collect://收藏
					setProgramCollect();
					break;
				case R.id.app_video_top_menu://菜单
					doShare();
					break;
				case R.id.app_video_bottom_volume://声音
					doVolumeShow();
					break;
				case R.id.app_video_bottom_share://分享
					doShare();
					break;
				case R.id.app_video_more_list://更多列表
					showMoreList();
					break;
				case R.id.app_video_play_next://下一集
					playNext();
					break;
			}
		}

	};

}
