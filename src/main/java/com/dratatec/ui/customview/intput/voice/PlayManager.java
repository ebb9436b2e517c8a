/*
 * Plays one audio file at a time on a background thread and reports progress to a listener through
 * a Handler. play notifies and replaces any earlier listener, stores the new path, starts a fresh
 * MyThread, and interrupts the previous thread. The mThread field marks the current thread, and
 * each thread holds the PlayManager lock while it uses the shared MediaPlayer, so an old loop must
 * exit before a new thread can reset the player.
 */
package com.dratatec.ui.customview.intput.voice;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 播放管理器
 *
 *
 */
public class PlayManager {
    private MediaPlayer mPlayer;
    /**
     * Held weakly so the manager does not keep an Activity alive; each getInstance call after the
     * first replaces it.
     */
    private static WeakReference<Context> mContextRef;
    private static PlayManager manager;
    private volatile Thread mThread;
    private MyOnCompletionListener listener;
    private String filePathString;
    /**
     * Seconds counted by the playback loop, reset to 0 by play.
     */
    private int time = 0;

    public PlayManager(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    public static PlayManager getInstance(Context context) {
        if (manager == null) {
            manager = new PlayManager(context);
        } else {
            mContextRef = new WeakReference<>(context);
        }
        return manager;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * built the manager, and listener calls run there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case 1:
                    if (null != listener) {
                        listener.changeTime(time);
                    }
                    break;
                // Message 2 is sent only from the error path in MyThread.
                case 2:
                    if (listener != null) {
                        listener.onCompletion();
                        listener = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 播放监听器
    private class MyListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (listener != null) {
                listener.onCompletion();
                listener = null;
            }
        }
    }

    /**
     * 播放完成监听器
     *
     *
     */
    public interface MyOnCompletionListener {
        /**
         * 播放变化时间
         */
        void changeTime(int time);

        /**
         * 播放完成
         */
        void onCompletion();

        /**
         * 开始播放
         */
        void startPlay();
    }

    /**
     * 播放音频
     */
    public void play(String filePathString, MyOnCompletionListener listener) {
        // The earlier listener is told playback ended before it is replaced, so its progress
        // display can reset.
        if (this.listener != null) {
            this.listener.onCompletion();
            this.listener = null;
        }
        this.listener = listener;
        this.filePathString = filePathString;

        time = 0;
        if (listener != null) {
            listener.startPlay();
        }
        MyThread myThread = new MyThread();
        // mThread is switched before the interrupt, so the old loop's mThread == this check fails
        // once its sleep is broken.
        Thread previous = mThread;
        mThread = myThread;
        if (previous != null) {
            previous.interrupt();
        }
        myThread.start();
    }

    private class MyThread extends Thread {
        public void run() {
            // Blocks until the previous thread leaves its loop and releases the lock.
            synchronized (PlayManager.this) {
            // 初始化播放器
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            } else {
                // reset returns the player to its idle state so setDataSource is accepted again.
                mPlayer.reset();
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            }
            try {
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setOnCompletionListener(new MyListener());
                mPlayer.setDataSource(filePathString);
                mPlayer.prepare();
                mPlayer.start();
                // Runs until this thread is superseded or playback stops, either by completion or
                // by the finishing-Activity stop.
                while (mThread == this && mPlayer.isPlaying()) {
                    try {
                        Context context = mContextRef.get();
                        // Stopping makes isPlaying false, so the next check ends the loop.
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            mPlayer.stop();
                        }
                        Thread.sleep(1000);
                        // After three passes time is 3, about three seconds of playback.
                        time++;
                        if (null != listener) {
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.arg1 = time;
                            handler.sendMessage(msg);
                        }
                    } catch (InterruptedException e) {
                        // The interrupt from play only cuts the sleep short; the loop condition
                        // then sees another thread in mThread.
                        e.printStackTrace();
                    }
                }

                // 如果正常播放完毕的话，会执行监听器的onCompletion方法，会将listener置为null
            } catch (IllegalArgumentException | SecurityException
                    | IllegalStateException | IOException e) {
                e.printStackTrace();
                // Routed through the Handler so onCompletion runs on the Handler's thread rather
                // than on the playback thread.
                if (listener != null) {
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
            }
        }

    }

}
