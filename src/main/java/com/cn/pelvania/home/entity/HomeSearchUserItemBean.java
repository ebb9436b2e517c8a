/*
 * Holds one user entry: a name, an image, an address and a sex code.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchUserItemBean {

    private String userName;
    private String userImage;
    private String address;
    /**
     * A String code, so test it with "1".equals(sex); a null or any other value matches neither
     * code.
     */
    private String sex;//"0"女 "1"男

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }
}
