/*
 * A horizontal scroll row whose release snaps it open or closed. The listener hears every down and
 * move event. It hears onMenuIsOpen only when a release snaps the row open. Closing, whether by
 * release or by closeMenu, sends no callback.
 */
package com.dratatec.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Row that slides left to reveal the button at the end of its content (the last child of its one
 * LinearLayout). Past half the button's width it opens, else it closes.
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener mListener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    /**
     * Assumes the single child is a ViewGroup whose last child is the button; the width is read
     * afresh on each call.
     */
    private int buttonWidth() {
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildAt(content.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a 200 px button released at scroll 120 meets the 100 px threshold and
                // snaps open to 200; released at 80, it snaps back to 0.
                if (getScrollX() >= buttonWidth() / 2) {
                    smoothScrollTo(buttonWidth(), 0);
                    if (mListener != null) {
                        mListener.onMenuIsOpen(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                // The release is consumed, so the superclass does not also handle it after the
                // snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(android.view.View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
