/*
 * Binds each WinningBean into a row of the luck-draw item layout, showing the winner's masked
 * phone number, user name and reward text.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.entity.WinningBean;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;

import java.util.List;

public class ActivityLuckDrawAdapter extends BaseAdapter<WinningBean> {

    public ActivityLuckDrawAdapter(Context context, List<WinningBean> data, RequestManager
            mRequestManager) {
        super(context, data,mRequestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, WinningBean item, int position) {
        String phoneNumber = item.getPhoneNum();
        // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
        // 138****5678. A string with fewer than eleven digits in a row passes unchanged, and in a
        // longer run only the first eleven are rewritten. The phone number must be non-null.
        String phoneNumberChange = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                "$1****$2");
        holder.setText(R.id.tv_luck_draw_phone_number, phoneNumberChange);
        holder.setText(R.id.tv_luck_draw_name, item.getUserName());
        holder.setText(R.id.tv_luck_draw_dsc, item.getRewardContent());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_reclyview_luck_draw;
    }
}
