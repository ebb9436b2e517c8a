package com.dratatec.ui.entity;

/**
 * Plain response: errorCode (1001 on success), errorMessage and the server time sTime.
 */
public class BaseBean extends RequestBaseBean {
}
