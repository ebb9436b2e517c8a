package com.cn.pelvania.programdetails.entity;

import com.dratatec.ui.entity.BaseBean;

/**
 * Plain reply: only errorCode is read.
 */
public class ProgramDetailsParticipateActivityBean extends BaseBean {
}
