/*
 * Response model that adds a PlayAdDataBean payload to the shared base fields.
 */
package com.dratatec.ui.entity;

public class PlayAdBean extends RequestBaseBean {
    private PlayAdDataBean data;

    public PlayAdDataBean getData() {
        return data;
    }

    public void setData(PlayAdDataBean data) {
        this.data = data;
    }
}
