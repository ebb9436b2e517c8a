/*
 * One entry of AddressBean's data list, readable only through its getters. Every field is a
 * String, including the id and the status flag, so callers compare them as strings.
 */
package com.cn.pelvania.mine.entity;

public class AddressDataBean {

    private String addressId;
    private String userName;
    private String userPhone;
    private String userIdentity;
    private String userAddress;
    private String userStatus;//"1"为默认地址

    public String getAddressId() {
        return addressId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserStatus() {
        return userStatus;
    }
}
