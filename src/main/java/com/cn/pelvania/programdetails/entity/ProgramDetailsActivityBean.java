package com.cn.pelvania.programdetails.entity;

import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;

/**
 * Program activities; the same beans as the flagship activities.
 */
public class ProgramDetailsActivityBean extends FlagshipDetailsActivityBean {
}
