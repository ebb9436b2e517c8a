/*
 * InputFilter that caps the text at mMax chars. Typed or pasted input is cut to the room left, and
 * a toast is shown when nothing fits.
 */
package com.dratatec.ui.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

public class LengthFilter implements InputFilter {
    private int mMax;
    private Context mContext;

    public LengthFilter(int max,Context context) {
        mMax = max;
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // The room left is max minus the length that remains after the replaced range is removed.
        // For example, max 16 with 14 chars, 2 of them replaced, gives keep = 16 - 12 = 4.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            Toast.makeText(mContext,"最多能输入16个字符",Toast.LENGTH_SHORT).show();
            return "";
        } else if (keep >= end - start) {

            // Returning null tells the framework to accept the source unchanged.
            return null;
        } else {
            keep += start;
            // If the cut would end just after a high surrogate, it steps back one char so that a
            // surrogate pair is not split. If that leaves nothing, nothing is inserted.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

}
