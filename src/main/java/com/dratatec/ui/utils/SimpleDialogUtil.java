/*
 * A Dialog with a chainable API that shows either a message with a title and up to two buttons, a
 * list of strings, or a view the caller supplies. Each time content is set, the window width is
 * reset to a fraction of the screen width. The title, message and button setters inflate the
 * default message layout on first use. So whichever content is set first decides the layout that
 * later setters search for their views. Button visibility is worked out again from the two stored
 * listeners whenever a button is set.
 */
package com.dratatec.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.RecycleDivider;

import java.util.List;

public class SimpleDialogUtil extends Dialog {

    /**
     * The fraction is of the screen width in pixels, so 0.8 on a 1080-pixel-wide screen gives 864
     * pixels.
     */
    private double DEFAULT_WIDTH = 0.8;
    private double mWidth = DEFAULT_WIDTH;
    private View mContentView;

    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListenr;

    public SimpleDialogUtil(Context context) {
        super(context, R.style.style_dialog);
    }

    /**
     * A width outside 0..1 is ignored and the 0.8 default stays.
     */
    public SimpleDialogUtil(Context context, float width) {
        super(context, R.style.style_dialog);
        if (width < 0 || width > 1)
            return;
        this.mWidth = width;
    }

    /**
     * Replaces any content with the list layout, showing one row per string in the given order. It
     * must run before setListCancelListenListen or setListClickListener, because both search
     * mContentView.
     */
    public SimpleDialogUtil setListView(List<String> data) {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_dialog_list, null);
        setContentView(mContentView);
        initLayoutParams();
        RecyclerView list = (RecyclerView) mContentView.findViewById(R.id.simple_dialog_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleDivider divider = new RecycleDivider(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.default_recyclerview_divider_color))
                , 1);
        divider.setHeight(getContext(), 0.5f);
        list.setLayoutManager(manager);
        list.addItemDecoration(divider);
        DialogListAdapter adapter = new DialogListAdapter(getContext(), data);
        list.setAdapter(adapter);
        return this;
    }

    /**
     * mContentView must already be set, normally by setListView. The cancel view is shown only if
     * the current layout contains it.
     */
    public SimpleDialogUtil setListCancelListenListen(View.OnClickListener listen) {
        View cancel = mContentView.findViewById(R.id.simple_dialog_list_cancel);
        if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(listen);
        }
        return this;
    }

    public SimpleDialogUtil setListClickListener(BaseAdapter.OnCustomItemClickListener<String> listener) {
        RecyclerView list = (RecyclerView) mContentView.findViewById(R.id.simple_dialog_list);
        if (list != null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null && adapter instanceof BaseAdapter) {
                // This unchecked cast assumes String items, which holds for the adapter that
                // setListView installs.
                BaseAdapter<String> baseAdapter = (BaseAdapter<String>) adapter;
                baseAdapter.setOnCustomItemClickListener(listener);
            }
        }
        return this;
    }

    /**
     * Like the other content setters, this resets the width. Later title, message and button calls
     * search this view and skip any ids it lacks.
     */
    public void setCustomView(View view) {
        mContentView = view;
        setContentView(mContentView);
        initLayoutParams();
    }

    public void setCustomView(int id) {
        mContentView = LayoutInflater.from(getContext()).inflate(id, null);
        setContentView(mContentView);
        initLayoutParams();
    }

    /**
     * This is public, so calling it again after setLayoutParamsWidthWrapContent restores the
     * fractional width.
     */
    public void initLayoutParams() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * mWidth);
        dialogWindow.setAttributes(p);
    }

    /**
     * Wrap-content width lasts only until a content setter calls initLayoutParams again. So call
     * this after the content is set.
     */
    public SimpleDialogUtil setLayoutParamsWidthWrapContent() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        return this;
    }

    public SimpleDialogUtil setGravity(int gravity) {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(gravity);
        return this;
    }

    /**
     * A null or empty title is ignored, and the layout's own text stays.
     */
    public SimpleDialogUtil setTitle(String title) {
        checkContentView();
        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView) mContentView.findViewById(R.id.simple_dialog_tvTitle);
            if (tv != null) {
                tv.setText(title);
            }
        }
        return this;
    }

    public SimpleDialogUtil setMessage(String message) {
        checkContentView();
        if (!TextUtils.isEmpty(message)) {
            TextView tv = (TextView) mContentView.findViewById(R.id.simple_dialog_tvMessage);
            if (tv != null) {
                tv.setText(message);
            }
        }
        return this;
    }

    /**
     * This does not call checkContentView, so content must already be set, for example by an
     * earlier setMessage.
     */
    public SimpleDialogUtil setMessageGravity(int gravity) {
        TextView tv = (TextView) mContentView.findViewById(R.id.simple_dialog_tvMessage);
        if (tv != null) {
            tv.setGravity(gravity);
        }
        return this;
    }

    /**
     * An empty title makes the call do nothing: the listener is not stored and the button keeps
     * the layout's state.
     */
    public SimpleDialogUtil setPositiveButtom(String title, View.OnClickListener onClickListener) {
        checkContentView();
        TextView tv = (TextView) mContentView.findViewById(R.id.simple_dialog_tvBtnSure);
        if (tv != null && !TextUtils.isEmpty(title)) {
            tv.setText(title);
            tv.setOnClickListener(onClickListener);
            sureListener = onClickListener;
            checkListenr();
        }
        return this;
    }

    public SimpleDialogUtil setNegativeButtom(String title, View.OnClickListener onClickListener) {
        checkContentView();
        TextView tv = (TextView) mContentView.findViewById(R.id.simple_dialog_tvBtnCancel);
        if (tv != null && !TextUtils.isEmpty(title)) {
            tv.setText(title);
            tv.setOnClickListener(onClickListener);
            cancelListenr = onClickListener;
            checkListenr();
        }
        return this;
    }

    /**
     * The button bar is hidden when neither listener is set. Otherwise each button that has a
     * listener is shown, and the divider is shown only when both have one. This method only ever
     * makes individual buttons visible, never hides them.
     */
    protected void checkListenr() {
        View btnLayout = mContentView.findViewById(R.id.simple_dialog_btn_layout);
        if (sureListener == null && cancelListenr == null) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            if (sureListener != null) {
                mContentView.findViewById(R.id.simple_dialog_tvBtnSure).setVisibility(View.VISIBLE);
            }
            if (cancelListenr != null) {
                mContentView.findViewById(R.id.simple_dialog_tvBtnCancel).setVisibility(View.VISIBLE);
            }
            if (sureListener != null && cancelListenr != null) {
                mContentView.findViewById(R.id.simple_btn_divider).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The default message layout is inflated only when no content exists yet. After setListView or
     * setCustomView, these setters act on that view instead.
     */
    protected SimpleDialogUtil checkContentView() {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_dialog, null);
            setContentView(mContentView);
            initLayoutParams();
        }
        return this;
    }

    /**
     * Binds each string to simple_dialog_list_txt in a single item layout, whatever the view type.
     */
    class DialogListAdapter extends BaseAdapter<String> {

        public DialogListAdapter(Context mContext, List<String> data) {
            super(mContext, data);
        }

        @Override
        public void convert(BaseRecycleHolder holder, String bean, int position) {
            holder.setText(R.id.simple_dialog_list_txt, bean);
        }

        @Override
        protected int getLayoutId(int type) {
            return R.layout.item_simple_dialog_list;
        }
    }

}
