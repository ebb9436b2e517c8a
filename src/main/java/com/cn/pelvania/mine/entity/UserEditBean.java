/*
 * Adds no fields, so it carries only what BaseBean holds.
 */
package com.cn.pelvania.mine.entity;

import com.dratatec.ui.entity.BaseBean;

public class UserEditBean extends BaseBean {
}
