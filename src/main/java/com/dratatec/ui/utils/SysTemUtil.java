package com.dratatec.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SysTemUtil {
    /**
     * 隐藏键盘
     */
    public static void hideInput(Context context, View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window to supply a token. Flag 0 hides however the
        // keyboard was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public static void showInput(Context context,View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for the view; if it is already up it stays up.
        view.requestFocus();
        imm.showSoftInput(view, 0);

    }
}
