/*
 * Notified through finish() after a share succeeds, fails or is cancelled.
 */
package com.dratatec.ui.third.share;

public interface ShareCallBack {

     void finish();
}
