/*
 * Holds the user id from the reply data. It has a getter only.
 */
package com.cn.pelvania.login.entity;

public class LoginDataBean {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
