package com.dratatec.ui.entity;

import java.util.Map;

/**
 * Reply of appsys/getUrl: the URL of every request, keyed by its AddressEnum name.
 */
public class ApiData extends BaseBean {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
