/*
 * Shows one non-cancellable dialog holding a spinning ProgressBar and takes it away again; each
 * instance holds at most one dialog, since showLoadingDialog first dismisses any earlier one.
 */
package com.dratatec.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Modal loading dialog.
 */
public class LoadingUtil {
    private Dialog loadDialog;

    public void showLoadingDialog(Context context) {
        // Drops a dialog left from an earlier call, so two never stack up.
        dismissLoadDialog();
        loadDialog = new Dialog(context, R.style.loading_dialog);
        loadDialog.setContentView(new ProgressBar(context));
        loadDialog.setCancelable(false);
        // show() throws BadTokenException when the context has no valid window; it is only
        // printed, and loadDialog still holds the unshown dialog.
        try {
            loadDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }
}
