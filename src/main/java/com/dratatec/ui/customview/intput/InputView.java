package com.dratatec.ui.customview.intput;

import android.support.v4.app.DialogFragment;

import com.dratatec.ui.customview.intput.listener.onInputListener;

/**
 * SHELL: completed by the flagship issue.
 */
public class InputView extends DialogFragment {
    public static final String ISDIALOG = "isDialog";
    public static final String TYPE = "type";
    public static final int LEAVING_MESSAGE = 1;
    public static final int QUIZ = 2;
    private onInputListener listener;

    public void setOnInputListener(onInputListener listener) {
        this.listener = listener;
    }

    public void clearData() {
    }
}
