/*
 * The tabs wait on the URL table: the tab listener is attached, and Home checked, only after
 * getAddress succeeds, so no tab fragment exists before the URLs are stored. A failure shows a
 * toast and the no-network view, whose retry calls getAddress again. onCheckedChanged builds one
 * transaction that adds or shows the chosen tab's fragment by tag and hides the other fragments.
 */
package com.cn.pelvania;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.cn.pelvania.home.fragment.HomeFragment;
import com.cn.pelvania.mine.fragment.MineFragment;
import com.cn.pelvania.rank.fragment.RankFragment;
import com.cn.pelvania.service.fragment.ServiceFragment;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.entity.ApiData;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import cn.quavovik.www.CCTV1SetProject.R;
import retrofit2.Call;

/**
 * Launcher. Loads the URL table (appsys/getUrl) that every request reads through
 * SharePreferenceUtil.getUrl, then shows the four tabs Home, Rank, Service and Mine, Home first.
 * A tab's fragment is made when first chosen and kept (shown / hidden) afterwards.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The order must match the RadioGroup's child order and newTab's cases, because the index
     * comes from indexOfChild.
     */
    private static final String[] TAGS = {"home", "rank", "service", "mine"};
    private RadioGroup mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabs = (RadioGroup) findViewById(R.id.main_tabs);
        getAddress();
    }

    private void getAddress() {
        HttpUtil.getInstance().getApiInterface().getAddress().enqueue(new CallbackImple<ApiData>() {
            @Override
            public void onSuccess(Call<ApiData> call, ApiData response) {
                // Only error code 1001 with data counts as success. Anything else goes to onError
                // with a null Throwable.
                if (response.getErrorCode() == 1001 && response.getData() != null) {
                    SharePreferenceUtil.putUrls(response.getData());
                    setNoNetworkUIVisiable(View.GONE);
                    // The listener is attached before check, so checking Home creates the first
                    // fragment. A retry that succeeds attaches it again and checks Home again.
                    mTabs.setOnCheckedChangeListener(MainActivity.this);
                    mTabs.check(R.id.main_tab_home);
                } else {
                    onError(call, null);
                }
            }

            @Override
            public void onError(Call<ApiData> call, Throwable t) {
                showShortToast(R.string.request_data_erro);
                setNoNetworkUIVisiable(View.VISIBLE);
            }
        });
    }

    @Override
    public void clickNotWork(View view) {
        getAddress();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: checking the third child gives index 2, so the tag is "service".
        int index = group.indexOfChild(group.findViewById(checkedId));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == index) {
                // A fragment is made only when its tag is not yet in the manager; after that it is
                // only shown or hidden.
                if (fragment == null) {
                    transaction.add(R.id.main_content, newTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // At once: RadioGroup.check can report the same tab twice, and a pending add would be made twice.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Index 3, and any index above 3, gives Mine.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new RankFragment();
            case 2:
                return new ServiceFragment();
            default:
                return new MineFragment();
        }
    }
}
