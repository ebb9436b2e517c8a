/*
 * Draws one line per visible child of a list, using the drawable. With orientation 1 the line goes
 * under each row; with any other value it goes to the right of each item. getItemOffsets reserves
 * the line's thickness plus margins, and onDraw places the drawable inside that space. The
 * thickness and the margins are set in dp and stored in pixels.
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
 * Divider between the rows of a vertical (orientation 1) or horizontal (0) list, with a height
 * and margins in dp.
 */
public class RecycleDivider extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int mOrientation;
    /**
     * This is the line's thickness in pixels. For a horizontal list it is the line's width.
     */
    private int mHeight = 1;
    /**
     * The four margins are in pixels. In both orientations, two of them inset the line's length
     * and one shifts the line away from the item.
     */
    private int left, top, right, bottom;

    public RecycleDivider(Drawable divider, int orientation) {
        this.mDivider = divider;
        this.mOrientation = orientation;
    }

    public void setHeight(Context context, float dp) {
        // Any result below 1 pixel, such as 0, is raised to 1 so the line stays visible.
        mHeight = Math.max(1, DensityUtil.dp2px(context, dp));
    }

    public void setMargin(Context context, int left, int top, int right, int bottom) {
        this.left = DensityUtil.dp2px(context, left);
        this.top = DensityUtil.dp2px(context, top);
        this.right = DensityUtil.dp2px(context, right);
        this.bottom = DensityUtil.dp2px(context, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the value 1 selects the vertical layout; every other value is drawn as
            // horizontal.
            if (mOrientation == 1) {
                int y = child.getBottom();
                // The line runs across the parent's width, inside its padding and the left and
                // right margins. It starts top pixels below the child's bottom.
                mDivider.setBounds(parent.getPaddingLeft() + left, y + top, parent.getWidth() - parent.getPaddingRight() - right, y + top + mHeight);
            } else {
                int x = child.getRight();
                // The line runs down the parent's height, inside its padding and the top and
                // bottom margins. It starts left pixels to the right of the child.
                mDivider.setBounds(x + left, parent.getPaddingTop() + top, x + left + mHeight, parent.getHeight() - parent.getPaddingBottom() - bottom);
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == 1) {
            // The gap below each row holds the line and both vertical margins. For example, 1 + 4
            // + 4 gives 9 pixels.
            outRect.set(0, 0, 0, mHeight + top + bottom);
        } else {
            // The gap to the right of each item holds the line and both horizontal margins.
            outRect.set(0, 0, mHeight + left + right, 0);
        }
    }
}
