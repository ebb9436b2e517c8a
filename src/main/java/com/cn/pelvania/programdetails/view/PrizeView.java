/*
 * View contract for a prize page, refreshed with one prize entry at a time.
 */
package com.cn.pelvania.programdetails.view;

import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.dratatec.ui.base.BaseView;

public interface PrizeView extends BaseView {

    void notifyDataSetChanged(PrizeBean.DataBean earningsMessageDatabean);

}
