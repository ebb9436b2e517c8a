/*
 * Empty class with no fields or methods.
 */
package com.dratatec.ui.video.live;

public class LiveCommentBean {
}
