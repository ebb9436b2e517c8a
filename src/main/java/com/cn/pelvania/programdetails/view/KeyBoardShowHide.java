/*
 * Toggles the soft keyboard through the system InputMethodManager, showing it when hidden and
 * hiding it when shown.
 */
package com.cn.pelvania.programdetails.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 内容：键盘弹出工具类
 */

public class KeyBoardShowHide  {
    /**
     * 弹出键盘
     */
    public static void setKeyBoard(Context mContext) {
        // HIDE_NOT_ALWAYS keeps a keyboard open if it was forced open with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        /*得到InputMethodManager的实例*/
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
