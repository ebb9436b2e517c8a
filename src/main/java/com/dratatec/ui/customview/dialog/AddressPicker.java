/*
 * Builds a two-column picker in which each province controls the list of cities beside it. The
 * data comes from a comma-separated string resource whose entries take the form
 * "parent:child|child". show parses each entry into a Region, then turns the Regions into a list
 * of parents and a parallel list of child lists, and configures an OptionsPickerView with linkage
 * on. The select callback maps the chosen indices back to the two strings for the listener. The
 * configured view is returned to the caller.
 */
package com.dratatec.ui.customview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 地址选择器
 *
 */
public class AddressPicker {

    private static AddressPicker picker;

    public interface AddressPickerLisentenr {
        void onResult(String province, String city);
    }

    /**
     * Lazily creates the one shared instance; synchronized so two concurrent first calls cannot
     * each create one.
     */
    public static synchronized AddressPicker getInstance() {
        if (picker == null) {
            picker = new AddressPicker();
        }
        return picker;
    }

    public OptionsPickerView show(Context context, final AddressPickerLisentenr listener) {
        String str = context.getString(R.string.address);
        String[] strParent = str.split(",");
        Region[] mData = new Region[strParent.length];
        for (int i = 0; i < strParent.length; i++) {
            Region region = new Region();
            // An entry without ":" gives -1 here, so substring(0, -1) throws. For example, "A:x|y"
            // yields parent "A" and children "x" and "y".
            int nStart = strParent[i].indexOf(":");
            region.mParent = strParent[i].substring(0, nStart).trim();
            // The backslashes are needed because "|" is regex alternation; child names are not
            // trimmed, unlike the parent.
            region.mChild = strParent[i].substring(nStart + 1).split("\\|");
            mData[i] = region;
        }
        //选项1
        final List<String> list1 = new ArrayList<>();
        //选项2
        final List<List<String>> list2 = new ArrayList<>();

        for (int i = 0; i < mData.length; i++) {
            // Index i of list1 and of list2 must describe the same Region, or the linked second
            // column shows the wrong children.
            List<String> mList = Arrays.asList(mData[i].mChild);
            list1.add(mData[i].mParent);
            list2.add(mList);
        }

        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    // options1 picks the parent and also its child list; options2 indexes within
                    // that child list.
                    listener.onResult(list1.get(options1), list2.get(options1).get(options2));
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setLineSpacingMultiplier(1.8f)
                .setSubCalSize(18)
                .setSubmitColor(Color.parseColor("#FF3D3D"))
                .setCancelColor(Color.parseColor("#FF3D3D"))
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1)
                .setOutSideCancelable(true)
                .build();
        // The two lists are handed over after build, with list2.get(i) holding the children of
        // list1.get(i).
        pickerView.setPicker(list1, list2);
        return pickerView;
    }

    private class Region {
        String mParent;
        String[] mChild;
    }
}
