/*
 * Draws the gaps of a grid. getItemOffsets reserves mWidth pixels to the right of every cell and
 * mHeight pixels below it. onDraw paints the drawable into those two bands for each visible child.
 * Both sizes start at 1 pixel and are set in dp through the setters.
 */
package com.dratatec.ui.customview.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratatec.ui.utils.DensityUtil;

/**
 * Gaps of a grid: width dp right of each cell, height dp below it, filled with the drawable.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Both sizes are in pixels, converted from dp by the setters.
     */
    private int mHeight = 1;
    private int mWidth = 1;

    public DividerGridItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    public void setHeight(Context context, int dp) {
        mHeight = DensityUtil.dp2px(context, dp);
    }

    public void setWidth(Context context, int dp) {
        mWidth = DensityUtil.dp2px(context, dp);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom band reaches mWidth past the cell's right edge, so the corner where the
            // two gaps cross is filled too.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + mWidth, child.getBottom() + mHeight);
            mDivider.draw(c);
            // The right band covers only the cell's height, since the bottom band already paints
            // the corner.
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets the same offsets, including cells in the last column and the last row.
        outRect.set(0, 0, mWidth, mHeight);
    }
}
