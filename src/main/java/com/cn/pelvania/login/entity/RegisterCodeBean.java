package com.cn.pelvania.login.entity;

/**
 * Reply to an SMS code request; no member is read, only a non-null body counts.
 */
public class RegisterCodeBean {
}
