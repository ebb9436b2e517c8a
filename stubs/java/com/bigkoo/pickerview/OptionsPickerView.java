// Stand-in for Android-PickerView's options picker: a Dialog with two linked lists (first level,
// and the second level of the chosen first-level item) and cancel / submit buttons; submit reports
// the chosen indices to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder b;
    private List<?> items1 = new ArrayList<>();
    private List<? extends List<?>> items2 = new ArrayList<>();

    private OptionsPickerView(Builder b) { this.b = b; }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        items1 = options1;
        items2 = options2;
    }

    /**
     * The choices appear as two ListViews in a plain Dialog. The library's picker shows scrolling
     * wheels instead.
     */
    public void show() {
        Context c = b.context;
        final Dialog dialog = new Dialog(c);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        LinearLayout root = new LinearLayout(c), bar = new LinearLayout(c), lists = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        final ListView list1 = list(c), list2 = list(c);
        TextView cancel = button(c, b.cancelText, b.cancelColor), submit = button(c, b.submitText, b.submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        lists.addView(list1, new LinearLayout.LayoutParams(0, -2, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        root.addView(lists);
        list1.setAdapter(new ArrayAdapter<Object>(c, android.R.layout.simple_list_item_single_choice, new ArrayList<Object>(items1)));
        list1.setOnItemClickListener((p, v, pos, id) -> fill(list2, pos, 0));
        int o1 = Math.max(0, Math.min(b.option1, items1.size() - 1));
        list1.setItemChecked(o1, true);
        fill(list2, o1, b.option2);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) b.listener.onOptionsSelect(list1.getCheckedItemPosition(), list2.getCheckedItemPosition(), 0, v);
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void fill(ListView list, int o1, int o2) {
        List<Object> sub = new ArrayList<>(o1 < items2.size() ? items2.get(o1) : new ArrayList<>());
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, sub));
        list.setItemChecked(Math.max(0, Math.min(o2, sub.size() - 1)), true);
    }

    private static ListView list(Context c) {
        ListView l = new ListView(c);
        l.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return l;
    }

    private TextView button(Context c, String text, int color) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(b.subCalSize);
        t.setPadding(30, 30, 30, 30);
        return t;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定", cancelText = "取消";
        private int subCalSize = 17, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, bgColor = 0xFFFFFFFF, option1, option2;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String s) { submitText = s; return this; }

        public Builder setCancelText(String s) { cancelText = s; return this; }

        /**
         * Ignored here; in the library this sets the wheels' line spacing.
         */
        public Builder setLineSpacingMultiplier(float m) { return this; }

        public Builder setSubCalSize(int size) { subCalSize = size; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setBgColor(int color) { bgColor = color; return this; }

        /**
         * Ignored here; in the library this sets the wheels' item text size.
         */
        public Builder setContentTextSize(int size) { return this; }

        /**
         * Ignored: the second list is always refilled from the first list's choice. The library
         * lets this linkage be turned off.
         */
        public Builder setLinkage(boolean linkage) { return this; }

        /**
         * Ignored: these lists never wrap around, while the library's wheels can loop.
         */
        public Builder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }

        public Builder setSelectOptions(int o1, int o2) { option1 = o1; option2 = o2; return this; }

        public Builder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }

        public OptionsPickerView build() { return new OptionsPickerView(this); }
    }
}
