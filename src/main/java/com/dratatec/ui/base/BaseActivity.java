/*
 * Base activity implementing BaseView. Each instance registers itself with App when created. After
 * each layout-id setContentView it creates the loading helper and wires the optional no-network
 * and no-data views to click hooks that subclasses can override. Its helpers show or hide those
 * views, change the no-data text and image, show toasts, check for a network and set up a title
 * with a back button. Each view lookup tolerates layouts that lack the view. On destroy it clears
 * Glide's memory cache.
 */
package com.dratatec.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.dratatec.ui.utils.LoadingUtil;
import com.dratatec.ui.utils.TitleUtil;
import com.dratatec.ui.utils.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Created only in initSelfData, so it stays null until a layout id has been passed to
     * setContentView.
     */
    protected LoadingUtil loadingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recording the activity here lets App.exit finish it later.
        App.getInstance().addActivity(this);
    }

    protected void initSelfData() {
        loadingUtil = new LoadingUtil();
        View noNetWork = findViewById(R.id.no_networkview_layout);
        if (noNetWork != null) {
            noNetWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls wrap the hook for the monitoring agent's click
                    // tracing; inside this listener, this refers to the listener, not the
                    // activity.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    clickNotWork(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        View noData = findViewById(R.id.no_data_layout);
        if (noData != null) {
            noData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    clickNotData(view);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Returns true whenever an active network is reported, without checking whether it is
     * connected yet; getActiveNetworkInfo returns null when there is no default network.
     */
    public boolean isConnect() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null;
    }


    @Override
    public void showLoading() {
        // Needs initSelfData to have run, and only the layout-id setContentView runs it.
        loadingUtil.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        loadingUtil.dismissLoadDialog();
    }

    @Override
    public void setNoNetworkUIVisiable(int visibility) {
        View noNetWork = findViewById(R.id.no_networkview_layout);
        if (noNetWork != null) {
            noNetWork.setVisibility(visibility);
        }
    }

    @Override
    public void setNoDataUIVisiable(int visibility) {
        View noData = findViewById(R.id.no_data_layout);
        if (noData != null) {
            noData.setVisibility(visibility);
        }
    }

    /**
     * Empty hook called when the no-network view is tapped; override it to act on the tap.
     */
    public void clickNotWork(View view) {

    }

    public void clickNotData(View view) {

    }

    @Override
    public void setNoDataUITxt(String txt) {
        // Empty or null text is ignored and the current text is kept.
        if (!TextUtils.isEmpty(txt)) {
            TextView noData = (TextView) findViewById(R.id.no_data_text);
            if (noData != null) {
                noData.setText(txt);
            }
        }
    }

    /**
     * Not part of BaseView; id must name a drawable resource.
     */
    public void setNoDataUIImage(int id) {
        ImageView noData = (ImageView) findViewById(R.id.not_data_img);
        if (noData != null) {
            noData.setImageDrawable(getResources().getDrawable(id));
        }
    }

    @Override
    public void setNoDataUITxt(int id) {
        // Resolves the string resource and then uses the String overload, so an empty resource
        // string also leaves the text unchanged.
        setNoDataUITxt(getString(id));
    }

    @Override
    public void showShortToast(String txt) {
        ToastUtil.shortToast(this, txt);
    }

    @Override
    public void showShortToast(int id) {
        ToastUtil.shortToast(this, getResources().getString(id));
    }

    @Override
    public void showLongToast(String txt) {
        ToastUtil.longToast(this, txt);
    }

    @Override
    public void showLongToast(int id) {
        ToastUtil.longToast(this, getResources().getString(id));
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // initSelfData runs after the layout is inflated so that its findViewById calls find the
        // views; the other setContentView overloads do not call it.
        super.setContentView(layoutResID);
        initSelfData();
    }

    /**
     * activity 初始化标题
     */
    protected void initTitle(String title) {
        // Does nothing when the layout has no common title view; the left back image finishes the
        // activity.
        View titleView = findViewById(R.id.common_title_layout);
        if (titleView != null) {
            com.dratatec.ui.utils.TitleUtil titleUtil = new com.dratatec.ui.utils.TitleUtil(titleView);
            titleUtil.setHaveCenterTitlegAndLeftBackImg(title, new TitleUtil.LeftFirstClickListener() {
                @Override
                public void clickLeftFirst(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // onDestroy runs on the main thread, so this call passes the thread check and clears the
        // cache.
        clearCacheMemory();
        super.onDestroy();
    }

    /**
     * 清除内存缓存(必须在UI线程中调用)
     */
    public boolean clearCacheMemory() {
        try {
            // Glide's clearMemory must run on the main thread, so on any other thread it is
            // skipped and false is returned; an exception also gives false.
            if (Looper.myLooper() == getMainLooper()) {
                Glide.get(this).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
