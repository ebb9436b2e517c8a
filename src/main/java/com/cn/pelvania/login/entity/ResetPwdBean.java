/*
 * Password reset response that carries only the BaseBean fields.
 */
package com.cn.pelvania.login.entity;

import com.dratatec.ui.entity.BaseBean;

public class ResetPwdBean extends BaseBean {

}
