/*
 * Keeps at most one dialog, in a static field; showDialog first dismisses any previous dialog,
 * then shows the given view in a new one.
 */
package com.cn.pelvania.programdetails.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Shows one card view at a time in a dialog (results, prizes, pay choices).
 */
public class ShowCardDialog {
    private static Dialog dialog;

    public static void showDialog(Context context, View view) {
        hideDialog(context);
        // A view can have only one parent, so it is removed from its old one before becoming the
        // dialog's content.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(context, R.style.style_dialog);
        dialog.setContentView(view);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public static void hideDialog(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the static field never keeps an old
        // dialog.
        dialog = null;
    }
}
