/*
 * Builds the live screen from the intent extras: the values go into one VideoPlayEntiy for the
 * player, and the program id also goes to both message tabs. The player's comment button calls
 * LivePresenter, which was given the message tab, to send a screenshot message for this program.
 * Message lists posted on EventBus are passed to the player. Lifecycle, rotation and back-press
 * calls are forwarded to the player presenter, and the EventBus registration lasts from the end of
 * onCreate until onDestroy.
 */
package com.cn.pelvania.live.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.live.adapter.ViewPagerAdapter;
import com.cn.pelvania.live.fragment.HostFragment;
import com.cn.pelvania.live.fragment.MessageFragment;
import com.cn.pelvania.live.presenter.LivePresenter;
import com.cn.pelvania.live.view.LiveView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.event.MessageListEvent;
import com.dratatec.ui.video.polyv.VideoPlayEntiy;
import com.dratatec.ui.video.polyv.VideoPlayPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播: the live player (VideoPlayPresenter; a replay plays its mp4 path) and the two message tabs
 * (MessageFragment: the users' messages, HostFragment: the host's). Extras: PROGRAM_ID (int or String),
 * ISLIVE, TYPE (1 from a booking, 2 from the lists: the like counter's kind), TITLE, PLAYID, IMAGE,
 * LIKENUM (String).
 */
public class LiveActivity extends BaseActivity implements LiveView {
    public static final String PROGRAM_ID = "programId";
    public static final String ISLIVE = "isLive";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String PLAYID = "playId";
    public static final String IMAGE = "image";
    public static final String LIKENUM = "likeNum";

    private VideoPlayPresenter mLivePresenter;
    private LivePresenter livePresenter;
    private int programId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // get() returns a plain Object, so both an int and a String extra pass through here; a
        // missing bundle gives null.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get(PROGRAM_ID);
        try {
            // String.valueOf turns null into "null", which fails to parse, so a missing id becomes
            // 0; 12 or "12" both give 12, while "abc" gives 0.
            programId = Integer.parseInt(String.valueOf(id));
        } catch (NumberFormatException e) {
            programId = 0;
        }
        boolean isLive = getIntent().getBooleanExtra(ISLIVE, false);

        VideoPlayEntiy entiy = new VideoPlayEntiy();
        // Without a TYPE extra the entity gets 2.
        entiy.setType(getIntent().getIntExtra(TYPE, 2));
        // The parsed id is passed as text, so a failed parse sends "0".
        entiy.setProgramId(programId + "");
        entiy.setTitle(getIntent().getStringExtra(TITLE));
        entiy.setPlayId(getIntent().getStringExtra(PLAYID));
        entiy.setImgUrl(getIntent().getStringExtra(IMAGE));
        String likeNum = getIntent().getStringExtra(LIKENUM);
        // The count is set only for a non-empty, all-digit string: "320" sets 320, while "3.2k" or
        // null leaves the entity's own value.
        if (!TextUtils.isEmpty(likeNum) && TextUtils.isDigitsOnly(likeNum)) {
            entiy.setLikeNum(Long.parseLong(likeNum));
        }
        entiy.setLive(isLive);
        entiy.setProgramLive(false);
        // Play type is 1 for a live stream and 2 otherwise.
        entiy.setPlayType(isLive ? 1 : 2);

        MessageFragment messageFragment = new MessageFragment();
        Bundle args = new Bundle();
        // The literal key equals the value of PROGRAM_ID.
        args.putInt("programId", programId);
        args.putBoolean(ISLIVE, isLive);
        messageFragment.setArguments(args);
        HostFragment hostFragment = new HostFragment();
        Bundle hostArgs = new Bundle();
        hostArgs.putInt("programId", programId);
        hostFragment.setArguments(hostArgs);
        List<Map<String, Object>> tabs = new ArrayList<>();
        // The list order is the page order: messages first, host second.
        tabs.add(tab(getString(R.string.live_tab_message), messageFragment));
        tabs.add(tab(getString(R.string.live_tab_host), hostFragment));
        ((ViewPager) findViewById(R.id.live_view_pager)).setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));

        // LivePresenter is given the same message fragment instance that sits in the pager.
        livePresenter = new LivePresenter(this, this, messageFragment);
        mLivePresenter = new VideoPlayPresenter(this, findViewById(R.id.video_player_layout));
        mLivePresenter.setOnVideoShowListener(new VideoPlayPresenter.OnVideoListener() {
            @Override
            public void onVideoShow(boolean isShow) {
            }

            @Override
            public void clickComment() {
                // Reads the programId field when the button is tapped, not when the listener is
                // created.
                livePresenter.sendScreenShotMessage(programId);
            }
        });
        // The listener is set before playback is requested, so it is already in place when the
        // presenter starts.
        mLivePresenter.requestPlay(entiy);
        // Registration comes last because onMessageListEvent uses mLivePresenter, which is
        // assigned above.
        EventBus.getDefault().register(this);
    }

    /**
     * Each tab map holds two entries: "title" maps to the title, and the title string itself maps
     * to the fragment.
     */
    private static Map<String, Object> tab(String title, Object fragment) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put(title, fragment);
        return map;
    }

    /** The messages loaded by the tabs also scroll over the landscape player. */
    @Subscribe
    public void onMessageListEvent(MessageListEvent event) {
        mLivePresenter.setLiveCommentData(event.getmList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the player is destroyed, so no late message list reaches a destroyed
        // player.
        EventBus.getDefault().unregister(this);
        mLivePresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLivePresenter.onConfigurationChanged();
    }

    @Override
    public void onBackPressed() {
        // When the player returns true, the press is treated as handled and the activity stays
        // open.
        if (!mLivePresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
