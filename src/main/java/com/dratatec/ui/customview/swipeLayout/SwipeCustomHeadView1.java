/*
 * Pull-to-refresh header for SwipeToLoadLayout. While the user drags, onMove maps the pull
 * distance inside the header's image band to one of twelve frame images. When refreshing starts,
 * onRefresh swaps in an animation drawable. onComplete writes a prefix string and the current
 * time, and onReset stops the animation. onFinishInflate looks up the child views, the two
 * dimensions and the animation, and it must run before any trigger callback.
 */
package com.dratatec.ui.customview.swipeLayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.dratatec.ui.base.App;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.TimeUtil;

public class SwipeCustomHeadView1 extends RelativeLayout implements SwipeTrigger, SwipeRefreshTrigger {
    private String TAG = "SwipeCustomHeadView";
    TextView mCustom_refresh_time;
    ImageView loadingImg;
    AnimationDrawable animationDrawable;
    int mHeaderHeight;
    int mHeaderImgHeight;

    /**
     * Twelve frames, indexed 0 to 11 by onMove's count.
     */
    int[] drawables ={R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable
            .ic_launcher,R.drawable
            .ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher,R.drawable
            .ic_launcher,R.drawable
            .ic_launcher,R.drawable.ic_launcher,R.drawable.ic_launcher};

    int current = drawables[0];

    public SwipeCustomHeadView1(Context context) {
        super(context);
    }

    public SwipeCustomHeadView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeCustomHeadView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are assigned only here, so the trigger callbacks need this view to have been
        // inflated from XML with these child ids; otherwise they hit null fields.
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_header_height);

        mHeaderImgHeight = getResources().getDimensionPixelOffset(R.dimen.swipe_refresh_header_img_height);
        loadingImg = (ImageView) findViewById(R.id.custom_refresh_loading_img);
        mCustom_refresh_time = (TextView) findViewById(R.id.custom_refresh_time);
        animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.animation_loading_drawable);
    }

    @Override
    public void onRefresh() {
        // Starting only when not running keeps repeated refresh callbacks from restarting the
        // animation; the frame image is replaced by the animation drawable.
        if(!animationDrawable.isRunning()){
            loadingImg.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    @Override
    public void onPrepare() {
        LogUtil.i(TAG,"onPrepare");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if(!isComplete){
            // The band where frames change is the image's height at the bottom of the pull range:
            // pulls shorter than the header minus the image height, or longer than the header,
            // change nothing.
            int mHeaderLeftHeight = mHeaderHeight - mHeaderImgHeight;
            // Pick a frame from how far the pull has reached into the image area
            if(!(y < mHeaderLeftHeight || y > mHeaderHeight)) {
                LogUtil.i(TAG, "y=" + y + ":mHeaderHeight=" + mHeaderHeight);
                // Scales the offset into the band to 0..11: with a header of 200 px and an image
                // of 100 px, y = 150 gives (50 * 11) / 100 = 5, and y = 200 gives 11, the last
                // index.
                int count = ((y - mHeaderLeftHeight) * 11) / mHeaderImgHeight;
                LogUtil.i(TAG, "count=" + count);
                if (current != count) {
                    loadingImg.setImageResource(drawables[count]);
                }
            }
        }
    }

    @Override
    public void onRelease() {
        LogUtil.i(TAG,"onRelease");
    }

    @Override
    public void onComplete() {
        LogUtil.i(TAG,"onComplete");
        // Two spaces separate the prefix from the formatted time.
        mCustom_refresh_time.setText(App.getInstance().getString(R.string.refresh_time_pre)+"  "+TimeUtil.convertTimeMillisToFormatTime(System.currentTimeMillis()));
    }

    @Override
    public void onReset() {
        LogUtil.i(TAG,"onReset");
        // Only stops the animation; the image keeps the animation drawable until onMove sets a
        // frame again.
        animationDrawable.stop();
    }
}
