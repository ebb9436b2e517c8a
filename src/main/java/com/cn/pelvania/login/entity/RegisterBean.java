package com.cn.pelvania.login.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Only the error code and message from BaseBean are read.
 */
public class RegisterBean extends BaseBean {
}
