package com.dratatec.ui.entity;

/**
 * Payload of PlayAdBean.
 */
public class PlayAdDataBean {
}
