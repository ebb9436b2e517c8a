/*
 * Empty subclass of BaseBean that adds no fields or methods.
 */
package com.cn.pelvania.home.entity;

import com.dratatec.ui.entity.BaseBean;

@SuppressWarnings("all")
public class FollowBean extends BaseBean {
}
