/*
 * Gives fragments the BaseView behavior: a loading dialog, toasts, a network check and the shared
 * no-network and no-data views. onCreateView inflates the subclass's layout into mContentView and
 * attaches tap handlers to the two state views when the layout has them. Only then does it call
 * initPage, so subclasses can use mContentView there. The visibility and text setters look each
 * view up again in mContentView and do nothing when the layout lacks it.
 */
package com.dratatec.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratatec.ui.utils.LoadingUtil;
import com.dratatec.ui.utils.ToastUtil;

import cn.quavovik.www.CCTV1SetProject.R;

/**
 * Base for fragments: inflates getLayoutId() into mContentView, wires the shared empty-state views
 * as BaseActivity does, then calls initPage().
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected View mContentView;
    /**
     * One helper per fragment, so showLoading and hideLoading act on the same instance.
     */
    private LoadingUtil loadingUtil = new LoadingUtil();

    protected abstract int getLayoutId();

    protected abstract void initPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        View noNetWork = mContentView.findViewById(R.id.no_networkview_layout);
        if (noNetWork != null) {
            noNetWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routed through the overridable hooks, which do nothing by default.
                    clickNotWork(v);
                }
            });
        }
        View noData = mContentView.findViewById(R.id.no_data_layout);
        if (noData != null) {
            noData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickNotData(v);
                }
            });
        }
        initPage();
        return mContentView;
    }

    /**
     * True when any network is active, whether or not it actually reaches the internet.
     */
    public boolean isConnect() {
        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null;
    }

    public void clickNotWork(View view) {
    }

    public void clickNotData(View view) {
    }

    @Override
    public void showLoading() {
        loadingUtil.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        loadingUtil.dismissLoadDialog();
    }

    @Override
    public void setNoNetworkUIVisiable(int visibility) {
        View noNetWork = mContentView.findViewById(R.id.no_networkview_layout);
        if (noNetWork != null) {
            noNetWork.setVisibility(visibility);
        }
    }

    @Override
    public void setNoDataUIVisiable(int visibility) {
        View noData = mContentView.findViewById(R.id.no_data_layout);
        if (noData != null) {
            noData.setVisibility(visibility);
        }
    }

    @Override
    public void setNoDataUITxt(String txt) {
        TextView noData = mContentView.findViewById(R.id.no_data_text);
        // A null or empty text keeps whatever the view already shows.
        if (!TextUtils.isEmpty(txt) && noData != null) {
            noData.setText(txt);
        }
    }

    @Override
    public void setNoDataUITxt(int id) {
        // Resolves the resource id, then follows the same empty-text rule.
        setNoDataUITxt(getString(id));
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.shortToast(getActivity(), msg);
    }

    @Override
    public void showShortToast(int id) {
        showShortToast(getString(id));
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtil.longToast(getActivity(), msg);
    }

    @Override
    public void showLongToast(int id) {
        showLongToast(getString(id));
    }
}
